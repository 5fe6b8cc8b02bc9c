// Stand-in for the renamed play-services sign-in client; no sign-in service exists here.
package unnamed;

public interface SignInSession {
}
