package app.game;

import com.badlogic.gdx.utils.Array;

/**
 * Adds no members; a separate type name over Array.
 */
public final class EntityArray extends Array {}
