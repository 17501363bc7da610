/*
 * Lays route stretches onto a TrackRenderer for a given level and maps stage paths to ids.
 * buildMainRoute and buildShortRoute each take the stage's backdrop, set its sides and borders to
 * its ground color, lay flat sections and rails, and post codes to the global event bus between
 * steps. findRouteIndex turns a five-stage path into its 1-based position in ROUTES.
 */
package app.stage;

import com.badlogic.gdx.graphics.Color;

import java.util.Arrays;

import builder.RailBuilder;
import app.event.EventBus;
import app.event.GlobalEventBus;
import builder.TrackBuilder;
import com.badlogic.gdx.utils.Array;
import game.scene.ColorTheme;
import game.scene.RaceState;
import game.track.ColorScheme;
import game.track.SectionLength;
import game.track.TrackRenderer;
import game.track.TrackSegment;
import scenery.TileType;

public abstract class StageRoutes {

    /**
     * Each row is a path through stages 1 to 15, arranged in rows of 1, 2, 3, 4 and 5. From stage
     * n at depth d, the next stage is n+d or n+d+1; for example, 2 at depth 2 leads to 4 or 5.
     * Four two-way choices give 16 rows, listed with the last choice varying fastest.
     */
    public static final int[][] ROUTES = new int[][] {
            { 1, 2, 4, 7, 11 }, { 1, 2, 4, 7, 12 }, { 1, 2, 4, 8, 12 }, { 1, 2, 4, 8, 13 },
            { 1, 2, 5, 8, 12 }, { 1, 2, 5, 8, 13 }, { 1, 2, 5, 9, 13 }, { 1, 2, 5, 9, 14 },
            { 1, 3, 5, 8, 12 }, { 1, 3, 5, 8, 13 }, { 1, 3, 5, 9, 13 }, { 1, 3, 5, 9, 14 },
            { 1, 3, 6, 9, 13 }, { 1, 3, 6, 9, 14 }, { 1, 3, 6, 10, 14 }, { 1, 3, 6, 10, 15 }
    };

    public static void buildMainRoute(RaceState state, TrackRenderer renderer, Level stage) {
        ColorScheme routeScheme = stage.getBackdrop().copy();
        Color fill = routeScheme.groundColor;

        // cpy gives each color its own object, so a later edit to one leaves groundColor unchanged.
        routeScheme.rightSideColor = fill.cpy();
        routeScheme.leftSideColor = fill.cpy();
        routeScheme.leftBorderColor = fill.cpy();
        routeScheme.rightBorderColor = fill.cpy();

        TrackBuilder builder = new TrackBuilder(renderer, routeScheme);
        // Tiles are reset and replaced before each group of flats: start tiles here, then middle
        // tiles, then end tiles.
        builder.resetTiles();
        builder.leftTiles = new Array(new TileType[] { TileType.ROUTE_START_LEFT });
        builder.rightTiles = new Array(new TileType[] { TileType.ROUTE_START_RIGHT });

        EventBus bus = GlobalEventBus.INSTANCE;

        bus.post(null, state, 4, renderer.visibleCount);
        builder.flat(SectionLength.SUPER_SHORT);
        builder.flat(SectionLength.SHORT);
        builder.flat(SectionLength.MEDIUM);
        bus.post(null, state, 2, renderer.visibleCount);

        builder.resetTiles();
        builder.rightTiles = new Array(new TileType[] { TileType.ROUTE_MIDDLE_RIGHT });
        builder.leftTiles = new Array(new TileType[] { TileType.ROUTE_MIDDLE_LEFT });
        builder.flat(SectionLength.MEDIUM);

        builder.resetTiles();
        builder.rightTiles = new Array(new TileType[] { TileType.ROUTE_END_RIGHT });
        builder.leftTiles = new Array(new TileType[] { TileType.ROUTE_END_LEFT });
        builder.flat(SectionLength.SUPER_LONG);

        ColorTheme stageStyle = stage.getStyle();
        // Built from copies of the stage style's four colors, so changing routeStyle's colors
        // leaves the stage style untouched. The four show flags are passed through unchanged.
        ColorTheme routeStyle = new ColorTheme(stageStyle.showLeft, stageStyle.showRight, stageStyle.showCenter, stageStyle.showLabel,
                stageStyle.fillColor.cpy(), stageStyle.textColor.cpy(), stageStyle.borderColor.cpy(), stageStyle.shadowColor.cpy());

        RailBuilder railBuilder = new RailBuilder(renderer, routeStyle, true);
        railBuilder.straight(SectionLength.SUPER_SHORT);

        railBuilder.moveRail(SectionLength.SHORT, 1, -0.3357F);
        railBuilder.moveRail(SectionLength.SHORT, 2, 0.3357F);
        railBuilder.straight(SectionLength.MEDIUM);

        // These offsets are twice the ±0.3357 of the SHORT pair above.
        railBuilder.moveRail(SectionLength.MEDIUM, 1, -0.6714F);
        railBuilder.moveRail(SectionLength.MEDIUM, 2, 0.6714F);
        railBuilder.curveRailLeft(SectionLength.SUPER_LONG, 3, 1, -1.62F);
        railBuilder.curveRailRight(SectionLength.SUPER_LONG, 3, 2, 1.62F);

        // A negative firstIndex falls back to segment 0.
        TrackSegment seg = renderer.firstIndex < 0 ? renderer.getSegment(0) : renderer.getSegment(renderer.firstIndex);
        builder.resetTiles();
        // The ROUTE_SIGN marker is set directly on both sides of this one segment, after the
        // builder's tiles are reset.
        seg.setLeftTile(TileType.ROUTE_SIGN.marker);
        seg.setRightTile(TileType.ROUTE_SIGN.marker);
        bus.post(null, state, 1, renderer.visibleCount);
    }

    public static void buildShortRoute(RaceState state, TrackRenderer renderer, Level stage) {
        ColorScheme routeScheme2 = stage.getBackdrop().copy();
        Color fill2 = routeScheme2.groundColor;

        routeScheme2.rightSideColor = fill2.cpy();
        routeScheme2.leftSideColor = fill2.cpy();
        routeScheme2.leftBorderColor = fill2.cpy();
        routeScheme2.rightBorderColor = fill2.cpy();

        TrackBuilder builder2 = new TrackBuilder(renderer, routeScheme2);
        builder2.resetTiles();

        builder2.flat(SectionLength.SUPER_LONG);
        EventBus bus = GlobalEventBus.INSTANCE;
        bus.post(null, state, 2, renderer.visibleCount);

        // Unlike buildMainRoute, this passes the stage's own style without copying its colors.
        RailBuilder railBuilder2 = new RailBuilder(renderer, stage.getStyle(), true);
        railBuilder2.moveRail(SectionLength.SUPER_LONG, 1, -0.6714F);
        railBuilder2.moveRail(SectionLength.SUPER_LONG, 2, 0.3357F);

        bus.post(null, state, 1, renderer.visibleCount);
    }

    // Route ids are 1-based positions in ROUTES.
    public static int findRouteIndex(int[] arr) {
        // Arrays.equals compares length and each element, so only an exact five-entry match
        // counts; for example, {1, 3, 5, 8, 12} is the ninth row and returns 9. A null or
        // unmatched array ends at the throw.
        for (int i = 0, id = 1; i < ROUTES.length; i++, id++) {
            int[] r = ROUTES[i];

            if (Arrays.equals(r, arr)) {
                return id;
            }
        }
        throw new IllegalArgumentException("Invalid route " + Arrays.toString(arr));
    }
}
