/*
 * Lists the roadside sprite kinds and gives each one a SpriteNode built while the enum class
 * initialises. The track builder and stage code reach the kinds either through the constants or
 * through the static alias fields. The aliases are plain references to the same constants, so
 * every alias of a kind shares its one marker. Kinds differ only in their marker; width is the
 * same for all of them.
 */
package scenery;

import java.util.function.Supplier;

import app.cache.SpriteNode;

/**
 * The kinds of roadside sprite. Each kind holds one shared sprite, its {@link #marker}, which
 * the track builder puts on segments beside the road or repeats along its edge.
 * <p>
 * The stages name the kinds under names of their own (one name per stage theme); those names
 * are the aliases below the constants. The markers look their regions up in the scenery
 * classes' static initialisers, so this class must not be touched before the atlases are loaded.
 */
public enum TileType {
    /** No sprite. */
    NONE(null),
    /**
     * Each supplier is called once, in the constructor, and not kept; the texture it reads at that
     * moment is the one built into that marker.
     */
    BILLBOARD(() -> new Billboard(Billboard.texture)),
    BOULDER(() -> new Boulder(Boulder.texture)),
    CACTUS(() -> new Cactus(Cactus.texture)),
    CACTUS_NIGHT(() -> new CactusNight(CactusNight.texture)),
    CHECKPOINT(() -> new Checkpoint(Checkpoint.texture)),
    COLUMN_ALONE(() -> new ColumnAlone(ColumnAlone.texture)),
    CORNER(() -> new Corner(Corner.texture)),
    DESERT_BUSH(() -> new DesertBush(DesertBush.texture)),
    DESERT_BUSH_NIGHT(() -> new DesertBushNight(DesertBushNight.texture)),
    DESERT_ROCKS(() -> new DesertRocks(DesertRocks.texture)),
    DESERT_ROCKS_NIGHT(() -> new DesertRocksNight(DesertRocksNight.texture)),
    GIRLS_SIGN(() -> new GirlsSign(GirlsSign.texture)),
    MOUNTAIN_SIDE_01(() -> new MountainSide01(MountainSide01.texture)),
    MOUNTAIN_SIDE_02(() -> new MountainSide02(MountainSide02.texture)),
    PALM_TREE_DAYTIME(() -> new PalmTreeDaytime(PalmTreeDaytime.texture)),
    PALM_TREE_EVENING(() -> new PalmTreeEvening(PalmTreeEvening.texture)),
    PALM_TREE_NIGHT(() -> new PalmTreeNight(PalmTreeNight.texture)),
    SEA_PATCH(() -> new SeaPatch(SeaPatch.texture)),
    SIGN_01A(() -> new Sign01a(Sign01a.texture)),
    SIGN_01B(() -> new Sign01b(Sign01b.texture)),
    SIGN_01C(() -> new Sign01c(Sign01c.texture)),
    SIGN_02A(() -> new Sign02a(Sign02a.texture)),
    SIGN_02B(() -> new Sign02b(Sign02b.texture)),
    SIGN_03A(() -> new Sign03a(Sign03a.texture)),
    SIGN_03B(() -> new Sign03b(Sign03b.texture)),
    STRIP_CLUB(() -> new StripClub(StripClub.texture)),
    TRAFFIC_LIGHT_R2(() -> new TrafficLightR2(TrafficLightR2.texture)),
    VENICE_STORE_01(() -> new VeniceStore01(VeniceStore01.texture)),
    VENICE_STORE_02(() -> new VeniceStore02(VeniceStore02.texture));

    // --- Names the stages use. ---

    /** Route pieces after a stage (StageRoutes). */
    public static final TileType ROUTE_SIGN = SIGN_01A;
    /**
     * Each left/right pair names one constant, so both sides of a route piece get the same sprite
     * and the same marker object.
     */
    public static final TileType ROUTE_START_LEFT = SIGN_01B;
    public static final TileType ROUTE_START_RIGHT = SIGN_01B;
    public static final TileType ROUTE_MIDDLE_LEFT = SIGN_03B;
    public static final TileType ROUTE_MIDDLE_RIGHT = SIGN_03B;
    public static final TileType ROUTE_END_LEFT = SIGN_02B;
    public static final TileType ROUTE_END_RIGHT = SIGN_02B;
    /** Edge of the plain goal stretch (PurpleStage): nothing. */
    public static final TileType PLAIN_ROAD = NONE;

    /** Desert stages (Desert, DesertPlain, Outback, Roe). */
    public static final TileType SIGN = SIGN_02A;
    public static final TileType DESERT_SIGN = SIGN_03A;
    public static final TileType DESERT_TREE = CACTUS;
    public static final TileType TREE = DESERT_ROCKS;
    public static final TileType BUSH = DESERT_BUSH;
    public static final TileType FENCE = MOUNTAIN_SIDE_02;
    /**
     * DESERT_ROAD and DESERT_EDGE both resolve to MOUNTAIN_SIDE_01, while FENCE resolves to
     * MOUNTAIN_SIDE_02.
     */
    public static final TileType DESERT_ROAD = MOUNTAIN_SIDE_01;
    public static final TileType DESERT_EDGE = MOUNTAIN_SIDE_01;

