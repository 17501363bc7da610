/*
 * Keeps three untyped slots that each method casts to its own types. These are a backend name,
 * payload and priority for a backend config; delta, delay and flags for a delay config; two
 * bundles for a binder call; and an auth manager, task source and config holder for finishing
 * sign-in. They can also be an activity provider and client builder for opening a session, two
 * maps and a registry for encoding, or an encoding set, config and metadata for a transport. An
 * instance only works with the methods that match how it was filled, and any other call fails with
 * a ClassCastException.
 */
package billing;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.common.api.internal.ClientCall;
import com.google.android.gms.games.internal.GamesClient;
import com.google.android.gms.common.api.ClientSettings;
import connection.ActivityProvider;
import connection.ClientOptions;
import connection.ClientOptionsWrapper;
import encoders.Encoder;
import encoders.EncoderRegistry;
import encoders.EncodingException;
import encoding.StreamEncoder;
import events.Encoding;
import events.Priority;
import games.AuthManager;
import games.AuthState;
import games.DirectExecutor;
import games.PendingTaskListener;
import games.internal.ExtendedClientSession;
import games.internal.GameRunResult;
import games.internal.GamesConnectClient;
import games.internal.GamesLog;
import games.internal.PendingTask;
import games.internal.ListenerKey;
import com.google.android.gms.games.internal.ParcelHelper;
import games.internal.ApiCall;
import games.ServiceConfigHolder;
import app.ipc.BinderProxy;
import logging.Record;
import com.google.android.gms.games.internal.GamesService;
import android.os.Bundle;
import com.google.android.gms.games.internal.ApiResult;
import scheduling.DeltaConfig;
import signin.Clients;
import signin.PlayerRequestBuilder;
import signin.Request;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;
import transport.Config;
import transport.Metadata;
import transport.Transformer;
import transport.Transport;
import ui.CallFailures;
import app.parcel.ParcelUtils;

/**
 * Holds three values whose meaning depends on which method reads them.
 */
public final class PropertyBuilder implements ClientCall, OnCompleteListener {	
    
    public Object backendName;
    public Object payload;
    public Object priority;
    
    /**
     * Example: with backendName and priority both unset, this throws "Missing required properties:
     * backendName priority". The payload may stay null.
     */
    public final Config buildBackendRequest() {
        String missing = "";
        if ((String) this.backendName == null) {
            missing = " backendName";
        }
        if ((Priority) this.priority == null) {
            missing += " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new Config(
                (String) this.backendName,
                (byte[]) this.payload,
                (Priority) this.priority);
    }
    
