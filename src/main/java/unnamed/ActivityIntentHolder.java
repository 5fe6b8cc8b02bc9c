/*
 * Holds an intent together with an activity and an integer request code in final fields, all set
 * once by the constructor, as a kind of IntentRedirect.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentHolder extends IntentRedirect {

	/**
	 * The intent for the activity.
	 */
	public final Intent intent;

	public final Activity activity;

	public final int requestCode;

	public ActivityIntentHolder(Intent intent, Activity activity, int requestCode) {
		this.intent = intent;
		this.activity = activity;
		this.requestCode = requestCode;
	}
}
