/*
 * Reflectively calls a static no-argument method that returns a Long and writes the result into a
 * shared SignalMessage builder as the current time. When a nonzero start time was supplied, it
 * also records the elapsed time and the start time. All writes happen while holding the builder's
 * lock, and each write first copies the builder's instance if needsCopy is set, then clears the
 * flag.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ElapsedTimeMetric extends ReflectiveInvokeTask {

    public long startTime;

    public ElapsedTimeMetric(MetricsContext metricsContext, String className, String methodName, SignalMessage.Builder builder, long startTime, int index) {
        super(metricsContext, className, methodName, builder, index, 25);
        this.startTime = startTime;
    }

    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        // A null receiver works only for a static method, and the cast requires the method to
        // return a Long.
        long longValue = ((Long) this.method.invoke(null, new Object[0])).longValue();
        synchronized (this.eventType) {
            BaseMessage.Builder builder = this.eventType;
            if (builder.needsCopy) {
                builder.copyInstance();
                builder.needsCopy = false;
            }
            SignalMessage message = (SignalMessage) builder.instance;
            // Each field write is paired with setting its presence bit, so the message marks the
            // field as set.
            message.extraPresenceFlags |= 0x800;
            message.currentTime = longValue;
            // A start time of zero means none was given, and then only the current time is
            // written.
            if (this.startTime != 0L) {
                BaseMessage.Builder elapsedBuilder = this.eventType;
                // With a start time of 1000 and a result of 1750, elapsed becomes 750.
                long elapsed = longValue - this.startTime;
                if (elapsedBuilder.needsCopy) {
                    elapsedBuilder.copyInstance();
                    elapsedBuilder.needsCopy = false;
                }
                SignalMessage elapsedMessage = (SignalMessage) elapsedBuilder.instance;
                elapsedMessage.presenceFlags |= 0x10000;
                elapsedMessage.elapsedTime = elapsed;
                BaseMessage.Builder startBuilder = this.eventType;
                long startTime = this.startTime;
                if (startBuilder.needsCopy) {
                    startBuilder.copyInstance();
                    startBuilder.needsCopy = false;
                }
                SignalMessage startMessage = (SignalMessage) startBuilder.instance;
                startMessage.presenceFlags |= 0x200000;
                startMessage.startTime = startTime;
            }
        }
    }
}
