/*
 * A Parcelable value pairing an integer sign-in type with the IntentResult from resolving the
 * previous step. equals, hashCode and toString all use both fields. writeToParcel opens an object
 * header and writes field 1 as a short header followed by the raw int. It then writes field 2
 * through writeParcelable with the caller's flags and closes the header at its recorded start.
 * CREATOR is the Parcelable.Creator the platform uses to rebuild instances from a Parcel.
 */
package games.internal;

import android.os.Parcel;
import android.os.Parcelable;
import common.ToStringHelper;
import support.CreatorFactory;
import app.parcel.ParcelUtils;
import safeparcel.SafeParcelBase;

import java.util.Arrays;

public final class SignInStepResult extends SafeParcelBase {

    public static final Parcelable.Creator<SignInStepResult> CREATOR = new CreatorFactory(7);
    public final int signInType;
    public final IntentResult previousStepResolutionResult;

    public SignInStepResult(int signInType, IntentResult intentResult) {
        this.signInType = signInType;
        this.previousStepResolutionResult = intentResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInStepResult)) {
            return false;
        }
        SignInStepResult other = (SignInStepResult) obj;
        // The int is compared directly, while the nested result goes through objectsEqual.
        return this.signInType == other.signInType && ParcelUtils.objectsEqual(this.previousStepResolutionResult, other.previousStepResolutionResult);
    }

    @Override
    public final int hashCode() {
        // The int is boxed so both fields feed a single array hash.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.signInType), this.previousStepResolutionResult});
    }

    @Override
    public final String toString() {
        int signInType = this.signInType;
        IntentResult intentResult = this.previousStepResolutionResult;
        ToStringHelper helper = new ToStringHelper(this);
        helper.add("signInType", Integer.valueOf(signInType));
        helper.add("previousStepResolutionResult", intentResult);
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Keeps the returned start position, which finishObjectHeader needs to close the object.
        int headerStart = ParcelUtils.beginObjectHeader(parcel, 20293);
        // The header for field 1 is written immediately before its raw int value.
        ParcelUtils.writeShortHeader(parcel, 1, 4);
        parcel.writeInt(this.signInType);
        ParcelUtils.writeParcelable(parcel, 2, this.previousStepResolutionResult, flags);
        // This must run after every field is written, using the start position saved when the
        // header was opened.
        ParcelUtils.finishObjectHeader(parcel, headerStart);
    }
}
