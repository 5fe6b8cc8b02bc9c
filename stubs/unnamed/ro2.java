// Stand-in for the renamed media-player empty Timeline: no windows and no periods.
package unnamed;

public final class ro2 extends so2 {
    public int b() {
        return 0;
    }

    public int c() {
        return 0;
    }

    public to2 a(int index, to2 target, boolean flag, long value) {
        throw new IndexOutOfBoundsException();
    }

    public int a(Object key) {
        return -1;
    }

    public uo2 a(int index, uo2 entry, boolean flag) {
        throw new IndexOutOfBoundsException();
    }
}
