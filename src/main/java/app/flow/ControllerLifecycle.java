/*
 * Lifecycle hook tied to one Application. On dispose it removes that application's entry from the
 * shared ControllerManagers map and logs how many remain, while pause and resume do nothing.
 */
package app.flow;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.ObjectMap;

import com.badlogic.gdx.LifecycleListener;

public final class ControllerLifecycle implements LifecycleListener {
    public final Application application;

    public ControllerLifecycle(Application application) {
        this.application = application;
    }

    @Override
    public final void dispose() {
        ObjectMap map = ControllerManagers.managers;
        map.remove(this.application);
        Gdx.app.log("Controllers", "removed manager for application, " + map.size + " managers active");
    }

    @Override
    public final void resume() {}

    @Override
    public final void pause() {}
}
