package requests;

import androidx.fragment.app.l_2;

public abstract class RequestCodes
{
	/**
	 * Distinct codes, 16 and 17, keep the sign-in and sign-out results apart.
	 */
	public static final l_2
		REQUEST_SIGN_IN = new l_2(16),
		REQUEST_SIGN_OUT = new l_2(17);
}
