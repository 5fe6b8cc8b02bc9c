// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Map;

public abstract class GeneratedMessageLite<T, U> {
    public static Map<Class<?>, Object> defaultInstanceMap;
    public abstract Object a(int value, Object value2, Object value3);
    public static abstract class Builder<T, U> {
        public Builder(T value) {}
    }
    public static class DefaultInstanceBasedParser<T> implements Parser<T> {
        public DefaultInstanceBasedParser(T value) {}
    }
}
