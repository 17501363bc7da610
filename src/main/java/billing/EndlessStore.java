/*
 * Keeps AppState.endlessUnlocked in line with the store through one BillingClient made per store
 * object.
 */
package billing;

import android.content.Context;

import com.badlogic.gdx.Gdx;

import app.game.AppState;

/**
 * The one purchase, endless mode. AppState.endlessUnlocked is set here from the store's answer
 * only: the query at each start and the buy dialog's button. MainMenuScreen polls the flag.
 */
public final class EndlessStore {
    public final BillingClient client;

    public EndlessStore(Context context) {
        this.client = new BillingClient(context);
    }

    /** At each start the menu follows the store's record, not anything saved on the device. */
    public void query() {
        // Any answer but OK sets the flag to false, so a failed query locks endless mode even if
        // it was bought before.
        AppState.endlessUnlocked = client.queryPurchase().responseCode == BillingClient.OK;
    }

    /** The buy dialog's button: asks the store; only a paid or already owned answer unlocks. */
    public void buy() {
        BillingResult result = client.launchPurchase();
        Gdx.app.log("EndlessStore", result.toString());
        // Any other answer leaves the flag as it was, so a failed purchase never relocks the mode.
        if (result.responseCode == BillingClient.OK || result.responseCode == BillingClient.ITEM_ALREADY_OWNED) {
            AppState.endlessUnlocked = true;
        }
    }
}
