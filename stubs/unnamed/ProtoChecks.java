// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.ArrayList;

public class ProtoChecks {
    public static void checkNotNull(ArrayList list) {}
}
