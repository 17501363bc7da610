/*
 * Merges the latest result into the saved daily top-ten table and then animates that table. The
 * constructor inserts a player record where the score fits, drops duplicate current-player entries
 * when the table is valid, renumbers ranks, trims to ten rows and saves. show reloads the saved
 * table. For each row it builds a text label, a StageMap and a side icon, and all three slide in
 * from the left with a stagger. The three actor arrays are shared with TransitionListener kind 1,
 * which snaps them into place on the first touch. Two DailyHeroesStepAction steps are then
 * scheduled on the stage.
 */
package screens;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Iterator;

import com.badlogic.gdx.utils.Array;
import base.BaseScreen;
import app.game.AppState;
import game.GameApp;
import app.game.GameResult;
import app.model.ScoreTable;
import app.model.ScoreRecord;
import app.race.StageMap;
import app.stage.StageRoutes;

public final class DailyHeroesScene extends BaseScreen {
    public final GameApp game;
    public final GameResult result;
    public final Array labels = new Array();
    public final Array routeIcons = new Array();
    public final Array sideIcons = new Array();
    /**
     * -1 means no row blinks. Otherwise it is the row index in the saved table that show makes
     * blink and that lengthens the step 1 timer.
     */
    public int playerRank = -1;
    public final Label.LabelStyle normalStyle;
    public final Label.LabelStyle highlightStyle;

