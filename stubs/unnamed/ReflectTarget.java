// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.content.Context;
import java.lang.reflect.Method;

public class ReflectTarget {
    public Object argument;
    public Context context;
    public EventLogger logger;
    public Method findMethod(String text, String text2) { return null; }
}
