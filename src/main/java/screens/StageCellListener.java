/*
 * Reacts to a touch released on a stage cell: it stores the cell's level and stage number as the
 * current selection in AppState and shows that level's difficulty on the select screen's stage
 * label.
 */
package screens;

import app.stage.Level;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import app.game.AppState;

public final class StageCellListener extends ActorGestureListener
{
  public final Level entry;
  
  public final int stageNumber;
  
  public final StageSelectScreen screen;
  
  public StageCellListener(StageSelectScreen screen, Level entry, int stageNumber)
  {
    this.screen = screen;
    this.entry = entry;
    this.stageNumber = stageNumber;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
  {
    Level en = entry;
    
    // These are shared static fields, so the last cell released is the selection that later
    // readers see.
    AppState.selectedStage = en;
    AppState.stageNumber = stageNumber;
    
    Label stageLabel = screen.stageLabel;
    
    stageLabel.setText("" + en.getDifficulty());
  }
}
