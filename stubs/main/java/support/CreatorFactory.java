// Stand-in for Google Play services' generated safe-parcel creators (not served here), as one
// class picked by kind: each kind reads back the numbered fields its class's writeToParcel
// writes. 4 GameRunToken, 5 IntentResult, 6 ExtrasBinderPair, 7 SignInStepResult,
// 19 ParcelableFile, 22 ConsentFlags.
package support;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

import app.parcel.ParcelUtils;
import app.parcel2.ParcelableFile;
import app.player.ConsentFlags;
import games.internal.ExtrasBinderPair;
import games.internal.GameRunToken;
import games.internal.IntentResult;
import games.internal.SignInStepResult;

/**
 * Play services generates a separate creator class for each safe-parcel type, but here the kind
 * given to the constructor picks the type. A kind outside the six handled still reads the header
 * and skips every field before throwing, and its newArray returns a plain Object array rather than
 * a typed one.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readObjectHeader(parcel);
        // Fields not written stay at their defaults; unknown ids are skipped.
        Object[] values = new Object[11];
        boolean[] flags = new boolean[11];
        int[] ints = new int[11];
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = (char) header;
            if (id > 10) {
                ParcelUtils.skipField(parcel, header);
                continue;
            }
            switch (kind) {
                case 4:
                    if (id == 1) values[1] = ParcelUtils.readString(parcel, header); else ParcelUtils.skipField(parcel, header);
                    break;
                case 5:
                    if (id == 1) values[1] = ParcelUtils.readParcelable(parcel, header, Intent.CREATOR); else ParcelUtils.skipField(parcel, header);
                    break;
                case 6:
                    if (id == 1) values[1] = ParcelUtils.readBundle(parcel, header);
                    else if (id == 2) values[2] = ParcelUtils.readBinder(parcel, header);
                    else ParcelUtils.skipField(parcel, header);
                    break;
                case 7:
                    if (id == 1) ints[1] = ParcelUtils.readInt(parcel, header);
                    else if (id == 2) values[2] = ParcelUtils.readParcelable(parcel, header, IntentResult.CREATOR);
                    else ParcelUtils.skipField(parcel, header);
                    break;
                case 19:
                    if (id == 2) values[2] = ParcelUtils.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    else if (id == 3 || id == 4) ints[id] = ParcelUtils.readInt(parcel, header);
                    else if (id == 5) values[5] = ParcelUtils.readParcelable(parcel, header, DriveId.CREATOR);
                    else if (id == 7) flags[7] = ParcelUtils.readBoolean(parcel, header);
                    else if (id == 8) values[8] = ParcelUtils.readString(parcel, header);
                    else ParcelUtils.skipField(parcel, header);
                    break;
                case 22:
                    if (id >= 1) flags[id] = ParcelUtils.readBoolean(parcel, header); else ParcelUtils.skipField(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
            }
        }
        ParcelUtils.enforceEnd(parcel, end);
        switch (kind) {
            case 4:
                return new GameRunToken((String) values[1]);
            case 5:
                return new IntentResult((Intent) values[1]);
            case 6:
                return new ExtrasBinderPair((Bundle) values[1], (IBinder) values[2]);
            case 7:
                return new SignInStepResult(ints[1], (IntentResult) values[2]);
            case 19:
                return new ParcelableFile((ParcelFileDescriptor) values[2], ints[3], ints[4], (DriveId) values[5], flags[7], (String) values[8]);
            case 22:
                return new ConsentFlags(flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7], flags[8], flags[9], flags[10]);
            default:
                throw new IllegalStateException("No safe-parcel class of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                return new GameRunToken[size];
            case 5:
                return new IntentResult[size];
            case 6:
                return new ExtrasBinderPair[size];
            case 7:
                return new SignInStepResult[size];
            case 19:
                return new ParcelableFile[size];
            case 22:
                return new ConsentFlags[size];
            default:
                return new Object[size];
        }
    }
}
