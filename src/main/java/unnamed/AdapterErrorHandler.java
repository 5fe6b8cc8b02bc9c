/*
 * A Mapper that ignores its input, logs an adapter-call error tagged with the stored name, and
 * always returns null.
 */
package unnamed;

public final class AdapterErrorHandler
  implements Mapper
{
  public final String name;
  
  public AdapterErrorHandler(String name)
  {
    this.name = name;
  }
  
  @Override
  public final Object apply(Object input)
  {
    // String.valueOf turns a null name into the text "null", so only an empty name drops the
    // suffix.
    String value = String.valueOf(name);
    Preconditions.logError(value.length() != 0 ? "Error calling adapter: ".concat(value) : new String("Error calling adapter: "));
    return null;
  }
}
