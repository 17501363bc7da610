// Stand-in for Google Play services' table of player column names (not served here): the names
// of the columns a PlayerRef reads, each behind an optional prefix.
package app.player;

import com.google.android.gms.games.PlayerEntity;

public final class PlayerColumnNames {
    public final String playerId;
    public final String displayName;
    public final String iconImageUri;
    public final String hiResImageUri;
    public final String title;
    public final String bannerImageUri;

    public PlayerColumnNames(String prefix) {
        String p = prefix == null ? "" : prefix;
        this.playerId = p + PlayerEntity.COLUMN_ID;
        this.displayName = p + PlayerEntity.COLUMN_NAME;
        this.iconImageUri = p + "icon_image_uri";
        this.hiResImageUri = p + "hi_res_image_uri";
        this.title = p + "player_title";
        this.bannerImageUri = p + "banner_image_uri";
    }
}
