/*
 * Builds a lookup from BaseMessage.Operation ordinal positions to case numbers 1 through 7, used
 * by switch statements. The array length follows the enum's value count, and any position left
 * unassigned stays 0. Each assignment sits in its own try block, so a NoSuchFieldError on one does
 * not skip the others.
 */
package unnamed;

public final class EnumIndexMap {

    // Switch table over the values of BaseMessage.Operation.
    public static final int[] switchMap = new int[BaseMessage.Operation.allValues().length];

    static {
        try {
            // Ordinal 3 maps to case 1 and ordinal 0 to case 6; the cases do not follow ordinal
            // order.
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
