/*
 * Holds one shared event bus, created when the class is initialised.
 */
package app.event;

public final class GlobalEventBus extends EventBus {
    public static final GlobalEventBus INSTANCE = new GlobalEventBus();
}
