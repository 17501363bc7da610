/*
 * Pairs a Status with a game-run token string in final fields; equals, hashCode and toString all
 * use exactly these two fields, so any two results that compare equal also hash alike.
 */
package games.internal;

import common.ToStringHelper;
import com.google.android.gms.common.api.Status;
import app.parcel.ParcelUtils;

import java.util.Arrays;

public final class GameRunResult {

    public final Status status;

    public final String gameRunToken;

    /**
     * Stores both arguments as given, without null checks.
     */
    public GameRunResult(Status status, String str) {
        this.status = status;
        this.gameRunToken = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameRunResult)) {
            return false;
        }
        GameRunResult gameRunResult = (GameRunResult) obj;
        // Reference equality is handled first, then both fields are compared pairwise through
        // objectsEqual.
        return ParcelUtils.objectsEqual(this.status, gameRunResult.status) && ParcelUtils.objectsEqual(this.gameRunToken, gameRunResult.gameRunToken);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, in the same order.
        return Arrays.hashCode(new Object[]{this.status, this.gameRunToken});
    }

    @Override
    public final String toString() {
        Status status = this.status;
        String str = this.gameRunToken;
        ToStringHelper helper = new ToStringHelper(this);
        helper.add("status", status);
        helper.add("gameRunToken", str);
        return helper.toString();
    }
}
