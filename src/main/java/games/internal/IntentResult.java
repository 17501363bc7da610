/*
 * A parcelable wrapper around an optional result Intent, written as field 1. It is compared by the
 * Intent's equality, hashed as the Intent's hash or 0 when null, and printed under the label
 * "resultData". ResolutionCallback builds one from the data of a successful activity result.
 */
package games.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;
import common.ToStringHelper;
import safeparcel.SafeParcelBase;
import support.CreatorFactory;

public final class IntentResult extends SafeParcelBase {
   public static final Parcelable.Creator<IntentResult> CREATOR = new CreatorFactory(5);
   public final Intent resultIntent;

   public IntentResult(Intent resultIntent) {
      this.resultIntent = resultIntent;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntentResult)) {
         return false;
      } else {
         IntentResult result = (IntentResult)other;
         return ParcelUtils.objectsEqual(this.resultIntent, result.resultIntent);
      }
   }

   public final int hashCode() {
      Intent intent = this.resultIntent;
      int hash;
      if (intent != null) {
         hash = intent.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public final String toString() {
      ToStringHelper helper = new ToStringHelper(this);
      // The printed label is "resultData" rather than the field name, so log output shows that
      // key.
      helper.add("resultData", this.resultIntent);
      return helper.toString();
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelUtils.beginObjectHeader(parcel, 20293);
      // The caller's flags are forwarded, so the nested Intent is written with the same parcel
      // flags as this object.
      ParcelUtils.writeParcelable(parcel, 1, this.resultIntent, flags);
      ParcelUtils.finishObjectHeader(parcel, header);
   }
}
