// Stand-in for Glide's GlideException under its plain name (the u7 the qd callbacks see).
package unnamed;

public class GlideException extends u7 {
    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
