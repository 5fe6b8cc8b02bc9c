/*
 * Static map from View to registry entry; weak keys let entries vanish once their views are
 * collected.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewStateRegistry {
	public static WeakHashMap<View, ViewStateRegistry> instances =
			new WeakHashMap<View, ViewStateRegistry>();
	
}
