// Stand-in for protobuf-lite MessageLite.Builder (renamed).
package unnamed;

public interface ProtoMessageBuilder {
    Object buildPartial();
}
