/*
 * Shows the online game-service buttons near the top-right corner: leaderboard and achievements
 * while the player is signed in, a sign-in button otherwise. The constructor builds all three
 * buttons once and adds only those that match the current sign-in state. act then polls
 * GameApp.services every frame and swaps the buttons to follow that state. A ConfirmDialog is
 * added as the last child.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import game.GameApp;
import app.game.GameResult;

public final class GameServicesPanel extends Group
{
    public final Image achievementsButton;
    public final Image leaderboardButton;
    public final Image signInButton;
    public boolean signedIn;
    
    public GameServicesPanel(final GameApp game, final GameResult result) {
        super();
        final ConfirmDialog confirmDialog = new ConfirmDialog(1);
        this.signedIn = GameApp.services.isSignedIn();
        // The 50 width set here is read by the button x positions below, so it must come first.
        // 960 - 50 - 120 gives 790 for achievements, 960 - 50 - 190 gives 720 for the leaderboard,
        // and 960 - 50 - 50 gives 860 for sign-in.
        this.setSize(50.0f, 50.0f);
        // With transform off, this group's rotation and scale are not applied to its children when
        // they are drawn.
        this.setTransform(false);
        (this.achievementsButton = new Image(GameApp.findRegion("achievementsBtn"))).setSize(50.0f, 50.0f);
        this.achievementsButton.setPosition(960.0f - this.getWidth() - 120.0f, 442.85715f);
        this.achievementsButton.addListener(new MenuButtonListener(0));
        (this.leaderboardButton = new Image(GameApp.findRegion("leaderboardgoogleBtn"))).setSize(50.0f, 50.0f);
        this.leaderboardButton.setPosition(960.0f - this.getWidth() - 190.0f, 442.85715f);
        this.leaderboardButton.addListener(new MenuButtonListener(1));
        (this.signInButton = new Image(GameApp.findRegion("signinBtn"))).setSize(50.0f, 50.0f);
        this.signInButton.setPosition(960.0f - this.getWidth() - 50.0f, 442.85715f);
        this.signInButton.addListener(new SignInButtonListener(game, result));
        if (this.signedIn) {
            this.addActor(this.leaderboardButton);
        }
        if (this.signedIn) {
            this.addActor(this.achievementsButton);
        }
        if (!this.signedIn) {
            this.addActor(this.signInButton);
        }
        this.addActor(confirmDialog);
    }
    
    @Override
    public final void act(final float delta) {
        super.act(delta);
        // Leaderboard and achievements are only offered while signed in; otherwise the sign-in button shows
        this.signedIn = GameApp.services.isSignedIn();
        final Actor achievementsButton = this.achievementsButton;
        final Actor leaderboardButton = this.leaderboardButton;
        final Actor signInButton = this.signInButton;
        // The buttons are removed or added on every frame, not only when the state flips, so the
        // visible set always follows the latest isSignedIn result.
        if (this.signedIn) {
            signInButton.remove();
            this.addActor(leaderboardButton);
            this.addActor(achievementsButton);
        }
        else {
            leaderboardButton.remove();
            achievementsButton.remove();
            this.addActor(signInButton);
        }
    }
}
