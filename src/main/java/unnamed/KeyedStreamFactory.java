/*
 * Each newStream call opens a fresh stream from the wrapped supplier. It returns that stream
 * inside a RangeDataSource, together with a ByteStreamSource over the stored key bytes and that
 * array's length.
 */
package unnamed;

public final class KeyedStreamFactory implements StreamSupplier {
  public final StreamSupplier wrapped;
  public final byte[] keyUri;

  public KeyedStreamFactory(StreamSupplier wrapped, byte[] secretKey) {
    this.wrapped = wrapped;
    keyUri = secretKey;
  }

  @Override
  public final StreamSource newStream() {
    StreamSupplier streamSupplier = wrapped;
    byte[] bytes = keyUri;
    StreamSource newStream = streamSupplier.newStream();
    ByteStreamSource bytesSource = new ByteStreamSource(bytes);

    RangeDataSource rangeDataSource = new RangeDataSource(bytesSource, bytes.length, newStream);
    return rangeDataSource;
  }
}
