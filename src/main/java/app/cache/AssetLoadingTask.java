/*
 * Loads one asset in steps: the owning thread calls update() repeatedly until it returns true, and
 * for asynchronous loaders call() does the background work on the executor. A synchronous loader
 * gets its dependencies on the first update() and either loads at once or hands them to the
 * manager and loads on the next call. An asynchronous loader is submitted to the executor for its
 * dependencies, and submitted again when there were some, so that loadAsync can run there.
 * update() polls the futures and, once call() has set async, finishes with loadSync. The fields
 * are volatile because both threads read and write them.
 */
package app.cache;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.utils.async.AsyncResult;
import com.badlogic.gdx.utils.async.AsyncTask;

import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;

import com.badlogic.gdx.files.FileHandle;

import java.util.concurrent.Future;

public final class AssetLoadingTask implements AsyncTask<Void> {

    public final AssetManager manager;
    public final AssetDescriptor descriptor;
    public final AssetLoader loader;
    public final long startTime;
    public final AsyncExecutor executor;
    /**
     * call() reads this on the executor thread; if it is set, that run does nothing and async
     * stays false.
     */
    public volatile boolean cancelled;
    public volatile Array dependencies;
    public volatile boolean dependenciesLoaded;
    public volatile Object asset;
    /**
     * A null value means the task has not yet been submitted for this step.
     */
    public volatile AsyncResult dependencyFuture;
    public volatile AsyncResult assetFuture;
    /**
     * Set by call() only after loadAsync has returned, so update() may follow with loadSync.
     */
    public volatile boolean async;

    public AssetLoadingTask(AssetManager assetManager, AssetDescriptor assetDescriptor, AssetLoader assetLoader, AsyncExecutor asyncExecutor) {
        this.manager = assetManager;
        this.descriptor = assetDescriptor;
        this.loader = assetLoader;
        this.executor = asyncExecutor;
        // The start time is only recorded when the manager's logger level is 3; otherwise it stays
        // 0.
        this.startTime = assetManager.getLogger().getLevel() == 3 ? System.nanoTime() : 0L;
    }

    /**
     * Removes every later entry with the same type, compared by identity, and an equal fileName,
     * keeping the first occurrence.
     */
    public static void removeDuplicates(Array descriptors) {
        boolean ordered = descriptors.ordered;
        // In ordered mode removeIndex shifts the remaining elements instead of moving the last one
        // into the gap, so the survivors keep their order.
        descriptors.ordered = true;
        for (int i = 0; i < descriptors.size; i++) {
            String fileName = ((AssetDescriptor) descriptors.get(i)).fileName;
            Class type = ((AssetDescriptor) descriptors.get(i)).type;
            // Scanning backwards means a removal never shifts an index that is still to be
            // checked; [a, b, a, a] loses index 3 and then index 2, leaving [a, b].
            for (int j = descriptors.size - 1; j > i; j--) {
                if (type == ((AssetDescriptor) descriptors.get(j)).type && fileName.equals(((AssetDescriptor) descriptors.get(j)).fileName)) {
                    descriptors.removeIndex(j);
                }
            }
        }
        // Restores the caller's ordering mode.
        descriptors.ordered = ordered;
    }

    /**
     * Caches the resolved file on the descriptor; a null result is resolved again on the
     * next call.
     */
    public static FileHandle resolveFile(AssetLoader assetLoader, AssetDescriptor assetDescriptor) {
        if (assetDescriptor.file == null) {
            assetDescriptor.file = assetLoader.resolve(assetDescriptor.fileName);
        }
        return assetDescriptor.file;
    }

