// Stand-in for Google Play services' com.google.android.gms.common.data.DataHolder: named columns
// and rows of values, sent through a Parcel.
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DataHolder implements Parcelable {
    public final String[] columns;
    public final List<Object[]> rows;
    public final int rowCount;
    private boolean closed;

    public DataHolder(String[] columns, List<Object[]> rows) {
        this.columns = columns;
        this.rows = rows;
        this.rowCount = rows.size();
    }

    public int getCount() {
        return rowCount;
    }

    public void close() {
        closed = true;
    }

    public Object get(String column, int row) {
        if (closed) throw new IllegalStateException("Buffer is closed.");
        int index = Arrays.asList(columns).indexOf(column);
        if (index < 0) throw new IllegalArgumentException("No such column: " + column);
        // A bad row index fails here with List's IndexOutOfBoundsException; Play services'
        // DataHolder throws CursorIndexOutOfBoundsException.
        return rows.get(row)[index];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringArray(columns);
        parcel.writeInt(rows.size());
        for (Object[] row : rows) {
            for (Object value : row) parcel.writeValue(value);
        }
    }

    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel in) {
            String[] columns = in.createStringArray();
            int count = in.readInt();
            List<Object[]> rows = new ArrayList<>();
            for (int r = 0; r < count; r++) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) row[c] = in.readValue(DataHolder.class.getClassLoader());
                rows.add(row);
            }
            return new DataHolder(columns, rows);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };
}
