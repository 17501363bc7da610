/*
 * A pool whose kind chooses what newObject builds. The int constructor creates an Event pool with
 * an initial capacity of 16, and the no-argument constructor creates a pool of Cells.
 */
package app.event;

import com.badlogic.gdx.utils.Pool;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public final class ObjectPool extends Pool {
    public final int kind;

    public ObjectPool(int i) {
        super(16, Integer.MAX_VALUE);
        this.kind = 0;
    }

    public ObjectPool() {
        this.kind = 1;
    }

    @Override
    public final Object newObject() {
        switch (this.kind) {
            case 0:
                return new Event();
            default:
                return new Cell();
        }
    }
}
