// Stand-in for the NineOldAndroids ViewHelper under another renamed name: the same setters as
// ViewTransforms.
package unnamed;

public class ViewProps extends ViewTransforms {
}
