/*
 * Writes a file descriptor, its mode and flags, a DriveId, a tracking flag and a MIME type into a
 * Parcel as one headed object, each field tagged with its own numeric id; CREATOR handles reading
 * back.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.parcel.ParcelUtils;

import com.google.android.gms.drive.DriveId;

import safeparcel.SafeParcelBase;

/**
 * Parcelable holding a file descriptor together with its Drive metadata.
 */

public final class ParcelableFile extends SafeParcelBase {

    public final ParcelFileDescriptor fileDescriptor;

    public final DriveId driveId;

    public final String mimeType;

    public final boolean trackingEnabled;

    public final int mode, flags;

    public ParcelableFile(final ParcelFileDescriptor fileDescriptor, final int mode, final int flags,
                          final DriveId driveId, final boolean trackingEnabled, final String mimeType) {
        this.fileDescriptor = fileDescriptor;
        this.mode = mode;
        this.flags = flags;
        this.driveId = driveId;
        this.trackingEnabled = trackingEnabled;
        this.mimeType = mimeType;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The value returned here must be handed to finishObjectHeader once the last field has
        // been written.
        final int objectHeader = ParcelUtils.beginObjectHeader(parcel, 20293);
        ParcelUtils.writeParcelable(parcel, 2, this.fileDescriptor, flags);
        // Each int field gets a short header of its id and a 4-byte size before the raw writeInt;
        // for example, mode goes out as id 3 followed by its value.
        ParcelUtils.writeShortHeader(parcel, 3, 4);
        parcel.writeInt(this.mode);
        ParcelUtils.writeShortHeader(parcel, 4, 4);
        parcel.writeInt(this.flags);
        ParcelUtils.writeParcelable(parcel, 5, this.driveId, flags);
        ParcelUtils.writeShortHeader(parcel, 7, 4);
        // The boolean is stored as an int under id 7, 1 for true and 0 for false.
        parcel.writeInt(this.trackingEnabled ? 1 : 0);
        ParcelUtils.writeString(parcel, 8, this.mimeType);
        ParcelUtils.finishObjectHeader(parcel, objectHeader);
    }

    public static final Parcelable.Creator<ParcelableFile> CREATOR =
            new support.CreatorFactory(19);
}
