// Stand-in for Glide's Target<R> under its plain name (the be the qd callbacks see).
package unnamed;

public interface GlideTarget<R> extends be<R> {
}
