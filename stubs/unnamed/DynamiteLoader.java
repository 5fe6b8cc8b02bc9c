// Stand-in for play-services IDynamiteLoaderV2 (renamed): loads and queries dynamite modules.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface DynamiteLoader extends IInterface {
    ObjectWrapper loadModule(ObjectWrapper wrapper, String name, int value, ObjectWrapper extraWrapper) throws RemoteException;

    ObjectWrapper queryModule(ObjectWrapper wrapper, String name, int value, ObjectWrapper extraWrapper) throws RemoteException;
}
