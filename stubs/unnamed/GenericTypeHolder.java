// Stand-in for a Gson TypeToken<T> alias (of ec3) whose captured type is read from field type.
package unnamed;

import java.lang.reflect.Type;

public abstract class GenericTypeHolder<T> extends ec3<T> {
    public final Type type = b;
}
