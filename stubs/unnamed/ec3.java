// Stand-in for the renamed Gson TypeToken<T> (ec3): an anonymous subclass keeps T, read from field b (getType()).
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ec3<T> {
    public final Type b;

    protected ec3() {
        Type s = getClass().getGenericSuperclass();
        b = s instanceof ParameterizedType ? ((ParameterizedType) s).getActualTypeArguments()[0] : Object.class;
    }
}
