/*
 * Holds five static pools of one-line radio and passenger chatter, for pursuit, speeding, backing
 * off, flooring it and escaping. It also stores a full-screen, non-transforming group that keeps a
 * DialogueOverlay reference but draws nothing of its own.
 */
package app.race;

import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.utils.Array;

public final class DispatchChatter extends Group {
	
	public final DialogueOverlay overlay;

	/**
	 * These are filled once in the static block below. Each is a raw Array of plain strings, and
	 * floorItLines has five entries while each of the others has four.
	 */
	public static final Array pursuitLines, speedingLines, backingOffLines, floorItLines, escapeLines;

	public DispatchChatter(DialogueOverlay overlay) {
		setSize(960, 540);
		// Children are drawn without this group's transform, so scaling or rotating the group does
		// not affect them.
		setTransform(false);

		this.overlay = overlay;
	}

	static {
		pursuitLines = new Array(new String[] {
			"88-93 TO DISPATCH, 510 - WE ARE IN PURSUIT",
			"HOLY SMOKES, DISPATCH, IN PURSUIT OF A 510",
			"DISPATCH, DISPATCH - 510, BLUE CONVERTIBLE",
			"DISPATCH WE HAVE A 647 JOKER OUT HERE"
		});

		speedingLines = new Array(new String[] {
			"88-93 TO DISPATCH, 510 - SH!TTY LOOKING CAR IS SPEEDING",
			"HOLY SMOKES, SOME ONE HAS A FLASH RIDE",
			"DISPATCH, DISPATCH - 510, GOLD CONVERTIBLE",
			"A TERRIBLE GOLD PLATED CAR JUST FLEW BY!"
		});

		backingOffLines = new Array(new String[] {
			"88-93 TO DISPATCH, BACKING OFF!",
			"DISPATCH PULLING OUT BEFORE SOMEONE GETS KILLED",
			"DISPATCH, DIS... DAM IT! THAT 647 ESCAPED!",
			"ADVISING ALL UNITS LOST SIGHT OF THAT 510"
		});

		floorItLines = new Array(new String[] {
			"THE COPS, FLOOR IT!",
			"DUDE STOP FLIRTING WITH THE GAS, LET'S ROLL!",
			"GO GO GO GO!",
			"YEAH, POLICE!",
			"YO, PUNCH IT!"
		});

		escapeLines = new Array(new String[] {
			"YES! THEY'VE BACKED OFF!",
			"GOOD DRIVING - KEEP GOING!",
			"DRIVING, YEA!",
			"SEE YA!!!"
		});
	}
}
