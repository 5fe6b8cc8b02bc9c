/*
 * Base callback whose reset does nothing until a subclass overrides it.
 */
package unnamed;

public class SimpleCallback {
    public void reset() {
    }
}
