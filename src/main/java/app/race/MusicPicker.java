/*
 * Lays out the music screen: a heading and four track options, GANGSTER, SAMBA, RUMBLE and ACTION,
 * in one column. Each option is stored in optionGroup, handed to the shared SelectionCursor and
 * added as a child, so all three keep the same order. The option whose level matches
 * GameApp.music.trackIndex starts red; if the index is outside 1 to 4, none does.
 */
package app.race;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import game.GameApp;
import com.badlogic.gdx.utils.Array;

public final class MusicPicker extends Group
{
    public final Array<MusicOption> optionGroup;
    
    public MusicPicker(final GameApp game, final SelectionCursor selectionCursor) {
        super();
        this.optionGroup = new Array<>();
        // No position is set here, unlike DifficultyPicker, so the group stays at its parent's
        // origin.
        this.setSize(960.0f, 540.0f);
        final Label label = new Label("PICK MUSIC", new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
        label.setPosition(160.0f, 490.0f);
        label.setFontScale(0.65f);
        // The heading is placed on the stage, not on this group, so (160, 490) is a stage
        // position.
        game.stage.addActor(label);
        final MusicOption musicOption = new MusicOption(this, game, "GANGSTER", 1, GameApp.music.trackIndex == 1);
        musicOption.setPosition(145.0f, 407.5f);
        this.optionGroup.add(musicOption);
        selectionCursor.addItem(musicOption);
        this.addActor(musicOption);
        final MusicOption musicOption2 = new MusicOption(this, game, "SAMBA", 2, GameApp.music.trackIndex == 2);
        musicOption2.setPosition(145.0f, 320.0f);
        this.optionGroup.add(musicOption2);
        selectionCursor.addItem(musicOption2);
        this.addActor(musicOption2);
        final MusicOption musicOption3 = new MusicOption(this, game, "RUMBLE", 3, GameApp.music.trackIndex == 3);
        musicOption3.setPosition(145.0f, 222.5f);
        this.optionGroup.add(musicOption3);
        selectionCursor.addItem(musicOption3);
        this.addActor(musicOption3);
        final MusicOption musicOption4 = new MusicOption(this, game, "ACTION", 4, GameApp.music.trackIndex == 4);
        // The fourth row sits 97.5 below the third, at y 125, the lowest of the four.
        musicOption4.setPosition(145.0f, 125.0f);
        this.optionGroup.add(musicOption4);
        selectionCursor.addItem(musicOption4);
        this.addActor(musicOption4);
    }
}
