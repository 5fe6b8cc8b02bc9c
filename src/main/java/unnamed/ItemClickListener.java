package unnamed;

/**
 * Tap on an adapter row, reported to the hosting screen by position.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
