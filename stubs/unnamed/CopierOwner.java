// Stand-in for the renamed protobuf-lite owner of a byte copier; no member of it is used.
package unnamed;

public class CopierOwner {
}
