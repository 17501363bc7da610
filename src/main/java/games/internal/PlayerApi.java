package games.internal;

import api.GamesClient;
import tasks.Task;

/**
 * Starts a player load as a task on the given client.
 */
public interface PlayerApi {
    Task loadPlayer(GamesClient gamesClient);
}
