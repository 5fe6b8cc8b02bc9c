/*
 * Supplies a new DefaultService on every get call, through the static provide method, which checks
 * that the instance is non-null before returning it.
 */
package unnamed;

public final class DefaultServiceFactory implements ValueFactory {
    @Override
    public final Object get() {
        return provide();
    }

    public static DefaultService provide() {
        DefaultService service = new DefaultService();
        CheckUtil.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
