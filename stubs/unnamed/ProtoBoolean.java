// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ProtoBoolean {
    public static ProtoBoolean ENUM_FALSE;
    public static ProtoBoolean ENUM_TRUE;
    public static ProtoBoolean fromNumber(int value) { return null; }
}
