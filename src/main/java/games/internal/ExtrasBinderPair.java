/*
 * A parcelable that pairs an extras Bundle with an IBinder and writes them as fields 1 and 2
 * inside an object header. It is built either directly or from a PopupLocationInfo.
 */
package games.internal;

import com.google.android.gms.games.internal.PopupLocationInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;
import safeparcel.SafeParcelBase;
import support.CreatorFactory;

public final class ExtrasBinderPair extends SafeParcelBase {
   public static final Parcelable.Creator<ExtrasBinderPair> CREATOR = new CreatorFactory(6);
   public final IBinder binder;
   public final Bundle extras;

   public ExtrasBinderPair(Bundle extras, IBinder binder) {
      this.extras = extras;
      this.binder = binder;
   }

   public ExtrasBinderPair(PopupLocationInfo info) {
      // Extras come from getExtras(), while the binder is read directly from the info's field.
      this.extras = info.getExtras();
      this.binder = info.binder;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned here must be passed to finishObjectHeader after the last field, so
      // every field write has to sit between the two calls.
      int header = ParcelUtils.beginObjectHeader(parcel, 20293);
      ParcelUtils.writeBundle(parcel, 1, this.extras);
      ParcelUtils.writeBinder(parcel, 2, this.binder);
      ParcelUtils.finishObjectHeader(parcel, header);
   }
}
