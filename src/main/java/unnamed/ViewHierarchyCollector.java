/*
 * When the viewHierarchy flag is on, writes a view_hierarchy bundle into the given Bundle. It
 * holds the top activity's class name, a size bundle with width and height, and the parent
 * Parcelables when there are any.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

public final class ViewHierarchyCollector implements BundleWriter {

	public final Context context;
	public final e03 displayInfo;
	public final List<Parcelable> parents;

	public ViewHierarchyCollector(Context context, e03 displayInfo,
						   List<Parcelable> parents) {
		this.context = context;
		this.displayInfo = displayInfo;
		this.parents = parents;
	}

	@Override
	public final void writeTo(Object bundle) {
		Bundle parcel = (Bundle) bundle;
		// With the flag off, the caller's bundle is left untouched.
		if (!AdFlags.viewHierarchy.get()) {
			return;
		}

		Bundle viewHierarchy = new Bundle();

		AdUtil adUtil = AdServices.instance.utils;
		String className = null;
		// Any exception while querying is ignored, and the activity entry is then stored as null.
		try {
			ActivityManager am =
					(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			if (am != null) {
				// Asks for at most one task, the most recent one, whose top activity names the
				// screen.
				List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
				if (runningTasks != null && !runningTasks.isEmpty()) {
					ActivityManager.RunningTaskInfo runningTaskInfo =
							runningTasks.get(0);
					if (runningTaskInfo != null && runningTaskInfo.topActivity != null) {
						className = runningTaskInfo.topActivity.getClassName();
					}
				}
			}
		} catch (Exception ignored) {
		}
		viewHierarchy.putString("activity", className);

		Bundle sizeBundle = new Bundle();
		sizeBundle.putInt("width", displayInfo.e);
		sizeBundle.putInt("height", displayInfo.b);
		viewHierarchy.putBundle("size", sizeBundle);

		// An empty list omits the parents key entirely rather than storing an empty array.
		if (parents.size() > 0) {
			viewHierarchy.putParcelableArray("parents",
					parents.toArray(new Parcelable[parents.size()]));
		}
		parcel.putBundle("view_hierarchy", viewHierarchy);
	}
}
