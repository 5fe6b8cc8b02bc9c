// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ObjectWrapperImpl<T> extends IObjectWrapper.Stub {
    public ObjectWrapperImpl(T value) {}
    public static Object unwrap(IObjectWrapper iObjectWrapper) { return null; }
}
