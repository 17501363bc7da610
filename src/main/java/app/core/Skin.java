/*
 * Skin holds a single static DefaultSkin, created when Skin is initialised.
 */
package app.core;

/** The look a layout cell is drawn with; every cell takes the shared DEFAULT one. */
public class Skin {
    public static final DefaultSkin DEFAULT = new DefaultSkin();
}
