package unnamed;

/**
 * Long press on an adapter row: the host starts drag selection at that position.
 */
public interface ItemLongClickListener {
    void onItemLongClick(int position);
}
