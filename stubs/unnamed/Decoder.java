// Stand-in for the renamed image-loader (Picasso-style) image decoder; no member of it is used.
package unnamed;

public class Decoder {
}
