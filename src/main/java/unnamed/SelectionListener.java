package unnamed;

/**
 * Host of PhotoVaultAdapter's selection (HidePhotoListFragment, which shows the count).
 */
public interface SelectionListener {
}
