/*
 * Declares the sign-in listener contract on top of ApiCallbacks, with one callback for sign-out
 * and one that receives a SignInResult.
 */
package signin;

import api.ApiCallbacks;

import auth.SignInResult;

/**
   Callbacks for sign-in events.
*/
public interface SignInCallbacks extends ApiCallbacks
{

	void onSignedOut();

	void onSignInResult(SignInResult result);

}
