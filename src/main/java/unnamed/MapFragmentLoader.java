/*
 * Runs load callbacks against model once it exists. If model is missing, load queues the callback
 * in pendingCallbacks, merges the bundle into savedState and hands loaderCallbacks to the fragment
 * helper. Subclasses must be SupportMapFragment.b, because load casts this to it.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.LinkedList;

public abstract class MapFragmentLoader<T extends MapDelegate>
{
	public final TypedContainer<T> loaderCallbacks = new DelegateContainer(this);

	public T model;
	public Bundle savedState;
	public LinkedList<LoadCallback> pendingCallbacks;
	
	public interface LoadCallback
	{
		int getState();
		void onLoaded(MapDelegate t);
	}

	/**
	 * Pops callbacks from the end while their state is at least the given one. States [1,3,5] with
	 * state 3 leave [1].
	 */
	public final void removeCallbacksFromState(int state)
	{
		while (true)
		{
			if (this.pendingCallbacks.isEmpty())
			{
				return;
			}
			if (this.pendingCallbacks.getLast().getState() < state)
			{
				return;
			}
			this.pendingCallbacks.removeLast();
		}
	}

	public final void load(Bundle bundle, LoadCallback callback)
	{

			T current = this.model;

			if (current != null)
			{
				callback.onLoaded(current);
			}
			else
			{
				LinkedList<LoadCallback> callbacks = this.pendingCallbacks;

				if (callbacks == null)
				{
					callbacks = new LinkedList<>();
					this.pendingCallbacks = callbacks;
				}

				callbacks.add(callback);

				if (bundle != null)
				{
					Bundle state = this.savedState;

					if (state == null)
					{
						// The first bundle is cloned, so later changes to the caller's bundle
						// don't reach savedState. Later bundles are merged with putAll, and new
						// keys overwrite old ones.
						this.savedState = (Bundle)bundle.clone();
					}
					else
					{
						state.putAll(bundle);
					}
				}

				TypedContainer<T> listener = this.loaderCallbacks;
				SupportMapFragment.b helper = (SupportMapFragment.b) this;
				helper.f = (TypedContainer<SupportMapFragment.a>) (TypedContainer) listener;
				helper.a();
			}

	}



}
