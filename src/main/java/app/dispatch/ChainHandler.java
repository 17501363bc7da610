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
    boolean tryHandle(Object target, Event event);

    void release(Object target);

    void onDetached(Object target);

    void onAttached(Object target);
}
