/*
 * Builds a results screen on the game stage: a background, a title counting the ranking board's
 * entries, then for each route a small route map and a label, both fading in. build() reads one
 * completed flag per route from CompletedRoutes and passes it to addRouteLabel. addRouteLabel
 * places both actors from the route index and picks the label text from that flag and the saved
 * score. Scores come from the RankingBoard loaded once in the constructor.
 */
package screens;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Iterator;

import app.race.StageMap;

import app.stage.StageRoutes;

import base.BaseScreen;

import app.game.AppState;
import game.GameApp;
import app.game.GameResult;

import app.model.CompletedRoutes;
import app.model.RankingBoard;
import app.model.ScoreEntry;

import com.badlogic.gdx.graphics.Texture;

/**
 * The end screen shows all 16 routes in two columns with a score line each. It then fires
 * RouteCompleteStepAction 0 at 3 s and RouteCompleteStepAction 1 at 13 s.
 */
public final class RouteCompleteScreen extends BaseScreen {
    public final GameApp game;
    public final GameResult result;
    public final CompletedRoutes routes;
    public final RankingBoard scores;
    public final Label.LabelStyle whiteStyle;
    public final Label.LabelStyle yellowStyle;

    /**
     * Loads the ranking board from saves when the screen is made. The two label styles share the
     * font_32.fnt font and differ only in colour.
     */
    public RouteCompleteScreen(GameApp game, GameResult result, CompletedRoutes routes) {
        super(0);
        this.game = game;
        this.result = result;
        this.routes = routes;
        this.scores = GameApp.saves.loadStats();
        this.whiteStyle = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.WHITE);
        this.yellowStyle = new Label.LabelStyle(game.assets.get("font_32.fnt", BitmapFont.class), Color.YELLOW);
    }

    /**
     * Places the map and label for one route index. Even indices go in the left column (base x 0)
     * and odd ones in the right (base x 480), and each pair shares a row 50 units below the
     * previous one. For index 3: baseX is 480 and offsetY is (3-1)*25 = 50, so x = 530 and y =
     * 335.7143. The map then sits at (530, 338.2143) and the label centre at (555, 335.7143).
     */
    public final void addRouteLabel(int index, boolean hasScore) {
        int parity = index % 2;
        float baseX = parity == 0 ? 0.0F : 480.0F;
        float offsetY = parity == 0 ? index * 25 : (index - 1) * 25;

        int[] routePoints = StageRoutes.ROUTES[index];
        GameApp game = this.game;
        Actor actor = new StageMap(game, routePoints);

        actor.setOrigin(Align.center);
        float x = baseX + 50.0F;
        float y = 385.7143F - offsetY;
        // The map is centred 2.5 above its label's row.
        actor.setPosition(x, 2.5F + y, Align.center);
        actor.setScale(0.75F);
        // fadeOut(0) makes the actor transparent at once, so it starts invisible and becomes
        // opaque over 1.5 s instead of flashing on first.
        actor.addAction(Actions.sequence(Actions.fadeOut(0.0F), Actions.fadeIn(1.5F)));
        game.stage.addActor(actor);

        Label label;
        // With the flag set, the label is yellow and shows the score and name from the first
        // ranking entry for this route. It shows GO AGAIN FOR SCORE! when no entry is found or the
        // score is not positive. Without the flag, the label is a white NO SCORE.
        if (hasScore) {
            // Ranking entries number routes from 1, while index runs from 0.
            int routeNumber = index + 1;
            RankingBoard board = scores;
            Iterator iterator = board.entries.iterator();
            long score;

            while (true) {
                if (!iterator.hasNext()) {
                    // With no entry for this route the score stays at 0, which leads to the GO
                    // AGAIN branch.
                    score = 0L;
                    break;
                }

                ScoreEntry entry = (ScoreEntry) iterator.next();
                if (routeNumber == entry.route.intValue()) {
                    score = entry.score;
                    break;
                }
            }

            String text;
            if (score > 0L) {
                StringBuilder builder = (new StringBuilder()).append(TextFormat.numberFormat.format(score)).append("  ");
                // The name comes from a second scan that stops at the first entry whose route
                // matches, as the score scan did. It is joined to the formatted score after two
                // spaces.
                Iterator labelIterator = board.entries.iterator();

                while (true) {
                    if (labelIterator.hasNext()) {
                        ScoreEntry entry = (ScoreEntry) labelIterator.next();
                        if (routeNumber != entry.route.intValue()) {
                            continue;
                        }

                        text = entry.name;
                        break;
                    }

                    text = "";
                    break;
                }

                text = builder.append(text).toString();
            } else {
                text = "GO AGAIN FOR SCORE!";
            }

            Label.LabelStyle style = yellowStyle;
            label = new Label(text, style);
        } else {
            Label.LabelStyle style = whiteStyle;
            label = new Label("NO SCORE", style);
        }

        label.setOrigin(Align.center);
        // The text is right-aligned in a box whose centre sits 25 right of the
        // map centre.
        label.setAlignment(Align.right, Align.right);
        label.setFontScale(0.5F);
        label.setPosition(x + 25.0F, y, Align.center);
        label.addAction(Actions.sequence(Actions.fadeOut(0.0F), Actions.fadeIn(1.5F)));
        game.stage.addActor(label);
    }

    @Override
    public final void build() {
        GameApp game = this.game;
        // The background asset is gameend.png, or gameendG.png when AppState.useHdAssets is set.
        StringBuilder imageName = (new StringBuilder()).append("gameend");
        boolean alternate = AppState.useHdAssets;
        Image background = new Image(new TextureRegionDrawable(new TextureRegion(game.assets.get(imageName.append(alternate ? "G" : "").append(".png").toString(), Texture.class))));
        background.setFillParent(true);
        game.stage.addActor(background);
        // The count is the number of ranking entries, not the number of set route flags.
        Label label = new Label("ROUTES COMPLETE " + scores.entries.size() + "/16", whiteStyle);
        label.setOrigin(Align.center);
        label.setAlignment(Align.center, Align.center);
        label.setPosition(480.0F, 462.85715F, Align.center);
        game.stage.addActor(label);
        int i = 0;

        // Index i gets flag route(i+1), so index 0 uses route1 and index 15 uses route16.
        for (int routeCount = 16; i < routeCount; ++i) {
            switch (i) {
                case 0:
                    addRouteLabel(i, routes.route1);
                    break;
                case 1:
                    addRouteLabel(i, routes.route2);
                    break;
                case 2:
                    addRouteLabel(i, routes.route3);
                    break;
                case 3:
                    addRouteLabel(i, routes.route4);
                    break;
                case 4:
                    addRouteLabel(i, routes.route5);
                    break;
                case 5:
                    addRouteLabel(i, routes.route6);
                    break;
                case 6:
                    addRouteLabel(i, routes.route7);
                    break;
                case 7:
                    addRouteLabel(i, routes.route8);
                    break;
                case 8:
                    addRouteLabel(i, routes.route9);
                    break;
                case 9:
                    addRouteLabel(i, routes.route10);
                    break;
                case 10:
                    addRouteLabel(i, routes.route11);
                    break;
                case 11:
                    addRouteLabel(i, routes.route12);
                    break;
                case 12:
                    addRouteLabel(i, routes.route13);
                    break;
                case 13:
                    addRouteLabel(i, routes.route14);
                    break;
                case 14:
                    addRouteLabel(i, routes.route15);
                    break;
                case 15:
                    addRouteLabel(i, routes.route16);
                default:
            }
        }

        // The two delays run one after the other inside the sequence, so the second starts
        // counting only after step 0 has fired.
        game.stage.addAction(Actions.sequence(Actions.delay(3.0F, new RouteCompleteStepAction(this, 0)), Actions.delay(10.0F, new RouteCompleteStepAction(this, 1))));
    }
}
