// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class OfflineSignalStats extends ProtoMessage {
    public int bitField0;
    public static OfflineSignalStats defaultInstance;
    public ProtoList entries;
    public int failedRequests;
    public long lastSuccessfulRequestTime;
    public long timestamp;
    public int totalRequests;
    public static void setPackageName(OfflineSignalStats offlineSignalStats, String text) {}
    public static void setModel(OfflineSignalStats offlineSignalStats, String text) {}
    public ProtoMessage.Builder createBuilder() { return null; }
    public static class Builder extends ProtoMessage.Builder {
        public Object instance;
        public boolean isBuilt;
        public void copyOnWrite() {}
        public Object build() { return null; }
    }
    public static class SignalEntry extends ProtoMessage {
        public static OfflineSignalStats.SignalEntry defaultInstance;
        public long requestTime;
        public int status;
    }
}
