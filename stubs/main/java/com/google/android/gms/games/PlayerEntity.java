// Stand-in for Google Play services' com.google.android.gms.games.PlayerEntity: a player copied
// out of a data row (the row's holder may be closed afterwards).
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBufferRef;

import common.ToStringHelper;

public final class PlayerEntity implements PlayerData {
    public static final String COLUMN_ID = "external_player_id";
    public static final String COLUMN_NAME = "profile_name";

    private final String playerId;
    private final String displayName;

    public PlayerEntity(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    /**
     * Only the id and name columns are copied; the library's PlayerEntity also keeps the player's
     * images, title and level.
     */
    public PlayerEntity(DataBufferRef ref) {
        this(ref.getString(COLUMN_ID), ref.getString(COLUMN_NAME));
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    /** app.player.PlayerRef's equals: the same six values as another player view. */
    public static boolean playerEquals(app.player.Player player, Object other) {
        if (!(other instanceof app.player.Player)) return false;
        if (player == other) return true;
        app.player.Player that = (app.player.Player) other;
        return java.util.Objects.equals(that.getDisplayName(), player.getDisplayName())
                && java.util.Objects.equals(that.getTitle(), player.getTitle())
                && that.getId() == player.getId()
                && java.util.Objects.equals(that.getBannerImageUri(), player.getBannerImageUri())
                && java.util.Objects.equals(that.getIconImageUri(), player.getIconImageUri())
                && java.util.Objects.equals(that.getHiResImageUri(), player.getHiResImageUri());
    }

    /** app.player.PlayerRef's toString. */
    public static String playerToString(app.player.Player player) {
        ToStringHelper text = new ToStringHelper(player);
        text.add("DisplayName", player.getDisplayName());
        text.add("Title", player.getTitle());
        text.add("Id", player.getId());
        text.add("BannerImageUri", player.getBannerImageUri());
        text.add("IconImageUri", player.getIconImageUri());
        text.add("HiResImageUri", player.getHiResImageUri());
        return text.toString();
    }
}
