/*
 * Turns a soft keyboard's request to delete one character before the cursor into a DEL key down
 * and up pair sent through sendKeyEvent. Any other delete request falls through to the
 * BaseInputConnection behaviour.
 */
package app.view;

import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

public final class DeleteInputConnection extends BaseInputConnection {
    public DeleteInputConnection(View view, boolean fullEditor) {
        super(view, fullEditor);
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (beforeLength == 1 && afterLength == 0) {
            // A single backspace is sent as a DEL key press and release.
            long downTime = SystemClock.uptimeMillis();
            sendKeyEvent(new KeyEvent(downTime, downTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
            // The up event reuses downTime as its down time so that the two events form one press;
            // its event time is taken fresh.
            sendKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), downTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
