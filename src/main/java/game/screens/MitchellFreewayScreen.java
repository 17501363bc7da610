package game.screens;

import androidx.fragment.app.f_2;

import com.badlogic.gdx.graphics.Color;

import game.scene.ColorTheme;
import game.scene.ColorThemeBuilder;

import builder.TrackBuilder;

import scenery.TileType;

import app.stage.Stage2;

import game.track.DefaultTheme;
import game.track.NoteLength;
import game.track.ColorScheme;
import game.track.TrackRenderer;

import app.map.roads.NightRouteA;
import app.map.roads.Scenery;

import com.badlogic.gdx.utils.Array;

import app.util.EnumHelpers;

/**
 * A stage of difficulty 4; its neighbouring stages stay null until buildLevel has run.
 */
public final class MitchellFreewayScreen implements Stage2 {

  public final ColorTheme theme;
  public final ColorScheme mapData;

  /**
   * Border and shadow use darkGrey and text and fill use mediumGrey; the scheme below is
   * mediumGrey throughout.
   */
  public MitchellFreewayScreen() {
    var theme = new ColorThemeBuilder();
    theme.borderColor = darkGrey;
    theme.shadowColor = darkGrey;
    theme.textColor = mediumGrey;
    theme.fillColor = mediumGrey;
    theme.showRight = true;
    theme.showCenter = true;
    theme.showLeft = true;
    this.theme = theme.build();
    var mapBuilder = new DefaultTheme();
    mapBuilder.backgroundFile = "bgUrban.png";
    mapBuilder.primaryColor = mediumGrey;
    mapBuilder.secondaryColor = mediumGrey;
    mapBuilder.accentColor = mediumGrey;
    mapBuilder.hitColor = mediumGrey;
    mapBuilder.laneColor = mediumGrey;
    mapBuilder.judgementColor = mediumGrey;
    this.mapData = mapBuilder.createScheme();
  }

  @Override
  public ColorScheme getBackdrop() {
    return mapData;
  }

  @Override
  public ColorTheme getStyle() {
    return theme;
  }

  @Override
  public int getDifficulty() {
    return 4;
  }

  @Override
  public Stage2 getNext() {
    // Null before buildLevel; each buildLevel call replaces it with a new NightRouteA.
    return nextScreen;
  }

  @Override
  public Stage2 getPrev() {
    // Null before buildLevel; each buildLevel call replaces it with a new Scenery.
    return previousScreen;
  }

  public Scenery previousScreen;
  public NightRouteA nextScreen;

  @Override
  public String getTitle() {
    return "MITCHELL FREEWAY";
  }

