/*
 * Callable that picks a package source from the owner's config. A null list gives the empty
 * source, an empty list gives the no-permission source, and any other list gives a source built
 * over that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListSupplier
  implements Callable
{
  public final PackageInfoSupplier owner;
  
  public ListSupplier(PackageInfoSupplier owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final Object call()
  {
    PackageInfoSupplier supplier = owner;
    ArrayList<String> packageNames = supplier.config.packageNames;
    return packageNames == null ? EmptyPackageSource.INSTANCE
        : packageNames.isEmpty() ? NoPermissionSource.INSTANCE : new PackageListSource(supplier, packageNames);
  }
}
