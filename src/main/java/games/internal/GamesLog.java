package games.internal;

import android.util.Log;

import billing.KeyPrefix;

/**
 * Loggability is checked against the label "Games", but messages go out under a formatted tag. For
 * example, "GamesApiManager" becomes "PlayGamesServices[GamesApiManager]".
 */
public abstract class GamesLog {
   public static final KeyPrefix logger;

   static {
      KeyPrefix prefix = new KeyPrefix();
      prefix.label = "Games";
      prefix.prefix = null;
      logger = prefix;
   }

   public static void logDebug(String tag, String message) {
      KeyPrefix log = logger;
      String formattedTag = formatTag(tag);
      // 3 is Log.DEBUG. The error and warning methods use 6 (ERROR) and 5 (WARN).
      if (Log.isLoggable(log.label, 3)) {
         Log.d(formattedTag, log.withPrefix(message));
      }

   }

   public static void logError(String tag, String message) {
      KeyPrefix log = logger;
      String formattedTag = formatTag(tag);
      if (Log.isLoggable(log.label, 6)) {
         Log.e(formattedTag, log.withPrefix(message));
      }

   }

   public static void logWarning(String tag, String message) {
      KeyPrefix log = logger;
      String formattedTag = formatTag(tag);
      if (Log.isLoggable(log.label, 5)) {
         Log.w(formattedTag, log.withPrefix(message));
      }

   }

   public static String formatTag(String tag) {
      return String.format("%s[%s]", "PlayGamesServices", tag);
   }
}
