/*
 * A protobuf-lite message with a label string, a duration and a flag, tracked by a presence bit
 * field. Through a(), the inherited runtime obtains new instances, builders, message info, the
 * shared default instance or the parser, chosen via MethodTypeSwitchMap.
 */
package unnamed;

public final class ProtoMessage2
        extends GeneratedMessageLite<ProtoMessage2, ProtoMessage2.ProtoMessageBuilder>
        implements MessageLiteOrBuilder {

    public static final ProtoMessage2 defaultInstance;

    static {
        defaultInstance = new ProtoMessage2();
        // Registering the default instance under its class lets generic protobuf code look it up
        // by type.
        GeneratedMessageLite.defaultInstanceMap.put(ProtoMessage2.class, defaultInstance);
    }

    /**
     * Presence bits; bit 0 (value 1) is set by setLabel.
     */
    public int bitField;

    public String label = "";

    public long durationMillis;

    public boolean enabled;

    public static void setLabel(ProtoMessage2 result, String value) {
        if (result == null) {
            // A null target fails with a NullPointerException, since throw null throws one; a null
            // value fails the same way at value.getClass().
            throw null;
        }
        value.getClass();
        result.bitField |= 1;
        result.label = value;
    }

    public static volatile Parser<ProtoMessage2> parser;

    @Override
    public final Object a(int method, Object arg0, Object arg1) {
        // method is counted from 1, so it is shifted down by one to index the switch map.
        switch (MethodTypeSwitchMap.switchMap[method - 1]) {
            case 1:
                return new ProtoMessage2();
            case 2:
                return new ProtoMessageBuilder();
            case 3:
                Object[] objects = new Object[] {
                        "",
                        "",
                        "",
                        "",
                };
                return new RawMessageInfo(defaultInstance, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking: because the parser field is volatile, the lock is taken
                // only until the first parser is published, and at most one parser is created.
                Parser<ProtoMessage2> parser = ProtoMessage2.parser;
                if (parser == null) {
                    synchronized (ProtoMessage2.class) {
                        parser = ProtoMessage2.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    defaultInstance);
                            ProtoMessage2.parser = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ProtoMessageBuilder
            extends
            GeneratedMessageLite.Builder<ProtoMessage2, ProtoMessageBuilder>
            implements MessageLiteOrBuilder {
        // Builder initialized with the default instance.
        public ProtoMessageBuilder() {
            super(defaultInstance);
        }
    }
}
