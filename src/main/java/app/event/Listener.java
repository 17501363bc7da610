/*
 * Receives events from an EventBus; dispatch ignores the returned flag.
 */
package app.event;

public interface Listener {
    boolean handle(Event event);
}
