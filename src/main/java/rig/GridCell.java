package rig;

import animation.Easing;

import geometry.Vec3;

import model.Attachment;

public final class GridCell extends Object
{
	public static final Easing DEFAULT_EASING = new Easing();

	public Attachment content;
	public String name;

	public int column, row, depth;

	public final Vec3
		minBounds = new Vec3(),
		maxBounds = new Vec3();

	/**
	 * Two cells are equal when they hold the same content instance at the same column, row and
	 * depth. The name and the bounds are not compared.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (other == null) {
			return false;
		} else if (other == this) {
			return true;
		} else if (!(other instanceof GridCell)) {
			return false;
		}

		GridCell otherCell = (GridCell)other;

		return otherCell == this || otherCell.content == this.content
			&& otherCell.column == this.column
			&& otherCell.row == this.row
			&& otherCell.depth == this.depth;
	}
}
