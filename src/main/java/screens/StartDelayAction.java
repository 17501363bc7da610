package screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import game.GameApp;

public final class StartDelayAction extends Action
{
  public final int action;
  public final EndlessRankingScreen owner;
  
  public StartDelayAction(EndlessRankingScreen owner, int action)
  {
    this.action = action;
    this.owner = owner;
  }

  /**
   * Action 0 starts listening for input and any other value leaves for the main menu. Returning
   * true ends the action after one call.
   */
  @Override
  public final boolean act(float delta)
  {
    switch (action)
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
