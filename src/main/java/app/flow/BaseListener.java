package app.flow;

import input.KeyEvent2;

/**
 * Only handleInput must be overridden. The other hooks default to doing nothing or returning
 * false.
 */
public abstract class BaseListener {
    public void onEnter(KeyEvent2 event) {}

    public abstract boolean handleInput(KeyEvent2 event);

    public boolean handleBack(KeyEvent2 event) {
        return false;
    }

    public void onReenter(KeyEvent2 event) {}

    public void onLeave(KeyEvent2 event) {}
}
