/*
 * Retry settings that default to a timeout of 2500, one attempt and a backoff multiplier of 1;
 * retryCount starts at 0.
 */
package unnamed;

public final class RetryConfig {

  public int timeoutMs;

  public int retryCount;

  public final int maxAttempts;

  public final float backoffMultiplier;

  public RetryConfig() {

    this.timeoutMs = 2500;

    this.maxAttempts = 1;
    this.backoffMultiplier = 1.0F;
  }
}
