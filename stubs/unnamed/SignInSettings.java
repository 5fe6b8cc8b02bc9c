// Stand-in for the renamed play-services sign-in options.
package unnamed;

public final class SignInSettings {
}
