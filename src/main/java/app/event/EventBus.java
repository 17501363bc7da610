package app.event;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

public class EventBus implements Listener {

    /**
     * Static, so every bus, including GlobalEventBus, takes events from one shared pool and frees
     * them back to it.
     */
    public static final ObjectPool eventPool = new ObjectPool(0);
    public final Pipeline tree;
    public final ObjectMap typeListeners;
    public final ObjectMap classListeners;

    public EventBus() {
        Pipeline pipeline = new Pipeline();
        pipeline.order = 0;
        pipeline.executor = new Object[11];
        pipeline.parent = new ObjectSet(11);
        this.tree = pipeline;
        this.typeListeners = new ObjectMap();
        this.classListeners = new ObjectMap();
    }

    /**
     * An event with receiver set reaches only that listener; otherwise every listener
     * registered under its type receives it.
     */
    public final void dispatch(Event event) {
        Listener receiver = event.receiver;
        if (receiver != null) {
            receiver.handle(event);
        } else {
            Array list = (Array) this.typeListeners.get(event.type);
            if (list != null) {
                for (int i = 0; i < list.size; i++) {
                    ((Listener) list.get(i)).handle(event);
                }
            }
        }
        // Phase 1 events are delivered a second time with this bus as sender; all others go back to the pool.
        if (event.phase == 1) {
            event.receiver = event.sender;
            event.sender = this;
            event.phase = 2;
            dispatch(event);
        } else {
            // From here the event belongs to the pool again, so handlers must not keep a reference
            // to it.
            eventPool.free(event);
        }
    }

    public final void post(Listener sender, Listener receiver, int type, Number data) {
        Event event = (Event) eventPool.obtain();
        event.sender = sender;
        event.receiver = receiver;
        event.type = type;
        event.data = data;
        // Phase 0 means a posted event is delivered once and then freed, unless a handler changes
        // its phase.
        event.phase = 0;
        dispatch(event);
    }

    @Override
    public final boolean handle(Event event) {
        return false;
    }
}
