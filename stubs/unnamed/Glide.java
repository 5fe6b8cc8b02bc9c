// Stand-in for Glide's entry class under its plain name (alias of h5).
package unnamed;

public class Glide extends h5 {
}
