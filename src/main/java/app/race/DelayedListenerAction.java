/*
 * Runs once, after the delay the options menu sets, to give the toggle button a tap listener
 * again. The menu strips that listener while its icons slide, so taps during the animation are
 * ignored.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class DelayedListenerAction extends Action
{
    public final OptionsMenu panel;
    public final int step;
    
    public DelayedListenerAction(final OptionsMenu panel, final int step) {
        super();
        this.step = step;
        this.panel = panel;
    }
    
    @Override
    public final boolean act(final float delta) {
        final int step = this.step;
        final OptionsMenu panel = this.panel;
        // Step 0 follows an expand and installs action 4, so the next tap collapses. Any other
        // step follows a collapse and installs action 5, which expands. Returning true ends the
        // action after this single call.
        switch (step) {
            case 0: {
                panel.toggleButton.addListener(new OptionButtonListener(panel, 4, 0));
                return true;
            }
            default: {
                panel.toggleButton.addListener(new OptionButtonListener(panel, 5, 0));
                return true;
            }
        }
    }
}
