package app.core;

/** The one skin the layout cells use (Skin.DEFAULT). */
public final class DefaultSkin extends Skin {
}
