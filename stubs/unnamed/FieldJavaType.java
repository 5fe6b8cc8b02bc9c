// Stand-in for protobuf-lite WireFormat.JavaType (renamed).
package unnamed;

public enum FieldJavaType {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
