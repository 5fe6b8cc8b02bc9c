// Stand-in for a renamed library type that an unreached first-commit holder or callback names; it declares nothing the callers use.
package unnamed;

public interface BaseListener {
}
