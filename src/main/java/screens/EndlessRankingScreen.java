/*
 * Shows the endless-mode ranking after a run. The constructor loads the saved table, inserts this
 * run before the first record it beats, keeps one current-player entry when the table is valid,
 * renumbers ranks, trims to ten and saves. build then loads that saved table again and slides its
 * rows in one by one, each with a side icon. Below them it fades in the overall scores from the
 * games services. It then schedules two EndlessRankingStepAction steps, which enable input and
 * later return to the main menu.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Iterator;
import java.util.List;

import app.race.GameServicesPanel;
import app.game.AppState;
import game.GameApp;
import app.game.GameResult;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.utils.Array;
import base.BaseScreen;
import app.model.ScoreTable;
import app.model.ScoreRecord;
import com.badlogic.gdx.graphics.Texture;

/**
 * End-of-run ranking screen. The constructor merges this run into the saved records, and build
 * reloads and animates them.
 */
public final class EndlessRankingScreen extends BaseScreen
{
  /**
   * Kept for build, which hands it to GameServicesPanel.
   */
  public final GameResult result;
  
  public final GameApp game;
  
  /**
   * Holds one Label per saved-table row, in list order; the overall-score rows are not added.
   */
  public final Array nameLabels = new Array();
  /**
   * Holds the side icons of the saved-table rows only, parallel to nameLabels.
   */
  public final Array sideImages = new Array();
  
  public final LabelStyle normalStyle;
  public final LabelStyle highlightStyle;

  /**
   * Index into the saved table of the row to blink; -1 means none, since row indexes start at 0.
   * It is set only in the constructor and read by build and by its scheduled delay.
   */
  public int highlightIndex = -1;

