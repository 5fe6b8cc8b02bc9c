/*
 * Returns the video controller of the delegate AdWrapper's target. Any throwable from that call is
 * wrapped in RemoteCallException and then rethrown unchecked through sneakyThrow, so the method
 * declares no checked exceptions.
 */
package unnamed;

/**
 * Exposes the video controller of the wrapped {@link AdWrapper}.
 */
public final class VideoControllerWrapper implements VideoControllerSource {
    public final AdWrapper delegate;

    public VideoControllerWrapper(AdWrapper adWrapper) {
        delegate = adWrapper;
    }

    @Override
    public final VideoController2 getVideoController() {
        try {
            AdWrapper adWrapper = this.delegate;
            if (adWrapper == null) {
                throw null;
            }
            try {
                return adWrapper.target.getVideoController();
            } catch (Throwable e) {
                throw new RemoteCallException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
