/*
 * Holds a view with its optional render callback, style and slot, and creates ViewBinders from
 * sets of executor-bound targets.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.Set;

public class ViewHolderBinding
{
  public final RenderCallback callback;
  public final RenderStyle host;
  public final RenderSlot scheduler;
  public final View view;
  
  public ViewHolderBinding(View view, @Nullable RenderCallback callback, RenderStyle host, RenderSlot scheduler)
  {
    this.view = view;
    this.callback = callback;
    this.host = host;
    this.scheduler = scheduler;
  }
  
  public ViewBinder create(Set<ExecutorHolder<BindingTarget>> targets)
  {
    // Each call returns a new binder built only from the given targets; none of the held fields
    // are passed to it.
    return new ViewBinder(targets);
  }
}
