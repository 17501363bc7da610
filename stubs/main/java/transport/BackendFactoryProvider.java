// Stand-in for the backend lookup of Google's transport library (not served here): finds the
// backend factory registered under a name, and none is registered here.
package transport;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

public final class BackendFactoryProvider {
    public BackendFactoryProvider(Context context) {
    }

    /** The backend factory registered under name; this app registers none. */
    public CctBackendFactory get(String name) {
        return null;
    }
}
