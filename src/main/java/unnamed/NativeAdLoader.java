/*
 * Starts native ad loads. Each loadAd call checks the ad unit id, builds a request spec under this
 * object's lock and registers the loader params' listeners on the provider's executor. It then
 * assembles a NativeComponentImpl for that request alone. The component's ad source yields a
 * pending result, which is wrapped in a NativeAdRequest and kept as the current request. Its
 * completion reaches the caller's callback through NativeResultCallback and NativeLoadCallback.
 * isLoaded reports on the most recent request only. The executor provider is also cast to
 * CoreComponent, so it must be one.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

public final class NativeAdLoader implements AdLoader2<NativeAdHolder> {

    /**
     * Null until the first load is started; each later load replaces it.
     */
    @Nullable
    @GuardedBy("this")
    public NativeAdRequest currentRequest;

    public final ExecutorProvider executorProvider;

    public final Context context;

    public final AdLoaderParams loaderParams;

    /**
     * One builder is reused across calls, so its request and format are set and built inside a
     * single synchronized block to keep concurrent loads from mixing inputs.
     */
    @GuardedBy("this")
    public final AdRequestBuilder requestBuilder;

    public NativeAdLoader(ExecutorProvider executorProvider, Context context, AdLoaderParams loaderParams, AdRequestBuilder requestBuilder) {
        this.executorProvider = executorProvider;
        this.context = context;
        this.loaderParams = loaderParams;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public final boolean loadAd(AdRequestData adRequest, String adUnitId, AdOptions adOptions, AdLoadResultCallback<? super NativeAdHolder> adLoadCallback) throws RemoteException {
        // A null unit id fails asynchronously: a failure runnable is posted to the executor and
        // false returns at once, with no request started and currentRequest unchanged.
        if (adUnitId == null) {
            CheckUtil.logError("Ad unit ID should not be null for NativeAdLoader.");
            this.executorProvider.getExecutor().execute(new FailedLoadRunnable(this));
            return false;
        }
        CheckUtil.prepareContext(this.context, adRequest.requestOption);
        // The format defaults to 1 when the options are not AdRequestOptions.
        int adFormat = adOptions instanceof AdRequestOptions ? ((AdRequestOptions) adOptions).adFormat : 1;
        AdRequestSpec requestSpec;
        synchronized (this) {
            AdRequestBuilder builder = this.requestBuilder;
            builder.request = adRequest;
            builder.adFormat = adFormat;
            requestSpec = builder.build();
        }
        // The provider is cast rather than passed separately; one that is not a CoreComponent
        // throws ClassCastException here.
        CoreComponent coreComponent = (CoreComponent) this.executorProvider;

        AdRequestConfig.Builder requestConfigBuilder = new AdRequestConfig.Builder();
        requestConfigBuilder.context = this.context;
        requestConfigBuilder.requestSpec = requestSpec;
        AdRequestConfig requestConfig = requestConfigBuilder.build();

        // Every listener of the load request is registered on the executor of this loader.
        AdUnitConfig.Builder unitConfigBuilder = new AdUnitConfig.Builder();
        // One load listener is registered in several roles: native load, ad listener entry, click
        // and video start. It must therefore implement each type it is cast to.
        unitConfigBuilder.addNativeLoadListener((NativeLoadTarget) this.loaderParams.loadListener, this.executorProvider.getExecutor());
        unitConfigBuilder.addAdListener(this.loaderParams.adListener, this.executorProvider.getExecutor());
        LoadListener loadListener = this.loaderParams.loadListener;
        Executor executor = this.executorProvider.getExecutor();
        unitConfigBuilder.adListenerEntries.add(new ExecutorHolder<>(loadListener, executor));
        unitConfigBuilder.addClickListener((AdClickTarget) this.loaderParams.loadListener, this.executorProvider.getExecutor());
        unitConfigBuilder.addVideoStartListener((VideoStartTarget) this.loaderParams.loadListener, this.executorProvider.getExecutor());
        VideoConfig videoConfig = requestSpec.videoConfig;
        Executor configExecutor = this.executorProvider.getExecutor();
        // The video config reaches the unit config only when the builder has a config listener
        // list; otherwise this step adds nothing.
        if (unitConfigBuilder.configListenerEntries != null) {
            VideoConfigListener configListener = new VideoConfigListener();
            configListener.setVideoConfig(videoConfig);
            unitConfigBuilder.configListenerEntries.add(new ExecutorHolder<>(configListener, configExecutor));
        }
        AdUnitConfig unitConfig = unitConfigBuilder.build();

        AdLoaderParams params = this.loaderParams;
        NativeAssetLoader assetLoader = params.assetLoader;
        NativeAdSpec adSpec = params.loadListener.getNativeAdSpec();
        NativeAdModule nativeAdModule = new NativeAdModule(assetLoader, adSpec);
        // All three parts the native component needs are checked before it is built.
        CheckUtil.checkBuilderRequirement(unitConfig, AdUnitConfig.class);
        CheckUtil.checkBuilderRequirement(requestConfig, AdRequestConfig.class);
        CheckUtil.checkBuilderRequirement(nativeAdModule, NativeAdModule.class);
        ApiModule apiModule = new ApiModule();
        ThreadModule threadModule = new ThreadModule();
        ServiceModule serviceModule = new ServiceModule();
        ClockModule clockModule = new ClockModule();
        LoggerModule loggerModule = new LoggerModule();
        NativeComponent component = new NativeComponentImpl(coreComponent, nativeAdModule, apiModule, threadModule, serviceModule, clockModule, unitConfig, requestConfig, loggerModule, null, null, null, null);
        // The component's load state is set to 1 before the ad is requested.
        component.loadState().setState(1);

        FutureExecutor futureExecutor = ExecutorUtil.defaultExecutor();
        ScheduledExecutorService scheduledExecutor = ((CoreComponent) this.executorProvider).scheduledExecutorProvider.get();
        // requestAd starts the load; the pending result it returns is the future watched below.
        PendingResult<NativeAdResult> pendingResult = component.adSource().requestAd();
        NativeAdRequest request = new NativeAdRequest(futureExecutor, scheduledExecutor, pendingResult);
        // Overwrites any earlier request, so isLoaded reflects only this load from now on.
        this.currentRequest = request;
        NativeLoadCallback loadCallback = new NativeLoadCallback(this, adLoadCallback, component);
        PendingResult future = request.future;
        NativeResultCallback resultCallback = new NativeResultCallback(request, loadCallback);
        Executor requestExecutor = request.executor;
        // When the future completes, the runnable runs on the request's executor and hands the
        // outcome to resultCallback, which passes it to loadCallback.
        future.addListener(new FutureCallbackRunnable<>(future, resultCallback), requestExecutor);
        return true;
    }

    @Override
    public final boolean isLoaded() {
        // Copied into a local so the null check and the active read use the same request object.
        NativeAdRequest currentRequest = this.currentRequest;
        return currentRequest != null && currentRequest.active;
    }
}
