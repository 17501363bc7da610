/*
 * Handles touches on the stage for the end-of-run screens. Each screen's step action installs this
 * listener, and the listener reaches that screen back through the action. For most kinds, the
 * first touchUp skips the running intro. It clears every tracked actor's actions, snaps the actor
 * to its resting place, restarts the blink on the player's row, empties the tracking arrays and
 * re-adds itself. A later touch, finding the arrays empty, picks the next screen from the game
 * mode or platform. Kinds 0 and 7 leave on the first touch. tap serves only the main menu, where
 * it raises a start request.
 */
package screens;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.util.Iterator;

import com.badlogic.gdx.utils.Array;
import base.BaseScreen;
import app.game.AppState;
import game.GameApp;
import app.game.GameResult;

/**
 * One listener class serves several screens. kind picks the branch, and target must be the action
 * type that branch casts it to: 0 DelayedAction owned by a BustedScene, 1 DailyHeroesStepAction, 2
 * MainMenuStepAction, 3 LevelCompleteStepAction, 4 GameOverAction, 5 HighScoreStepAction, 6
 * EndlessRankingStepAction, 7 RouteCompleteStepAction. Any other type throws ClassCastException.
 */
public final class TransitionListener extends ActorGestureListener {
    /**
     * Selects the branch in touchUp and tap.
     */
    public final int kind;
    /**
     * Each branch casts this to the action type its kind names and reaches the owning screen
     * through it.
     */
    public final Action target;

