// Stand-in for a renamed library callback that ActionReceiver runs on each broadcast.
package unnamed;

public interface BroadcastCallback {
    void onBroadcast();
}
