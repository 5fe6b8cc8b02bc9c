/*
 * Forwards resume, pause and destroy lifecycle events to the adapter inside an AdWrapper. Any
 * Throwable from the adapter is wrapped, logged and swallowed, so the caller's lifecycle
 * continues.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public final class MediationLifecycleListener implements AdLifecycleListener {
	public final AdWrapper mediationAdapter;

	public MediationLifecycleListener(AdWrapper mediationAdapter) {
		this.mediationAdapter = mediationAdapter;
	}

	@Override
	public final void onResume(@Nullable Context context) {
		try {
			// The inner try turns any Throwable into a RemoteWrapperException, so the single outer
			// catch handles failures from both calls.
			try {
				mediationAdapter.adapter.resume();
			} catch (Throwable e) {
				throw new RemoteWrapperException(e);
			}
			// The context change is sent only for a non-null context and only after resume
			// succeeded; a failed resume skips it.
			if (context != null) {
				try {
					mediationAdapter.adapter.onContextChanged(new mp<>(context));
				} catch (Throwable e) {
					throw new RemoteWrapperException(e);
				}
			}
		} catch (RemoteWrapperException e) {
			l3
					.d("Cannot invoke onResume for the mediation adapter.", e);
		}
	}

	@Override
	public final void onPause(@Nullable Context context) {
		try {
			try {
				// The context argument is ignored for pause and destroy.
				mediationAdapter.adapter.pause();
			} catch (Throwable e) {
				throw new RemoteWrapperException(e);
			}
		} catch (RemoteWrapperException e) {
			l3
					.d("Cannot invoke onPause for the mediation adapter.", e);
		}
	}

	@Override
	public final void onDestroy(@Nullable Context context) {
		try {
			try {
				mediationAdapter.adapter.destroy();
			} catch (Throwable e) {
				throw new RemoteWrapperException(e);
			}
		} catch (RemoteWrapperException e) {
			l3
					.d("Cannot invoke onDestroy for the mediation adapter.", e);
		}
	}
}
