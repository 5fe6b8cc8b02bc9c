/*
 * Reset action that empties the given list in place; an argument that is not a List throws
 * ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class ListClearingCallback implements ObjectPools.ResetAction
{
    @Override
    public void reset(@NonNull Object o)
    {
        ((List) o).clear();
    }
}
