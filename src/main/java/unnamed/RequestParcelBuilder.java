/*
 * Holds the inputs for building an ad request parcel and wires them into staged tasks on the chain
 * builder. collectSignals merges signal suppliers into one Bundle in the SIGNALS stage.
 * buildRequest waits for those signals and the advertising id, then runs RequestParcelTask in the
 * REQUEST_PARCEL stage.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;

public final class RequestParcelBuilder
{
  public final ApplicationInfo applicationInfo;
  public final FutureCombiner<Bundle> signalsSupplier;
  public final String adUnit;
  public final Factory<Task<String>> advertisingIdSupplier;
  public final ChainBuilder builder;
  public final ConfigSet configs;
  public final RuntimeEnvironment environment;
  public final PackageInfo packageInfo;
  public final String packageName;
  public final List<String> permissions;
  
  public RequestParcelBuilder(ChainBuilder builder, RuntimeEnvironment environment, ApplicationInfo applicationInfo, String packageName, List<String> permissions, @Nullable PackageInfo packageInfo, Factory<Task<String>> advertisingIdSupplier, ConfigSet configs, String adUnit, FutureCombiner<Bundle> signalsSupplier)
  {
    this.builder = builder;
    this.environment = environment;
    this.applicationInfo = applicationInfo;
    this.packageName = packageName;
    this.permissions = permissions;
    this.packageInfo = packageInfo;
    this.advertisingIdSupplier = advertisingIdSupplier;
    this.configs = configs;
    this.adUnit = adUnit;
    this.signalsSupplier = signalsSupplier;
  }
  
  public final Task<Bundle> collectSignals()
  {
    // Each call starts the merge from a fresh Bundle, so separate calls never share signal data.
    return builder.stage(RenderStage.SIGNALS).input(signalsSupplier.combine(new Bundle())).build();
  }
  
  public final Task<RequestParcel> buildRequest()
  {
    // The same signals task is both awaited and handed to RequestParcelTask, so the parcel reads
    // the result it waited on instead of starting a second collection.
    Task<Bundle> signals = collectSignals();
    // advertisingIdSupplier.get() is called per build, so each request waits on its own id task.
    return builder.stageAfter(RenderStage.REQUEST_PARCEL, signals, advertisingIdSupplier.get()).then(new RequestParcelTask(this, signals)).build();
  }
}
