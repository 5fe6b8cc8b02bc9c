/*
 * Calls a static method reflectively with the target's argument and stores its Long result in
 * methodInfo. The value is set to -1 first, so -1 is what remains when the call throws.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveLongAction extends ReflectiveInvokeTask {
    private final SignalMessage.MethodInfo methodInfo;

    public ReflectiveLongAction(EventSink eventSink, String str, String str2, SignalMessage.MethodInfo methodInfo, int i) {
        super(eventSink, str, str2, methodInfo, i, 12);
        this.methodInfo = methodInfo;
    }

    @Override // unnamed.ReflectiveInvokeTask
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        methodInfo.setValue(-1L);
        // A null receiver means the method must be static. A result that is not a Long fails the
        // cast.
        methodInfo.setValue((Long) this.method.invoke(null, this.target.argument));
    }
}
