/*
 * Connects the game's GameListener calls to Google Play Games and to the Play in-app review flow
 * on Android. Score submissions look up leaderboard ids from string resources and pack time and
 * initials into a score tag, which LeaderboardCallback later decodes with decodeName. Signing in
 * starts a player load. Its LeaderboardCallback stores the player's name and id here, then fills
 * routeScores and overallScores, which the game reads through the getters. Achievements, events
 * and the two Play Games screens go through the same clients, and three boolean flags track
 * sign-in, the review prompt and the pass-streak unlock for each helper instance.
 */
package playservices;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiClient;
import com.supercookie.speed.android.AndroidLauncher;
import com.supercookie.speed.android.R;

import billing.BillingResult;
import billing.ServiceRequest;

import app.game.AppState;
import game.GameApp;
import app.game.GameListener;

import com.badlogic.gdx.utils.Array;
import scene.GamesClientFactory;

import java.util.HashMap;
import java.util.Locale;

import com.google.android.gms.common.api.ResolvableApiException;

import com.google.android.play.core.review.ReviewConnection;
import com.google.android.play.core.review.ReviewRunnable;

import com.google.android.play.core.review.ReviewErrorCodes;

import app.model.PlayerCounters;
import app.model.ScoreRecord;

import callbacks.ReviewCallback;

import games.internal.AchievementsIntentCall;
import games.internal.LeaderboardsIntentCall;
import games.internal.ClientHolder;
import games.internal.PlayGamesSdk;
import games.internal.PlayerLoader;
import com.google.android.gms.games.internal.GameSessionImpl;
import games.internal.PlayerSessionHolder;
import com.google.android.gms.games.internal.GameSession;
import games.internal.SubmitScoreCall;
import games.internal.RetryCallback;
import games.internal.ConnectCallbacks;
import games.internal.SubmitTaggedScoreCall;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;

import com.google.android.play.core.review.ReviewManager;

public final class PlayServicesHelper implements GameListener {
    /**
     * Supplies the string resources behind every board, achievement and event id, and opens the
     * achievement and leaderboard screens through LeaderboardCallback.
     */
    public final AndroidLauncher activity;
    /**
     * Holds "YOU" until the sign-in callback replaces it with the player's display name.
     */
    public String playerName;
    /**
     * Empty until sign-in succeeds. LeaderboardCallback compares each loaded row against it to
     * mark the current player.
     */
    public String playerId;
    /**
     * LeaderboardCallback clears and refills this array in place, and the getter returns the field
     * itself, so callers see later loads in the same object; overallScores works the same way.
     */
    public final Array<ScoreRecord> routeScores;
    public final Array<ScoreRecord> overallScores;
    /**
     * Set to true as soon as signIn is called, before the player load finishes and whether or not
     * it succeeds.
     */
    public boolean signedIn;
    /**
     * Allows at most one review request for each helper instance.
     */
    public boolean reviewRequested;
    /**
     * Stops further pass-streak unlock requests once the first has been sent.
     */
    public boolean passStreakSent;

    public PlayServicesHelper(AndroidLauncher activity) {
        super();
        this.playerName = "YOU";
        this.playerId = "";
        this.routeScores = new Array<>();
        this.overallScores = new Array<>();
        this.signedIn = false;
        this.reviewRequested = false;
        this.passStreakSent = false;

        this.activity = activity;
    }

    @Override
    public void onGameStart() {

    }

    // Score tags store "'" as ".", the field separator as "br" and spaces as "s".
    public static String decodeName(PlayServicesHelper helper, String str) {
        // The replacements run in order as regex patterns, with the dot escaped so only literal
        // dots change. "1.23.45brAsBbrtrue" becomes "1'23'45brAsBbrtrue", then "1'23'45_AsB_true",
        // then "1'23'45_A B_true". Every lowercase s becomes a space, not only those the encoder
        // wrote.
        return str.replaceAll("\\.", "'").replaceAll("br", "_").replaceAll("s", " ");
    }

    public static void pushEvent(String event) {
        // Checks that the SDK is initialized before asking for the application-wide client. The
        // returned task gets no listener, so the outcome is not observed here.
        PlayGamesSdk.checkInitialized();
        ApiClient.forApplication(PlayGamesSdk.getApplication()).run(new BillingResult(1, 3, event));
    }

