/*
 * Handles the successful results of Play Games tasks, and the constructor's type decides how the
 * untyped result is read. Type 0 receives the signed-in player and stores its name and id on the
 * shared PlayServicesHelper. It then starts five score loads, and a new instance of this class
 * with a type from 1 to 5 answers each one. Types 1 to 3 rebuild score tables kept through
 * GameApp.saves, padded to ten rows. Type 4 and the default score branch refill the helper's
 * in-memory routeScores and overallScores arrays. Type 6 and above receive an Intent and open it
 * as a screen for result.
 */
package playservices;

import android.content.Context;
import android.content.Intent;

import math.MathUtil;

import com.supercookie.speed.android.R;

import game.GameApp;

import scene.GamesClientFactory;

import java.util.List;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.PlayerData;
import com.google.android.gms.games.ScoreResult;

import app.model.ScoreTable;
import app.model.ScoreRecord;

import com.google.android.gms.games.ScoreIterator;

import com.google.android.gms.games.ScoreRow;

import games.internal.LoadScoresCall;
import games.internal.ClientHolder;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LeaderboardCallback implements OnSuccessListener {
    /**
     * Picks the branch in onSuccess and again in loadScores: 0 for a player result, 1 to 5 for
     * score pages, 6 for the achievements intent, and any other value for an intent opened with
     * the second request code.
     */
    public final int type;
    /**
     * Shared helper whose activity, player fields and score arrays this callback reads and writes.
     */
    public final PlayServicesHelper owner;

    public LeaderboardCallback(PlayServicesHelper owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            case 0: {
                PlayerData player = (PlayerData) result;
                // The id must be stored before any score load starts, because each loaded row is
                // marked as the current player's by comparing its player id with owner.playerId.
                // Until this line runs, the helper holds an empty id.
                this.owner.playerName = player.getDisplayName();
                this.owner.playerId = player.getPlayerId();

                Context cxt = this.owner.activity;
                // Each of the five loads below gets its own holder and its own callback, so the
                // answers can arrive in any order and each one writes only its own target.
                ClientHolder client = GamesClientFactory.getHolder();

                // Answered by type 1, which rebuilds the table read with loadDaily and written
                // back with saveDaily.
                LoadScoresCall call = new LoadScoresCall(0, 0, 10, 3, cxt.getString(R.string.leaderboard_overall), true);
                client.apiClient.run(call).addOnSuccessListener( new LeaderboardCallback(this.owner, 1));

                ClientHolder client2 = GamesClientFactory.getHolder();
                // Same board and trailing arguments as the first load but a different first
                // argument. Type 2 answers it and writes the table from loadLocal through
                // saveObject.
                LoadScoresCall call2 = new LoadScoresCall(2, 0, 10, 3, cxt.getString(R.string.leaderboard_overall), true);
                client2.apiClient.run(call2).addOnSuccessListener( new LeaderboardCallback(this.owner, 2));

                ClientHolder client5 = GamesClientFactory.getHolder();

                // Differs from the table loads in its third and fourth arguments, and its rows go
                // to owner.routeScores through type 4 rather than to a saved table.
                LoadScoresCall call3 = new LoadScoresCall(2, 0, 3, 0, cxt.getString(R.string.leaderboard_overall), true);
                client5.apiClient.run(call3).addOnSuccessListener( new LeaderboardCallback(this.owner, 4));

                ClientHolder client4 = GamesClientFactory.getHolder();
                // The random-road board, loaded with the same arguments as the table loads above.
                // Type 3 stores it through loadRandom and saveRandom.
                LoadScoresCall call4 = new LoadScoresCall(2, 0, 10, 3, cxt.getString(R.string.leaderboard_overall_random_road), true);
                client4.apiClient.run(call4).addOnSuccessListener( new LeaderboardCallback(this.owner, 3));

                ClientHolder client3 = GamesClientFactory.getHolder();
                // Random-road board with the same arguments as call3. Type 5 falls to the default
                // branch of loadScores and fills owner.overallScores.
                LoadScoresCall call5 = new LoadScoresCall(2, 0, 3, 0, cxt.getString(R.string.leaderboard_overall_random_road), true);
                client3.apiClient.run(call5).addOnSuccessListener( new LeaderboardCallback(this.owner, 5));

                break;

            }
            // Types 1 to 5 share the same cast; loadScores switches on type again to choose where
            // the rows go.
            case 1: {
                this.loadScores((AnnotatedData) result);
                break;
            }
            case 2: {
                this.loadScores((AnnotatedData) result);
                break;
            }
            case 3: {
                this.loadScores((AnnotatedData) result);
                break;
            }
            case 4: {
                this.loadScores((AnnotatedData) result);
                break;
            }
            case 5: {
                this.loadScores((AnnotatedData) result);
                break;
            }
            case 6: {
                Intent intent = (Intent) result;
                // 8700 is the request code Android hands back with this screen's result, which
                // separates it from the screen opened with 8701 below.
                this.owner.activity.startActivityForResult(intent, 8700);
                break;
            }
            // Reached by type 7 from showLeaderboards and by any other unlisted type, so every
            // such result must be an Intent.
            default: {
                Intent intent = (Intent) result;
                this.owner.activity.startActivityForResult(intent, 8701);
            }
        }
    }

    /**
     * Turns one page of leaderboard rows into ScoreRecord objects for the target that type
     * selects; a null result leaves every target untouched. Each row's tag is decoded and split on
     * the underscore. The body is wrapped in a catch of Throwable, so any exception ends the
     * method quietly. A decoded tag without an underscore, for example, makes index 1 fail. The
     * rows added so far stay, and for saved tables nothing is saved.
     */
    public final void loadScores(AnnotatedData result) {
        try {
            if (result.result != null) {
                switch (this.type) {
                    case 1: {
                        ScoreTable container = GameApp.saves.loadDaily();
                        // Marks the table as filled from the server before it is saved.
                        container.valid = Boolean.TRUE;
                        // Clearing first makes the server page replace the stored rows instead of
                        // adding to them.
                        container.records.clear();

                        ScoreResult scores = (ScoreResult) result.result;
                        // The iterator reads straight from the buffer, so the buffer may be closed
                        // only after this loop ends.
                        ScoreIterator iterator = new ScoreIterator(scores.buffer);
                        while (iterator.hasNext()) {
                            ScoreRow in = (ScoreRow) iterator.next();
                            String line;
                            if(in.getString("score_tag") != null) {
                                line = PlayServicesHelper.decodeName(this.owner, in.getString("score_tag"));
                            } else {
                                // A row without a tag gets the same time and label as the padding
                                // rows below. With only two segments it is never flagged.
                                line =  "-'--'--_     DNF";
                            }

                            // Worked example: the decoded tag "1'23'45_A B_true" splits into three
                            // segments, giving time "1'23'45", label "A B" and flagged true. A
                            // two-segment tag, as submitRandomRoadScore writes, leaves flagged
                            // false.
                            String[] segments = line.split("_");
                            List records = container.records;

                            ScoreRecord record = new ScoreRecord();
                            record.rank = in.getValue("rank");
                            record.displayName = in.getDisplayName();
                            record.rawScore = in.getValue("raw_score");
                            record.time = line.split("_")[0];
                            record.label = line.split("_")[1];
                            // Only a third segment equal to "true", ignoring case, sets the flag;
                            // parseBoolean returns false for any other text.
                            record.flagged = segments.length == 3 && Boolean.parseBoolean(segments[2]);
                            // Compared against owner.playerId, which the type 0 branch sets before
                            // any load is started.
                            record.isCurrentPlayer = this.owner.playerId.equals(in.getPlayer().getPlayerId());

                            records.add(record);
                        }

                        // Closes the row buffer once every row has been read; the records keep
                        // only values already taken from it.
                        if(scores.buffer.holder != null) {
                            scores.buffer.holder.close();
                        }

                        // Pad the table to ten rows with placeholder entries
                        for(int i = container.size(); i < 10; i++) {
                            List records2 = container.records;

                            ScoreRecord record = new ScoreRecord();
                            // Ranks continue from the table's size: if size() reports 7, the loop
                            // adds ranks 8, 9 and 10. At 10 or more rows it adds nothing.
                            record.rank = i + 1L;
                            record.isCurrentPlayer = (Boolean.FALSE);
                            // Each padding row takes one of two fixed names at random, so the
                            // filler names can change each time the table is rebuilt.
                            record.displayName = (MathUtil.random.nextBoolean() ? "RATTY" : "WEASEL");
                            record.label = "     DNF";
                            record.time = "-'--'--";
                            // Padding rows carry a zero score and are never marked as the current
                            // player.
                            record.rawScore = 0L;

                            records2.add(record);
                        }

                        // Saved only after the rows and padding are complete, so an exception
                        // earlier does not overwrite the last saved table.
                        GameApp.saves.saveDaily(container);
                        break;
                    }
                    case 2: {
                        // Same steps as the daily branch, but the table comes from loadLocal and
                        // is written back with saveObject.
                        ScoreTable container = GameApp.saves.loadLocal();
                        container.valid = Boolean.TRUE;
                        container.records.clear();

                        ScoreResult scores = (ScoreResult) result.result;
                        ScoreIterator iterator = new ScoreIterator(scores.buffer);
                        while (iterator.hasNext()) {
                            ScoreRow in = (ScoreRow) iterator.next();
                            String line;
                            if(in.getString("score_tag") != null) {
                                line = PlayServicesHelper.decodeName(this.owner, in.getString("score_tag"));
                            } else {
                                line =  "-'--'--_     DNF";
                            }

                            String[] segments = line.split("_");
                            List records = container.records;

                            ScoreRecord record = new ScoreRecord();
                            record.rank = in.getValue("rank");
                            record.displayName = in.getDisplayName();
                            record.rawScore = in.getValue("raw_score");
                            record.time = line.split("_")[0];
                            record.label = line.split("_")[1];
                            record.flagged = segments.length == 3 && Boolean.parseBoolean(segments[2]);
                            record.isCurrentPlayer = this.owner.playerId.equals(in.getPlayer().getPlayerId());

                            records.add(record);
                        }

                        if(scores.buffer.holder != null) {
                            scores.buffer.holder.close();
                        }

                        // Padding works as in the daily branch: at least ten rows, with ranks
                        // continuing from size() plus one.
                        for(int i = container.size(); i < 10; i++) {
                            List records2 = container.records;

                            ScoreRecord record = new ScoreRecord();
                            record.rank = i + 1L;
                            record.isCurrentPlayer = (Boolean.FALSE);
                            record.displayName = (MathUtil.random.nextBoolean() ? "RATTY" : "WEASEL");
                            record.label = "     DNF";
                            record.time = "-'--'--";
                            record.rawScore = 0L;

                            records2.add(record);
                        }

                        GameApp.saves.saveObject(container);
                        break;
                    }
                    case 3: {
                        // Random-road table from call4, with the same parsing and padding, written
                        // back with saveRandom.
                        ScoreTable container = GameApp.saves.loadRandom();
                        container.valid = Boolean.TRUE;
                        container.records.clear();

                        ScoreResult scores = (ScoreResult) result.result;
                        ScoreIterator iterator = new ScoreIterator(scores.buffer);
                        while (iterator.hasNext()) {
                            ScoreRow in = (ScoreRow) iterator.next();
                            String line;
                            if(in.getString("score_tag") != null) {
                                line = PlayServicesHelper.decodeName(this.owner, in.getString("score_tag"));
                            } else {
                                line =  "-'--'--_     DNF";
                            }

                            String[] segments = line.split("_");
                            List records = container.records;

                            ScoreRecord record = new ScoreRecord();
                            record.rank = in.getValue("rank");
                            record.displayName = in.getDisplayName();
                            record.rawScore = in.getValue("raw_score");
                            record.time = line.split("_")[0];
                            record.label = line.split("_")[1];
                            record.flagged = segments.length == 3 && Boolean.parseBoolean(segments[2]);
                            record.isCurrentPlayer = this.owner.playerId.equals(in.getPlayer().getPlayerId());

                            records.add(record);

                        }

                        if(scores.buffer.holder != null) {
                            scores.buffer.holder.close();
                        }

                        for(int i = container.size(); i < 10; i++) {
                            List records2 = container.records;

                            ScoreRecord record = new ScoreRecord();
                            record.rank = i + 1L;
                            record.isCurrentPlayer = (Boolean.FALSE);
                            record.displayName = (MathUtil.random.nextBoolean() ? "RATTY" : "WEASEL");
                            record.label = "     DNF";
                            record.time = "-'--'--";
                            record.rawScore = 0L;

                            records2.add(record);
                        }

                        GameApp.saves.saveRandom(container);
                        break;
                    }
                    case 4: {
                        // This in-memory array is cleared and refilled without padding. It holds
                        // exactly as many rows as the page returned and is not saved here.
                        this.owner.routeScores.clear();
                        ScoreResult scores = (ScoreResult) result.result;

                        ScoreIterator iterator = new ScoreIterator(scores.buffer);
                        while (iterator.hasNext()) {
                            ScoreRow in = (ScoreRow) iterator.next();
                            String line;
                            if(in.getString("score_tag") != null) {
                                line = PlayServicesHelper.decodeName(this.owner, in.getString("score_tag"));
                            } else {
                                line =  "-'--'--_     DNF";
                            }

                            String[] segments = line.split("_");

                            ScoreRecord record = new ScoreRecord();
                            record.rank = in.getValue("rank");
                            record.displayName = in.getDisplayName();
                            record.rawScore = in.getValue("raw_score");
                            record.time = line.split("_")[0];
                            record.label = line.split("_")[1];
                            record.flagged = segments.length == 3 && Boolean.parseBoolean(segments[2]);
                            record.isCurrentPlayer = this.owner.playerId.equals(in.getPlayer().getPlayerId());

                            this.owner.routeScores.add(record);
                        }

                        if(scores.buffer.holder != null) {
                            scores.buffer.holder.close();
                        }

                        break;
                    }
                    default: {
                        // Reached by type 5 and by any other type passed here. It fills
                        // owner.overallScores the same way the type 4 branch fills routeScores,
                        // also without padding or saving.
                        this.owner.overallScores.clear();
                        ScoreResult scores = (ScoreResult) result.result;

                        ScoreIterator iterator = new ScoreIterator(scores.buffer);
                        while (iterator.hasNext()) {
                            ScoreRow in = (ScoreRow) iterator.next();
                            String line;
                            if(in.getString("score_tag") != null) {
                                line =  PlayServicesHelper.decodeName(this.owner, in.getString("score_tag"));
                            } else {
                                line =  "-'--'--_     DNF";
                            }

                            String[] segments = line.split("_");

                            ScoreRecord record = new ScoreRecord();
                            record.rank = in.getValue("rank");
                            record.displayName = in.getDisplayName();
                            record.rawScore = in.getValue("raw_score");
                            record.time = line.split("_")[0];
                            record.label = line.split("_")[1];
                            record.flagged = segments.length == 3 && Boolean.parseBoolean(segments[2]);
                            record.isCurrentPlayer = this.owner.playerId.equals(in.getPlayer().getPlayerId());

                            this.owner.overallScores.add(record);
                        }

                        if(scores.buffer.holder != null) {
                            scores.buffer.holder.close();
                        }

                        break;
                    }
                }
            }
        } catch(Throwable e1) {

        }
    }
}
