// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class SignalMessage extends ProtoMessage {
    public long currentTime;
    public long elapsedTime;
    public int extraPresenceFlags;
    public int presenceBits;
    public int presenceFlags;
    public long startTime;
    public long timestamp;
    public static class Builder extends Events.EventType {
        public Object instance;
        public boolean needsCopy;
        public void copyInstance() {}
    }
    public static class MethodInfo extends Events.EventType {
        public Long value;
        public void setValue(Long value) { this.value = value; }
    }
}
