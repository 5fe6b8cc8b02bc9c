// Stand-in for the renamed protobuf-lite GeneratedMessageLite shared by the ads signal family and the
// protobuf-lite family: its Builder state and its MethodToInvoke operations. (Kept by hand: several
// families call it.)
package unnamed;

public class BaseMessage {
    /**
     * The builder state. Callers name the same two things twice: instance/message is the message
     * being built, needsCopy/isBuilt says it was handed out and must be copied before a change.
     */
    public static class Builder {
        public Object instance;
        public Object message;
        public boolean needsCopy;
        public boolean isBuilt;

        /** Replaces the built instance by a copy that this builder may change. */
        public void copyInstance() {
            instance = copyOf(instance);
            needsCopy = false;
        }

        public void copyOnWrite() {
            message = copyOf(message);
            instance = copyOf(instance);
            isBuilt = false;
        }

        public static Object copyOf(Object value) {
            if (value instanceof ProtoMessage) {
                try {
                    return ((ProtoMessage) value).copy();
                } catch (CloneNotSupportedException e) {
                    return value;
                }
            }
            return value;
        }
    }

    /** The operations a generated message dispatches. */
    public enum Operation {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE,
        NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER;

        public static Operation[] allValues() {
            return values();
        }
    }
}
