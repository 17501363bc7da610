/*
 * Subclasses libGDX's asset manager so code outside its package can queue the dependencies a
 * loader found, through the inherited load.
 */
package app.cache;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.utils.Array;

/**
 * libGDX's asset manager with the one member AssetLoadingTask needs in public: handing it the
 * dependencies a loader found, so they are queued before the asset itself.
 */
public class AssetManager extends com.badlogic.gdx.assets.AssetManager {

    /** Queues each dependency of fileName; one already loaded only gains a reference. */
    public synchronized void injectDependencies(String fileName, Array dependencies) {
        for (Object dependency : dependencies) {
            // An element of another type throws ClassCastException, leaving the earlier ones
            // already queued.
            load((AssetDescriptor) dependency);
        }
    }
}
