/*
 * Checks that every stage class in a list builds a road on the game's renderer and can be drawn
 * from its start to well past its end. Each stage is created by reflection and fills a fresh
 * renderer through buildLevel. The test then checks the segment count, both rails of every
 * segment, a sweep of render calls and the stage's backdrop texture. The host is started once, and
 * every stage's renderer shares its game's shape renderer and batch.
 */
package game.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.game.PlayerCar;
import app.stage.Level;
import game.GameApp;
import host.Host;
import host.HostTest;

/**
 * Every stage builds a road on the program's own renderer, and the renderer draws it from its start
 * to past its end (the track wraps). Runs the app (for its atlases and GL stand-in) through the host.
 */
public class StageDrawTest extends HostTest {

    /**
     * Fully qualified names, so each class must stay at this path and keep an accessible
     * no-argument constructor for the reflective call below.
     */
    private static final String[] STAGES = {
            "app.stage.TutorialLevel", "app.stage.DesertStage", "app.stage.CityLevel",
            "game.screens.MitchellFreewayLevel", "game.screens.LostWagesLevel", "game.screens.RoeHighwayLevel",
            "app.map.roads.OceanReefRoadLevel", "app.map.roads.NightRouteA", "app.map.roads.NightRouteB",
            "app.map.roads.PenguinIslandLevel", "app.map.DownTownLevel", "app.map.OutbackLevel",
            "app.map.MillPointRoadLevel", "app.map.VictoriaHighwayLevel", "app.map.SunshineMotorwayLevel",
            "app.stage.PurpleStage", "app.stage.RandomStage", "app.stage.NightLevel"};

    @Test
    public void everyStageBuildsAndDraws() throws Exception {
        Host host = Host.start();
        host.waitSeconds(12);
        GameApp game = host.game();
        PlayerCar car = new PlayerCar();
        for (String name : STAGES) {
            Level stage = (Level) Class.forName(name).getDeclaredConstructor().newInstance();
            // A new renderer per stage: builders add to the renderer's segment count, so a shared
            // one would pile each stage's segments onto the last.
            TrackRenderer renderer = new TrackRenderer(game.shapes, game.batch, null);
            stage.buildLevel(renderer);
            int count = renderer.visibleCount;
            assertTrue(name, count > 0);
            // The built list holds exactly the visible segments, with none spare.
            assertEquals(name, count, renderer.segments.size);
            for (int i = 0; i < count; i++) {
                TrackSegment segment = renderer.getSegment(i);
                assertNotNull(name + " left rail " + i, segment.leftRail);
                assertNotNull(name + " right rail " + i, segment.rightRail);
            }
            // length is the track's end position. Positions then run 40000 past it in steps of
            // 7919, so render is also asked for positions beyond the last segment and must wrap
            // back to the start.
            int length = count * TrackSegment.LENGTH;
            for (int position = 0; position < length + 40000; position += 7919) {
                renderer.render(car, position);
            }
            assertNotNull(name, stage.getBackdrop().textureName);
        }
    }
}
