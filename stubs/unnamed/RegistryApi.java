// Stand-in for the renamed media-player MediaCodecSelector.
package unnamed;

public interface RegistryApi {
    Registry getDefault() throws CodecQueryException;

    Registry getNamed(String mimeType, boolean secure) throws CodecQueryException;
}
