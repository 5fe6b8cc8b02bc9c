// Stand-in for the renamed protobuf-nano ExtendableMessageNano: a message with extension fields.
package unnamed;

public abstract class ExtensibleProto<M extends ExtensibleProto<M>> extends ProtoMessage {
}
