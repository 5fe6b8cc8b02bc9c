/*
 * Runnable that turns off selection mode on the holder's adapter, clears its selected items and
 * positions, then asks it to redraw.
 */
package unnamed;

public class ClearTask
  implements Runnable
{
  public final PhotoVaultAdapter.MoveFilesTask holder;
  
  public ClearTask(PhotoVaultAdapter.MoveFilesTask holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void run()
  {
    holder.adapter.selectionMode = false;
    holder.adapter.selectedItems.clear();
    holder.adapter.selectedPositions.clear();
    // Notifying last means the rebind sees the cleared selection.
    holder.adapter.notifyDataSetChanged();
  }
}
