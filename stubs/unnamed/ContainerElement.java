// Stand-in for the renamed play-services dynamic LifecycleDelegate marker that TypedContainer is bound to.
package unnamed;

public interface ContainerElement {
}
