/*
 * Resets the name label of a picker option to white, undoing the red that marks the selected
 * option. The index given at construction decides which option type every item is cast to.
 */
package app.race;

import com.badlogic.gdx.graphics.Color;

import java.util.function.Consumer;

public final class ColorResetConsumer implements Consumer
{
    public final int index;
    
    public ColorResetConsumer(final int index) {
        super();
        this.index = index;
    }
    
    @Override
    public final void accept(final Object item) {
        // Index 0 expects DifficultyOption items and any other index expects MusicOption items; an
        // item of the other type fails the cast with a ClassCastException.
        switch (this.index) {
            case 0: {
                ((DifficultyOption)item).nameLabel.setColor(Color.WHITE);
                return;
            }
            default: {
                ((MusicOption)item).nameLabel.setColor(Color.WHITE);
                return;
            }
        }
    }
}
