/*
 * Returns a new ki0 on every get, after a non-null check.
 */
package unnamed;

public final class ProvidedFactory implements hl2 {
  @Override
  public final Object get() {
    ki0 instance = new ki0();
    l3.b(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
