// Stand-in for Google Play services' com.google.android.gms.games.PlayerEntity: a player copied
// out of a data row (the row's holder may be closed afterwards).
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBufferRef;

public final class PlayerEntity implements PlayerData {
    public static final String COLUMN_ID = "external_player_id";
    public static final String COLUMN_NAME = "profile_name";

    private final String playerId;
    private final String displayName;

    public PlayerEntity(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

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
}
