package signin;

import com.google.android.gms.common.api.Scope;

import client.ClientBuilder;

/**
   Constants used while interacting with the sign in API.
*/
public abstract class SignInConstants
{
	/**
	 * Built once, when the class is loaded. The value 3 is passed as given.
	 */
	public final static ClientBuilder
		clientBuilder = new ClientBuilder(3);

	// the scopes are built but not kept
	static {
		new Scope(1, "profile");
		new Scope(1, "email");
	}
}
