/*
 * A scene2d group carrying a public label and count, with no behavior of its own.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class BadgeGroup extends Group {

    public Label label;

    public int count;
}
