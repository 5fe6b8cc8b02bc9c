/*
 * Holds a single SharedState that is created when the class is first initialized.
 */
package unnamed;

public final class SharedInstances {
    public static final SharedState INSTANCE = new SharedState();
}
