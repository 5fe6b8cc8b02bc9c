// Stand-in for the renamed play-services sign-in result callbacks of the coordinator.
package unnamed;

public interface SignInResultCallbacks {
}
