/*
 * Shows queued DialogueLine entries one at a time as a speaker icon plus text that slide in from
 * the left, hold, then slide out. The queue holds the order: enqueue and DialogueLines append to
 * it, and act pops its head only when the group has no children. That happens once the previous
 * title and icon have removed themselves at the end of their actions.
 */
package app.race;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.utils.Array;
import game.GameApp;

public final class DialogueOverlay extends Group {

    public final Label title;
    public final Image icon;
    public final Array queue = new Array();
    public final TextureRegionDrawable copIcon;
    public final TextureRegionDrawable thugIcon;
    public final TextureRegionDrawable thug2Icon;

    public DialogueOverlay(GameApp game) {
        setSize(960, 540);
        setTransform(false);

        // add the label
        Label.LabelStyle labelStyle = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);

        // Title and icon are not added here; act adds them for each line, so the group starts
        // empty and the first queued line shows at once.
        title = new Label("", labelStyle);

        // create the speaker icons
        copIcon = new TextureRegionDrawable(GameApp.findRegion("cop"));
        thugIcon = new TextureRegionDrawable(GameApp.findRegion("thug"));
        thug2Icon = new TextureRegionDrawable(GameApp.findRegion("thug2"));
        icon = new Image(thugIcon);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // show the next queued line once the previous one has left the screen
        if (queue.size > 0 && !hasChildren()) {
            // poll the text
            DialogueLine line = (DialogueLine) queue.first();
            // Removal by identity takes out the head just read, so lines leave in the order they
            // were queued.
            queue.removeValue(line, true);

            // update the title
            String text = line.text;

            title.setText(text);
            title.setOrigin(Align.center);
            title.setFontScale(0.5f);
            title.setScale(0.5f);
            title.setPosition(10, 345);
            // Hidden until the action first jumps 960 px left, so the label never flashes at its
            // resting spot.
            title.setVisible(false);

            // find the icon
            String name = line.speaker;

            if (name.equalsIgnoreCase("thug"))
                icon.setDrawable(thugIcon);

            if (name.equalsIgnoreCase("thug2"))
                icon.setDrawable(thug2Icon);

            // Matching ignores case; an unknown speaker keeps whichever icon the previous line
            // set.
            if (name.equalsIgnoreCase("cop"))
                icon.setDrawable(copIcon);

            icon.setPosition(10, 360);
            icon.setSize(130, 130);
            icon.setVisible(false);

            // Each line takes 0.25 s to slide in, holds for 2 s and takes 0.25 s to slide out, so
            // the next line starts about 2.5 s later.
            title.addAction(Actions.sequence(
                    Actions.moveBy(-960, 0),
                    Actions.visible(true),
                    Actions.moveBy(960, 0, 0.25f),
                    Actions.delay(2),
                    Actions.moveBy(-960, 0, 0.25f),
                    Actions.removeActor()
            ));

            icon.addAction(Actions.sequence(
                    Actions.moveBy(-960, 0),
                    Actions.visible(true),
                    Actions.moveBy(960, 0, 0.25f),
                    Actions.delay(2),
                    Actions.moveBy(-960, 0, 0.25f),
                    Actions.removeActor()
            ));

            addActor(title);
            addActor(icon);
        }
    }

    public void enqueue(DialogueLine line) {
        queue.add(line);
    }
}
