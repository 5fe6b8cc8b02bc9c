/*
 * Records a limit-ad-tracking value in the SignalsProto builder by reflectively calling the
 * inherited static method with the context, which returns a Boolean.
 */
package unnamed;

import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;

public final class LimitAdTrackingTask extends ReflectiveInvokeTask {

	public LimitAdTrackingTask(SignalEnvironment targets, String methodName, String className,
							   SignalsProto.Builder eventType, int methodId) {
		super(targets, methodName, className, eventType, methodId,
				49);
	}

	@Override
	public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
		ProtoMessage.Builder builder = this.eventType;
		BooleanResult failure = BooleanResult.ENUM_FAILURE;
		// Whenever needsCopy is set, the instance is copied before it is written and the flag is
		// cleared, so later writes in the same builder skip the copy.
		if (builder.needsCopy) {
			builder.copyInstance();
			builder.needsCopy = false;
		}
		// Failure is written first so that it stays recorded if the reflective call throws.
		SignalsProto.setLimitAdTracking((SignalsProto) builder.instance, failure);
		try {
			boolean limitAdTracking =
					(Boolean) method.invoke(null, targets.context);
			ProtoMessage.Builder resultBuilder = this.eventType;
			BooleanResult result = limitAdTracking ? BooleanResult.ENUM_TRUE : BooleanResult.ENUM_FALSE;
			if (resultBuilder.needsCopy) {
				resultBuilder.copyInstance();
				resultBuilder.needsCopy = false;
			}
			SignalsProto.setLimitAdTracking((SignalsProto) resultBuilder.instance, result);
		} catch (InvocationTargetException targetException) {
			// A SettingNotFoundException raised inside the call is swallowed, which leaves the
			// failure value in place; any other cause is rethrown.
			if (!(targetException.getTargetException() instanceof Settings.SettingNotFoundException)) {
				throw targetException;
			}
		}
	}
}
