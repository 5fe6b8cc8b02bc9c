/*
 * Holds a list of tasks that yield ad sources; the one-source constructor wraps its argument with
 * Observables.just inside an immutable one-element list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NativeAdSources {
  public final List<? extends Task<? extends AdSource>> sources;

  public NativeAdSources(List<? extends Task<? extends AdSource>> sources) {
    this.sources = sources;
  }

  public NativeAdSources(AdSource source) {
    this.sources = Collections.singletonList(Observables.just(source));
  }
}
