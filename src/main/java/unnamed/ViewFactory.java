/*
 * Builds a new ViewController on each get call, asking each of the four providers once per call
 * and passing the results in constructor order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewFactory implements ResultSource {

  public final Provider<TaskExecutor> dataProvider;
  public final Provider<Context> contextProvider;
  public final Provider<SessionStore> locationProvider;
  public final Provider<ViewGroup> viewGroupProvider;

  public ViewFactory(
      Provider<TaskExecutor> dataProvider,
      Provider<Context> contextProvider,
      Provider<SessionStore> locationProvider,
      Provider<ViewGroup> viewGroupProvider) {
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
    this.locationProvider = locationProvider;
    this.viewGroupProvider = viewGroupProvider;
  }

  @Override
  public final Object get() {
    return new ViewController(
        dataProvider.get(), contextProvider.get(), locationProvider.get(), viewGroupProvider.get());
  }
}
