/*
 * An Options value keyed by an int id and a string tag, equal only when both match and hashed from
 * both. PlayerSessionHolder builds one with id 9 and the application's package name.
 */
package games.internal;

import java.util.Arrays;

import com.google.android.gms.common.api.Options;
import app.parcel.ParcelUtils;

public final class ListenerKey implements Options {
   public final int id;
   public final String tag;

   public ListenerKey(int id, String tag) {
      this.id = id;
      this.tag = tag;
   }

   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof ListenerKey)) {
         return false;
      } else {
         ListenerKey key = (ListenerKey)other;
         return this.id == key.id && ParcelUtils.objectsEqual(this.tag, key.tag);
      }
   }

   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.id, this.tag});
   }
}
