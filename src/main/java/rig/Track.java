package rig;

import com.badlogic.gdx.utils.Array;

/**
   A series of keyframes together with the total duration.
*/
public final class Track
{
	/**
	 * The keyframes and the duration are stored separately. Nothing here derives one from the
	 * other.
	 */
	public Array keyframes;

	public float duration;
}
