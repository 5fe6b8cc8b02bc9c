// Stand-in for protobuf-lite Protobuf (the schema registry, renamed); no member of it is used.
package unnamed;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
}
