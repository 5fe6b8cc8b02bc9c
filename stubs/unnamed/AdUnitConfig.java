// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public class AdUnitConfig {
    public static class Builder {
        public Set<ExecutorHolder<Object>> adListenerEntries;
        public Set<ExecutorHolder<Object>> configListenerEntries;
        public void addNativeLoadListener(NativeLoadTarget a, Executor b) {}
        public void addAdListener(Object a, Executor b) {}
        public void addClickListener(AdClickTarget a, Executor b) {}
        public void addVideoStartListener(VideoStartTarget a, Executor b) {}
        public AdUnitConfig build() { return null; }
    }
}
