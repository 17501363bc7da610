package rig;

import com.badlogic.gdx.math.Matrix4;

import collection.ActorList;
import collection.ArrayIterator;
import collection.Slot;

import geometry.Quat;
import geometry.Vec3;

/**
   A node in a transform hierarchy.
*/
public final class Bone
{
	public String name;

	public final Vec3
		localPosition = new Vec3();
	public final Quat
		localRotation = new Quat(0, 0, 0, 1);
	public final Vec3
		localScale = new Vec3(1f, 1f, 1f);
	public final Matrix4
		localMatrix = new Matrix4();
	public final Matrix4
		worldMatrix = new Matrix4();

	public final ActorList
		attachments = new ActorList(2, true);
	public Bone
		parent;
	public final ActorList
		children = new ActorList(2, true);

	/**
	 * Searches this list first, then recurses into each bone's children. A match higher in the
	 * hierarchy wins over a deeper one, and null means no match. Every bone visited needs a
	 * non-null name.
	 */
	public static Bone findBone(ActorList bones, String boneName) {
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
			Slot slot = ((Link)it.next()).slot;
		}

		for (ArrayIterator it = children.iterator(); it.hasNext(); ) {
			Bone child = (Bone)it.next();
			child.resetState();
		}
	}

	/**
	 * Assumes a unit-length rotation, since any other length would skew the matrix. Call on a
	 * root, or after the parent is current, because the parent's worldMatrix is read as it stands.
	 */
	public void updateWorldTransform()
	{
		final Matrix4
			matrix = localMatrix;
		final Vec3
			position = localPosition;
		final float
			px = position.x,
			py = position.y,
			pz = position.z;
		final Quat
			rotation = localRotation;
		final float
			qx = rotation.x,
			qy = rotation.y,
			qz = rotation.z,
			qw = rotation.w;
		final Vec3
			scale = localScale;
		final float
			sx = scale.x,
			sy = scale.y,
			sz = scale.z;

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

		// This is the quaternion-to-matrix expansion, with each column multiplied by its axis
		// scale. Translation sits at 12..14, so the array is column-major. An identity rotation
		// with scale 1 gives 1 on the diagonal.
		matrix.a[0x0] = (1f - (yy + zz)) * sx;
		matrix.a[0x4] = (xy - wz) * sy;
		matrix.a[0x8] = (xz + wy) * sz;
		matrix.a[0xC] = px;

		matrix.a[0x1] = (xy + wz) * sx;
		matrix.a[0x5] = (1f - (xx + zz)) * sy;
		matrix.a[0x9] = (yz - wx) * sz;
		matrix.a[0xD] = py;

		matrix.a[0x2] = (xz - wy) * sx;
		matrix.a[0x6] = (yz + wx) * sy;
		matrix.a[0xA] = (1f - (xx + yy)) * sz;
		matrix.a[0xE] = pz;

		// bottom row of an affine transform
		matrix.a[0x3] = matrix.a[0x7] = matrix.a[0xB] = 0;
		matrix.a[0xF] = 1;

		Bone parent = this.parent;
		Matrix4 worldMx = this.worldMatrix;
		
		if (parent != null) {
			worldMx.c(parent.worldMatrix);
			Matrix4.b(worldMx.a, matrix.a);
		} else {
			worldMx.c(matrix);
		}

		// Children are updated after this bone, so each child reads an up-to-date parent matrix.
		for (ArrayIterator it = children.iterator(); it.hasNext(); ) {
			Bone child = (Bone)it.next();
			child.updateWorldTransform();
		}
	}
}
