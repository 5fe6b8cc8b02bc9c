package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Task that reads the client id through reflection and stores it in the
 * {@link SignalsProto} builder.
 */
public final class ClientIdRequest extends ReflectiveInvokeTask {
    /**
     * Lock guarding the lazy load of {@link #cachedId}.
     */
    public static final Object lock = new Object();

    /**
     * A cached copy of the id.
     */
    public static volatile Long cachedId = null;

    /**
     * Instantiates a new ClientIdRequest request.
     */
    public ClientIdRequest(ReflectionHost requestObject,
                           String eventTypeName, String key,
                           SignalsProto.Builder eventType,
                           int installationId) {
        super(requestObject, eventTypeName, key, eventType, installationId,
                33);

    }

    @Override
    public final void invokeMethod() throws IllegalAccessException,
            InvocationTargetException {
        // Get client ID in a lazy fashion and wait for execution.
        if (cachedId == null) {
            synchronized (lock) {
                if (cachedId == null) {
                    cachedId = (Long) method.invoke(/* staticmethod, pass null */ null);
                }
            }
        }

        // Writes to the shared builder are serialized on eventType.
        synchronized (eventType) {
            long id = cachedId.longValue();
            rg2.a builder = eventType;
            if (builder.c) {
                builder.j();
                builder.c = false;
            }
            SignalsProto message = (SignalsProto) builder.b_3;
            // Sets bit 27 (134217728 = 1 << 27) of bitField together with clientId.
            message.bitField |= 134217728;
            message.clientId = id;
        }
    }
}
