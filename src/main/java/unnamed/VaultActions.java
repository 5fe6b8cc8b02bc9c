package unnamed;

/**
 * PrivateVaultActivity's selection bar, handed to VaultFragment.
 */
public interface VaultActions {
    void onSelectionStarted();

    void onSelectionCountChanged(int count, int total);
}
