/*
 * Holds one ArrayMap slot. Bone.resetState reads it for each attachment.
 */
package rig;

import com.badlogic.gdx.utils.ArrayMap;

public final class Link
	extends Object
{
	public ArrayMap slot;
}