    public final void submitScore(long score, int resId) {
        ClientHolder client = GamesClientFactory.getHolder();

        // The resource id is turned into the leaderboard id string. The submission is neither
        // awaited nor checked here.
        SubmitScoreCall call = new SubmitScoreCall(this.activity.getString(resId), score);
        client.apiClient.run(call);
    }

    public final void unlockAchievement(int resId) {
        PlayGamesSdk.checkInitialized();
        // Same pattern as pushEvent: an initialization check, then the application-wide client,
        // with no handling of the result.
        ApiClient.forApplication(PlayGamesSdk.getApplication()).run(new ServiceRequest(this.activity.getString(resId), 7));
    }

    @Override
    public void unlockWipeoutAchievement() {
        this.unlockAchievement(R.string.achievement_wipeout);
    }

    @Override
    public void pushStartEvent() {
        pushEvent(this.activity.getString(R.string.event_start_route));
    }

    @Override
    public void checkActivity() {
        // Only dereferences activity, so its one effect is a NullPointerException if the helper
        // was built with a null activity.
        this.activity.getClass();
    }

    @Override
    public void submitRouteScore(int routeNum, String initials, String time, long score) {
        // The reverse of decodeName. Time "1'23'45" with initials "A B" gives "1.23.45brAsBbr"
        // followed by AppState.useHdAssets (the alternate-art flag). It lands in the third segment, which
        // LeaderboardCallback parses as the flagged boolean.
        String tag = time.replaceAll("'", "\\.") + "br" + initials.replaceAll(" ", "s") + "br" + AppState.useHdAssets;

        ClientHolder client = GamesClientFactory.getHolder();
        // Every call, whatever routeNum is, records the tagged score on the overall board; the
        // route board below gets the score without a tag.
        SubmitTaggedScoreCall call = new SubmitTaggedScoreCall(this.activity.getString(R.string.leaderboard_overall), score, tag);
        client.apiClient.run(call);

        // Any routeNum of 1 or more pushes the completion event, including numbers above 16, which
        // then fall to the DNF board. Zero and negative numbers push nothing.
        if(routeNum > 0) {
            pushEvent(this.activity.getString(R.string.event_route_complete));
        }

        switch(routeNum) {
            case 1: {
                submitScore(score, R.string.leaderboard_route_1);
                break;
            }
            case 2: {
                submitScore(score, R.string.leaderboard_route_2);
                break;
            }
            case 3: {
                submitScore(score, R.string.leaderboard_route_3);
                break;
            }
            case 4: {
                submitScore(score, R.string.leaderboard_route_4);
                break;
            }
            case 5: {
                submitScore(score, R.string.leaderboard_route_5);
                break;
            }
            case 6: {
                submitScore(score, R.string.leaderboard_route_6);
                break;
            }
            case 7: {
                submitScore(score, R.string.leaderboard_route_7);
                break;
            }
            case 8: {
                submitScore(score, R.string.leaderboard_route_8);
                break;
            }
            case 9: {
                submitScore(score, R.string.leaderboard_route_9);
                break;
            }
            case 10: {
                submitScore(score, R.string.leaderboard_route_10);
                break;
            }
            case 11: {
                submitScore(score, R.string.leaderboard_route_11);
                break;
            }
            case 12: {
                submitScore(score, R.string.leaderboard_route_12);
                break;
            }
            case 13: {
                submitScore(score, R.string.leaderboard_route_13);
                break;
            }
            case 14: {
                submitScore(score, R.string.leaderboard_route_14);
                break;
            }
            case 15: {
                submitScore(score, R.string.leaderboard_route_15);
                break;
            }
            case 16: {
                submitScore(score, R.string.leaderboard_route_16);
                break;
            }
            // Any routeNum outside 1 to 16, such as 0 or 17, sends the score to the DNF board.
            default: {
                submitScore(score, R.string.leaderboard_dnf);
                break;
            }
        }
    }

