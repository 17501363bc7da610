/*
 * StateHandler whose enter, update and exit hooks all do nothing.
 */
package app.flow;

public final class NoopStateHandler extends StateHandler {
    @Override
    public final void enter(BaseListener listener) {}

    @Override
    public final void update() {}

    @Override
    public final void exit(BaseListener listener) {}
}
