// Stand-in for Google Play services' com.google.android.gms.common.data.DataBufferIterator over a
// score buffer.
package com.google.android.gms.games;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ScoreIterator implements Iterator<Object> {
    private final ScoreBuffer buffer;
    private int next;

    public ScoreIterator(ScoreBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public boolean hasNext() {
        return next < buffer.getCount();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException("Cannot advance the iterator beyond " + next);
        return buffer.get(next++);
    }
}