    public TransitionListener(int kind, Action target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void touchUp(InputEvent event, float dx, float dy, int pointer, int button) {
        switch (kind) {
            case 0: {
                // Every touchUp branch first removes this listener from the stage. Branches that
                // keep the screen add it back at their end.
                DelayedAction owner = (DelayedAction) target;
                GameApp game = ((BustedScene) owner.owner).game;

                game.stage.removeListener(this);
                ((BustedScene) owner.owner).finished = true;
                return;
            }
            case 1: {
                DailyHeroesStepAction owner = (DailyHeroesStepAction) target;
                DailyHeroesScene scene = owner.scene;
                GameApp game = scene.game;

                game.stage.removeListener(this);
                Array labels = scene.labels;
                // A non-empty labels array means the intro is still tracked, so this touch only
                // snaps everything into its final place.
                if (labels.size > 0) {
                    int i = 0;
                    Iterator iterator = labels.iterator();

                    Actor sideIcon;
                    while(iterator.hasNext()) {
                        sideIcon = (Actor)iterator.next();
                        sideIcon.setVisible(true);
                        // clearActions stops the slide and any blink partway through.
                        sideIcon.clearActions();
                        // This is the same row layout as DailyHeroesScene.show. Row index 2 rests at
                        // y = 385.7143 - 50 = 335.7143.
                        sideIcon.setPosition(812.3077F, 385.7143F - (i * 25), Align.center);
                        i++;
                        // Only the player's row carries true. Its blink was cleared just above, so
                        // it is restarted here.
                        if (sideIcon.getUserObject() != null && (Boolean)sideIcon.getUserObject()) {
                            sideIcon.addAction(Actions.repeat(-1, Actions.sequence(Actions.fadeOut(0.5F), Actions.fadeIn(0.5F))));
                        }
                    }

                    iterator = scene.sideIcons.iterator();

                    while(iterator.hasNext()) {
                        sideIcon = (Actor)iterator.next();
                        sideIcon.clearActions();
                        // The slide was horizontal only, so the current y is already final and
                        // only x is snapped to 862.3077.
                        sideIcon.setPosition(862.3077F, sideIcon.getY(Align.center), Align.center);
                    }

                    iterator = scene.routeIcons.iterator();
                    // routeIndex is raised before use, so the first icon sees 2 and gets the
                    // 50-unit left shift, like row 0 in show. The third icon sees 4 and sits at
                    // 757.3077.
                    int routeIndex = 1;

                    while(iterator.hasNext()) {
                        Actor routeIcon = (Actor)iterator.next();
                        routeIcon.clearActions();
                        ++routeIndex;
                        routeIcon.setPosition(807.3077F - (routeIndex % 2 == 0 ? 50 : 0), routeIcon.getY(Align.center), Align.center);
                    }

                    // Emptying the arrays sends the next touch to the leaving branch below.
                    scene.labels.clear();
                    scene.sideIcons.clear();
                    scene.routeIcons.clear();
                    // Added back because this branch removed it on entry.
                    game.stage.addListener(this);
                } else if (GameApp.tvMode || Gdx.app.getType() != ApplicationType.Android || GameApp.servicesMode != 1) {
                    if (Gdx.app.getType() == ApplicationType.WebGL) {
                        // The listener has been removed and not added back, so later touches no
                        // longer reach this branch.
                        if (scene.result.score > 0L) {
                            // stays on this screen
                        } else {
                            game.setScreen(new MainMenuScreen(game));
                        }
                    } else {
                        game.setScreen(new MainMenuScreen(game));
                    }
                } else {
                    game.setScreen(new HighScoreScreen(game, scene.result));
                }

                return;
            }
            case 3: {
                LevelCompleteStepAction owner = (LevelCompleteStepAction) target;
                GameApp game = owner.host.game;

                game.stage.removeListener(this);
                LevelCompleteScreen screen = owner.host;
                Array labels = screen.labelList;
                // LevelCompleteScreen uses a layout centred at x 640, with rows stepping down 25
                // from 360, so row 2 rests at 310.
                if (labels.size > 0) {
                    int i = 0;
                    Iterator iterator = labels.iterator();

                    Actor sideIcon;
                    while(iterator.hasNext()) {
                        sideIcon = (Actor)iterator.next();
                        sideIcon.setVisible(true);
                        sideIcon.clearActions();
                        sideIcon.setPosition(640.0F, 360.0F - (i * 25), Align.center);
                        i++;
                        if (sideIcon.getUserObject() != null && (Boolean)sideIcon.getUserObject()) {
                            sideIcon.addAction(Actions.repeat(-1, Actions.sequence(Actions.fadeOut(0.5F), Actions.fadeIn(0.5F))));
                        }
                    }

                    iterator = screen.iconList.iterator();

                    while(iterator.hasNext()) {
                        sideIcon = (Actor)iterator.next();
                        // Icons here are removed from the stage rather than snapped into place.
                        sideIcon.remove();
                    }

                    screen.labelList.clear();
                    screen.iconList.clear();
                    // clearActions drops pending fades. fadeIn with zero duration sets full
                    // opacity on the next act, so the score, streak and total time labels show at
                    // once.
                    screen.scoreLabel.clearActions();
                    screen.scoreLabel.setVisible(true);
                    screen.scoreLabel.addAction(Actions.fadeIn(0.0F));
                    screen.streakLabel.clearActions();
                    screen.streakLabel.setVisible(true);
                    screen.streakLabel.addAction(Actions.fadeIn(0.0F));
                    screen.totalTimeLabel.clearActions();
                    screen.totalTimeLabel.setVisible(true);
                    screen.totalTimeLabel.addAction(Actions.fadeIn(0.0F));
                    game.stage.addListener(this);
                } else {
                    game.stage.removeListener(this);
                    // The review is requested before leaving. The next screen depends on
                    // AppState.gameMode.
                    GameApp.services.requestReview();
                    BaseScreen nextScreen;
                    if (AppState.gameMode == 1) {
                        // The route list carried by the step action goes to RouteCompleteScreen.
                        nextScreen = new RouteCompleteScreen(game, screen.result, owner.routes);
                    } else {
                        nextScreen = new EndlessRankingScreen(game, screen.result);
                    }

                    game.setScreen(nextScreen);
                }

                return;
            }
            case 4: {
                GameOverAction owner = (GameOverAction) target;
                GameApp game = owner.owner.game;

                game.stage.removeListener(this);
                GameOverScreen screen = owner.owner;
                // There is no size check here. Every touch repeats the snap, and no path in this
                // case changes screen, so the listener is always added back.
                int i = 0;
                Iterator iterator = screen.labelList.iterator();

                Actor sideIcon;
                while(iterator.hasNext()) {
                    sideIcon = (Actor)iterator.next();
                    sideIcon.setVisible(true);
                    sideIcon.clearActions();
                    sideIcon.setPosition(640.0F, 360.0F - (i * 25), Align.center);
                    i++;
                    if (sideIcon.getUserObject() != null && (Boolean)sideIcon.getUserObject()) {
                        sideIcon.addAction(Actions.repeat(-1, Actions.sequence(Actions.fadeOut(0.5F), Actions.fadeIn(0.5F))));
                    }
                }

                iterator = screen.iconList.iterator();

                while(iterator.hasNext()) {
                    sideIcon = (Actor)iterator.next();
                    sideIcon.remove();
                }

                screen.labelList.clear();
                screen.iconList.clear();
                screen.scoreLabel.clearActions();
                screen.scoreLabel.setVisible(true);
                screen.scoreLabel.addAction(Actions.fadeIn(0.0F));
                screen.streakLabel.clearActions();
                screen.streakLabel.setVisible(true);
                screen.streakLabel.addAction(Actions.fadeIn(0.0F));
                screen.totalTimeLabel.clearActions();
                screen.totalTimeLabel.setVisible(true);
                screen.totalTimeLabel.addAction(Actions.fadeIn(0.0F));
                game.stage.addListener(this);
                return;
            }
            case 5: {
                HighScoreStepAction owner = (HighScoreStepAction) target;
                GameApp game = owner.owner.game;

                game.stage.removeListener(this);
                HighScoreScreen screen = owner.owner;
                Array labels = screen.labels;
                // Uses the same two-touch scheme as kind 1: snap while labels remain, then leave.
                if (labels.size > 0) {
                    int i = 0;
                    Iterator iterator = labels.iterator();

                    while(iterator.hasNext()) {
                        Actor sideIcon = (Actor)iterator.next();
                        sideIcon.setVisible(true);
                        sideIcon.clearActions();
                        sideIcon.setPosition(812.3077F, 385.7143F - (i * 25), Align.center);
                        i++;
                        if (sideIcon.getUserObject() != null && (Boolean)sideIcon.getUserObject()) {
                            sideIcon.addAction(Actions.repeat(-1, Actions.sequence(Actions.fadeOut(0.5F), Actions.fadeIn(0.5F))));
                        }
                    }

                    iterator = screen.images.iterator();

                    // Images keep their y and are snapped only to the final x.
                    while(iterator.hasNext()) {
                        Actor routeIcon = (Actor)iterator.next();
                        routeIcon.clearActions();
                        routeIcon.setPosition(862.3077F, routeIcon.getY(Align.center), Align.center);
                    }

                    screen.labels.clear();
                    screen.images.clear();
                    game.stage.addListener(this);
                } else if (GameApp.tvMode || Gdx.app.getType() != ApplicationType.Android || GameApp.servicesMode != 1) {
                    if (Gdx.app.getType() == ApplicationType.WebGL) {
                        if (screen.result.score > 0L) {
                            // stays on this screen
                        } else {
                            game.setScreen(new MainMenuScreen(game));
                        }
                    } else {
                        game.setScreen(new MainMenuScreen(game));
                    }
                } else {
                    // EndlessRankingScreen gets a fresh GameResult, not this screen's score.
                    game.setScreen(new EndlessRankingScreen(game, new GameResult()));
                }

                return;
            }
            case 6: {
                EndlessRankingStepAction owner = (EndlessRankingStepAction) target;
                GameApp game = owner.owner.game;

                game.stage.removeListener(this);
                EndlessRankingScreen screen = owner.owner;
                Array labels = screen.nameLabels;
                // The first touch snaps the name labels and side images. Once those arrays are
                // cleared, the next touch returns to the main menu.
                if (labels.size > 0) {
                    int i = 0;
                    Iterator iterator = labels.iterator();

                    while(iterator.hasNext()) {
                        Actor sideIcon = (Actor)iterator.next();
                        sideIcon.setVisible(true);
                        sideIcon.clearActions();
                        sideIcon.setPosition(812.3077F, 385.7143F - (i * 25), Align.center);
                        i++;
                        if (sideIcon.getUserObject() != null && (Boolean)sideIcon.getUserObject()) {
                            sideIcon.addAction(Actions.repeat(-1, Actions.sequence(Actions.fadeOut(0.5F), Actions.fadeIn(0.5F))));
                        }
                    }

                    iterator = screen.sideImages.iterator();

                    while(iterator.hasNext()) {
                        Actor routeIcon = (Actor)iterator.next();
                        routeIcon.clearActions();
                        routeIcon.setPosition(862.3077F, routeIcon.getY(Align.center), Align.center);
                    }

                    screen.nameLabels.clear();
                    screen.sideImages.clear();
                    game.stage.addListener(this);
                } else {
                    game.setScreen(new MainMenuScreen(game));
                }

                return;
            }
            case 7: {
                RouteCompleteStepAction owner = (RouteCompleteStepAction) target;
                GameApp game = owner.owner.game;

                game.stage.removeListener(this);
                RouteCompleteScreen screen = owner.owner;
                // Any touch leaves at once. screen.result is passed as the scene's result.
                game.setScreen(new DailyHeroesScene(game, screen.result));
                return;
            }
            default: {
                super.touchUp(event, dx, dy, pointer, button);
            }
        }
    }

    @Override
    public final void tap(InputEvent event, float dx, float dy, int count, int button) {
        // Only kind 2 handles taps. Every other kind defers to the base listener.
        switch (kind) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default: {
                super.tap(event, dx, dy, count, button);
                return;
            }
            case 2: {
                MainMenuScreen owner = ((MainMenuStepAction) target).scene;
                // dx is the tap's x coordinate. Only taps strictly between 100 and 900 request a
                // start, so x = 480 does and x = 50 is ignored.
                if (dx > 100.0F && dx < 900.0F) {
                    owner.startRequested = true;
                }

            }
        }
    }
}
