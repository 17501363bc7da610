/*
 * Hands out one Backend per name. Each is built lazily from the factory that
 * BackendFactoryProvider returns for that name, then cached in a map so later requests for the
 * same name return the same instance.
 */
package app.backend;

import android.content.Context;

import transport.BackendFactoryProvider;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap factories;
    public final BackendFactoryProvider factoryLookup;
    public final SchedulerConfig config;

    public BackendRegistry(Context context, SchedulerConfig config) {
        BackendFactoryProvider lookup = new BackendFactoryProvider(context);
        this.factories = new HashMap<>();
        this.factoryLookup = lookup;
        this.config = config;
    }

    /**
     * Synchronized so that two threads asking for the same new name cannot both create and store a
     * backend.
     */
    public final synchronized Backend getBackend(String name) {
        if (factories.containsKey(name)) {
            return (Backend) factories.get(name);
        }

        CctBackendFactory factory = factoryLookup.get(name);
        // A name with no factory yields null and nothing is cached, so each later call for that
        // name looks it up again.
        if (factory == null) {
            return null;
        }

        SchedulerConfig schedulerConfig = this.config;
        Backend backend = factory.create(new BackendContext(schedulerConfig.context, schedulerConfig.wallClock, schedulerConfig.monotonicClock, name));
        factories.put(name, backend);

        return backend;
    }
}
