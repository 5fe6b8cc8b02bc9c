/*
 * Receives a NativeAdSources result and builds a task chain that runs each listed source in turn
 * on the chainer's executor, reporting to the given callback. A failure of the incoming result
 * goes to the callback before AdSourceChainer.handleFailure runs. An empty or null source list is
 * passed to EmptySourcesRunnable instead of building a chain.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public final class FutureChainCallback implements ResultCallback
{
    public final AdSourceChainer chainer;

    public final ResultCallback callback;

     public FutureChainCallback(AdSourceChainer chainer , ResultCallback callback) {
         this.chainer = chainer;
     this.callback = callback;
 }

    /**
     * Passes the failure to the callback and notifies the chainer.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        callback.onFailure(throwable);
        AdSourceChainer.handleFailure(chainer);
    }

    /**
     * Chains the listed sources one after another on the chainer's executor and reports the result to the callback.
     */
    @Override
    public final void onSuccess(Object result) {
        NativeAdSources sources = (NativeAdSources) result;
        AdSourceChainer chainer = this.chainer;
        List adSources = sources.sources;
        ResultCallback callback = this.callback;
        if (chainer == null) {
            throw null;
        }
        if (adSources == null || adSources.isEmpty()) {
                chainer.executor.execute(new EmptySourcesRunnable(callback));
                return;

        }
        // The chain starts from an already-completed null task so the first step has something to
        // follow. Before each ChainStep, errors from the chain so far go to ChainErrorFallback.
        Task chain = ImmediateTasks.of((Object) null);
        for (Task source : (List<Task>) adSources) {
             chain = TaskTransformer.transform(
                     TaskRecovery.catching(chain, Throwable.class, new ChainErrorFallback(callback), chainer.executor),
                     new ChainStep(chainer, callback, source),
                     chainer.executor);

        }
        ChainCompletion completion = new ChainCompletion(chainer, callback);
        Executor executor = chainer.executor;
        // ChainCompletion runs on the chainer's executor once the last link finishes.
        chain.addListener(new TaskCallbackRunner<>(chain, completion), executor);

    }
}
