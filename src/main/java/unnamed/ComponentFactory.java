/*
 * Builds a ResultValue from ten injected providers each time get is called. Nine providers are
 * resolved with get on the spot. The observer provider is handed over as a Factory made by
 * ProviderUtils.toFactory instead. Nothing is cached, so each call builds a new ResultValue from
 * whatever the providers return at that moment.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;

public final class ComponentFactory implements ResultSource {
    public final Provider<ComponentConfig> componentConfigProvider;
    public final Provider<Context> contextProvider;
    public final Provider<RenderSlot> renderSlotProvider;
    public final Provider<View> viewProvider;
    public final Provider<EventReporter> eventReporterProvider;
    public final Provider<RenderStyle> renderStyleProvider;
    public final Provider<RendererConfig> rendererConfigProvider;
    public final Provider<ThemeProvider> themeProvider;
    public final Provider<Observer> observerProvider;
    public final Provider<Executor> executorProvider;

    /**
     * Only stores the providers. None of them is asked for a value until get runs, so building
     * this object has no side effects on them.
     */
    public ComponentFactory(Provider<ComponentConfig> componentConfigProvider, Provider<Context> contextProvider,
                            Provider<RenderSlot> renderSlotProvider, Provider<View> viewProvider,
                            Provider<EventReporter> eventReporterProvider, Provider<RenderStyle> renderStyleProvider,
                            Provider<RendererConfig> rendererConfigProvider, Provider<ThemeProvider> themeProvider,
                            Provider<Observer> observerProvider, Provider<Executor> executorProvider) {
        this.componentConfigProvider = componentConfigProvider;
        this.contextProvider = contextProvider;
        this.renderSlotProvider = renderSlotProvider;
        this.viewProvider = viewProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.renderStyleProvider = renderStyleProvider;
        this.rendererConfigProvider = rendererConfigProvider;
        this.themeProvider = themeProvider;
        this.observerProvider = observerProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static builder that get delegates to. It passes every argument straight to the ResultValue
     * constructor in the same order, so code that already holds plain values can build a
     * ResultValue without going through providers.
     */
    public static ResultValue createComponent(ComponentConfig componentConfig, Context context,
                                              RenderSlot renderSlot, View view,
                                              EventReporter eventReporter, RenderStyle renderStyle,
                                              RendererConfig rendererConfig, ThemeProvider themeProvider,
                                              Factory<Observer> observerFactory, Executor executor) {
        return new ResultValue(componentConfig, context, renderSlot, view, eventReporter,
                renderStyle, rendererConfig, themeProvider, observerFactory, executor);
    }


    @Override
    public final Object get() {
        // The argument order must match createComponent's parameters, which all have distinct
        // types. The observer provider goes through ProviderUtils.toFactory where the others are
        // unwrapped with get.
        return createComponent(componentConfigProvider.get(), contextProvider.get(), renderSlotProvider.get(),
                viewProvider.get(), eventReporterProvider.get(), renderStyleProvider.get(), rendererConfigProvider.get(),
                themeProvider.get(), ProviderUtils.toFactory(observerProvider), executorProvider.get());
    }
}
