/*
 * Describes a player as a parcelable data entity with an id, a display name, a title, and icon,
 * hi-res and banner image URIs.
 */
package app.player;

import android.net.Uri;
import android.os.Parcelable;

import data.DataEntity;

public interface Player extends DataEntity, Parcelable
{
    public abstract long getId();

    public abstract Uri getIconImageUri();

    public abstract Uri getHiResImageUri();

    public abstract String getDisplayName();

    public abstract String getTitle();

    public abstract Uri getBannerImageUri();
}