    /** Night stages (LostWages and its twin NightLevel, NightStage, DownTown, Victoria, Sunshine). */
    public static final TileType HOUSE_2 = STRIP_CLUB;
    public static final TileType PARK = GIRLS_SIGN;
    public static final TileType HOUSE = PALM_TREE_NIGHT;
    public static final TileType FACTORY = CACTUS_NIGHT;
    public static final TileType BUILDING = TRAFFIC_LIGHT_R2;
    public static final TileType BRIDGE = DESERT_BUSH_NIGHT;
    public static final TileType NIGHT_EDGE = DESERT_ROCKS_NIGHT;
    /**
     * Java names are case-sensitive, so these lower-case fields are separate from the upper-case
     * ones above and map differently. They take the same seven night sprites in the same order,
     * but factory is STRIP_CLUB while FACTORY is CACTUS_NIGHT, and house is GIRLS_SIGN while HOUSE
     * is PALM_TREE_NIGHT.
     */
    public static final TileType factory = STRIP_CLUB;
    public static final TileType house = GIRLS_SIGN;
    public static final TileType park = PALM_TREE_NIGHT;
    public static final TileType building = CACTUS_NIGHT;
    public static final TileType tower = TRAFFIC_LIGHT_R2;
    public static final TileType overpass = DESERT_BUSH_NIGHT;
    public static final TileType street = DESERT_ROCKS_NIGHT;
    /**
     * The NIGHT_ names run through the same seven sprites in the same order again, from STRIP_CLUB
     * to DESERT_ROCKS_NIGHT.
     */
    public static final TileType NIGHT_HOUSE = STRIP_CLUB;
    public static final TileType NIGHT_TOWER = GIRLS_SIGN;
    public static final TileType NIGHT_SHOP = PALM_TREE_NIGHT;
    public static final TileType NIGHT_BUILDING = CACTUS_NIGHT;
    public static final TileType NIGHT_LAMP = TRAFFIC_LIGHT_R2;
    public static final TileType NIGHT_FENCE = DESERT_BUSH_NIGHT;
    public static final TileType NIGHT_ROAD = DESERT_ROCKS_NIGHT;
    /**
     * HOTEL and PALM share PALM_TREE_NIGHT, and STREET_LAMP and LAMP_POST share TRAFFIC_LIGHT_R2,
     * the same sprites as several night names above.
     */
    public static final TileType HOTEL = PALM_TREE_NIGHT;
    public static final TileType STREET_LAMP = TRAFFIC_LIGHT_R2;
    public static final TileType PALM = PALM_TREE_NIGHT;
    public static final TileType LAMP_POST = TRAFFIC_LIGHT_R2;

    /** Coast and day stages (Tutorial, DayLevel, OceanReefRoadLevel, NightRouteA/B, Penguin, MillPoint). */
    public static final TileType tree = PALM_TREE_DAYTIME;
    public static final TileType bush = BOULDER;
    public static final TileType bridge = SIGN_01A;
    /**
     * The lower- and upper-case coast names differ as well: road is VENICE_STORE_01 but ROAD is
     * SEA_PATCH, and curb is SEA_PATCH but CURB is CORNER.
     */
    public static final TileType road = VENICE_STORE_01;
    public static final TileType curb = SEA_PATCH;
    public static final TileType sidewalk = CORNER;
    public static final TileType SHOP = VENICE_STORE_01;
    public static final TileType OFFICE = VENICE_STORE_02;
    public static final TileType TOWER = COLUMN_ALONE;
    public static final TileType PAVEMENT = PALM_TREE_DAYTIME;
    /**
     * WATER, ROAD, GROUND and BORDER, like curb, all resolve to SEA_PATCH, so they draw one
     * sprite.
     */
    public static final TileType WATER = SEA_PATCH;
    public static final TileType PIER = COLUMN_ALONE;
    public static final TileType ROAD = SEA_PATCH;
    public static final TileType CURB = CORNER;
    public static final TileType GROUND = SEA_PATCH;
    public static final TileType BASE = PALM_TREE_EVENING;
    public static final TileType DETAIL = SIGN_01B;
    public static final TileType ACCENT = BOULDER;
    public static final TileType BORDER = SEA_PATCH;

    /** City stages (CityLevel, UrbanLevel, Mitchell). */
    public static final TileType fence = CORNER;
    public static final TileType grass = BOULDER;
    /**
     * lamp and LAMP are distinct fields naming the same TRAFFIC_LIGHT_R2 constant that the night
     * stages use.
     */
    public static final TileType lamp = TRAFFIC_LIGHT_R2;
    public static final TileType wall = VENICE_STORE_02;
    public static final TileType LAMP = TRAFFIC_LIGHT_R2;

    /** The shared sprite of this kind (null for NONE). */
    public final SpriteNode marker;

    /**
     * NONE passes no supplier and keeps a null marker, so code drawing a kind, or its alias
     * PLAIN_ROAD, has to skip a null marker.
     */
    TileType(Supplier<SpriteNode> sprite) {
        this.marker = sprite == null ? null : sprite.get();
    }

    /**
     * Width of one repeat slot in units of the sprite's thickness: a sprite of thickness t is
     * t * 900 / 480 world units wide, so repeats of it placed this far apart abut.
     */
    public float width() {
        // 900 / 480 is 1.875 for every kind, whatever the marker: a thickness of 32 gives slots 60
        // units apart.
        return 900.0F / 480.0F;
    }
}
