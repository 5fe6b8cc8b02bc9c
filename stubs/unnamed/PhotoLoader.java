// Stand-in for a renamed library type that an unreached first-commit holder or callback names; no member of it is used.
package unnamed;

public class PhotoLoader {
}
