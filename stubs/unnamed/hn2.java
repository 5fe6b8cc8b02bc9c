// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class hn2 {
    public rg2.a d;
    public java.lang.reflect.Method e;
    public hn2(ul2 ul2, String text, String text2, tv0.b b, int value, int value2) {}
    public abstract void a() throws IllegalAccessException, InvocationTargetException;
}
