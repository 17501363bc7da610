/*
 * Represents one node of a transform tree. Each bone builds a local matrix from its own position,
 * rotation and scale, and updateWorldTransform multiplies it onto the parent's world matrix and
 * then recurses. findBone searches a list of bones and their subtrees by name, and resetState
 * walks the same tree.
 */
package rig;

import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Array.ArrayIterator;
import com.badlogic.gdx.utils.ArrayMap;

import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

/**
   A node in a transform hierarchy.
*/
public final class Bone
{
	public String name;

	public final Vector3
		localPosition = new Vector3();
	public final Quaternion
		localRotation = new Quaternion(0, 0, 0, 1);
	public final Vector3
		localScale = new Vector3(1f, 1f, 1f);
	public final Matrix4
		localMatrix = new Matrix4();
	public final Matrix4
		worldMatrix = new Matrix4();

	public final Array
		attachments = new Array(true, 2);
	public Bone
		parent;
	public final Array
		children = new Array(true, 2);

	/**
	 * Checks the given list first and then searches each bone's subtree in turn, returning the
	 * first match or null. A bone whose name is null throws a NullPointerException at equals.
	 */
	public static Bone findBone(Array bones, String boneName) {
		for (int count = bones.size, i = 0; i < count; ++i) {
			Bone bone = (Bone)bones.get(i);
			if (bone.name.equals(boneName)) {
				return bone;
			}
		}

		for (int count = bones.size, i = 0; i < count; ++i) {
			Bone bone = (Bone)bones.get(i);
			Bone foundBone = findBone(bone.children, boneName);

			if (foundBone != null) {
				return foundBone;
			}
		}

		return null;
	}

	public void resetState() {
		for (ArrayIterator it = attachments.iterator(); it.hasNext(); ) {
			ArrayMap slot = ((Link)it.next()).slot;
		}

		// The walk continues into every child, so one call on a root reaches the whole subtree.
		for (ArrayIterator it = children.iterator(); it.hasNext(); ) {
			Bone child = (Bone)it.next();
			child.resetState();
		}
	}

	/**
	 * Call this on a root. Each bone reads its parent's worldMatrix, which is up to date only
	 * because parents recurse into their children after setting their own.
	 */
	public void updateWorldTransform()
	{
		final Matrix4
			matrix = localMatrix;
		final Vector3
			position = localPosition;
		final float
			px = position.x,
			py = position.y,
			pz = position.z;
		final Quaternion
			rotation = localRotation;
		final float
			qx = rotation.x,
			qy = rotation.y,
			qz = rotation.z,
			qw = rotation.w;
		final Vector3
			scale = localScale;
		final float
			sx = scale.x,
			sy = scale.y,
			sz = scale.z;

		// These doubled products come from the quaternion-to-matrix formula, which assumes a unit
		// quaternion. With the identity (0, 0, 0, 1) every product is 0, so the diagonal is just
		// sx, sy and sz.
		final float
			ax = qx * 2f,
			ay = qy * 2f,
			az = qz * 2f;
		final float
			wx = qw * ax,
			wy = qw * ay,
			wz = qw * az;
		final float
			xx = qx * ax,
			xy = qx * ay,
			xz = qx * az,
			yy = qy * ay,
			yz = qy * az,
			zz = qz * az;

		// The matrix is stored column-major: indexes 0 to 2 hold the first column, and 12 to 14
		// hold the translation. Each rotation column is multiplied by its axis scale, giving
		// translate times rotate times scale.
		matrix.val[0x0] = (1f - (yy + zz)) * sx;
		matrix.val[0x4] = (xy - wz) * sy;
		matrix.val[0x8] = (xz + wy) * sz;
		matrix.val[0xC] = px;

		matrix.val[0x1] = (xy + wz) * sx;
		matrix.val[0x5] = (1f - (xx + zz)) * sy;
		matrix.val[0x9] = (yz - wx) * sz;
		matrix.val[0xD] = py;

		matrix.val[0x2] = (xz - wy) * sx;
		matrix.val[0x6] = (yz + wx) * sy;
		matrix.val[0xA] = (1f - (xx + yy)) * sz;
		matrix.val[0xE] = pz;

		// bottom row of an affine transform
		matrix.val[0x3] = matrix.val[0x7] = matrix.val[0xB] = 0;
		matrix.val[0xF] = 1;

		Bone parent = this.parent;
		Matrix4 worldMx = this.worldMatrix;
		
		// Matrix4.mul stores parent times local into worldMx, so local transforms are applied
		// first and then the parent's. A bone with no parent uses its local matrix as its world
		// matrix.
		if (parent != null) {
			worldMx.set(parent.worldMatrix);
			Matrix4.mul(worldMx.val, matrix.val);
		} else {
			worldMx.set(matrix);
		}

		for (ArrayIterator it = children.iterator(); it.hasNext(); ) {
			Bone child = (Bone)it.next();
			child.updateWorldTransform();
		}
	}
}
