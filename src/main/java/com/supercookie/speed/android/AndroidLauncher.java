/*
 * Android entry activity. It initialises Play Games, fills GameApp's static platform fields
 * (services helper, input type, TV flag, version, platform callback), builds the store and starts
 * its query, and only then hands a new GameApp to libGDX. GameApp.create and the screens read
 * these statics, so all of them must be set before initialize() runs. The Platform methods route
 * the game's buy and sign-out dialogs back to the store and the services helper.
 */
package com.supercookie.speed.android;

import android.os.Bundle;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import billing.EndlessStore;
import game.GameApp;

/** The app's start: hands the game itself to libGDX's Android backend. */
public class AndroidLauncher extends AndroidApplication implements GameApp.Platform {
    public GameApp game;
    public EndlessStore store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Play Games first: every helper call checks that the SDK was initialised.
        games.internal.PlayGamesSdk.initialize(this);
        GameApp.services = new playservices.PlayServicesHelper(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        GameApp.inputType = 1;
        // A television UI mode gets the TV layout and gamepad play.
        GameApp.tvMode = (getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK)
                == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION;
        // versionCode is read as an int. When the lookup fails, build stays at its default 0 as
        // well as the name staying empty.
        try {
            android.content.pm.PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            GameApp.version.name = info.versionName;
            GameApp.version.build = info.versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // no package info: the boot text shows an empty version
        }
        GameApp.platform = this;
        // The store is built and its query issued before initialize(), so store is never null when
        // the game calls buyEndless.
        store = new EndlessStore(this);
        store.query();
        initialize(game = new GameApp(), config);
    }

    /** The buy dialog's button: asks the store for endless mode. */
    @Override
    public void buyEndless() {
        store.buy();
    }

    /** The sign-out dialog: the game shows the player signed out of Play Games. */
    @Override
    public void signOut() {
        ((playservices.PlayServicesHelper) GameApp.services).signedIn = false;
    }
}
