package app.event;

import com.badlogic.gdx.utils.Pool.Poolable;

public final class Event implements Comparable, Poolable {
    public Listener sender;
    public Listener receiver;
    public int type;
    public int phase;
    public Object data;
    public float timestamp;

    @Override
    public final int compareTo(Object other) {
        Event event = (Event) other;
        // Orders by ascending timestamp; only equal events compare as 0.
        return equals(event) ? 0 : this.timestamp - event.timestamp < 0.0f ? -1 : 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        Class<?> otherClass = other.getClass();
        if (getClass() != otherClass || this.type != ((Event) other).type) {
            return false;
        }
        Listener listener = ((Event) other).sender;
        // Comparing bits makes NaN equal to NaN and 0.0f unequal to -0.0f.
        if (Float.floatToIntBits(this.timestamp) != Float.floatToIntBits(((Event) other).timestamp)) {
            return false;
        }
        Listener listener2 = this.sender;
        if (listener2 == null) {
            if (listener != null) {
                return false;
            }
        } else if (!listener2.equals(listener)) {
            return false;
        }
        Listener listener3 = ((Event) other).receiver;
        Listener listener4 = this.receiver;
        return listener4 == null ? listener3 == null : listener4.equals(listener3);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals. With type 0, null listeners and timestamp 0 the result
        // is 923521.
        int i = (this.type + 31) * 31;
        Listener listener = this.receiver;
        int hashCode = (i + (listener == null ? 0 : listener.hashCode())) * 31;
        Listener listener2 = this.sender;
        return Float.floatToIntBits(this.timestamp) + ((hashCode + (listener2 != null ? listener2.hashCode() : 0)) * 31);
    }

    @Override
    public final void reset() {
        this.sender = null;
        this.receiver = null;
        this.type = 0;
        this.phase = 0;
        this.data = null;
        this.timestamp = 0.0f;
    }
}
