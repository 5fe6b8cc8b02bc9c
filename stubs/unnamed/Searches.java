// Stand-in for the renamed media-player Util.binarySearchFloor.
package unnamed;

import java.util.Arrays;

public final class Searches {
    /**
     * The index of the last element below value (or equal to it when inclusive), kept in bounds: 0
     * when every element is larger.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
            if (!inclusive) {
                while (index >= 0 && array[index] == value) {
                    index--;
                }
            }
        }
        return Math.max(0, index);
    }
}
