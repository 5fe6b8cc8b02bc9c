// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class hn2 {
    public rg2.a d;
    public java.lang.reflect.Method e;
    public hn2(ul2 a, String b, String c, tv0.b d, int e, int f) {}
    public abstract void a() throws IllegalAccessException, InvocationTargetException;
}
