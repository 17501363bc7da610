/*
 * Defines the sign-in and sign-out request codes, 16 and 17, each wrapped in a ConstantSource.
 */
package requests;

import inject.ConstantSource;

public abstract class RequestCodes
{
	public static final ConstantSource
		REQUEST_SIGN_IN = new ConstantSource(16),
		REQUEST_SIGN_OUT = new ConstantSource(17);
}
