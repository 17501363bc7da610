/*
 * Reads one player row of a DataHolder as a Player, using a PlayerColumnNames object to pick the
 * column for each field. Each getter reads the row through the DataBufferRef helpers. hashCode and
 * writeToParcel are built from those getters, while equals and toString are handed to PlayerEntity
 * helpers.
 */
package app.player;

import android.net.Uri;
import android.os.Parcel;

import app.parcel.ParcelUtils;

import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.games.PlayerEntity;

import java.util.Arrays;

public final class PlayerRef extends DataBufferRef implements Player {

    /**
     * Holds the column keys for every getter; it is kept by reference, so each key must name a
     * column present in the holder.
     */
    public final PlayerColumnNames columns;

    public PlayerRef(DataHolder dataHolder, int row, PlayerColumnNames columns) {
        super(dataHolder, row);
        this.columns = columns;
    }

    @Override
    public final long getId() {
        return getLong(this.columns.playerId);
    }

    @Override
    public final Uri getIconImageUri() {
        return getUri(this.columns.iconImageUri);
    }

    @Override
    public final Uri getHiResImageUri() {
        return getUri(this.columns.hiResImageUri);
    }

    @Override
    public final String getDisplayName() {
        return getString(this.columns.displayName);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        return PlayerEntity.playerEquals(this, obj);
    }

    @Override
    public final String getTitle() {
        return getString(this.columns.title);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six values that writeToParcel writes, in the same order: display name,
        // title, boxed id, then the banner, icon and hi-res URIs.
        return Arrays.hashCode(new Object[]{getDisplayName(), getTitle(), Long.valueOf(getId()), getBannerImageUri(), getIconImageUri(), getHiResImageUri()});
    }

    @Override
    public final Uri getBannerImageUri() {
        return getUri(this.columns.bannerImageUri);
    }

    @Override
    public final String toString() {
        return PlayerEntity.playerToString(this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // All six values are read before the object header is begun, so a failing column lookup
        // throws before anything is written to the parcel.
        String displayName = getDisplayName();
        String title = getTitle();
        long id = getId();
        Uri bannerImageUri = getBannerImageUri();
        Uri iconImageUri = getIconImageUri();
        Uri hiResImageUri = getHiResImageUri();
        // The start position is kept so that finishObjectHeader can close the object after fields
        // 1 to 6.
        int start = ParcelUtils.beginObjectHeader(parcel, 20293);
        ParcelUtils.writeString(parcel, 1, displayName);
        ParcelUtils.writeString(parcel, 2, title);
        // Field 3 is a short header declaring 8 bytes, followed by the raw long, which is the size
        // of a Java long.
        ParcelUtils.writeShortHeader(parcel, 3, 8);
        parcel.writeLong(id);
        ParcelUtils.writeParcelable(parcel, 4, bannerImageUri, flags);
        ParcelUtils.writeParcelable(parcel, 5, iconImageUri, flags);
        ParcelUtils.writeParcelable(parcel, 6, hiResImageUri, flags);
        ParcelUtils.finishObjectHeader(parcel, start);
    }
}
