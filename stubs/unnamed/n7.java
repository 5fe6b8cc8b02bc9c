// Stand-in for the renamed Glide DiskCacheStrategy (n7); a = ALL. The stand-in loader keeps no disk cache.
package unnamed;

public class n7 {
    public static final n7 a = new n7("ALL");
    public final String name;

    public n7(String name) {
        this.name = name;
    }
}
