/*
 * Loads and builds mediated ads through an adapter wrapper. loadAd unwraps the adapter handle, the
 * ad request, the server config and the callback, and asks the handle's delegate to load.
 * createAdResponse builds an ad component from a mediation config, registers a lifecycle listener
 * on the injected executor, points the adapter's listener at the component's listener and then
 * builds the ad.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class MediationAdLoader implements MediationRenderer {
    public final Context context;
    public final Executor executor;
    public final AdComponentFactory adFactory;

    public MediationAdLoader(Context context, Executor executor,
                             AdComponentFactory adFactory) {
        this.context = context;
        this.executor = executor;
        this.adFactory = adFactory;
    }

    @Override
    public final void loadAd(RenderContext builder, RenderRequest parameters, AdapterWrapper adapter) throws RemoteWrapperException {
        // Exceptions from the casts and field reads below are caught by the outer handler and
        // logged instead of propagating.
        try {
            AdapterHandle handle = (AdapterHandle) adapter.adapter;
            AdRequestData request = builder.target.request.adRequest;
            String serverConfig = parameters.serverConfig.toString();
            AdapterCallback callback = (AdapterCallback) adapter.listener;
            try {
                // Any Throwable from the delegate, including Errors, is wrapped in
                // RemoteWrapperException.
                handle.delegate.loadAd(new mp(context), request, serverConfig, callback);
            } catch (Throwable e) {
                throw new RemoteWrapperException(e);
            }
        } catch (Exception e) {
            // String.valueOf turns a null name into the text "null"; for a name X the logged
            // message is "Fail to load ad from adapter X".
            String str = String.valueOf(adapter.adapterName);
            l3.d(str.length() != 0 ? "Fail to load ad from adapter ".concat(str) : new String("Fail to load ad from adapter "), e);
        }
    }

    @Override
    public final Object createAdResponse(RenderContext builder, RenderRequest parameters, AdapterWrapper adapter)
            throws RemoteWrapperException, AdLoadException {
        MediationConfig config = new MediationConfig(builder, parameters, adapter.adapterName);
        AdapterListenerSource listenerSource = new AdapterListenerSource(adapter);
        AdComponent component = adFactory.create(config, new ListenerModule(listenerSource));
        // Lifecycle events for the adapter handle are delivered on the injected executor.
        component.lifecycle().addListener(new MediationLifecycleListener((AdapterHandle) adapter.adapter), executor);
        ((ListenerSink) adapter.listener).setCallback(
                (AdapterCallback) (AdapterListener) ((AdComponentImpl) component).listenerProvider.get());
        // The ad is built only after the adapter's listener sink holds the component's listener.
        return component.buildAd();
    }
}
