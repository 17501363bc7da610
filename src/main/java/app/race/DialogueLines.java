/*
 * Holds fixed pools of speaker lines and seeds a DialogueOverlay with one random thug line
 * followed by one random thug2 line.
 */
package app.race;

import com.badlogic.gdx.utils.Array;

public abstract class DialogueLines {

    public static final Array thugLines = new Array(new String[] {
            "LET'S KEEP IT REAL!", "DUDE, YOU SCARED ME", "DO YOU KNOW HOW TO DRIVE?!",
            "*GROAN*"
    });

    public static final Array thug2Lines = new Array(new String[] {
            "YO DAWG, LEAVE IT!", "YO, IT'S MY WHIP!", "DAWG, AT LEAST I STILL HAVE MY LICENSE!", "WANNA WALK DAWG?"
    });

    public static final Array copLines = new Array(new String[] {
            "ARE YOU ALWAYS THIS USELESS?", "YO, DUDE, KEEP FACING FORWARDS!", "KEEP IT RUNNING LIKE A MACHINE. LIKE, WELL OILED. YEAH",
            "LET'S GET THERE IN ONE PLACE"
    });

    public static final Array wreckLines = new Array(new String[] {
            "DAWG, MY RIDE!", "YO IT WILL BUFF OUT!", "I DIDN'T KEEP MY INSURANCE!", "YO DAWG I HEARD YOU LIKE CRASHES?"
    });

    /**
     * Both lines are drawn on every call, even when the queue is not empty and they are then
     * discarded.
     */
    public static void setupDialogue(DialogueOverlay dialogue) {
        // randomly get the lines for the thugs
        final DialogueLine[] lines = {
                new DialogueLine("thug", (String) thugLines.random()),
                new DialogueLine("thug2", (String) thug2Lines.random())
        };

        // push the dialogue, if the queue is empty
        Array queue = dialogue.queue;

        // Writes to the overlay's queue directly, and only when it is empty, so an exchange
        // already waiting is never padded. Both lines go in together, thug first.
        if (queue.size == 0)
            queue.addAll(lines, 0, 2);
    }
}
