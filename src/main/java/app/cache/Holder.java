/*
 * A mutable pair of a stored value and its reference count.
 */
package app.cache;

public final class Holder {
    public Object value;
    public int refCount;
}
