/*
 * Listener type that adds one no-argument reload callback.
 */
package unnamed;

public interface Reloadable extends Listener {
    void reload();
}
