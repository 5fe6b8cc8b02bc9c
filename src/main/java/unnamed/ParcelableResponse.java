/*
 * Parcelable carrying a Bundle and an array of Feature, written as numbered fields and recreated
 * through CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResponse extends eo
{
  public static final Parcelable.Creator<ParcelableResponse> CREATOR = new ParcelCreator();

  public Bundle bundle;

  public Feature[] items;

  public ParcelableResponse() {
  }

  public ParcelableResponse(Bundle bundle, Feature[] items) {
    this.bundle = bundle;
    this.items = items;
  }

  /**
   * finishWrite takes the value returned by beginWrite, so those two calls must bracket the field
   * writes; ids 1 and 2 identify the bundle and the items.
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int i = Preconditions.beginWrite(dest);
    Preconditions.writeBundle(dest, 1, this.bundle, false);
    Preconditions.writeTypedArray(dest, 2, this.items, flags, false);
    Preconditions.finishWrite(dest, i);
  }
}
