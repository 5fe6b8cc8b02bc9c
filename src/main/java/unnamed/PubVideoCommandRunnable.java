/*
 * When run, sends the stored parameter map under the command name pubVideoCmd through the
 * handler's messenger, so the send can be posted to another thread.
 */
package unnamed;

import java.util.Map;

public final class PubVideoCommandRunnable
        implements Runnable
{
    public final VideoCommandHandler handler;
    public final Map params;

    public PubVideoCommandRunnable(VideoCommandHandler handler, Map params)
    {
        this.handler = handler;
        this.params = params;
    }

    @Override
    public final void run() {this.handler.messenger.send("pubVideoCmd", this.params);}
}
