// Stand-in for the renamed image-loader (Picasso-style) request cache policy; no member of it is used.
package unnamed;

public class RequestPolicy {
}
