// Stand-in for a renamed library function interface (a future's transform).
package unnamed;

public interface ValueMapper {
    Object apply(Object value);
}
