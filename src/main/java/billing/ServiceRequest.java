/*
 * Sends its message string, with popup location data, to the connected games service, and builds
 * log lines that use the message as tag. submitTo replays the message through a pipeline as a new
 * request at error level. accept is the step that writes and sends the request parcel.
 */
package billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

import com.google.android.gms.common.api.internal.ClientCall;
import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.games.internal.GamesClient;
import com.google.android.gms.games.internal.ApiResult;
import com.google.android.gms.games.internal.GamesService;
import com.google.android.gms.games.internal.ParcelHelper;
import games.internal.ApiCall;
import com.google.android.gms.games.internal.PopupLocationInfo;
import app.ipc.BinderProxy;
import app.event.Pipeline;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;
import ui.CallFailures;

/**
 * Sends a message string to the connected service; also formats PlayCore log lines.
 */
public final class ServiceRequest implements ClientCall, ApiCall {
    public String message;

    public final int logLevel;
    
    /**
     * Formats only when args are present, so a message containing % with no args is kept as is.
     * Example: tag "T", message "x=%d" and arg "a" fail to format, log an error and return "T :
     * x=%d [a]".
     */
    public static String formatLog(String tag, String message, Object... args) {
    	if (args.length > 0)
    	
        try {
            // Locale.US keeps number formatting the same whatever the device locale.
            message =
                String.format(Locale.US, message, args);
        } catch (IllegalFormatException illegalFormatException) {
            Log.e("PlayCore", "Unable to format ".concat(message), illegalFormatException);
            message =
                message + " [" + TextUtils.join(", ", args) + "]";
        }

        return tag + " : " + message;

    }

    public final void logInfo(String format, Object... args) {
    	// The check skips formatting when Log.INFO is off.
    	if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i(
                "PlayCore",
                formatLog(message, format, args));
        }
    }
    
    /**
     * Puts the process UID and PID in front of the message and uses level 8.
     */
    public ServiceRequest(String defaultMessage) {
        logLevel = 8;
        this.message = ("UID: [" + android.os.Process.myUid()  + "]  PID: [" + android.os.Process.myPid() + "] ").concat(defaultMessage);
    }

	public ServiceRequest(String defaultMessage, int level) {
		logLevel = level;
		this.message = defaultMessage;
	}
	
	public ServiceRequest(int level) {
		logLevel = level;
	}

    @Override
    public final void accept(Object apiClient, Object taskCompletionSource) {
        GamesClient client = (GamesClient) apiClient;
    	TaskSource taskSource = (TaskSource) taskCompletionSource;
    	String message = this.message;
    	ApiResult resultHolder;
    
        // With no task source, a null holder is written in its place.
        if (taskSource == null) resultHolder = null;
        else resultHolder = new ApiResult(1, taskSource);

		try {    	
			BinderProxy binder = (GamesService) client.getService();
			PopupLocationInfo config = client.popupManager.locationInfo;
            IBinder iBinder = config.binder;
            Bundle bundle = config.getExtras();
            // The parcel order is result holder, message, popup binder, then popup extras, sent
            // with code 5024.
            Parcel request = binder.newRequest();
            ParcelHelper.writeParcelable(request, resultHolder);
            request.writeString(message);
            request.writeStrongBinder(iBinder);
            ParcelHelper.writeBundle(request, bundle);
            binder.transactVoid(request, 5024);
		} catch (SecurityException exception) {
			CallFailures.reportFailure(taskSource);
		}
    }
    
    @Override
    public final Task submitTo(ApiClient apiCall) {
        Pipeline executorBuilder = Pipeline.create();
        // Submits a new request carrying this message at Log.ERROR level; this instance's own
        // level is not carried over.
        executorBuilder.executor = new ServiceRequest(message, Log.ERROR);
        executorBuilder.order = 6695;
        return apiCall.submit(1, executorBuilder.derive());
    }
}
