/*
 * Mutable holder for a single StateValue, which starts out null.
 */
package unnamed;

public final class StateHolder {
    public StateValue state;
}