    @Override
    public void submitRandomRoadScore(String initials, String time, long score) {
        // This tag has only two segments, so rows decoded from this board are parsed as not
        // flagged in LeaderboardCallback.
        String tag = time.replaceAll("'", "\\.") + "br" + initials.replaceAll(" ", "s");

        ClientHolder client = GamesClientFactory.getHolder();
        SubmitTaggedScoreCall call = new SubmitTaggedScoreCall(this.activity.getString(R.string.leaderboard_overall_random_road), score, tag);
        client.apiClient.run(call);
    }

    @Override
    public Array<ScoreRecord> getOverallScores() {
        return this.overallScores;
    }

    @Override
    public void unlockEvadedPoliceAchievement() {
        this.unlockAchievement(R.string.achievement_evaded_the_police);
    }

    @Override
    public String getPlayerName() {
        return this.playerName;
    }

    @Override
    public void unlockNoCrashStageAchievement() {
        this.unlockAchievement(R.string.achievement_complete_a_stage_with_no_crashes);
    }

    @Override
    public void signIn() {
        this.signedIn = true;

        PlayGamesSdk.checkInitialized();
        // The type 0 callback stores the player's name and id, then starts the five score loads.
        ApiClient.forApplication(PlayGamesSdk.getApplication()).run(PlayerLoader.INSTANCE).addOnSuccessListener( new LeaderboardCallback(this, 0));
    }

    @Override
    public void loadProfile() {
        PlayGamesSdk.checkInitialized();
        GameSession source = PlayerSessionHolder.getInstance(PlayGamesSdk.getApplication());

        ApiClient.forApplication(PlayGamesSdk.getApplication());
        GameSessionImpl session = (GameSessionImpl)source;
        // The cast requires PlayerSessionHolder to return a GameSessionImpl; any other
        // implementation throws ClassCastException here.
        GameSessionImpl.retry(new RetryCallback(session, 1));
    }

    @Override
    public Array<ScoreRecord> getRouteScores() {
        return this.routeScores;
    }

    @Override
    public void unlockRouteCompleteAchievement() {
        this.unlockAchievement(R.string.achievement_route_complete);
    }

    @Override
    public void unlockStageCompleteAchievement() {
        this.unlockAchievement(R.string.achievement_stage_complete);
    }

    @Override
    public void loadAchievements() {
        PlayGamesSdk.checkInitialized();
        // The type 6 callback opens the returned intent with request code 8700.
        ApiClient.forApplication(PlayGamesSdk.getApplication()).run(AchievementsIntentCall.plainInstance).addOnSuccessListener(new LeaderboardCallback(this, 6));
    }

    @Override
    public void showLeaderboards() {
        ClientHolder client = GamesClientFactory.getHolder();
        LeaderboardsIntentCall call = LeaderboardsIntentCall.intentTask;
        // Type 7 has no case of its own in LeaderboardCallback, so the intent reaches the default
        // branch and opens with request code 8701.
        client.apiClient.run(call).addOnSuccessListener( new LeaderboardCallback(this, 7));
    }

    @Override
    public boolean isSignedIn() {
        return this.signedIn;
    }

