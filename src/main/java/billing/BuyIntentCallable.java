/*
 * Builds a parcel of billing arguments from the stored client, version, sku, type and extra
 * bundle, and returns the Bundle read from the reply. The client supplies both the service object
 * and the package name from its context.
 */
package billing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.d0_2;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.p2_2;

import java.util.concurrent.Callable;

/** A {@link Callable} that sends transaction 8 to the billing service and returns the reply bundle. */
public final class BuyIntentCallable implements Callable {
    public final BillingClient service;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extraParams;

    public BuyIntentCallable(BillingClient service, int apiVersion, String sku, String type, BillingFlowParams params, Bundle extraParams) {
        this.service = service;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClient service = this.service;
        int apiVersion = this.apiVersion;
        String sku = this.sku;
        String type = this.type;
        Bundle extraParams = this.extraParams;
        i1_2 billingService = service.billingService;
        String packageName = service.context.getPackageName();
        d0_2 service2 = (d0_2) billingService;
        Parcel _data = service2.e();
        // The write order must match the order the receiving side reads: version, package name,
        // sku, type, a null string, then the bundle.
        _data.writeInt(apiVersion);
        _data.writeString(packageName);
        _data.writeString(sku);
        _data.writeString(type);
        _data.writeString(null);
        int _value = p2_2.a;
        // The 1 before the bundle is the usual Android parcel marker for a present Parcelable, and
        // the bundle then follows through writeToParcel.
        _data.writeInt(1);
        extraParams.writeToParcel(_data, 0);
        Parcel _reply = service2.f(_data, 8);
        Bundle result = (Bundle) p2_2.a(_reply, Bundle.CREATOR);
        // The bundle is read out before the reply parcel is recycled, because a recycled parcel
        // can be reused by the system.
        _reply.recycle();
        return result;
    }
}
