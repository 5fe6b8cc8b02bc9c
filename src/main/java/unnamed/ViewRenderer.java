/*
 * Renders NativeView results. render builds a component from the factory for the request's first
 * slot and gathers its image loader, image cache, listener, monitor and random providers into a
 * RenderSession. It then chains a CUSTOM_RENDER_SYN stage, which runs RenderCallback on the
 * executor, with a CUSTOM_RENDER_ACK stage that waits on the component's request config. canRender
 * accepts a request only when a gate is set and the request carries a header with a render key.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

/** A {@link LayoutRenderer} for {@link NativeView} instances. */
public final class ViewRenderer implements LayoutRenderer<NativeView> {

    public final Context context;
    public final ComponentFactory2 componentFactory;
    public final ChainBuilder chainBuilder;
    public final TaskExecutor executor;
    @Nullable
    public final DeliveryCallback gate;

    public ViewRenderer(Context context, ComponentFactory2 componentFactory,
                              ChainBuilder chainBuilder, TaskExecutor executor,
                              @Nullable DeliveryCallback gate) {
        this.context = context;
        this.componentFactory = componentFactory;
        this.chainBuilder = chainBuilder;
        this.executor = executor;
        this.gate = gate;
    }

    @Override
    public final Task<NativeView> render(RenderContext renderContext, RenderRequest renderRequest) {
        // A new, unattached View serves as the mounting surface for each render.
        View mountingSurface = new View(context);

        RenderStyle style = RenderStyles.DEFAULT;
        RenderSlot slot = renderRequest.slots.get(0);
        RenderArgs renderArgs = new RenderArgs(mountingSurface, style, slot);

        // Create component.
        MediationConfig mediationConfig = new MediationConfig(renderContext, renderRequest, null);
        AbstractRequestBuilder component = componentFactory.create(mediationConfig, renderArgs);
        // The factory's result must be a RequestBuilderImpl, whose providers are read below; any
        // other class throws ClassCastException.
        RequestBuilderImpl componentImpl = (RequestBuilderImpl) component;

        // Initialize RenderDependencies
        RenderDependencies dependencies = new RenderDependencies(componentImpl.imageLoaderProvider.get(),
                componentImpl.imageCacheProvider.get(),
                componentImpl.listenerProvider.get(),
                componentImpl.monitorProvider.get(),
                componentImpl.randomProvider.get());
        RenderHeader header = renderRequest.header;
        RenderSession session = new RenderSession(dependencies, header.renderContent, header.renderKey);
        return chainBuilder
                .begin(RenderStage.CUSTOM_RENDER_SYN)
                .then(new RenderCallback(this, session), executor)
                .nextStage(RenderStage.CUSTOM_RENDER_ACK)
                .waitFor(Observables.of(component.getRequestConfig()))
                .build();
    }

    @Override
    public final boolean canRender(RenderContext context, RenderRequest request) {
        // The gate is only checked for presence; render itself never uses it.
        return null != gate
                && null != request.header
                && null != request.header.renderKey;
    }
}
