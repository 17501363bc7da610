// Stand-in for the backend factory of Google's transport library (not served here).
package com.google.android.datatransport.cct;

import app.backend.Backend;
import app.backend.BackendContext;

public class CctBackendFactory {
    public Backend create(BackendContext context) {
        return new Backend(context);
    }
}
