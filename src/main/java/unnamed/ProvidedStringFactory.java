/*
 * Each get call fetches a string from StringSource.provideString, passes it to checkNotNullResult
 * with a message about null results, and returns it.
 */
package unnamed;

public final class ProvidedStringFactory implements ProvidingFactory {
    @Override
    public final Object get() {
        ServiceRegistry registry = ServiceRegistry.instance;
        StringSource stringSource = registry.stringSource;
        String value = StringSource.provideString();
        CommonUtils.checkNotNullResult(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
