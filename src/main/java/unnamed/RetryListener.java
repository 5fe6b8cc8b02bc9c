/*
 * Captures config.b.b once at construction; each call passes config, null and its a to the
 * dispatcher, ignoring the attempt number.
 */
package unnamed;

public final class RetryListener implements fu0 {

    public final cy1 config;
    public final wx1 info;
    public final b22 dispatcher;

    public RetryListener(cy1 config, b22 dispatcher) {
        this.config = config;
        this.dispatcher = dispatcher;

        info = config.b.b;
    }

    @Override
    public final void a(int attempt) {
        dispatcher.a(config, null, info.a);
    }
}
