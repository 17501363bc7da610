/*
 * Static helpers that turn run results into fixed-width text for display: the route a finished run
 * took, a time in minutes, seconds and hundredths, and padded names, ranks and scores. The padding
 * comes from the SPACES table or from a counted loop, so values of different lengths line up.
 */
package screens;

import java.text.DecimalFormat;

import app.stage.Level;
import app.stage.StageRoutes;
import math.MathUtil;
import app.game.AppState;
import app.game.GameResult;
import com.badlogic.gdx.utils.Array.ArrayIterator;
import common.StringUtil;

public abstract class TextFormat
{
  public static final DecimalFormat numberFormat = new DecimalFormat("###,###");

  /**
   * Entry n holds n spaces, for n from 0 to 14, and the padding methods pick an entry by its
   * index.
   */
  public static final String SPACES[] = 
  {
    ""
  ,
    " "
  ,
    "  "
  ,
    "   "
  ,
    "    "
  ,
    "     "
  ,
    "      "
  ,
    "       "
  ,
    "        "
  ,
    "         "
  ,
    "          "
  ,
    "           "
  ,
    "            "
  ,
    "             "
  ,
    "              "
  };

  public static final String routeName(GameResult result)
  {
    // An endless run's stages form no route: it shows as DNF, whatever its length.
    if (AppState.gameMode == 2)
    {
      return "     DNF";
    }
    
    // Room for the five stages of a route. A slot still at -1 means that stage was never reached.
    int difficulties[] = {-1, -1, -1, -1, -1};
    
    ArrayIterator it = result.routes.iterator();
    
    int i = 0;
    
    while (it.hasNext())
    {
      difficulties[i++] = ((Level) it.next()).getDifficulty();
    }
    
    // Only the fifth slot is checked, so a run that reached fewer than five stages shows as DNF.
    if (difficulties[4] == -1)
    {
      return "     DNF";
    }
    
    int routeIndex = StageRoutes.findRouteIndex(difficulties);
    
    // Single-digit indexes get a leading space, so "ROUTE  3" and "ROUTE 12" are both eight
    // characters long, the same as "     DNF".
    String routeText = routeIndex < 10 ? StringUtil.concat(" ", routeIndex) : "" + routeIndex;
    
    return "ROUTE " + routeText;
  }
  
  public static final String formatTime(float time)
  {
    int minutes = MathUtil.truncate(time / 60.0f);
    int seconds = MathUtil.truncate(time % 60);
    // Hundredths of a second: 75.5 seconds gives 50.
    int hundredths = (int)((time % 1) * 100.f);
    
    String secondsText = seconds < 10 ? StringUtil.concat("0", seconds) : "" + seconds;
    String hundredthsText = hundredths < 10 ? StringUtil.concat("0", hundredths) : "" + hundredths;
    
    // For example, 75.5 seconds gives "1'15'50".
    String str = minutes + "'" + secondsText + "'" + hundredthsText;
    
    return str;
  }
  
  public static final String padName(String str)
  {
    String[] spaces = SPACES;
    
    if (str != null)
    {
      str = str.substring(0, Math.min(str.length(), 10));
      
      // Names are cut to ten characters and right-aligned in ten, so "Bob" becomes seven spaces
      // followed by "BOB".
      str = spaces[10 - str.length()] + str.toUpperCase();
    }
    else
    {
      str = spaces[9];
    }
    
    return str;
  }
  
  public static final String padRank(long rank)
  {
    String[] spaces = SPACES;
    
    // Ranks below ten get one leading space so that they fill two columns.
    return (rank < 10 ? spaces[1] : spaces[0]) + rank;
  }
  
  public static final String formatScore(long score)
  {
    DecimalFormat df = numberFormat;
    
    // Right-aligns the score in thirteen characters: 1234567 formats as 1,234,567, which is nine
    // characters, so four spaces come before it. Text longer than thirteen characters gets no
    // spaces.
    int leadingSpaces = 13 - df.format(score).length();
    
    StringBuilder builder = new StringBuilder();
    
    for (int i = 0; i < leadingSpaces; i++)
    {
      builder.append(' ');
    }
    
    builder.append(df.format(score));
    
    return builder.toString();
  }
}
