// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.concurrent.Callable;

public class ContentInfoBundleLoader implements Callable<ContentInfoBundleConsumer> {
    public ContentInfoBundleLoader(ContextTaskProvider contextTaskProvider) {}
    public ContentInfoBundleConsumer call() { return null; }
}
