/*
 * Calls a static method through reflection with the target's context and legacy-API flag. It then
 * stores the returned long as the timestamp in the shared signal message builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class TimestampOperation extends ReflectiveInvokeTask {
    public final boolean useLegacyApi;

    public TimestampOperation(SignalTarget target, String className, String nativeMethodName, SignalMessage.Builder eventType, int targetApi) {
        super(target, className, nativeMethodName, eventType, targetApi, 61);
        this.useLegacyApi = target.legacyApi;
    }

    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        // The invoked method must return a Long; a null result throws when it is unboxed.
        long longValue = ((Long) this.method.invoke(null, new Object[]{this.target.context, Boolean.valueOf(this.useLegacyApi)})).longValue();
        // The lock on the shared builder keeps tasks from interleaving their writes. A builder
        // that is already built is copied before it is changed.
        synchronized (this.eventType) {
            ProtoMessage.Builder builder = this.eventType;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            SignalMessage signal = (SignalMessage) builder.message;
            // Sets bit 23 of presenceBits together with the timestamp write, under the same lock.
            signal.presenceBits |= 0x800000;
            signal.timestamp = longValue;
        }
    }
}
