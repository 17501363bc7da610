// Stand-in for the event-store database helper of Google's transport library (not served here):
// it keeps the database's version, context and name.
package storage;

import android.content.Context;

public final class DatabaseHelper {
    public final int version;
    public final Context context;
    public final String name;

    public DatabaseHelper(int version, Context context, String name) {
        this.version = version;
        this.context = context;
        this.name = name;
    }
}
