// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.lang.reflect.Method;

public class SignalEnvironment extends ReflectTarget {
    public Method findMethod(String text, String text2) { return null; }
}
