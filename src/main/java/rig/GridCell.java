package rig;

import com.badlogic.gdx.math.collision.BoundingBox;

import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.graphics.Mesh;

/**
 * Describes one cell of a 3D grid, with a mesh, a name, integer grid coordinates and min and max
 * bounds.
 */
public final class GridCell extends Object
{
	public static final BoundingBox DEFAULT_EASING = new BoundingBox();

	public Mesh content;
	public String name;

	public int column, row, depth;

	public final Vector3
		minBounds = new Vector3(),
		maxBounds = new Vector3();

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

		// Meshes are compared by reference, and the name and bounds are ignored. Two cells at the
		// same column, row and depth that share one Mesh object are equal.
		return otherCell == this || otherCell.content == this.content
			&& otherCell.column == this.column
			&& otherCell.row == this.row
			&& otherCell.depth == this.depth;
	}

	/** Equal cells hash alike: the content by identity, as equals compares it. */
	@Override
	public int hashCode()
	{
		return ((System.identityHashCode(content) * 31 + column) * 31 + row) * 31 + depth;
	}
}
