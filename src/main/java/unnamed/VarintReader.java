/*
 * Reads unsigned integers whose first byte's leading zero bits give the number of extra bytes, and
 * keeps a running count of bytes consumed across calls.
 */
package unnamed;

import java.io.IOException;

public final class VarintReader
{
  /**
   * Eight bytes hold the first byte plus up to seven more.
   */
  public final ScratchBuffer buffer = new ScratchBuffer(8);
  public int bytesConsumed;
  
  public final long readUnsignedVarint(ExtractorInput input)
    throws IOException, InterruptedException
  {
    byte[] data = buffer.data;
    ((BufferedStreamReader)input).readFully(data, 0, 1);
    long j = buffer.data[0] & 0xFF;
    // A zero first byte has no marker bit; Long.MIN_VALUE is returned and bytesConsumed is not
    // updated.
    if (j == 0) {
      return Long.MIN_VALUE;
    }
    // The position of the first set bit gives the number of extra bytes to read.
    int k = 128;
    int i = 0;
    while ((j & k) == 0)
    {
      k >>= 1;
      i += 1;
    }
    // Clears the marker bit so only the value bits of the first byte remain.
    j &= (k ^ 0xFFFFFFFF);
    ((BufferedStreamReader)input).readFully(buffer.data, 1, i);
    k = 0;
    while (k < i)
    {
      data = buffer.data;
      k += 1;
      // Bytes are added most significant first: 0x40 then 0x05 gives i=1, j=0 after masking, then
      // 5, with 2 bytes consumed.
      j = (j << 8) + (data[k] & 0xFF);
    }
    bytesConsumed += i + 1;
    return j;
  }
}
