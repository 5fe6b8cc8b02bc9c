/*
 * Calls a static method reflectively with the anchor view, the display metrics and the
 * viewStateEnabled flag, then parses its String result with ViewSignals. Width, height, visibility
 * and, when the flag is set, view state go into a fresh ViewMetrics builder. The built message is
 * then set on the event builder.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ViewMetricsTask extends ReflectiveInvokeTask {

	public final View anchorView;

	public ViewMetricsTask(SignalEnvironment targets, String methodName, String className,
					SignalsProto.Builder eventType, int methodId, View anchorView) {
		super(targets, methodName, className, eventType, methodId,
				57);

		this.anchorView = anchorView;
	}

	@Override
	public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
		// Without an anchor view, nothing is written and the event gets no view metrics.
		if (anchorView == null) {
			return;
		}

		ConfigFlag<Boolean> viewStateFlag = ConfigKeys.viewStateEnabled;
		// Read once and used both as the reflective argument and to decide whether viewState is
		// written, so the two stay consistent.
		Boolean hasViewState = AdClientContext.instance.flags.read(viewStateFlag);
		DisplayMetrics displayMetrics =
				targets.context.getResources().getDisplayMetrics();

		String signals = (String) method.invoke(
				null, anchorView, displayMetrics, hasViewState);
		ViewSignals metrics = new ViewSignals(signals);
		SignalsProto.ViewMetrics.Builder viewMetrics =
				(SignalsProto.ViewMetrics.Builder) SignalsProto.ViewMetrics.DEFAULT_INSTANCE.createBuilder();

		long width = metrics.width;
		// The copy check repeats before each write, but only the first one can copy, because it
		// clears needsCopy.
		if (viewMetrics.needsCopy) {
			viewMetrics.copyInstance();
			viewMetrics.needsCopy = false;
		}
		SignalsProto.ViewMetrics widthMessage = (SignalsProto.ViewMetrics) viewMetrics.instance;
		// Each setter ORs a presence bit: 4 for width, 8 for height, 0x10 for visibility and 0x20
		// for view state. For example, without view state the bit field becomes 0x1C.
		widthMessage.bitField |= 4;
		widthMessage.width = width;
		long height = metrics.height;
		if (viewMetrics.needsCopy) {
			viewMetrics.copyInstance();
			viewMetrics.needsCopy = false;
		}
		SignalsProto.ViewMetrics heightMessage = (SignalsProto.ViewMetrics) viewMetrics.instance;
		heightMessage.bitField |= 8;
		heightMessage.height = height;
		long visibility = metrics.visibility;
		if (viewMetrics.needsCopy) {
			viewMetrics.copyInstance();
			viewMetrics.needsCopy = false;
		}
		SignalsProto.ViewMetrics visibilityMessage = (SignalsProto.ViewMetrics) viewMetrics.instance;
		visibilityMessage.bitField |= 0x10;
		visibilityMessage.visibility = visibility;
		if (hasViewState) {
			long viewState = metrics.viewState;
			if (viewMetrics.needsCopy) {
				viewMetrics.copyInstance();
				viewMetrics.needsCopy = false;
			}
			SignalsProto.ViewMetrics viewStateMessage = (SignalsProto.ViewMetrics) viewMetrics.instance;
			viewStateMessage.bitField |= 0x20;
			viewStateMessage.viewState = viewState;
		}

		ProtoMessage.Builder builder = this.eventType;
		// Built only after all fields are set; the event builder then gets its own copy check
		// before setViewMetrics writes into it.
		SignalsProto.ViewMetrics built = (SignalsProto.ViewMetrics) (ProtoMessage) viewMetrics.build();
		if (builder.needsCopy) {
			builder.copyInstance();
			builder.needsCopy = false;
		}
		SignalsProto.setViewMetrics((SignalsProto) builder.instance, built);
	}
}
