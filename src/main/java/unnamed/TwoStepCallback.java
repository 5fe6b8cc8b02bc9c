/*
 * Callback with two parameterless hooks: prepare and release.
 */
package unnamed;

public interface TwoStepCallback {
    void prepare();
    void release();
}
