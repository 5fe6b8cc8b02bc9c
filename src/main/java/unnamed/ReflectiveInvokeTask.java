/*
 * A Callable that looks up a method by name and signature through a ReflectTarget, lets a subclass
 * invoke it and reports the elapsed time to the target's logger. call delegates to invokeTarget,
 * which always returns null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class ReflectiveInvokeTask implements Callable {
    public final String methodName;

    public final Events.EventType eventType;
    public final int requestCode;
    public final int eventId;
    public final String signature;

    /**
     * Set by invokeTarget just before invokeMethod runs, so subclasses read it there.
     */
    public Method method;
    public final ReflectTarget target;

    public ReflectiveInvokeTask(ReflectTarget target,
                                String methodName,
                                String signature,
                                Events.EventType eventType,
                                int requestCode,
                                int eventId) {
        getClass().getSimpleName();
        this.target = target;
        this.methodName = methodName;
        this.signature = signature;
        this.eventType = eventType;
        this.requestCode = requestCode;
        this.eventId = eventId;
    }

    /**
     * When the lookup finds no method, nothing is invoked or logged. Access and invocation
     * failures are swallowed without a log entry, and any other exception propagates to the caller
     * of call.
     */
    public Void invokeTarget() throws Exception {
        try {
            long t = System.nanoTime();
            method = target.findMethod(methodName, signature);
            if (method == null) {
                return null;
            }

            invokeMethod();

            // Reports the invocation time in microseconds
            EventLogger logger = target.logger;
            if (logger != null) {
                // Integer.MIN_VALUE as requestCode turns logging off. The time covers the lookup
                // and the call, so 2,500,000 ns is logged as 2500.
                if (requestCode != Integer.MIN_VALUE) {
                    logger.log(eventId, requestCode, (System.nanoTime() - t) / 1000L, null, null);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            // invocation failures are ignored
        }
        return null;
    }

    public abstract void invokeMethod() throws IllegalAccessException, InvocationTargetException;

    @Override public Object call() throws Exception {
        return invokeTarget();
    }
}
