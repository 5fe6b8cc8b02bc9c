/*
 * Wraps a ConnectionRequest so that each call builds a new ConnectionReply from the request's
 * payload at that moment.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConnectionCallable implements Callable {
    public final ConnectionRequest source;

    public ConnectionCallable(ConnectionRequest source) {
        this.source = source;
    }

    @Override
    public final Object call() 
    {
        return new ConnectionReply(this.source.payload);
    }
}
