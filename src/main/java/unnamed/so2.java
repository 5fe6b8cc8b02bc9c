/*
 * Abstract base with one shared static instance and three final helpers built on its abstract
 * methods.
 */
package unnamed;

public abstract class so2 {

    public static final so2 a = new ro2();

    public abstract int b();

    public abstract int c();

    public abstract to2 a(int index, to2 target, boolean flag, long value);

    public abstract int a(Object key);

    public abstract uo2 a(int index, uo2 entry, boolean flag);

    public final boolean a() {
        return b() == 0;
    }

    public final to2 a(int index, to2 target) {
        return a(index, target, false, 0L);
    }

    /**
     * Calls the three-argument a, then a(0, target), and returns index + 1 for a nonzero index.
     * For index 0: mode 0 returns -1 when b() is 1; mode 1 picks 0; mode 2 picks 0 when b() is 1.
     * Otherwise, modes 0 and 2 pick 1. Any other mode throws. The picked value goes to a(next,
     * target), and the method returns 0.
     */
    public final int a(int index, uo2 entry, to2 target, int mode) {
        a(index, entry, false);
        a(0, target);
        if (index != 0) {
            return index + 1;
        }
        int next;
        switch (mode) {
            case 0:
                next = b() - 1 == 0 ? -1 : 1;
                break;
            case 1:
                next = 0;
                break;
            case 2:
                next = b() - 1 == 0 ? 0 : 1;
                break;
            default:
                throw new IllegalStateException();
        }
        if (next == -1) {
            return -1;
        }
        a(next, target);
        return 0;
    }
}
