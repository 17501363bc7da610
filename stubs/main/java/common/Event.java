// Stand-in for a Google Play services event object (not served here): what a listener is told.
package common;

public class Event {
}
