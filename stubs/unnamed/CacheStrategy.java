// Stand-in for Glide's DiskCacheStrategy under another alias of n7.
package unnamed;

public class CacheStrategy extends n7 {
    public static final n7 ALL = n7.a;
    public static final n7 DATA = new n7("DATA");

    public CacheStrategy(String name) {
        super(name);
    }
}
