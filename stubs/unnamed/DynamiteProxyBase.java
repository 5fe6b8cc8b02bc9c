// Stand-in for the renamed play-services binder proxy base that the dynamite loader proxy extends.
package unnamed;

import android.os.IBinder;

public class DynamiteProxyBase extends BinderProxyBase {
    public DynamiteProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