    /**
     * Rejecting null here means a later build failure can only mean the value was never set.
     */
    public final void setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
    }
    
    public final void setPriority(Priority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    public PropertyBuilder(Object backendName, Object payload, Object priority) {
        this.backendName = backendName;
        this.payload = payload;
        this.priority = priority;
    }
    
    /**
     * The same check as buildBackendRequest, for the delay types. For example, setting only delta
     * gives "Missing required properties: maxAllowedDelay flags".
     */
    public final DeltaConfig buildDelta() {
        String missing = "";
        if ((Long) this.backendName == null) {
            missing = " delta";
        }
        if ((Long) this.payload == null) {
            missing += " maxAllowedDelay";
        }
        if ((Set) this.priority == null) {
            missing += " flags";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new DeltaConfig(
                (Long) this.backendName,
                (Long) this.payload,
                (Set) this.priority);
    }
    
    /**
     * Leaves all slots null, to be filled through the setters before a build call.
     */
    public PropertyBuilder() {
    }

    public PropertyBuilder(String backendName, CallFailures payload, client.ClientKey priority) {
        this.backendName = backendName;
        this.payload = payload;
        this.priority = priority;
    }
    
	/**
	 * Writes the result holder, then the payload bundle, then the priority bundle, and sends the
	 * request with code 4. The service must read them in that order.
	 */
	@Override
	public final void accept(Object apiClient, Object taskCompletionSource) {
		GamesClient client = (GamesClient) apiClient;
		TaskSource taskSource = (TaskSource) taskCompletionSource;

		BinderProxy binder = (GamesService) client.getService();
    	ApiResult resultHolder = new ApiResult(1, taskSource);
   		Bundle paramBundle = (Bundle) this.payload;
		Bundle resultBundle = (Bundle) this.priority;
		
        Parcel request = binder.newRequest();
        ParcelHelper.writeParcelable(request, resultHolder);
        ParcelHelper.writeBundle(request, paramBundle);
        ParcelHelper.writeBundle(request, resultBundle);
		binder.transactVoid(request, 4);
	}
	
    /**
     * Each failure path finishes the auth through completeAuth and returns, and the last argument
     * is always whether the config holder has flags. A failed task passes no message and false. A
     * positive status code passes the status message and true, and a missing game run token passes
     * no message and false.
     */
    @Override
    public final void onComplete(Task task) {
		
		AuthManager manager = (AuthManager) this.backendName;
		TaskSource completionSource = (TaskSource) this.payload;
		ServiceConfigHolder configHolder = (ServiceConfigHolder) this.priority;        
	
		if (!task.isSuccessful()) {
            Exception e = task.getException();

            CallFailures.reportError(e);

            GamesLogger logPrefix = GamesLog.logger;
            String tag = GamesLog.formatTag("GamesApiManager");
            if (Log.isLoggable(logPrefix.label, Log.DEBUG)) {
                Log.d(tag, logPrefix.withPrefix("Authentication task failed"), e);
            }

            manager.completeAuth(completionSource, configHolder.token, null, false, configHolder.flags != null);

            return;
        }

        GameRunResult result = (GameRunResult) task.getResult();
        if (result.status.code > 0) {
            GamesLog.logDebug(
                    "GamesApiManager",
                    "Failed to authenticate: " + result);

            manager.completeAuth(
                    completionSource,
                    configHolder.token,
                    result.status.message,
                    true,
                    configHolder.flags != null);

            return;
        }

        String token = result.gameRunToken;
        if (token == null) {
            GamesLog.logWarning(
                    "GamesApiManager",
                    "Unexpected state: game run token absent");

            manager.completeAuth(
                    completionSource,
                    configHolder.token,
                    null,
                    false,
                    configHolder.flags != null);

            return;
        }

        GamesLog.logDebug("GamesApiManager", "Successfully authenticated");

        ParcelUtils.checkMainThread();

        // On success, builds a sign-in request that carries a placeholder account and uses the
        // game run token as its prefix, with all three client options enabled.
        PlayerRequestBuilder builder = new PlayerRequestBuilder();
        
        builder.appId = 2101523;
        
        Account acc = new Account("<<default account>>", "com.google");
    
        HashSet hashSet = new HashSet<>();
        
        String name = acc.name;

		Long expireTime = 0L;
		String idToken = acc.name;
		
		if (TextUtils.isEmpty(idToken)) throw new IllegalArgumentException("Given String is empty or null");

        // The account name fills both the name and idToken places here, with an expiry of 0 and an
        // empty list.
        builder.account = new GoogleSignInAccount(
			3, 
			null, 
			null, 
			name, 
			null, 
			null, 
			null, 
			expireTime, 
			idToken, 
			new ArrayList(hashSet), 
			null, 
			null);
        builder.prefix = token;

        ClientOptions options = new ClientOptions();

        options.enabled = true;
        options.visible = true;
        options.persistent = true;

        builder.options = new ClientOptionsWrapper(options);

        Request request = builder.build();

        ExtendedClientSession session = new ExtendedClientSession(
		manager.app, 
		null,
		Clients.INSTANCE,  
		request, 
		ClientSettings.DEFAULT);
        // The new session and the AUTHENTICATED state are stored before the source resolves to
        // TRUE and before queued calls are replayed on that session.
        manager.session.set(session);
        manager.state.set(AuthState.AUTHENTICATED);
        completionSource.setResult(Boolean.TRUE);

        // Each queued call is resubmitted to the new session with a listener, then removed through
        // the iterator, which avoids a ConcurrentModificationException while walking the
        // collection.
        Iterator<PendingTask> iterator = manager.pendingTasks.iterator();
        
       	while (iterator.hasNext()) { 	
        	PendingTask holder = iterator.next();
        	((ApiCall) holder.apiClient.pendingCall).submitTo(session).addOnSuccessListener(DirectExecutor.INSTANCE, new PendingTaskListener(15, holder));
        	iterator.remove(); 	
       	}
    }

    /**
     * Prefers the current activity; when the provider returns null, it falls back to the
     * Application held as the client builder's first value. Both branches take the listener
     * options from the builder's second value.
     */
    public final GamesConnectClient createSession() {
        Activity activity; 
        
        activity = ((ActivityProvider) this.payload).getActivity();

        if (activity != null) {
        
            client.ApiClientBuilder apiClientBuilder = (client.ApiClientBuilder) this.priority;
            ListenerKey options = (ListenerKey) apiClientBuilder.second;
        
            return new GamesConnectClient(
                    activity, 
                    null, 
                    GamesConnectClient.GAMES_CONNECT_API, 
                    options,
                    ClientSettings.DEFAULT);
        }

        client.ApiClientBuilder apiClientBuilder = (client.ApiClientBuilder) this.priority;

        Application application = (Application) apiClientBuilder.first;
        ListenerKey options = (ListenerKey) apiClientBuilder.second;

        return new GamesConnectClient(
                application, 
                null, 
		        GamesConnectClient.GAMES_CONNECT_API, 
                options,
                ClientSettings.DEFAULT);
    }
    
	/**
	 * Record encoders come from the first map. If that map has none for Record, this throws
	 * EncodingException without calling any encoder.
	 */
	public final void encode(Record record, ByteArrayOutputStream out) throws IOException {
		Map map1 = (Map) this.backendName;
		Map map2 = (Map) this.payload;
		EncoderRegistry registry = (EncoderRegistry) this.priority;
		
		StreamEncoder encoder = new StreamEncoder(out, map1, map2, registry);
		Encoder record1 = (Encoder) map1.get(Record.class);

		if (record1 == null) throw new EncodingException("No encoder for " + Record.class);

		record1.encode(record, encoder);
	}
	
	/**
	 * The encoding must be in the supported set, or this throws IllegalArgumentException naming it
	 * and the set. The transport is always named "PLAY_BILLING_LIBRARY" and uses the default
	 * transformer.
	 */
	public final Transport createTransport(Encoding encoding) {
		Transformer transformer = Transformer.DEFAULT;
	    
	    if (!((Set) this.backendName).contains(encoding)) {
	      throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.backendName));
	    }

	    Config config = (Config) this.payload;
	    Metadata metadata = (Metadata) this.priority;
	    Transport transport = new Transport();
	    transport.config = config;
	    transport.name = "PLAY_BILLING_LIBRARY";
	    transport.encoding = encoding;
	    transport.transformer = transformer;
	    transport.metadata = metadata;
	    return transport;
	}
	
}
