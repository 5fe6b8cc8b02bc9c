// Stand-in for the renamed play-services sign-in response.
package unnamed;

public final class tl {
}
