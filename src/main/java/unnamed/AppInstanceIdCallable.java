/*
 * Collects the app id, app-instance id, app version and app name from an analytics client into an
 * AppInstanceIdResult. When the client reports itself unavailable, it returns an all-null result.
 * The instance id is fetched one of four ways, depending on whether Play services is available and
 * whether the configured timeout is negative. A timed-out fetch yields the marker "TIME_OUT". Null
 * strings become empty strings before the result is built.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AppInstanceIdCallable implements Callable {
    public final AppInstanceIdParams params;

    public AppInstanceIdCallable(AppInstanceIdParams appInstanceIdParams) {
        this.params = appInstanceIdParams;
    }

    @Override
    public final Object call() {
        AppInstanceIdParams appInstanceIdParams = this.params;
        if (!appInstanceIdParams.analytics.isAvailable(appInstanceIdParams.context)) {
            return new AppInstanceIdResult(null, null, null, null, null);
        }
        AnalyticsClient analytics = appInstanceIdParams.analytics;
        Context context = appInstanceIdParams.context;
        String appId = analytics.getAppId(context);
        if (appId == null) {
            appId = "";
        }
        String appInstanceId = null;
        if (analytics.isAvailable(context)) {
            // The timeout is read from config on each call. A negative value means a blocking call
            // with no limit, while 2000 means the executor task is awaited for at most 2000 ms.
            long longValue = ConfigRegistry.instance.values.get(ConfigKeys.APP_INSTANCE_ID_TIMEOUT).longValue();
            if (AnalyticsClient.isPlayServicesAvailable(context)) {
                try {
                    if (longValue < 0) {
                        appInstanceId = analytics.invokeWithArgs("getAppInstanceId", null, MeasurementApi::fetchAppInstanceId);
                    } else {
                        appInstanceId = (String) analytics.getExecutor().submit(new GetInstanceIdCallable(analytics)).get(longValue, TimeUnit.MILLISECONDS);
                    }
                } catch (TimeoutException e) {
                    // A marker is kept instead of an empty id so that the result can report that
                    // the limit was hit.
                    appInstanceId = "TIME_OUT";
                } catch (Exception e) {
                    // any other failure leaves the id empty
                }
            } else if (longValue < 0) {
                // This direct call has no catch around it, so its exceptions leave call().
                appInstanceId = (String) analytics.invokeDirect("getAppInstanceId", context);
            } else {
                Future future = analytics.getExecutor().submit(new GetInstanceIdWithContextCallable(analytics, context));
                try {
                    appInstanceId = (String) future.get(longValue, TimeUnit.MILLISECONDS);
                } catch (TimeoutException e) {
                    appInstanceId = "TIME_OUT";
                } catch (Exception e) {
                    // any other failure leaves the id empty
                }
            }
        }
        if (appInstanceId == null) {
            appInstanceId = "";
        }
        String appVersion = analytics.getAppVersion(context);
        if (appVersion == null) {
            appVersion = "";
        }
        String appName = analytics.getAppName(context);
        if (appName == null) {
            appName = "";
        }
        // The last argument is the configured timeout only when the id is the "TIME_OUT" marker,
        // and null otherwise.
        return new AppInstanceIdResult(appId, appInstanceId, appVersion, appName, "TIME_OUT".equals(appInstanceId) ? ConfigRegistry.instance.values.get(ConfigKeys.APP_INSTANCE_ID_TIMEOUT) : null);
    }
}
