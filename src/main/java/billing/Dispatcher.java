/*
 * Forwards an event to a listener looked up by key in the host's listener map, queuing the
 * delivery on the host's handler.
 */
package billing;

import java.util.Set;

import api.Host;
import api.Key;
import api.Listener;
import base.ResultListener;
import api.ApiCallbacks;
import common.Event;

/**
 * Passes an event to the listener registered under {@link #key}, on the host's handler.
 */
public final class Dispatcher implements ResultListener {
    public Object owner;
    public ApiCallbacks callback;
    public boolean ready;
    public Key key;
    public Set listeners;
    public Object host;

    @Override
    public final void dispatch(Event media) {
    	((Host) host).handler.post(new DeliveryTask(this, media, 5));
    }
    
    public final void deliverToListener(Event media) {
        // The lookup happens at delivery time; if no listener is registered under the key, the
        // event is dropped without error.
        Listener listener = (Listener) ((Host) host).listenerMap.get(key);
        if (listener != null) {
            listener.deliver(media);
        }
    }
}
