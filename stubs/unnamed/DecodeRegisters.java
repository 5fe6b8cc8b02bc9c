// Stand-in for protobuf-lite ArrayDecoders.Registers (renamed): the values a decode step returns
// besides the new position.
package unnamed;

public final class DecodeRegisters {
    public int int1;
    public long long1;
    public Object object1;
    public ExtensionLookup extensionRegistry;
}
