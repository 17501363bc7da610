package com.supercookie.speed.android;

import android.os.Bundle;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import game.GameApp;

/** The app's start: hands the game itself to libGDX's Android backend. */
public class AndroidLauncher extends AndroidApplication {
    public GameApp game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        GameApp.inputType = 1;
        GameApp.isConsole = false;
        initialize(game = new GameApp(), config);
    }
}
