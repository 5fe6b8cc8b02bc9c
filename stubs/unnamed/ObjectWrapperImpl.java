// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ObjectWrapperImpl<T> extends IObjectWrapper.Stub {
    public ObjectWrapperImpl(T a) {}
    public static Object unwrap(IObjectWrapper a) { return null; }
}
