package app.dispatch;

import app.event.Event;

/**
 * An event handler used by a {@link HandlerChain}; each call receives the chain's target.
 *
 * @see HandlerChain
 */

public interface ChainHandler {

    /**
     * Returns true when the event is consumed; false lets the chain try the next handler.
     */
    default boolean tryHandle(Object target, Event event) { return false; }

    default void update(Object target) {}

    default void onDetached(Object target) {}

    default void onAttached(Object target) {}
}
