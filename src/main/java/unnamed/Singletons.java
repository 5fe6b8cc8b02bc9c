package unnamed;

/** Holds a shared {@link SharedComponent}. */
public final class Singletons {

  /** Shared instance of {@link SharedComponent}. */
  public static final SharedComponent instance = new SharedComponent();

}
