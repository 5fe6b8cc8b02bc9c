package unnamed;

/**
 * PhotoVaultAdapter's link back to its fragment (HidePhotoListFragment.AdapterListenerImpl).
 */
public interface AdapterListener {
}
