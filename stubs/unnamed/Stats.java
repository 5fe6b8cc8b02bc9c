// Stand-in for the renamed image-loader (Picasso-style) download statistics; no member of it is used.
package unnamed;

public class Stats {
}
