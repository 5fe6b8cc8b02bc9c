/*
 * Generic interface parameterized by a ContainerElement subtype that declares no methods.
 */
package unnamed;

public interface TypedContainer<T extends ContainerElement> {
}
