// Stand-in for protobuf-lite Writer (renamed).
package unnamed;

public interface FieldWriter {
}
