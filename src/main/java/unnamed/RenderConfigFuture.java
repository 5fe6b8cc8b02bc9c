/*
 * Builds a chain of render attempts for a server response. It starts from an already failed task,
 * then for each ad config appends one stage for the first layout whose renderer exists and accepts
 * the context. Each stage catches any Throwable from the task before it and passes it to a
 * RenderFailureHandler. If no stage is added, the returned task fails with the no-ad-configs
 * error. A RetryListener for the context is registered before the chain is built.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class RenderConfigFuture<AdT> implements AsyncTransform {
    public final ChainBuilder timer;
    public final SignalLoader signalLoader;
    public final EventNotifier eventHandler;
    public final ResponseBuilder responseBuilder;
    public final RendererFactory<AdT> renderers;
    public final Executor executor;
    public final ScheduledExecutorService scheduledExecutor;

    public RenderConfigFuture(
            ChainBuilder timer,
            SignalLoader signalLoader,
            EventNotifier eventHandler,
            ResponseBuilder responseBuilder,
            RendererFactory<AdT> renderers,
            Executor executor,
            ScheduledExecutorService scheduledExecutor) {
        this.timer = timer;
        this.signalLoader = signalLoader;
        this.eventHandler = eventHandler;
        this.responseBuilder = responseBuilder;
        this.renderers = renderers;
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
    }

    @Override
    public Task transform(Object renderContext) throws Exception {
        RenderContext rContext = (RenderContext) renderContext;
        ChainedTask task =
                timer
                        .start(TaskStage.RENDER_CONFIG_INIT)
                        .withFuture(new CompletedFuture.Failed(new InitError("No ad configs", 3)))
                        .build();
        eventHandler.addListener(new RetryListener(rContext, responseBuilder), executor);
        // i counts configs, not layouts, and goes into each stage name; for example, a match on
        // layout x in the third config is named render-config-2-x.
        int i = 0;
        for (RenderRequest request : rContext.serverResponse.adConfigs) {
            for (String layoutStr : request.layouts) {
                LayoutRenderer<AdT> renderer = renderers.getRendererProvider(request.rendererType, layoutStr);
                // Layouts with no renderer, or whose renderer rejects this context and request,
                // are passed over.
                if (renderer == null || !renderer.canRender(rContext, request)) {
                    continue;
                }
                ChainStage stage = timer.chain(TaskStage.RENDER_CONFIG_WATERFALL, task);
                TaskExecutionContext context = stage.context;
                // The first matching renderer is chained as a fallback after the previous task.
                task =
                        new ChainStage<>(
                                context,
                                stage.tag,
                                "render-config-" + i + "-" + layoutStr,
                                stage.input,
                                stage.listeners,
                                FutureChains.catchingAsync(
                                        stage.future,
                                        Throwable.class,
                                        new RenderFailureHandler(this, request, renderer, rContext),
                                        context.executor))
                                .build();
                // Only the first usable layout of each config gets a stage; the remaining layouts
                // of that config are not tried.
                break;
            }
            i++;
        }
        return task;
    }
}
