/*
 * Reveals a message one character at a time: on each act, once the timer runs out, the label shows
 * the first visibleCount characters and the timer restarts at 0.5 s. It also holds two static
 * pools of capture and arrest lines. Both label and chars must be set before the first act call.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.utils.Array;

public final class TypewriterMessage extends Group {
	
	public static final Array captureLines, arrestLines;

	public Label label;

	public char[] chars;
	public float timer;
	public float visibleCount;

	public TypewriterMessage() {
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		// The timer starts at 0, so the first act call after setup shows an empty prefix right
		// away.
		if ((timer -= delta) < 0) {
			// For chars "AB" the label shows "", "A" and then "AB", one step per 0.5 s. After that
			// visibleCount is 3, which is greater than 2, so updates stop.
			if (visibleCount <= chars.length) {
				String result = "";

				// The string is rebuilt from the start on each step, copying visibleCount
				// characters; i is compared against the float count.
				for (int i = 0; i < visibleCount; result += chars[i++]);

				label.setText(result);

				++visibleCount;
				timer = 0.5f;
			}
		}
	}
	
	static {
		captureLines = new Array(new String[] {
			"88-93 TO DISPATCH, WE HAVE THE 510",
			"DISPATCH ADVISE ALL UNITS - 510 IS OVER",
			"DISPATCH 510 IS OVER",
			"DISPATCH GET THOSE DOUGHNUTS READY"
		});

		arrestLines = new Array(new String[] {
			"THE POLICE!!!!",
			"NOOOOOOOOOOOOOOOOOOOOO!",
			"AH THIS IS GOING TO BE SOME SERIOUS TIME",
			"!!!!!!!!!!"
		});
	}
}
