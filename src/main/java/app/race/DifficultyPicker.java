/*
 * Lays out the difficulty screen: a heading plus EASY, NORMAL and HARD options stacked in one
 * column. Each option is stored in optionGroup, registered with the shared SelectionCursor and
 * added as a child, so the list, the cursor and the scene hold the same three actors in the same
 * order. The option whose level equals AppState.difficulty starts highlighted.
 */
package app.race;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import app.game.AppState;
import game.GameApp;
import com.badlogic.gdx.utils.Array;

public final class DifficultyPicker extends Group
{
    public final Array<DifficultyOption> optionGroup;
    
    public DifficultyPicker(final GameApp game, final SelectionCursor selectionCursor) {
        super();
        this.optionGroup = new Array<>();
        this.setSize(960.0f, 540.0f);
        // Child positions are relative to this group, which sits at x 480 in its parent.
        this.setPosition(480.0f, 0.0f);
        final Label hudFontLabel = new Label("PICK DIFFICULTY", new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
        // The heading goes on the stage itself, not on this group, so its (585, 490) is a stage
        // position and ignores the group's x 480 offset.
        game.stage.addActor(hudFontLabel);
        hudFontLabel.setPosition(585.0f, 490.0f);
        hudFontLabel.setFontScale(0.65f);
        final DifficultyOption difficultyOption = new DifficultyOption(this, game, "EASY", 0, AppState.difficulty == 0);
        // Rows run top to bottom at y 407.5, 320 and 222.5, all at x 145.
        difficultyOption.setPosition(145.0f, 407.5f);
        this.optionGroup.add(difficultyOption);
        selectionCursor.addItem(difficultyOption);
        this.addActor(difficultyOption);
        final DifficultyOption difficultyOption2 = new DifficultyOption(this, game, "NORMAL", 1, AppState.difficulty == 1);
        difficultyOption2.setPosition(145.0f, 320.0f);
        this.optionGroup.add(difficultyOption2);
        selectionCursor.addItem(difficultyOption2);
        this.addActor(difficultyOption2);
        final DifficultyOption difficultyOption3 = new DifficultyOption(this, game, "HARD", 2, AppState.difficulty == 2);
        difficultyOption3.setPosition(145.0f, 222.5f);
        this.optionGroup.add(difficultyOption3);
        selectionCursor.addItem(difficultyOption3);
        this.addActor(difficultyOption3);
    }
}