  public EndlessRankingScreen(GameApp game, GameResult result)
  {
    super(0);
    
    this.game = game;
    this.result = result;
    
    // Both styles use font_32.fnt and differ only in colour, white and yellow.
    normalStyle = new LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);
    highlightStyle = new LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.YELLOW);

    {
      // The run goes in front of the first record it beats, and only once because of the break. An
      // empty list, or one it beats nowhere, gets no new entry.
      ScoreTable rc = GameApp.saves.loadRandom();
      
      List<ScoreRecord> entries = rc.records;
      
      int i, j;
      
      // j holds the size taken once at the start; the list grows during the loop only at the
      // insertion, which is followed by a break.
      for (i = 0, j = rc.size(); i < j; i++)
      {
        // The comparison is strict: a score equal to a record does not beat it, e.g. 500 against
        // 500 moves on to the next record.
        boolean flag = result.score > rc.get(i).rawScore;
        
        if (flag)
        {
          // The row to blink is only remembered when the records are not descending.
          if (! rc.valid)
          {
            highlightIndex = i;
          }
          
          String formatted = TextFormat.formatTime(result.time);
          
          ScoreRecord record = new ScoreRecord();
          
          record.displayName = GameApp.services.getPlayerName();
          record.isCurrentPlayer = Boolean.TRUE;
          // Three finished routes give the label 3 STAGES.
          record.label = result.routes.size + " STAGES";
          record.rawScore = result.score;
          record.flagged = Boolean.TRUE;
          record.time = formatted;
          
          // Insertion at i moves that record and all later ones down one index.
          entries.add(i, record);
          
          break;
        }
      }
      
      // keep only the first new entry
      if (rc.valid)
      {
        // Keeps the first entry marked isCurrentPlayer. After this pass at most
        // one entry is marked new.
        boolean flag = false;
        
        // Removal goes through the iterator; removing from entries directly inside this loop would
        // break the iteration.
        Iterator<ScoreRecord> it = entries.iterator();
        
        while (it.hasNext())
        {
          ScoreRecord next = it.next();
          
          if (next.isCurrentPlayer)
          {
            if (! flag)
            {
              flag = true;
            }
            else
            {
              it.remove();
            }
          }
        }
      }
      
      // Ranks are rewritten from list order, so an insertion at index 2 pushes every later entry
      // down one rank.
      long rank = 1;
      
      for (ScoreRecord e : entries)
      {
        e.rank = rank++;
      }

      // Trimmed to ten before saving, so build never shows more than ten rows.
      if (rc.size() > 10)
      {
        // subList returns a view of the first ten. With ten saved records and the run inserted at
        // index 9, the old tenth record is the one dropped.
        rc.records = rc.records.subList(0, 10);
      }
      
      // Saved before build runs, which reloads this list rather than reusing the one built here.
      GameApp.saves.saveRandom(rc);
    }
  }

  @Override
  public final void build()
  {
    GameApp game = this.game;

    // With HD assets the file is gameendG.png, otherwise gameend.png.
    Texture gameEndImage = game.assets.get("gameend" + (AppState.useHdAssets ? "G" : "") + ".png", Texture.class);

    TextureRegionDrawable backgroundDrawable = new TextureRegionDrawable(new TextureRegion(gameEndImage));

    Image background = new Image(backgroundDrawable);

    background.setFillParent(true);

    game.stage.addActor(background);

    LabelStyle normalStyle = this.normalStyle;

    Label label = new Label("ENDLESS", normalStyle);

    label.setOrigin(Align.center);
    label.setAlignment(Align.center, Align.center);
    label.setPosition(480.0f, 462.85715f, Align.center);

    game.stage.addActor(label);

    // Read back from the saves written by the constructor, so the rows reflect the constructor's
    // merge.
    ScoreTable rc = GameApp.saves.loadRandom();
    
    // j always equals i here. Each row sits 25 units lower and starts 0.25 s later, so row 3 is at
    // y 310.71 and starts at 0.75 s.
    for (int i = 0, j = 0, k = rc.size(), l = k; i < l; i++)
    {
      ScoreRecord e = rc.get(i);

      boolean highlight = i == highlightIndex;
      
      String msg = TextFormat.padRank(e.rank) + "  " + TextFormat.padName(e.displayName) + "  " + TextFormat.formatScore(e.rawScore) + "  " + (e.time.length() < 8 ? " " + e.time : e.time) + "  " + (e.label.length() < 9 ? " " + e.label : e.label);

      // A row is yellow if it is the remembered row, or if the player is signed in and the row is
      // marked new.
      Label row = new Label(msg, highlight || (GameApp.services.isSignedIn() && e.isCurrentPlayer) ? highlightStyle : (normalStyle));

      row.setOrigin(Align.center);
      row.setAlignment(Align.center, Align.left);
      row.setFontScale(0.5f);
      row.setPosition(812.3077f, 385.7143f - j * 25, Align.center);
      row.setVisible(false);
      // Shifts the row one screen width left, then slides it 960 back over 1.5 s so it ends at its
      // set position.
      row.addAction(Actions.moveBy(-960.0f, 0.0f));
      row.addAction(Actions.sequence(Actions.visible(true), Actions.delay(j * 0.25f, Actions.moveBy(960.0f, 0.0f, 1.5f))));

      if (highlight)
      {
        // Repeats forever with a 1 s blink cycle.
        row.addAction(Actions.repeat(-1, Actions.sequence(Actions.fadeOut(0.5f), Actions.fadeIn(0.5f))));
      }

      // The row's user object records, as a Boolean, whether the row blinks.
      row.setUserObject(highlight);
      
      nameLabels.add(row);

      game.stage.addActor(row);

      AtlasRegion side = GameApp.findRegion("side01G");
      
      Image image = new Image(side);

      // Each icon is centred 50 units right of its row's centre, at a quarter scale, and moves
      // with the same slide timing.
      image.setPosition(862.3077f, 385.7143f - j * 25, Align.center);
      image.setOrigin(Align.center);
      image.setScale(0.25f);
      image.setVisible(false);
      image.addAction(Actions.moveBy(-960.0f, 0.0f));
      image.addAction(Actions.sequence(Actions.visible(true), Actions.delay(j * 0.25f, Actions.moveBy(960.0f, 0.0f, 1.5f))));

      sideImages.add(image);

      game.stage.addActor(image);

      j++;
    }

    // Local records sit in a second block from y 90 downward and fade in instead of sliding. Their
    // icons sit 2.5 units higher.
    for (int i = 0; i < GameApp.services.getOverallScores().size; i++)
    {
      // getOverallScores is called again for each row and for the loop test, so the list is read
      // fresh each time.
      ScoreRecord e = GameApp.services.getOverallScores().get(i);

      String msg = TextFormat.padRank(e.rank) + "  " + TextFormat.padName(e.displayName) + "  " + TextFormat.formatScore(e.rawScore) + "  " + (e.time.length() < 8 ? " " + e.time : e.time) + "  " + (e.label.length() < 9 ? " " + e.label : e.label);

      // Overall rows are never given the blinking highlight; only a signed-in player's own entry
      // turns yellow.
      LabelStyle style = GameApp.services.isSignedIn() && e.isCurrentPlayer ? highlightStyle : (normalStyle);

      Label row = new Label(msg, style);
          
      row.setOrigin(Align.center);
      row.setAlignment(Align.center, Align.left);
      row.setFontScale(0.5f);
      row.setPosition(812.3077f, 90.0f - i * 25, Align.center);
      row.setVisible(false);
      // fadeOut(0) sets alpha to zero at once, so the row is transparent when it becomes visible,
      // and all overall rows fade in together with no stagger.
      row.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.visible(true), Actions.fadeIn(1.5f)));
      
      game.stage.addActor(row);
      
      AtlasRegion side = GameApp.findRegion("side01G");
      
      Image image = new Image(side);

      image.setPosition(862.3077f, 90.0f - i * 25 + 2.5f, Align.center);
      image.setOrigin(Align.center);
      image.setScale(0.25f);
      image.setVisible(false);
      image.addAction(Actions.sequence(Actions.fadeOut(0.0f), Actions.visible(true), Actions.fadeIn(1.5f)));

      game.stage.addActor(image);
    }

    // The delays run one after the other: input is wired at 0.25 s and the menu opens about 10.25
    // s in, or 15.25 s when the remembered row is above 0.
    game.stage.addAction
    (
      Actions.sequence
      (
        Actions.delay(0.25f, new EndlessRankingStepAction(this, 0))
      , 
        Actions.delay(highlightIndex > 0 ? 15.0f : 10.0f, new EndlessRankingStepAction(this, 1))
      )
    );

    // The services panel appears only on Android, unless the panel is hidden, when the services mode is 1.
    if (Gdx.app.getType() == ApplicationType.Android)
    {
      // The panel gets this screen's result, the run that was merged in the constructor.
      if (! GameApp.hideServicesPanel && GameApp.servicesMode == 1)
      {
        GameServicesPanel servicesPanel = new GameServicesPanel(game, result);
        
        game.stage.addActor(servicesPanel);
      }
    }
  }
}
