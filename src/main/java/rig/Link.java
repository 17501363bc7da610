package rig;

import collection.Slot;

/**
 * Holds a slot; Bone.resetState reads one from each attachment.
 */
public final class Link
	extends Object
{
	public Slot slot;
}
