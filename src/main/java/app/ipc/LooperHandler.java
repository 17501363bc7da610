package app.ipc;

import android.os.Handler;
import android.os.Looper;

/** A {@link Handler} bound to the given {@link Looper}. */
public class LooperHandler extends Handler {

  /**
   * Messages posted through this handler run on the thread that owns looper.
   */
  public LooperHandler(Looper looper, int unused) {
    super(looper);
    Looper.getMainLooper();
  }

  public LooperHandler(Looper looper, Callback callback, int unused) {
    super(looper, callback);
    Looper.getMainLooper();
  }
}
