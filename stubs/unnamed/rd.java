// Stand-in for the renamed Glide RequestOptions (rd): placeholder, override size, memory cache and disk cache choice.
package unnamed;

public class rd {
    public int placeholder;
    public int width;
    public int height;
    public boolean skipMemoryCache;
    public n7 diskCacheStrategy = n7.a;

    /** placeholder(resId). */
    public rd a(int resId) {
        placeholder = resId;
        return this;
    }

    /** override(width, height). */
    public rd a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** skipMemoryCache(skip). */
    public rd a(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    /** diskCacheStrategy(strategy); this stand-in keeps no disk cache. */
    public rd a(n7 strategy) {
        diskCacheStrategy = strategy;
        return this;
    }
}
