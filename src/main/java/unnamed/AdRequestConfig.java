/*
 * Carries the settings for one ad request by handing its context, unit id, two extras bundles,
 * test flag, optional location, network and gender values, package name and mediation id to
 * BaseAdRequestConfig.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AdRequestConfig extends BaseAdRequestConfig
{
    public AdRequestConfig(Context context, String adUnitId, Bundle adNetworkExtras,
                           Bundle pluginExtras, boolean isTestRequest, @Nullable Location location,
                           int networkTypes, int gender, String appPackageName,
                           @Nullable AdSize size, String mediationId)
    {
        // Argument order must match the BaseAdRequestConfig constructor exactly, because
        // neighbours share types (two Bundles, several ints and Strings) and a swap would still
        // compile.
        super(context, adUnitId, adNetworkExtras, pluginExtras, isTestRequest, location, networkTypes, gender,
                appPackageName, mediationId);
    }
}
