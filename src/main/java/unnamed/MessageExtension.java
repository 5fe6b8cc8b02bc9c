/*
 * Empty final class whose only content is its two type parameters: an extensible message type and
 * a value type.
 */
package unnamed;

public final class MessageExtension<M extends ExtensibleProto<M>, T> {

}