  @Override
  public void buildLevel(TrackRenderer tracks) {
    // The placer draws with mapData and the f_2 with theme, both on the same tracks.
    final var mapBackgroundE = new TrackBuilder(tracks, mapData);
    final var alternateChord = new f_2(tracks, theme, false);

    // Two separate lists, both holding only LAMP.
    mapBackgroundE.tileScenery = new Array(new TileType[] {TileType.LAMP});
    mapBackgroundE.tileDetail = new Array(new TileType[] {TileType.LAMP});

    mapBackgroundE.notesAround(NoteLength.MEDIUM);
    mapBackgroundE.notesAround(NoteLength.SHORT);
    mapBackgroundE.groupedTrack(NoteLength.MEDIUM, 5);
    mapBackgroundE.paddedTrack(NoteLength.MEDIUM, 5);
    mapBackgroundE.paddedTrack(NoteLength.SHORT, 5);
    mapBackgroundE.groupedTrack(NoteLength.LONG, 5);
    mapBackgroundE.paddedTrack(NoteLength.MEDIUM, 1);
    mapBackgroundE.paddedTrack(NoteLength.SHORT, 5);
    mapBackgroundE.groupedTrack(NoteLength.MEDIUM, 1);
    mapBackgroundE.paddedTrack(NoteLength.MEDIUM, 4);
    mapBackgroundE.groupedTrack(NoteLength.LONG, 5);

    // A pair: the third argument runs 1 then 2, with offsets -0.0 and 0.3357.
    alternateChord.d(NoteLength.MEDIUM, 2, 1, -0.0F);
    alternateChord.d(NoteLength.MEDIUM, 2, 2, 0.3357F);
    alternateChord.j(NoteLength.SHORT);
    alternateChord.f(NoteLength.MEDIUM, 5);
    alternateChord.c(NoteLength.MEDIUM, 2);
    alternateChord.j(NoteLength.SHORT);
    alternateChord.c(NoteLength.LONG, 5);
    alternateChord.f(NoteLength.MEDIUM, 2);
    alternateChord.f(NoteLength.SHORT, 3);
    alternateChord.j(NoteLength.MEDIUM);
    alternateChord.c(NoteLength.MEDIUM, 2);
    alternateChord.f(NoteLength.LONG, 2);

    mapBackgroundE.paddedTrack(NoteLength.MEDIUM, 5);
    mapBackgroundE.groupedTrack(NoteLength.LONG, 1);
    mapBackgroundE.notesAround(NoteLength.LONG);
    mapBackgroundE.groupedTrack(NoteLength.MEDIUM, 1);
    mapBackgroundE.paddedTrack(NoteLength.LONG, 5);
    mapBackgroundE.paddedTrack(NoteLength.MEDIUM, 4);
    mapBackgroundE.groupedTrack(NoteLength.SHORT, 1);
    mapBackgroundE.notesAround(NoteLength.LONG);

    alternateChord.f(NoteLength.MEDIUM, 4);
    alternateChord.f(NoteLength.LONG, 1);
    alternateChord.c(NoteLength.LONG, 5);
    alternateChord.f(NoteLength.MEDIUM, 4);
    alternateChord.c(NoteLength.LONG, 5);
    alternateChord.j(NoteLength.MEDIUM);
    alternateChord.f(NoteLength.SHORT, 1);
    alternateChord.c(NoteLength.LONG, 2);

    mapBackgroundE.groupedTrack(NoteLength.LONG, 5);
    mapBackgroundE.paddedTrack(NoteLength.MEDIUM, 3);
    mapBackgroundE.groupedTrack(NoteLength.SHORT, 2);
    mapBackgroundE.paddedTrack(NoteLength.SHORT, 5);
    mapBackgroundE.notesAround(NoteLength.SHORT);
    mapBackgroundE.paddedTrack(NoteLength.SHORT, 1);
    mapBackgroundE.paddedTrack(NoteLength.LONG, 3);
    mapBackgroundE.groupedTrack(NoteLength.MEDIUM, 4);
    mapBackgroundE.paddedTrack(NoteLength.MEDIUM, 5);
    mapBackgroundE.paddedTrack(NoteLength.MEDIUM, 5);
    mapBackgroundE.paddedTrack(NoteLength.MEDIUM, 2);

    // 0.6714 is 2 × 0.3357, twice the offset of the paired d calls; here the pair sits at -0.6714
    // and 0.6714.
    alternateChord.k(NoteLength.LONG, 1, -0.6714F);
    alternateChord.k(NoteLength.LONG, 2, 0.6714F);
    alternateChord.f(NoteLength.MEDIUM, 1);
    alternateChord.c(NoteLength.SHORT, 1);
    alternateChord.d(NoteLength.SHORT, 2, 1, -0.3357F);
    alternateChord.d(NoteLength.SHORT, 2, 2, 0.3357F);
    alternateChord.j(NoteLength.SHORT);
    alternateChord.f(NoteLength.SHORT, 5);
    alternateChord.f(NoteLength.LONG, 5);
    alternateChord.j(NoteLength.MEDIUM);
    alternateChord.f(NoteLength.MEDIUM, 2);
    alternateChord.c(NoteLength.MEDIUM, 5);
    alternateChord.f(NoteLength.MEDIUM, 1);

    mapBackgroundE.notesAround(NoteLength.LONG);
    mapBackgroundE.groupedTrack(NoteLength.LONG, 2);
    mapBackgroundE.groupedTrack(NoteLength.LONG, 3);
    mapBackgroundE.groupedTrack(NoteLength.SHORT, 2);
    mapBackgroundE.notesAround(NoteLength.LONG);
    mapBackgroundE.groupedTrack(NoteLength.LONG, 5);
    mapBackgroundE.notesAround(NoteLength.SHORT);
    mapBackgroundE.groupedTrack(NoteLength.MEDIUM, 5);
    mapBackgroundE.paddedTrack(NoteLength.SHORT, 3);
    mapBackgroundE.groupedTrack(NoteLength.LONG, 1);

    alternateChord.f(NoteLength.LONG, 3);
    EnumHelpers.replaceFragments(alternateChord, NoteLength.LONG, NoteLength.LONG, 1, NoteLength.SHORT);
    alternateChord.c(NoteLength.LONG, 2);
    alternateChord.c(NoteLength.LONG, 3);
    alternateChord.f(NoteLength.SHORT, 1);
    alternateChord.f(NoteLength.MEDIUM, 3);
    alternateChord.j(NoteLength.SHORT);
    alternateChord.c(NoteLength.LONG, 5);

    // Set last, so if an earlier call here throws, both neighbours keep their previous values.
    previousScreen = new Scenery();
    nextScreen = new NightRouteA();
  }

  /** Darkest palette of the 3. */
  public final static Color darkGrey = new Color(0.32156862745098036f, 0.35686274509803917f, 0.3686274509803922f, 1.0f);

  /** Midtone between light and dark palettes. */
  public final static Color mediumGrey = new Color(0.38823529411764707f, 0.38823529411764707f, 0.38823529411764707f, 1.0f);

  /** Lightest palette of the 3; created but not kept. */
  static {
    // Components are 8-bit values over 255: 142/255 ≈ 0.5569.
    new Color(0.5568627450980392f, 0.5568627450980392f, 0.5568627450980392f, 1.0f);
  }
}
