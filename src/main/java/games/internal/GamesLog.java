/*
 * Static logging helpers that share one GamesLogger labelled "Games". Each level checks
 * Log.isLoggable against that label rather than the formatted tag, then logs under
 * "PlayGamesServices[tag]" with the logger's prefix applied to the message.
 */
package games.internal;

import android.util.Log;

import billing.GamesLogger;

public abstract class GamesLog {
   public static final GamesLogger logger;

   static {
      GamesLogger prefix = new GamesLogger();
      prefix.label = "Games";
      prefix.prefix = null;
      logger = prefix;
   }

   public static void logDebug(String tag, String message) {
      GamesLogger log = logger;
      String formattedTag = formatTag(tag);
      // The level check uses the shared label, so a tag such as "GamesApiManager" cannot enable or
      // silence output on its own.
      if (Log.isLoggable(log.label, Log.DEBUG)) {
         Log.d(formattedTag, log.withPrefix(message));
      }

   }

   public static void logError(String tag, String message) {
      GamesLogger log = logger;
      String formattedTag = formatTag(tag);
      if (Log.isLoggable(log.label, Log.ERROR)) {
         Log.e(formattedTag, log.withPrefix(message));
      }

   }

   public static void logWarning(String tag, String message) {
      GamesLogger log = logger;
      String formattedTag = formatTag(tag);
      if (Log.isLoggable(log.label, Log.WARN)) {
         Log.w(formattedTag, log.withPrefix(message));
      }

   }

   public static String formatTag(String tag) {
      // For example, formatTag("GamesApiManager") yields "PlayGamesServices[GamesApiManager]".
      return String.format("%s[%s]", "PlayGamesServices", tag);
   }
}
