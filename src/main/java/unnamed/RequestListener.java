package unnamed;

import androidx.annotation.Nullable;

/**
 * Receives the outcome of a load.
 *
 * @param <R> The type of the loaded resource.
 */
public interface RequestListener<R> {
    /**
     * Called when a load fails.
     *
     * @param e               The exception for the failed load, may be null.
     * @param model           The model that was being loaded.
     * @param target          The target of the load.
     * @param isFirstResource Whether this is the first resource of the load.
     */
    boolean onLoadFailed(@Nullable GlideException e, Object model,
            GlideTarget<R> target, boolean isFirstResource);

    /**
     * Called when a load has finished successfully.
     *
     * @param resource        The resource that was loaded for the target.
     * @param model           The model that was loaded.
     * @param target          The target of the load.
     * @param dataSource      The source the resource came from.
     * @param isFirstResource Whether this is the first resource of the load.
     */
    boolean onResourceReady(R resource, Object model,
            GlideTarget<R> target, DataSource3 dataSource,
            boolean isFirstResource);
}
