/*
 * Supplies an attestation extra asynchronously, subject to a feature flag and a time limit. With
 * the flag off it returns an already-completed null result. Otherwise it runs AttestationCallable
 * on the executor and maps the result with AttestationMapper. It bounds the whole by the
 * configured timeout on the scheduler, and any exception, timeout included, is handled by
 * AttestationErrorHandler.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutSignalProvider
  implements Supplier<AttestationExtra>
{
  public final ClockImpl config;
  public final Context context;
  public final Executor executor;
  public final int maxAttempts;
  public final CoreConfig environment;
  public final ScheduledExecutorService scheduler;
  
  public TimeoutSignalProvider(ClockImpl config, int maxAttempts, Context context, CoreConfig environment, ScheduledExecutorService scheduler, Executor executor)
  {
    this.config = config;
    this.maxAttempts = maxAttempts;
    this.context = context;
    this.environment = environment;
    this.scheduler = scheduler;
    this.executor = executor;
  }
  
  @Override
  public final Task<AttestationExtra> get()
  {
    ConfigKey<Boolean> enabledKey = ConfigKeys.timeoutSignalEnabled;
    // The flag is read on every call, so turning it off takes effect for the next request.
    if (!ConfigRegistry.instance.flags.get(enabledKey).booleanValue()) {
      return Observables.immediateFuture((Object) null);
    }
    TaskBuilder taskBuilder = TaskBuilder.from(Observables.submit(new AttestationCallable(this), executor)).transform(AttestationMapper.INSTANCE, executor);
    ConfigKey<Long> timeoutKey = ConfigKeys.timeoutSignalTimeoutMs;
    // The timeout is also read per call, in milliseconds as passed below.
    long l = ConfigRegistry.instance.flags.get(timeoutKey).longValue();
    // The fallback runs on the direct executor, in whichever thread completes the failed task.
    return taskBuilder.withTimeout(l, TimeUnit.MILLISECONDS, scheduler).catching(Exception.class, new AttestationErrorHandler(this), DirectExecutor.INSTANCE);
  }
}
