// Stand-in for the renamed media-player ExoPlaybackException.
package unnamed;

public class PlayerException extends Exception {
    public PlayerException(String message, Throwable cause) {
        super(message, cause);
    }
}
