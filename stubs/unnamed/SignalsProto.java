// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class SignalsProto extends ProtoMessage {
    public int bitField;
    public long clientId;
    public static void setLimitAdTracking(SignalsProto signalsProto, BooleanResult booleanResult) {}
    public static void setViewMetrics(SignalsProto signalsProto, ViewMetrics viewMetrics) {}
    public static class Builder extends Events.EventType {
    }
    public static class ViewMetrics extends ProtoMessage {
        public static SignalsProto.ViewMetrics DEFAULT_INSTANCE;
        public int bitField;
        public long height;
        public long viewState;
        public long visibility;
        public long width;
        public ProtoMessage.Builder createBuilder() { return null; }
        public static class Builder extends Events.EventType {
            public Object build() { return null; }
        }
    }
}
