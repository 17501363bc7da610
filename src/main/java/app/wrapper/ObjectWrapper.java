/*
 * Holds a single object in a BaseBinder built with the IObjectWrapper descriptor name.
 */
package app.wrapper;

import app.rpc.BaseBinder;

public final class ObjectWrapper extends BaseBinder {
    public final Object wrapped;

    public ObjectWrapper(Object obj) {
        super("com.google.android.gms.dynamic.IObjectWrapper", 0);
        this.wrapped = obj;
    }
}
