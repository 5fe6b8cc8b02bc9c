// Stand-in for the renamed image-loader memory policy, with the strategy a request handler reports.
package unnamed;

public class CachePolicy {
    public enum Strategy {
        MEMORY, DISK, NETWORK
    }
}
