/*
 * Narrows ValueSource without adding any members of its own.
 */
package unnamed;

public interface ResultSource<T> extends ValueSource<T> {
}
