/*
 * Carries a response code and debug message and, depending on the method, formats them, logs with
 * them or forwards them. The kind field picks the toString format. submitTo wraps a kind-4 copy in
 * a pipeline for an API client, and accept adds the response code to a per-tag counter in a
 * notifier shared through the games client.
 */
package billing;

import com.badlogic.gdx.Gdx;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.common.api.internal.ClientCall;
import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.games.internal.GamesClient;
import com.google.android.gms.games.internal.ThrottledNotifier;
import games.internal.ApiCall;
import app.event.Pipeline;
import com.google.android.gms.tasks.Task;

public final class BillingResult implements ApiCall, ClientCall {
    public final int kind;
    public int responseCode;
    public String debugMessage;


    /**
     * Kind 1 is the only kind whose toString prints the code and message.
     */
    public BillingResult() {
    	kind = 1;
    }

	/**
	 * Kind 0 with an empty message; the code stays 0.
	 */
	public BillingResult(int i) {
		kind = 0;
		debugMessage = "";
	}    
    
	public BillingResult(int code, int type, String string) {
		kind = type;
	    debugMessage = string;	
	    responseCode = code;
	}

	public static BillingResult createDefault() {
		return new BillingResult(0);
	}

    @Override
    public final String toString() {
    	// Kind 1 example: code 7 with message "x" gives "Response Code: " plus the entry found for
    	// 7, then ", Debug Message: x". A code missing from the map prints
    	// RESPONSE_CODE_UNSPECIFIED instead, and every other kind falls through to
    	// Object.toString.
    	switch (this.kind) {

    	case 1: {
            int code = responseCode;
            int staticValue = com.google.android.gms.internal.play_billing.s_2.a;
            com.google.android.gms.internal.play_billing.g_2 codes = com.google.android.gms.internal.play_billing.a_2.c;
            Integer key = code;
            return "Response Code: "
                + (!codes.containsKey(key)
                    ? com.google.android.gms.internal.play_billing.a_2.RESPONSE_CODE_UNSPECIFIED
                    : (com.google.android.gms.internal.play_billing.a_2) codes.get(key))
                    .toString()
                + ", Debug Message: "
                + this.debugMessage;
        }
            
    	default: 
    		
		}

		return super.toString();
    }
        
    @Override
    public final Task submitTo(ApiClient apiCall) {
        Pipeline builder;
        builder = Pipeline.create();
        // The submitted executor is a fresh kind-4 result holding the same code and message, not
        // this object.
        builder.executor = new BillingResult(responseCode, 4, debugMessage);
        builder.order = 6729;
        return apiCall.submit(1, builder.derive());
    }
    
    /**
     * The copy is always kind 1, whatever this object's kind, so its toString prints the code and
     * message.
     */
    public final BillingResult copy() {
        BillingResult copy = new BillingResult();
        copy.responseCode = this.responseCode;
        copy.debugMessage = this.debugMessage;
        return copy;
    } 
    
    /**
     * Here responseCode acts as a level threshold and debugMessage as the log tag; at 2 or above
     * this logs.
     */
    public final void logInfo(String info) {
        if (responseCode >= 2) {
	    	Gdx.app.log(debugMessage, info);
	    }
    }
    
    /**
     * Needs a level of 3 or above, one more than logInfo.
     */
    public final void debugLog(String debug) {
        if (responseCode >= 3) {
	    	Gdx.app.debug(debugMessage, debug);
	    }
    }

	@Override
	public final void accept(Object apiClient, Object taskCompletionSource) {
		GamesClient client = (GamesClient) apiClient;
    	ThrottledNotifier notifier;
		
		String tag = debugMessage;
		int countDelta = responseCode;
		
		AtomicReference ref = client.notifierRef;
		notifier = (ThrottledNotifier) ref.get();
		// Create the shared notifier once; if another thread set it first, use that one.
		while (notifier == null) {
			notifier = new ThrottledNotifier(client);
			if (ref.compareAndSet(null, notifier)) {
				break;
			}
			notifier = (ThrottledNotifier) ref.get();
		}

        
        // The lock makes the scheduled check and the counter insert one step. Without it, two
        // threads could both post the notifier, or each put a fresh counter for one tag and lose a
        // count.
        synchronized (notifier.lock) {
            if (!notifier.scheduled) {
                notifier.scheduled = true;
                // Only a call that finds scheduled false posts the notifier, one second later;
                // other calls just add to counts.
                notifier.handler.postDelayed(notifier, 1000L);
            }
            AtomicInteger atomicInteger = (AtomicInteger) notifier.counts.get(tag);
            if (atomicInteger == null) {
                atomicInteger = new AtomicInteger();
                notifier.counts.put(tag, atomicInteger);
            }
            atomicInteger.addAndGet(countDelta);
        }
    }
}
