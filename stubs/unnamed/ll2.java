// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class ll2<T, U> extends FetcherMapBuilder {
    public ll2(int value, Object value2) {}
}
