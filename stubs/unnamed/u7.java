// Stand-in for the renamed Glide GlideException (u7): why a load failed.
package unnamed;

public class u7 extends Exception {
    public u7(String message, Throwable cause) {
        super(message, cause);
    }
}
