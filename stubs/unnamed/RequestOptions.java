// Stand-in for Glide's RequestOptions under its plain name and member names (alias of rd).
package unnamed;

public class RequestOptions extends rd {
    public RequestOptions placeholder(int resId) {
        a(resId);
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        a(skip);
        return this;
    }

    public RequestOptions diskCacheStrategy(n7 strategy) {
        a(strategy);
        return this;
    }
}
