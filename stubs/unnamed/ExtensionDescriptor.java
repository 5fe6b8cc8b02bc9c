// Stand-in for protobuf-lite FieldSet.FieldDescriptorLite (renamed).
package unnamed;

public interface ExtensionDescriptor {
    int getNumber();

    FieldJavaType getLiteJavaType();

    boolean isRepeated();

    boolean isPacked();
}
