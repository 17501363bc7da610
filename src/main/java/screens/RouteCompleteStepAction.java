/*
 * A one-shot scene2d action with two jobs, chosen by kind: it either adds a TransitionListener to
 * the game's shared stage or replaces the current screen with DailyHeroesScene, carrying the
 * owning screen's result.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import game.GameApp;

public final class RouteCompleteStepAction extends Action
{
  /**
   * Set once in the constructor, so an instance always takes the same branch of act.
   */
  public final int kind;
  public final RouteCompleteScreen owner;

  public RouteCompleteStepAction(RouteCompleteScreen owner, int kind)
  {
    this.kind = kind;
    this.owner = owner;
  }

  /**
   * Kind 0 adds an input listener built with 7. Any other value opens DailyHeroesScene with the
   * owner's result. Returning true makes either run once.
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
        new TransitionListener(7, this)
      );

      break;
    }

    default:
    {
      GameApp game = owner.game;

      game.setScreen(new DailyHeroesScene(game, owner.result));
      
      break;
    }
    }

    return true;
  }
}
