/*
 * A poolable event that carries a sender, a receiver, an int type, a phase, a data object and a
 * timestamp. Events sort by timestamp. Equality covers type, timestamp, sender and receiver, and
 * hashCode uses the same fields, so the two stay consistent. reset clears every field before the
 * event goes back to a pool.
 */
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
        // Returns 0 only for equal events; two unequal events with the same timestamp both compare
        // as greater than each other.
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
        // Phase and data play no part in equality.
        if (getClass() != otherClass || this.type != ((Event) other).type) {
            return false;
        }
        Listener otherSender = ((Event) other).sender;
        // Comparing bit patterns makes NaN equal NaN but tells 0.0 and -0.0 apart.
        if (Float.floatToIntBits(this.timestamp) != Float.floatToIntBits(((Event) other).timestamp)) {
            return false;
        }
        Listener sender = this.sender;
        if (sender == null) {
            if (otherSender != null) {
                return false;
            }
        } else if (!sender.equals(otherSender)) {
            return false;
        }
        Listener otherReceiver = ((Event) other).receiver;
        Listener receiver = this.receiver;
        return receiver == null ? otherReceiver == null : receiver.equals(otherReceiver);
    }

    @Override
    public final int hashCode() {
        int i = (this.type + 31) * 31;
        Listener receiver = this.receiver;
        int hashCode = (i + (receiver == null ? 0 : receiver.hashCode())) * 31;
        Listener sender = this.sender;
        return Float.floatToIntBits(this.timestamp) + ((hashCode + (sender != null ? sender.hashCode() : 0)) * 31);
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
