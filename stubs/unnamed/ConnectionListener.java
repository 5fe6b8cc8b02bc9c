// Stand-in for the renamed play-services connection callbacks marker of the sign-in coordinator.
package unnamed;

public interface ConnectionListener {
}
