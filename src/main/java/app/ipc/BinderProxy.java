package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for proxies that forward calls to a remote {@link IBinder}. */
public abstract class BinderProxy implements IInterface {

  public final IBinder remote;
  public final String descriptor;

  public BinderProxy(IBinder remote, String descriptor, int unused) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  public final Parcel newRequest() {
    Parcel data = Parcel.obtain();
    // The token goes first so the remote side can check the descriptor before reading arguments;
    // callers append their arguments after it.
    data.writeInterfaceToken(descriptor);
    return data;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  /**
   * Sends {@code data} to the remote binder with the given transaction code and returns the
   * reply. {@code data} is always recycled; the reply is recycled if the remote side reported an
   * exception. A {@link RemoteException} is rethrown unchanged.
   *
   * @param data the binder interface token and extra data you want to send to your binder
   * @param code the code indicating which function this transaction is intended for
   * @return the reply parcel with data returned from the binder
   */
  public final Parcel transactForReply(Parcel data, int code) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(code, data, reply, 0);
        // Turns an exception the remote side wrote into the reply into a thrown exception here,
        // before any payload is read.
        reply.readException();
      } catch (RuntimeException e) {
        // The caller never receives this reply, so it is recycled here before rethrowing.
        reply.recycle();
        throw e;
      } finally {
        // Data is not needed after the transaction
        data.recycle();
      }
      // The caller owns the returned reply and must recycle it.
      return reply;
    } catch (RemoteException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Sends {@code data} to the remote binder with the given transaction code and discards the
   * reply. Both parcels are recycled. A {@link RemoteException} is rethrown unchanged.
   *
   * @param data the binder interface token and extra data you want to send to your binder
   * @param code the code indicating which function this transaction is intended for
   */
  public final void transactVoid(Parcel data, int code) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(code, data, reply, 0);
        reply.readException();
      } finally {
        data.recycle();
        // Runs even when readException throws, so no reply is left unrecycled.
        reply.recycle();
      }
    } catch (RemoteException e) {
      throw sneakyThrow(e);
    }
  }

  /** Rethrows {@code thrown} as it is, even if it is a checked exception. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked, so a checked exception passes through undeclared; the return type
    // lets callers write throw.
    throw (T) thrown;
  }
}
