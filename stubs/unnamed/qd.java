// Stand-in for the renamed Glide RequestListener<R> (qd): the same type as RequestListener, under its obfuscated
// callback names a(...), which the RequestListener callbacks hand on to.
package unnamed;

public interface qd<R> extends RequestListener<R> {
    /** onLoadFailed. */
    boolean a(u7 e, Object model, be<R> target, boolean isFirstResource);

    /** onResourceReady. */
    boolean a(R resource, Object model, be<R> target, z5 dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, GlideTarget<R> target, boolean isFirstResource) {
        return a(e, model, target, isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, GlideTarget<R> target, DataSource3 dataSource, boolean isFirstResource) {
        return a(resource, model, target, dataSource, isFirstResource);
    }
}
