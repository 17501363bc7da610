/*
 * Builds one tappable music choice: a box image with the track name centred on it, shown at half
 * scale, with the name in red when its level matches the current track index.
 */
package app.race;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import game.GameApp;
import game.scene.TapActionListener;

public final class MusicOption extends Group
{
    public final MusicPicker panel;
    public final Label nameLabel;
    public final int level;
    
    public MusicOption(final MusicPicker panel, final GameApp game, final String text, final int level, final boolean selected) {
        super();
        this.panel = panel;
        final Image image = new Image(GameApp.findRegion("emptybox"));
        // Sizing the group from the box image before placing the label lets the centring below use
        // the box's unscaled size.
        this.setSize(image.getWidth(), image.getHeight());
        this.nameLabel = new Label(text, new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE));
        this.nameLabel.setAlignment(Align.center);
        this.nameLabel.setOrigin(Align.center);
        this.nameLabel.setPosition(this.getWidth() / 2.0f - this.nameLabel.getWidth() / 2.0f, this.getHeight() / 2.0f - this.nameLabel.getHeight() / 2.0f);
        // The track number this option stands for, 1 to 4 as MusicPicker passes it.
        this.level = level;
        this.setScale(0.5f);
        this.addActor(image);
        this.addActor(this.nameLabel);
        // The listener gets code 5 with this option and its picker, where DifficultyOption passes
        // 4.
        this.addListener(new TapActionListener(5, this, panel));
        // ColorResetConsumer with any index other than 0 turns this label back to white.
        if (selected) {
            this.nameLabel.setColor(Color.RED);
        }
    }
}
