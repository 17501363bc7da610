/*
 * Builds the options and stage-select menu as one centered scene2d Table on the game's shared
 * stage. The constructor only fetches the font and fixes a white label style; build does all the
 * layout and must run after AppState.selectedStage is set. Toggle rows read the AppState flags
 * once, when build runs. addStageCell puts each stage's label into the grid and attaches a
 * StageCellListener that holds this screen, a freshly built Level and its stage number. stageLabel
 * is public and stays null until build assigns it.
 */
package screens;

import app.map.DownTownLevel;
import app.map.SunshineMotorwayLevel;
import app.map.MillPointRoadLevel;
import app.map.OutbackLevel;
import app.map.VictoriaHighwayLevel;
import app.map.roads.NightRouteA;
import app.map.roads.NightRouteB;
import app.map.roads.PenguinIslandLevel;
import app.map.roads.OceanReefRoadLevel;
import app.stage.Level;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import game.screens.LostWagesLevel;
import game.screens.MitchellFreewayLevel;
import game.screens.RoeHighwayLevel;
import app.game.AppState;
import game.GameApp;
import base.BaseScreen;
import app.stage.TutorialLevel;
import app.stage.DesertStage;
import app.stage.CityLevel;

/**
 * Options screen: a BACK row, three ON/OFF toggle rows, the STAGE readout, then a five-column grid
 * of selectable stages.
 */
public final class StageSelectScreen extends BaseScreen
{
  public final GameApp game;
  
  /**
   * Taken from the game, so whatever build adds appears on the stage that every screen of this
   * game uses.
   */
  public final Stage stage;
  
  /**
   * Shared by every label on this screen, so all text uses the same font and colour.
   */
  public final LabelStyle labelStyle;
  
  public Label stageLabel;

  public StageSelectScreen(GameApp game)
  {
    super(0);
    
    this.game = game;
    this.stage = game.stage;
    
    // The font is looked up in game.assets by file name, not loaded here.
    BitmapFont font = game.assets.get
    (
      "font_32.fnt"
    ,
      BitmapFont.class
    );
    
    labelStyle = new LabelStyle(font, Color.WHITE);
  }
  
  /**
   * Each stage cell is 50 wide with 10 right padding, like the blank filler cells, so grid columns
   * line up. The int becomes the listener's stageNumber.
   */
  public void addStageCell(Table table, String label, Level stage, int stageNumber)
  {
    // getActor hands back the Label itself, so the listener is attached to the text and not to the
    // table cell.
    Label cell = table.add(new Label(label, labelStyle)).minWidth(50).padRight(10).getActor();
    
    // Each cell gets a new Level instance, so one build call constructs all fifteen stages.
    cell.addListener(new StageCellListener(this, stage, stageNumber));
  }

  @Override
  public final void build()
  {
    // A new table is created on each call to build.
    Table table = new Table();
    
    Label.LabelStyle style = labelStyle;
    
    Label cell;
    
    // BACK spans five columns because every grid row below holds exactly five cells. Each toggle
    // row passes its own index, 0 to 3, to its listener.
    cell = table.add(new Label("BACK", style)).colspan(5).minWidth(300).pad(10).getActor();
    cell.addListener(new OptionToggleListener(this, 0));
    
    table.row();
    
    // The name spans four columns and the value takes the fifth, keeping these rows five cells
    // wide like the grid.
    table.add(new Label("POLICE", style)).colspan(4).minWidth(300).pad(10);
    
    // The ON or OFF text reflects the flag at build time only; nothing in build refreshes it.
    cell = table.add(new Label(AppState.policeEnabled ? "ON" : "OFF", style)).pad(10).getActor();
    cell.addListener(new OptionToggleListener(this, 1));
    
    table.row();
    
    table.add(new Label("TRAFFIC", style)).colspan(4).minWidth(300).pad(10);
    
    cell = table.add(new Label(AppState.trafficEnabled ? "ON" : "OFF", style)).pad(10).getActor();
    cell.addListener(new OptionToggleListener(this, 2));
    
    table.row();
    
    table.add(new Label("TIMER", style)).colspan(4).minWidth(300).pad(10);
    
    cell = table.add(new Label(AppState.timerEnabled ? "ON" : "OFF", style)).pad(10).getActor();
    cell.addListener(new OptionToggleListener(this, 3));
    
    table.row();
    
    // AppState.selectedStage must be set before build runs; its difficulty is read here to seed
    // the label that stage cells later overwrite.
    stageLabel = new Label("" + AppState.selectedStage.getDifficulty(), style);
    
    table.add(new Label("STAGE", style)).colspan(4).minWidth(300).pad(10);
    table.add(stageLabel).pad(10);
    
    table.row();
    
    // Grid rule: a stage's number picks its column, so 1A sits in column 0, the 2s in column 1 and
    // so on up to the 5s in column 4. Blank cells pad every row to five so each stage lands in its
    // column.
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "5A", new DownTownLevel(), 5);
    
    table.row();
    
    // Three blanks take columns 0 to 2.
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    // 4A sits in column 3, with one trailing blank to finish the row of five.
    addStageCell(table, "4A", new OceanReefRoadLevel(), 4);
    
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    table.row();
    
    // Two blanks, then 3A in column 2, a blank in column 3 and 5B in column 4.
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "3A", new MitchellFreewayLevel(), 3);
    
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    // The number passed must match the label's digit, since the label alone decides where the cell
    // sits.
    addStageCell(table, "5B", new OutbackLevel(), 5);
    
    table.row();
    
    // One blank, 2A in column 1, a blank, 4B in column 3 and a trailing blank make five cells.
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "2A", new DesertStage(), 2);
    
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "4B", new NightRouteA(), 4);
    
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    table.row();
    
    // 1A is the only stage in column 0, on the middle row, with rows above and below fanning out
    // towards the five column-4 stages.
    addStageCell(table, "1A", new TutorialLevel(), 1);
    
    // This middle row holds three stages: 1A in column 0, 3B in column 2 and 5C in column 4.
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "3B", new LostWagesLevel(), 3);
    
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "5C", new MillPointRoadLevel(), 5);
    
    table.row();
    
    // This row mirrors the 2A row above it: 2B in column 1 and 4C in column 3.
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "2B", new CityLevel(), 2);
    
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "4C", new NightRouteB(), 4);
    
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    table.row();
    
    // This row mirrors the 3A row: 3C in column 2 and 5D in column 4.
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "3C", new RoeHighwayLevel(), 3);
    
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "5D", new VictoriaHighwayLevel(), 5);
    
    table.row();
    
    // This row mirrors the 4A row, and the last row mirrors the 5A row, so the nine grid rows are
    // symmetric about the 1A row.
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "4D", new PenguinIslandLevel(), 4);
    
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    table.row();
    
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    table.add(new Label("", style)).minWidth(50).padRight(10);
    
    addStageCell(table, "5E", new SunshineMotorwayLevel(), 5);
    
    table.row();
    
    // Filling the parent and centering keeps the whole grid in the middle of the stage whatever
    // its row widths.
    table.setFillParent(true);
    table.align(Align.center);
    
    // The table goes onto the game's shared stage, not one owned by this screen.
    stage.addActor(table);
  }
}
