/*
 * Client-side binder proxy for a module loader. Each method writes its arguments into a request
 * parcel in a fixed order and sends it with a transaction code. It then reads an object wrapper
 * back from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy
  extends DynamiteProxyBase
  implements DynamiteLoader
{
  public DynamiteLoaderProxy(IBinder binder)
  {
    // The descriptor names the remote interface and must match what the service side expects.
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
  }
  
  @Override
  public final ObjectWrapper loadModule(ObjectWrapper wrapper, String name, int value, ObjectWrapper extraWrapper)
    throws RemoteException
  {
    Parcel data = newRequestParcel();
    ParcelWriter.writeBinder(data, wrapper);
    data.writeString(name);
    data.writeInt(value);
    ParcelWriter.writeBinder(data, extraWrapper);
    // Code 3 loads and code 2 queries; the write order wrapper, name, int, wrapper must match the
    // order the receiver reads.
    return CollectionUtils.readObjectWrapper(transact(3, data));
  }
  
  @Override
  public final ObjectWrapper queryModule(ObjectWrapper wrapper, String name, int value, ObjectWrapper extraWrapper)
    throws RemoteException
  {
    Parcel data = newRequestParcel();
    ParcelWriter.writeBinder(data, wrapper);
    data.writeString(name);
    data.writeInt(value);
    ParcelWriter.writeBinder(data, extraWrapper);
    return CollectionUtils.readObjectWrapper(transact(2, data));
  }
}
