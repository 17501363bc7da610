/*
 * Plain scene group carrying a selection flag and a title label for other code to set.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class TitledGroup extends Group
{
    public boolean selected;
    public Label titleLabel;
}
