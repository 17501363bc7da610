// Stand-in for Google Play services' registered listener (not served here).
package api;

import common.Event;

public interface Listener {
    void deliver(Event event);
}
