// Stand-in for Gson's TypeToken<T> under its plain name (alias of ec3).
package unnamed;

public abstract class TypeToken<T> extends ec3<T> {
}
