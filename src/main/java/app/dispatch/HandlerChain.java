package app.dispatch;

import app.event.Event;
import app.event.Listener;

/**
 * Holds a target object with its current handler and an optional fallback handler.
 * Events go to the current handler first, then to the fallback.
 */

public final class HandlerChain implements Listener {

    public final ChainHandler fallback;

    public final Object target;

    public ChainHandler previous, handler;

    /**
     * Creates a chain for the target with the given handler; {@link #previous}
     * and {@link #fallback} start as null.
     *
     * @param target The {@link Object} passed to the handlers
     * @param handler The current {@link ChainHandler}
     */
    public HandlerChain(final Object target, final ChainHandler handler) {
        this.target = target;
        this.handler = handler;
        this.previous = this.fallback = null;
    }

    /**
     * Replaces the current handler: the old one is kept as [previous] and detached,
     * the new one is attached.
     *
     * @param handler The handler to switch to.
     */
    public final void setHandler(final ChainHandler handler) {
        // The old handler is saved as previous before onDetached runs, so previous is set even if
        // onDetached throws. The old handler is always detached before the new one is attached.
        this.previous = this.handler;

        final Object o = this.target;
        final ChainHandler h = this.previous;

        if (h != null) h.onDetached(o);

        this.handler = handler;

        // Passing null leaves no current handler, so handle goes straight to the fallback.
        if (handler != null) handler.onAttached(o);
    }

    /**
     * Updates the fallback handler, then the current handler.
     */
    public final void update() {
        // The fallback is updated before the current handler. The handler in previous is not
        // updated here.
        final ChainHandler c = this.fallback;
        if (c != null) c.update(this.target);
        final ChainHandler h = this.handler;
        if (h != null) h.update(this.target);
    }

    /**
     * Offers the event to the current [handler]; if it does not handle it,
     * the [fallback] handler is tried.
     *
     * @param message The incoming {@link Event}
     * @return <code>true</code> if one of the handlers handled [message], <code>false</code> otherwise.
     */
    @Override
    public final boolean handle(final Event message) {
        final ChainHandler h = this.handler;
        final Object o = this.target;
        // The fallback is tried only when there is no current handler or it returns false.
        if (h != null && h.tryHandle(o, message)) return true;
        final ChainHandler c = this.fallback;
        return c != null && c.tryHandle(o, message);
    }
}
