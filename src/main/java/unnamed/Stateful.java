/*
 * Interface for objects that expose a controller of the bounded type, a Config and an int state;
 * it is marked for API level 16.
 */
package unnamed;

import android.annotation.TargetApi;

@TargetApi(16)
public abstract interface Stateful<T extends Controller>
{
  public abstract T getController();
  
  public abstract Config getConfig();
  
  public abstract int getState();
}
