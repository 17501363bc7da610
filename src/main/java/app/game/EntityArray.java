package app.game;

import app.util.ActorList;

/**
 * Adds no members; a separate type name over ActorList.
 */
public final class EntityArray extends ActorList {}
