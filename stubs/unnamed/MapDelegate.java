// Stand-in for the renamed play-services lifecycle delegate interface that map fragment delegates implement.
package unnamed;

public interface MapDelegate extends ContainerElement {
}
