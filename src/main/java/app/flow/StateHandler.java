package app.flow;

import common.ActorList;

import input.KeyEvent2;

/**
 * current is null when no event is held. TransitionListener kind 0 sets and clears it.
 */
public abstract class StateHandler {
    public KeyEvent2 current;
    public final ActorList pending = new ActorList();

    public abstract void enter(BaseListener listener);

    public abstract void update();

    public abstract void exit(BaseListener listener);
}
