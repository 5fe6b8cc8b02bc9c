// Stand-in for protobuf-lite FieldInfo's accessors (renamed).
package unnamed;

public interface FieldInfoProvider {
    boolean isRequired();

    ProtoMessage getMessageSchema();

    int getNumber();
}
