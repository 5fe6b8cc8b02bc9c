/*
 * Supplies the Context stored on an AdConfig, either through the static provideContext or as a
 * ResultSource, passing it through CommonUtils.checkNotNull first.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements ResultSource {
  public final AdConfig module;

  public ContextProvider(AdConfig module) {
    this.module = module;
  }

  public static Context provideContext(AdConfig instance) {
    Context result = instance.context;
    CommonUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public final Object get() {
    return provideContext(module);
  }
}
