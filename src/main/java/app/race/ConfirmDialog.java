package app.race;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import game.GameApp;
import com.badlogic.gdx.graphics.Texture;

/**
 * Full-screen modal made of a dimming overlay, a centred dialog image and invisible hit areas. It
 * starts hidden.
 */
public final class ConfirmDialog extends Group {

    public final GameApp app;

    /**
     * Kind 1 builds the sign-out dialog with PanelButtonListener. Any other kind builds the buy
     * dialog with DialogButtonListener. Both read GameApp from the running application, so they
     * need Gdx.app set up first.
     */
    public ConfirmDialog(int kind) {
        switch (kind) {
            default:
                app = (GameApp) Gdx.app.getApplicationListener();

                // set the position of the whole group
                setTransform(false);
                setSize(960, 540);

                // create the overlay graphic
                Texture overlay = app.assets.get("overlay75.png", Texture.class);
                overlay.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Actor overlayImg = new Image(overlay);

                overlayImg.setSize(960, 540);

                // create the dialog graphic
                Texture dialog = app.assets.get("dialogbuy.png", Texture.class);
                dialog.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Actor dialogImg = new Image(dialog);
                dialogImg.setPosition(480, 270, Align.center);

                // create the base button, assume 45 height and 170 width
                Actor exit = new Actor();

                // The hit area is an empty Actor matching the button drawn in the dialog image. It
                // is 170x45, centred at (480, 195), which is 75 px below the screen centre.
                exit.setSize(170, 45);
                exit.setPosition(480, 195, Align.center);
                // Kind 0: hide the dialog and go back.
                exit.addListener(new DialogButtonListener(this, 0));

                // add a listener to the overlay, specifically tell it to hide the popup on click
                overlayImg.addListener(new DialogButtonListener(this, 1));

                // add the final button, the base button for the closing button
                Actor closeBtnBg = new Actor();
                closeBtnBg.setSize(60, 60);
                // The 60x60 close area is centred at (745, 360). Kind 2 takes the default branch
                // and only hides the dialog.
                closeBtnBg.setPosition(745, 360, Align.center);
                closeBtnBg.addListener(new DialogButtonListener(this, 2));

                // add the actors to the group
                addActor(overlayImg);
                // Added after the overlay, so it draws on top and takes the hit first. A tap on
                // the dialog body reaches the image, not the overlay, and does not close it.
                addActor(dialogImg);
                addActor(exit);
                addActor(closeBtnBg);

                // hidden until shown
                setVisible(false);
                break;
            case 1:
                app = (GameApp) Gdx.app.getApplicationListener();

                // set the position of the whole group
                setTransform(false);
                setSize(960, 540);

                // create the overlay graphic
                Texture overlayOut = app.assets.get("overlay75.png", Texture.class);
                overlayOut.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Actor overlayImgOut = new Image(overlayOut);

                overlayImgOut.setSize(960, 540);
                // Here too the overlay is added before the image so that it stays underneath.
                addActor(overlayImgOut);

                // create the sign out dialog graphic
                Texture out = app.assets.get("dialogsignout.png", Texture.class);
                out.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Actor outImg = new Image(out);
                outImg.setPosition(480, 270, Align.center);
                addActor(outImg);

                // create the base button, assume 45 height and 170 width
                Actor report = new Actor();

                report.setSize(170, 45);
                report.setPosition(480, 195, Align.center);
                report.addListener(new PanelButtonListener(this, 0));

                // add a listener to the overlay, specifically tell it to hide the popup on click
                overlayImgOut.addListener(new PanelButtonListener(this, 1));

                addActor(report);

                // add the final button, the base button for the closing button
                Actor closeBtnOut = new Actor();
                closeBtnOut.setSize(60, 60);
                closeBtnOut.setPosition(745, 360, Align.center);
                closeBtnOut.addListener(new PanelButtonListener(this, 2));
                addActor(closeBtnOut);

                // hidden until shown
                setVisible(false);
                break;
        }
    }
}
