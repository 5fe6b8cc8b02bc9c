/*
 * Returns a new array holding length bytes of the input from start on; for example, start 2 and
 * length 3 copies indices 2 to 4.
 */
package unnamed;

public final class ByteRangeCopier implements ByteRangeCopyInterface
{

    public ByteRangeCopier(CopierOwner result)
    {

    }

    @Override
    public final byte[] copyRange(byte[] array, int start, int length)
    {
        byte[] newArray = new byte[length];

        System.arraycopy(array, start, newArray, 0, length);
        return newArray;
    }
}
