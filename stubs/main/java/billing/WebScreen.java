// Stand-in for the payload transformer of Google's transport library as the billing library uses
// it (not served here); not the game screen screens.WebScreen.
package billing;

public final class WebScreen {
    public static final WebScreen DEFAULT = new WebScreen();
}
