/*
 * A parcelable value that wraps one game-run token string and writes it as field 1. Equality,
 * hashing and printing use that string alone. ConnectCallbackStub reads it from connect replies,
 * and ResultCallback unwraps the string into a GameRunResult.
 */
package games.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;
import common.ToStringHelper;
import java.util.Arrays;
import safeparcel.SafeParcelBase;
import support.CreatorFactory;

public final class GameRunToken extends SafeParcelBase {
   public static final Parcelable.Creator<GameRunToken> CREATOR = new CreatorFactory(4);
   public final String gameRunToken;

   public GameRunToken(String gameRunToken) {
      this.gameRunToken = gameRunToken;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GameRunToken)) {
         return false;
      } else {
         GameRunToken token = (GameRunToken)other;
         return ParcelUtils.objectsEqual(this.gameRunToken, token.gameRunToken);
      }
   }

   public final int hashCode() {
      // Hashing a one-element array gives 31 plus the string's hash, or 31 for a null token, which
      // stays consistent with equals.
      return Arrays.hashCode(new Object[]{this.gameRunToken});
   }

   public final String toString() {
      ToStringHelper helper = new ToStringHelper(this);
      helper.add("gameRunToken", this.gameRunToken);
      return helper.toString();
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelUtils.beginObjectHeader(parcel, 20293);
      ParcelUtils.writeString(parcel, 1, this.gameRunToken);
      ParcelUtils.finishObjectHeader(parcel, header);
   }
}