    public DailyHeroesScene(GameApp game, GameResult result) {
        super(0);
        this.game = game;
        this.result = result;
        this.normalStyle = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);
        this.highlightStyle = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.YELLOW);
        ScoreTable records = GameApp.saves.loadDaily();

        // Finds the first record the result strictly beats and inserts a player record before it,
        // so ties rank below the existing entry. For example, scores 900, 500, 200 and a result of
        // 600 put the player at index 1. An empty table, or a score that beats none, adds nothing.
        for(int i = 0; i < records.size(); ++i) {
            if (result.score > records.get(i).rawScore) {
                // With unique records playerRank stays -1, so no row blinks, and highlighting
                // relies on record.isCurrentPlayer.
                if (!records.valid) {
                    playerRank = i;
                }

                String routeName = TextFormat.routeName(result);
                // A route name containing DNF gets a dashed time instead of the formatted race
                // time.
                String timeText = routeName.contains("DNF") ? "-'--'--" : TextFormat.formatTime(result.time);
                ScoreRecord entry = new ScoreRecord();
                entry.displayName = GameApp.services.getPlayerName();
                entry.isCurrentPlayer = Boolean.TRUE;
                entry.label = routeName;
                entry.rawScore = result.score;
                // show draws this record's side icon from "side01G" when flagged is true,
                // otherwise from "side01".
                entry.flagged = AppState.useHdAssets;
                entry.time = timeText;
                // Inserting at i keeps a table that is ordered highest score first in that order.
                records.records.add(i, entry);
                // Stops after the first insertion, so at most one record is added.
                break;
            }
        }

        Iterator iterator;
        if (records.valid) {
            // only the first highlighted entry is kept
            boolean playerFound = false;

            // The table runs best first, so the entry that is kept is the player's highest one and
            // later ones are dropped.
            for(iterator = records.records.iterator(); iterator.hasNext(); ) {
                ScoreRecord record = (ScoreRecord)iterator.next();
                if (record.isCurrentPlayer) {
                    if (playerFound) {
                        // Removing through the iterator keeps the traversal valid while the list
                        // shrinks.
                        iterator.remove();
                    } else {
                        playerFound = true;
                    }
                }
            }
        }

        long rank = 1L;

        // Ranks are renumbered 1, 2, 3 in list order after insertion and pruning. An insert
        // therefore pushes every later record down one rank.
        for(iterator = records.records.iterator(); iterator.hasNext(); ++rank) {
            ScoreRecord record = (ScoreRecord)iterator.next();
            record.rank = rank;
        }

        if (records.size() > 10) {
            // Trimming after ranking leaves ranks 1 to 10. With 11 records, the one ranked 11 is
            // dropped.
            records.records = records.records.subList(0, 10);
        }

        // Saved here so show can reload the merged table.
        GameApp.saves.saveDaily(records);
    }

    @Override
    public final void show() {
        // HD assets pick the background "gameendG.png", otherwise "gameend.png".
        Image background = new Image(new TextureRegionDrawable(new TextureRegion(this.game.assets.get("gameend" + (AppState.useHdAssets ? "G" : "") + ".png", Texture.class))));
        background.setFillParent(true);
        this.game.stage.addActor(background);
        Label titleLabel = new Label("DAILY HEROES", this.normalStyle);
        titleLabel.setOrigin(Align.center);
        titleLabel.setAlignment(Align.center, Align.center);
        titleLabel.setPosition(480.0F, 462.85715F, Align.center);
        this.game.stage.addActor(titleLabel);
        // Reads back the table the constructor saved, so row index i lines up with playerRank.
        ScoreTable records = GameApp.saves.loadDaily();
        int displayIndex = 0;

        for(int i = 0; i < records.size(); ++i) {
            ScoreRecord record = (ScoreRecord)records.get(i);
            boolean isPlayer = i == this.playerRank;
            // Each row starts 0.25 s after the one before it, so row 3 waits 0.75 s.
            float delay = (float)displayIndex * 0.25F;
            String line = TextFormat.padRank(record.rank.longValue()) + "  " + TextFormat.padName(record.displayName) + "  " + TextFormat.formatScore(record.rawScore.longValue()) + "  " + record.time + "        ";
            // The highlight style goes to the playerRank row, or, when the player is signed in, to
            // any record marked isCurrentPlayer.
            Label scoreLabel = new Label(line, !isPlayer && (!GameApp.services.isSignedIn() || !record.isCurrentPlayer) ? this.normalStyle : this.highlightStyle);
            scoreLabel.setOrigin(Align.center);
            scoreLabel.setAlignment(Align.center, Align.left);
            scoreLabel.setFontScale(0.5F);
            // Rows step down 25 units from 385.7143, so row 4 sits at 285.7143.
            float y = 385.7143F - (float)(displayIndex * 25);
            scoreLabel.setPosition(812.3077F, y, Align.center);
            scoreLabel.setVisible(false);
            // Shifts the label 960 units to the left at once. The next action makes it visible
            // immediately and, after its delay, slides it back 960 over 1.5 s to the position set
            // above.
            scoreLabel.addAction(Actions.moveBy(-960.0F, 0.0F));
            scoreLabel.addAction(Actions.sequence(Actions.visible(true), Actions.delay(delay, Actions.moveBy(960.0F, 0.0F, 1.5F))));
            if (isPlayer) {
                // Blinks forever, with one second for each fade-out and fade-in pair.
                scoreLabel.addAction(Actions.repeat(-1, Actions.sequence(Actions.fadeOut(0.5F), Actions.fadeIn(0.5F))));
            }

            // TransitionListener reads this flag to restart the blink after it clears the label's
            // actions.
            scoreLabel.setUserObject(isPlayer);
            this.labels.add(scoreLabel);
            this.game.stage.addActor(scoreLabel);
            String routeText = record.label;
            int[] stageList = null;
            // A label such as "ROUTE 3" splits on spaces to "3", giving index 2 into
            // StageRoutes.ROUTES. Other labels pass a null stage list to StageMap.
            if (routeText.startsWith("ROUTE")) {
                int routeIndex = Integer.parseInt(routeText.split(" +")[1]) - 1;
                stageList = StageRoutes.ROUTES[routeIndex];
            }

            Actor stageMap = new StageMap(this.game, stageList);
            // Even rows sit 50 units further left, so row 0 is at 757.3077 and row 1 at 807.3077.
            int offsetX = i % 2 == 0 ? 50 : 0;
            // Maps and side icons sit 2.5 units above the label centre.
            float y2 = y + 2.5F;
            stageMap.setPosition(807.3077F - offsetX, y2, Align.center);
            stageMap.setOrigin(Align.center);
            stageMap.setVisible(false);
            stageMap.setScale(0.75F);
            stageMap.addAction(Actions.moveBy(-960.0F, 0.0F));
            stageMap.addAction(Actions.sequence(Actions.visible(true), Actions.delay(delay, Actions.moveBy(960.0F, 0.0F, 1.5F))));
            Actor sideIcon = new Image(GameApp.findRegion(record.flagged ? "side01G" : "side01"));
            sideIcon.setPosition(862.3077F, y2, Align.center);
            sideIcon.setOrigin(Align.center);
            sideIcon.setScale(0.25F);
            sideIcon.setVisible(false);
            sideIcon.addAction(Actions.moveBy(-960.0F, 0.0F));
            sideIcon.addAction(Actions.sequence(Actions.visible(true), Actions.delay(delay, Actions.moveBy(960.0F, 0.0F, 1.5F))));
            // These arrays, together with labels, are what TransitionListener kind 1 snaps into
            // place and then clears.
            this.sideIcons.add(sideIcon);
            this.routeIcons.add(stageMap);
            this.game.stage.addActor(sideIcon);
            this.game.stage.addActor(stageMap);
            ++displayIndex;
        }

        // Step 0 runs at 0.25 s. Step 1 follows another 15 s later when playerRank is 1 or more,
        // and 10 s later when it is 0 or -1.
        this.game.stage.addAction(Actions.sequence(Actions.delay(0.25F, new DailyHeroesStepAction(this, 0)), Actions.delay(this.playerRank > 0 ? 15.0F : 10.0F, new DailyHeroesStepAction(this, 1))));
    }
}
