// Stand-in for a renamed library holder of a boolean result.
package unnamed;

public final class BooleanState {
    public final Boolean value;

    public BooleanState(Boolean value) {
        this.value = value;
    }
}
