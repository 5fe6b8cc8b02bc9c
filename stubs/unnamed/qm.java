// Stand-in for the renamed play-services ListenerHolder.ListenerKey: identifies a registered listener.
package unnamed;

public final class qm<L> {
    public final L listener;
    public final String type;

    public qm(L listener, String type) {
        this.listener = listener;
        this.type = type;
    }
}