    public final boolean update() {
        boolean done = true;
        if (this.loader instanceof SynchronousAssetLoader) {
            SynchronousAssetLoader syncAssetLoader = (SynchronousAssetLoader) this.loader;
            if (!this.dependenciesLoaded) {
                // Set before the lookup, so the next update() goes straight to load, even when
                // dependencies were injected.
                this.dependenciesLoaded = true;
                AssetDescriptor assetDescriptor = this.descriptor;
                this.dependencies = syncAssetLoader.getDependencies(assetDescriptor.fileName, resolveFile(this.loader, assetDescriptor), assetDescriptor.params);
                if (this.dependencies == null) {
                    AssetDescriptor assetDescriptor2 = this.descriptor;
                    this.asset = syncAssetLoader.load(this.manager, assetDescriptor2.fileName, resolveFile(this.loader, assetDescriptor2), assetDescriptor2.params);
                } else {
                    // The asset is not loaded in this call; the next update() loads it through the
                    // branch below.
                    removeDuplicates(this.dependencies);
                    this.manager.injectDependencies(this.descriptor.fileName, this.dependencies);
                }
            } else {
                AssetDescriptor assetDescriptor3 = this.descriptor;
                this.asset = syncAssetLoader.load(this.manager, assetDescriptor3.fileName, resolveFile(this.loader, assetDescriptor3), assetDescriptor3.params);
            }
        } else {
            AsynchronousAssetLoader asyncAssetLoader = (AsynchronousAssetLoader) this.loader;
            if (!this.dependenciesLoaded) {
                if (this.dependencyFuture == null) {
                    // The task submits itself, so the dependency lookup runs in call() off this
                    // thread.
                    this.dependencyFuture = this.executor.submit(this);
                } else if (this.dependencyFuture.isDone()) {
                    try {
                        // get() rethrows any exception from call(); it is wrapped with the file
                        // name.
                        this.dependencyFuture.get();
                    } catch (Exception e) {
                        throw new GdxRuntimeException("Couldn't load dependencies of asset: " + this.descriptor.fileName, e);
                    }
                    this.dependenciesLoaded = true;
                    // When there were no dependencies, call() has already run loadAsync, so the
                    // asset is finished in this same update().
                    if (this.async) {
                        AssetDescriptor assetDescriptor4 = this.descriptor;
                        this.asset = asyncAssetLoader.loadSync(this.manager, assetDescriptor4.fileName, resolveFile(this.loader, assetDescriptor4), assetDescriptor4.params);
                    }
                }
            } else if (this.assetFuture == null && !this.async) {
                // Second submission: call() now skips the dependency lookup and runs loadAsync.
                this.assetFuture = this.executor.submit(this);
            } else if (this.async) {
                AssetDescriptor assetDescriptor5 = this.descriptor;
                this.asset = asyncAssetLoader.loadSync(this.manager, assetDescriptor5.fileName, resolveFile(this.loader, assetDescriptor5), assetDescriptor5.params);
            } else if (this.assetFuture.isDone()) {
                try {
                    this.assetFuture.get();
                } catch (Exception e) {
                    throw new GdxRuntimeException("Couldn't load asset: " + this.descriptor.fileName, e);
                }
                AssetDescriptor assetDescriptor6 = this.descriptor;
                this.asset = asyncAssetLoader.loadSync(this.manager, assetDescriptor6.fileName, resolveFile(this.loader, assetDescriptor6), assetDescriptor6.params);
            }
        }
        // A null asset keeps update() reporting unfinished, so the caller keeps polling.
        if (this.asset == null) {
            done = false;
        }
        return done;
    }

    /**
     * The executor's job. The first run collects the dependencies and hands them to the manager,
     * or, when there are none, runs the loader's asynchronous part; a later run runs that part.
     * async then tells update() to finish the asset on its own thread.
     */
    @Override
    public Void call() throws Exception {
        if (this.cancelled) {
            return null;
        }
        AsynchronousAssetLoader asyncAssetLoader = (AsynchronousAssetLoader) this.loader;
        if (!this.dependenciesLoaded) {
            this.dependencies = asyncAssetLoader.getDependencies(this.descriptor.fileName, resolveFile(this.loader, this.descriptor), this.descriptor.params);
            if (this.dependencies != null) {
                removeDuplicates(this.dependencies);
                this.manager.injectDependencies(this.descriptor.fileName, this.dependencies);
                return null;
            }
        }
        asyncAssetLoader.loadAsync(this.manager, this.descriptor.fileName, resolveFile(this.loader, this.descriptor), this.descriptor.params);
        this.async = true;
        return null;
    }
}
