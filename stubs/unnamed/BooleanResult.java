// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class BooleanResult {
    public static BooleanResult ENUM_FAILURE;
    public static BooleanResult ENUM_FALSE;
    public static BooleanResult ENUM_TRUE;
}
