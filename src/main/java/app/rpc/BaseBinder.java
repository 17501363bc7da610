/*
 * Base for local Android Binder objects. The constructor attaches the object as its own interface
 * under a descriptor chosen by kind: kind 2 uses a fixed string and ignores the argument, and
 * every other kind uses the argument. onTransact checks each incoming call the same way for all
 * kinds, then hands it to dispatchCommand, which subclasses override.
 */
package app.rpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseBinder extends Binder implements IInterface {

    /**
     * Read by the constructor and by onTransact; because it is final, the descriptor choice cannot
     * change after construction.
     */
    public final int kind;

    public BaseBinder(final String descriptor, final int kind) {
        this.kind = kind;

        switch (kind) {
            case 0:
                attachInterface(this, descriptor);
                break;
            case 1:
                attachInterface(this, descriptor);
                break;
            case 2:
                attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
                break;
            default:
                attachInterface(this, descriptor);
        }
    }


    /**
     * Returning false reports the call as not handled, and this default handles no codes.
     */
    public boolean dispatchCommand(final int code, final Parcel data, final Parcel result) {
        return false;
    }


    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel result, final int flags) throws RemoteException {

        switch(this.kind){
            case 0:
                // codes above LAST_CALL_TRANSACTION are offered to Binder first
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, result, flags)) return true;
                } else {
                    // enforceInterface reads the interface token from data and throws
                    // SecurityException when it differs from the attached descriptor, so a
                    // mismatched call never reaches dispatchCommand.
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                // System codes that Binder did not handle also arrive here, without the descriptor
                // check.
                return dispatchCommand(code, data, result);
            case 1:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, result, flags)) return true;
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                return dispatchCommand(code, data, result);
            default:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, result, flags)) return true;
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                return dispatchCommand(code, data, result);
        }
    }

}
