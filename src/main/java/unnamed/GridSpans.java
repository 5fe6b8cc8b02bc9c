/*
 * Holds the fixed column counts 1 through 4 in one shared array.
 */
package unnamed;

public final class GridSpans {
  public static final int[] columnCounts = new int[]{1, 2, 3, 4};
}
