package app.race;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.util.ArrayList;

/**
 * Invisible, untouchable actor that drives keyboard and D-pad navigation over the items. The
 * selected item blinks.
 */
public final class SelectionCursor extends Actor {

    public final ArrayList<Group> items = new ArrayList<>();

    public int index = 0;

    public Group selected;

    public SelectionCursor() {
        setVisible(false);
        setTouchable(Touchable.disabled);
    }

    /**
     * addItem must run before any key press, because selected starts null. W or DPAD_CENTER
     * assumes the selected item's first listener is an ActorGestureListener.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        // check the keyboard
        if (Gdx.input.isKeyJustPressed(Input.Keys.W)
                || Gdx.input.isKeyJustPressed(Input.Keys.DPAD_CENTER)) {
            // tap the selected item through its first listener
            ((ActorGestureListener) selected.getListeners().get(0)).tap(new InputEvent(), 0, 0, 0, 0);
        } else if (Gdx.input.isKeyJustPressed(Input.Keys.UP)
                || Gdx.input.isKeyJustPressed(Input.Keys.DPAD_UP)
                || Gdx.input.isKeyJustPressed(Input.Keys.DOWN)
                || Gdx.input.isKeyJustPressed(Input.Keys.DPAD_DOWN)) {
            // clear any existing actions and reset the state
            selected.clearActions();
            // Restores full alpha so the item left behind is not stuck mid-blink.
            selected.setColor(1, 1, 1, 1);

            // assume no movement
            int offset = 0;

            if (Gdx.input.isKeyJustPressed(Input.Keys.DOWN) || Gdx.input.isKeyJustPressed(Input.Keys.DPAD_DOWN))
                ++offset;

            // if we are going up, decrease the offset
            if (Gdx.input.isKeyJustPressed(Input.Keys.UP) || Gdx.input.isKeyJustPressed(Input.Keys.DPAD_UP))
                --offset;

            // update the index, moving in the direction
            index += offset;

            // wrap the index around at both ends
            if (index == items.size())
                index = 0;

            // With 4 items, DOWN from index 3 wraps to 0 and UP from 0 wraps to 3. UP and DOWN in
            // the same frame cancel out.
            if (index < 0)
                index = items.size() - 1;

            // at this point, we have chosen a menu item
            selected = items.get(index);
            // Blinks forever: 0.5 s fade out, then 0.5 s fade in.
            selected.addAction(Actions.repeat(-1, Actions.sequence(Actions.fadeOut(0.5f), Actions.fadeIn(0.5f))));
        }
    }

    /**
     * The first item added stays selected until a key moves the cursor.
     */
    public void addItem(Group item) {
        // the first item added becomes the selected one
        selected = selected == null ? item : selected;

        items.add(item);

        selected.addAction(Actions.repeat(-1, Actions.sequence(Actions.fadeOut(0.5f), Actions.fadeIn(0.5f))));
    }
}
