// Stand-in for Google Play services' source of the activity in front (not served here), read when
// a games session is created.
package connection;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
