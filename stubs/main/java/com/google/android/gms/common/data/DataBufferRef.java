// Stand-in for Google Play services' com.google.android.gms.common.data.DataBufferRef: one row of
// a DataHolder, read by column name.
package com.google.android.gms.common.data;

public class DataBufferRef {
    public final DataHolder holder;
    public final int row;

    public DataBufferRef(DataHolder holder, int row) {
        this.holder = holder;
        this.row = row;
    }

    public String getString(String column) {
        Object value = holder.get(column, row);
        return value == null ? null : value.toString();
    }

    public long getLong(String column) {
        Object value = holder.get(column, row);
        return value == null ? 0L : ((Number) value).longValue();
    }

    /** app.player.PlayerRef: a column holding a URI string; null when empty. */
    public android.net.Uri getUri(String column) {
        String value = getString(column);
        return value == null ? null : android.net.Uri.parse(value);
    }
}
