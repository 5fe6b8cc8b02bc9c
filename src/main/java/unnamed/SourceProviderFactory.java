/*
 * Each call to a builds a new kn1 from store and returns it through yo.a.
 */
package unnamed;

public final class SourceProviderFactory implements cs1<kn1> {

  public final gy1 store;

  public SourceProviderFactory(gy1 store) {
    this.store = store;
  }

  @Override
  public final o62<kn1> a() {
    return yo.a(new kn1(store));
  }
}
