/*
 * Builds a new object on each get() call, chosen by kind. Kind 0 reads the three suppliers as a
 * Context and two Clocks and makes a SchedulerConfig. Any other kind reads them as a Context, a
 * String name and an Integer version and makes a DatabaseHelper.
 */
package app.backend;

import android.content.Context;

import inject.ConstantSource;

import factory.InstanceFactory;

import inject.ValueSource;

import requests.Clock;

import storage.DatabaseHelper;

public final class ProviderFactory implements InstanceFactory {
    public final int kind;
    public final ValueSource contextSupplier;
    public final ValueSource nameSupplier;
    public final ValueSource versionSupplier;

    public ProviderFactory(ValueSource contextSupplier, ConstantSource nameSupplier, ConstantSource versionSupplier, int kind) {
        this.kind = kind;
        this.contextSupplier = contextSupplier;
        this.nameSupplier = nameSupplier;
        this.versionSupplier = versionSupplier;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) contextSupplier.get();
                Clock wallClock = (Clock) nameSupplier.get();
                Clock monotonicClock = (Clock) versionSupplier.get();

                return new SchedulerConfig(context, wallClock, monotonicClock);
            }
            default: {
                Context context = (Context) contextSupplier.get();
                String name = (String) nameSupplier.get();
                // These casts and the Integer unboxing throw ClassCastException or
                // NullPointerException if a supplier yields the wrong type or null.
                int version = (Integer) versionSupplier.get();

                return new DatabaseHelper(version, context, name);
            }
        }
    }
}
