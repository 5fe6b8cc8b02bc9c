/*
 * Exposes an integer amount together with a string type label.
 */
package unnamed;

public interface TypedAmount {
    int getAmount();

    String getType();
}
