package rig;

import java.io.Serializable;

/**
 * Holds one Object in a public field. The constructor argument is not kept, so value starts null.
 */
public final class Wrapper extends Object
{
	public Object value;

	public Wrapper(Serializable object) {}
}
