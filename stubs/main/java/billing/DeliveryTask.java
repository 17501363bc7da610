// Stand-in for Google Play services' listener notification runnable (not served here): run on the
// host's handler, it hands the event to the dispatcher's registered listener.
package billing;

import common.Event;

public final class DeliveryTask implements Runnable {
    public final Dispatcher dispatcher;
    public final Event event;
    public final int kind;

    public DeliveryTask(Dispatcher dispatcher, Event event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.deliverToListener(event);
    }
}
