/*
 * An immutable pair of speaker and text; both are stored exactly as given.
 */
package app.race;

/** One line of the in-race dialogue: who says it ("thug", "thug2" or "cop") and what. */
public final class DialogueLine {

    public final String speaker;
    public final String text;

    public DialogueLine(String speaker, String text) {
        this.speaker = speaker;
        this.text = text;
    }
}
