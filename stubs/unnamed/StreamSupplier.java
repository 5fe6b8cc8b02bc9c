// Stand-in for the renamed media-player DataSource.Factory.
package unnamed;

public interface StreamSupplier {
    StreamSource newStream();
}
