/*
 * Builds a 200 by 50 progress bar with a small side marker drawn over it; AppState.useHdAssets
 * picks which marker region is used.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import app.game.AppState;
import game.GameApp;

public final class SidePanel extends Group
{
    public final Image sideImage;
    
    public SidePanel() {
        super();
        this.setSize(200.0f, 50.0f);
        this.addActor(new Image(GameApp.findRegion("progress")));
        (this.sideImage = new Image(GameApp.findRegion(AppState.useHdAssets ? "side01G" : "side01"))).setOrigin(Align.center);
        // Align.center centres the marker on (0, 6).
        this.sideImage.setPosition(0.0f, 6.0f, Align.center);
        this.sideImage.setScale(0.2f);
        this.addActor(this.sideImage);
    }
}
