/*
 * Wraps one fixed value as an injection factory whose get returns that same instance on every
 * call; of rejects null, while ofNullable sends null to one shared factory.
 */
package unnamed;

public final class ConstantFactory<T> implements LazyInstance<T>, InjectionFactory<T> {
    /**
     * Shared by every ofNullable(null) call; the cast there fits any T because this factory's get
     * returns null.
     */
    public static final ConstantFactory<Object> NULL_INSTANCE_FACTORY = new ConstantFactory<Object>((Object)null);
    public final T instance;

    public ConstantFactory(T instance){
        this.instance = instance;
    }

    public static <T> InjectionFactory<T> of(T instance){
        return new ConstantFactory<T>(ParcelAndBytesUtil.checkNotNull(instance, "instance cannot be null"));
    }

    // A null value always maps to the shared empty factory
    public static <T> InjectionFactory<T> ofNullable(T instance){
        return instance == null ? (InjectionFactory<T>) NULL_INSTANCE_FACTORY : new ConstantFactory<T>(instance);
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
