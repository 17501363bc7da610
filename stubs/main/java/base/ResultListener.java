// Stand-in for Google Play services' event-result listener type (not served here).
package base;

import common.Event;

public interface ResultListener {
    void dispatch(Event event);
}
