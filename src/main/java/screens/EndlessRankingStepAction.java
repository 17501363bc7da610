/*
 * Both kinds are scheduled together in EndlessRankingScreen.build, kind 0 after 0.25 s and kind 1
 * after it, so the code 6 TransitionListener is on the stage before the screen can time out to the
 * main menu.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import game.GameApp;

public final class EndlessRankingStepAction extends Action
{
  public final int kind;
  public final EndlessRankingScreen owner;
  
  public EndlessRankingStepAction(EndlessRankingScreen owner, int kind)
  {
    this.kind = kind;
    this.owner = owner;
  }

  /**
   * Kind 0 starts listening for input and any other kind leaves for the main menu. Returning
   * true ends the action after one call.
   */
  @Override
  public final boolean act(float delta)
  {
    switch (kind)
    {
    case 0:
    {
      owner.game.stage.addListener
      (
        new TransitionListener(6, this)
      );

      break;
    }

    default:
    {
      GameApp game = owner.game;

      game.setScreen(new MainMenuScreen(game));

      break;
    }
    }

    return true;
  }
}
