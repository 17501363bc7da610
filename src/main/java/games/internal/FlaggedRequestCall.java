package games.internal;

import com.google.android.gms.games.internal.ParcelHelper;
import android.os.Parcel;
import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.games.internal.CompletionCallback;
import com.google.android.gms.games.internal.GamesClient;
import com.google.android.gms.games.internal.GamesService;
import app.event.Pipeline;
import app.ipc.BinderProxy;
import com.google.android.gms.common.api.internal.ClientCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;
import ui.CallFailures;

/**
 * A variant-1 call sends transaction 5020, any other variant sends 5019; the payload is identical.
 */
public final class FlaggedRequestCall implements ApiCall, ClientCall {

    public final int first;
    public final int second;
    public final int third;
    public final int variant;
    public final String id;
    public final boolean flag;

    public FlaggedRequestCall(int first, int second, int third, int variant, String id, boolean flag) {
        this.variant = variant;
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Only variant 1 reaches this case; variant 2, built by submitTo, falls to the default.
        switch (this.variant) {
            case 1: {
                int first = this.first;
                int second = this.second;
                int third = this.third;
                // The boolean goes over the wire as an int, 1 for true and 0 for false.
                int flagValue = this.flag ? 1 : 0;
                GamesClient client = (GamesClient) obj;
                TaskSource completer = (TaskSource) obj2;
                // getClass() throws NullPointerException on a null client before any request is
                // built.
                client.getClass();
                try {
                    BinderProxy service = (GamesService) client.getService();
                    CompletionCallback callback = new CompletionCallback(client, completer);
                    Parcel newRequest = service.newRequest();
                    // Write order is the wire format: callback binder, id, first, second, third,
                    // flag.
                    ParcelHelper.writeBinder(newRequest, callback);
                    newRequest.writeString((String) this.id);
                    newRequest.writeInt(first);
                    newRequest.writeInt(second);
                    newRequest.writeInt(third);
                    newRequest.writeInt(flagValue);
                    // No reply is read; the completer is reached through the callback written
                    // above.
                    service.transactVoid(newRequest, 5020);
                    return;
                } catch (SecurityException e) {
                    CallFailures.onSecurityException(completer);
                    return;
                }
            }
            default: {
                int first = this.first;
                int second = this.second;
                int third = this.third;
                int flagValue = this.flag ? 1 : 0;
                GamesClient client = (GamesClient) obj;
                TaskSource completer = (TaskSource) obj2;
                client.getClass();
                try {
                    BinderProxy service = (GamesService) client.getService();
                    CompletionCallback callback = new CompletionCallback(client, completer);
                    Parcel newRequest = service.newRequest();
                    ParcelHelper.writeBinder(newRequest, callback);
                    newRequest.writeString((String) this.id);
                    newRequest.writeInt(first);
                    newRequest.writeInt(second);
                    newRequest.writeInt(third);
                    newRequest.writeInt(flagValue);
                    // Same payload as case 1; only the transaction code differs.
                    service.transactVoid(newRequest, 5019);
                    return;
                } catch (SecurityException e) {
                    CallFailures.onSecurityException(completer);
                    return;
                }
            }
        }
    }

    // variant 0 builds the call run as variant 1, any other variant the one run as variant 2
    @Override
    public final Task submitTo(ApiClient apiClient) {
        switch (this.variant) {
            case 0:
                Pipeline create = Pipeline.create();
                // The copy keeps every field but fixes variant to 1, so accept sends transaction
                // 5020.
                create.executor = new FlaggedRequestCall(this.first, this.second, this.third, 1, (String) this.id, this.flag);
                create.order = 6705;
                return apiClient.submit(0, create.derive());
            default:
                Pipeline create2 = Pipeline.create();
                // Variant 2 takes accept's default branch, so this copy sends transaction 5019.
                create2.executor = new FlaggedRequestCall(this.first, this.second, this.third, 2, (String) this.id, this.flag);
                create2.order = 6704;
                return apiClient.submit(0, create2.derive());
        }
    }
}
