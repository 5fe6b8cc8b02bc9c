// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Add methods ignore their arguments, build() returns null, and both entry sets stay null.
 */
public class AdUnitConfig {
    public static class Builder {
        public Set<ExecutorHolder<Object>> adListenerEntries;
        public Set<ExecutorHolder<Object>> configListenerEntries;
        public void addNativeLoadListener(NativeLoadTarget nativeLoadTarget, Executor executor) {}
        public void addAdListener(Object value, Executor executor) {}
        public void addClickListener(AdClickTarget adClickTarget, Executor executor) {}
        public void addVideoStartListener(VideoStartTarget videoStartTarget, Executor executor) {}
        public AdUnitConfig build() { return null; }
    }
}
