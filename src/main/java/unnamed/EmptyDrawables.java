/*
 * A shared zero-length Drawable array for places that need an empty array without allocating one.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class EmptyDrawables
{
  public static Drawable[] EMPTY = new Drawable[0];
}