    @Override
    public void requestReview() {
        PlayerCounters stats = GameApp.saves.loadPlayer();

        // Prompts on the first play and on every fifth: plays 1, 5 and 10 qualify, 2 to 4 do not,
        // and 0 also passes because 0 % 5 is 0. The flag is set before any further work, so a
        // later failure still blocks more requests from this instance.
        if ((stats.plays == 1 || stats.plays % 5 == 0) && !this.reviewRequested) {
            this.reviewRequested = true;

            Context activity = this.activity;
            // The application context is preferred, and the activity is used only when that
            // context is null.
            Context context = activity.getApplicationContext();
            if(context == null) {
                context = activity;
            }

            ConnectCallbacks manager = new ConnectCallbacks(new ReviewManager(context));
            Task task;

            ReviewManager reviewManager = (ReviewManager) manager.owner;
            ServiceRequest logger = ReviewManager.logger;
            logger.logInfo("requestInAppReview (%s)", new Object[]{reviewManager.packageName});

            // A null connection is logged as an error, and an already-failed task is built instead
            // of throwing, so the listener at the end still runs.
            if (reviewManager.connection == null) {
                Object[] noArgs = new Object[0];
                // The line is written only when Log.ERROR is enabled for the tag.
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", ServiceRequest.formatLog(logger.message, "Play Store app is either not installed or not the official version", noArgs));
                }
                Locale locale = Locale.getDefault();
                Object[] formatArgs = new Object[2];
                formatArgs[0] = -1;
                HashMap messages = ReviewErrorCodes.messages;
                // The message for code -1 is looked up. If the table has no entry, the text after
                // the colon is empty, giving "Review Error(-1): ".
                Integer errorCode = -1;
                if (messages.containsKey(errorCode)) {
                    String text = (String) messages.get(errorCode);
                    String link = "https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrorCodes.urls.get(errorCode));

                    formatArgs[1] =  text + " (" + link + ")";
                } else {
                    formatArgs[1] = "";
                }

                String errorText = String.format(locale, "Review Error(%d): %s", formatArgs);
                // The status code -1 matches the error code written into the message above.
                Status status = new Status(-1, errorText, null, null);
                ResolvableApiException exception = new ResolvableApiException(status);
                task = new Task();
                task.setException(exception);
            } else  {
                // One TaskSource serves as both completion targets of the request runnable, and
                // its task is the one the final listener waits on.
                TaskSource completion = new TaskSource();
                ReviewConnection connection = reviewManager.connection;
                ReviewRunnable request = new ReviewRunnable(reviewManager, completion, completion, 2);
                // The pending task is registered, and its completion listener attached, under the
                // connection lock before the runnable that may complete it is posted.
                synchronized (connection.lock) {
                    connection.pendingTasks.add(completion);
                    completion.task.addOnCompleteListener(new ConnectCallbacks(connection, completion));
                }
                synchronized (connection.lock) {
                    // Every call increments the counter. A previous value above zero only logs
                    // that the service is already connected.
                    if (connection.connectCount.getAndIncrement() > 0) {
                        ServiceRequest connectionLogger = connection.logger;
                        Object[] noArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            Log.d("PlayCore", ServiceRequest.formatLog(connectionLogger.message, "Already connected to the service.", noArgs));
                        }
                    }
                }
                ReviewRunnable start = new ReviewRunnable(connection, completion, request, 0);
                // The start runnable is queued on the connection's handler rather than run inline.
                connection.getHandler().post(start);
                task = completion.task;
            }

            // The failed task and the live task both end in the same ReviewCallback, which
            // receives this helper and the manager wrapper.
            task.addOnCompleteListener(new ReviewCallback(2, this, manager));
        }
    }

    @Override
    public void submitPassMasters(int blankRoadPasses) {
        ClientHolder client = GamesClientFactory.getHolder();
        // The int pass count is widened to a long score for the pass-masters board.
        SubmitScoreCall call = new SubmitScoreCall(this.activity.getString(R.string.leaderboard_pass_masters), (long)blankRoadPasses);
        client.apiClient.run(call);
    }

    @Override
    public void unlockAllRoutesAchievement() {
        this.unlockAchievement(R.string.achievement_all_routes_complete);
    }

    @Override
    public void pushStageEvent(int stage) {
        // Only stages 1 to 4 have events; any other stage number sends nothing.
        switch(stage) {
            case 1: {
                pushEvent(this.activity.getString(R.string.event_complete_stage_1));
                break;
            }
            case 2: {
                pushEvent(this.activity.getString(R.string.event_complete_stage_2));
                break;
            }
            case 3: {
                pushEvent(this.activity.getString(R.string.event_complete_stage_3));
                break;
            }
            case 4: {
                pushEvent(this.activity.getString(R.string.event_complete_stage_4));
                break;
            }
            default: {

            }
        }
    }

    @Override
    public void pushTimesUpEvent() {
        pushEvent(this.activity.getString(R.string.event_times_up));
    }

    @Override
    public void pushCaughtEvent() {
        pushEvent(this.activity.getString(R.string.event_caught_by_the_police));
    }

    @Override
    public void unlockNoCrashRouteAchievement() {
        this.unlockAchievement(R.string.achievement_complete_a_route_with_no_crashes);
    }

    @Override
    public void unlockPassStreakAchievement() {
        // Requests the unlock only on the first call. The flag is set afterwards in every case, so
        // later calls on this instance do nothing.
        if(!this.passStreakSent) {
            this.unlockAchievement(R.string.achievement_get_a_pass_streak_of_10);
        }

        this.passStreakSent = true;
    }
}
