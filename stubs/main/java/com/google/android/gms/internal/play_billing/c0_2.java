// Stand-in for Play Billing's internal message builder (a protobuf-lite builder; not served here):
// b is the message being built, c() makes it safe to change (copy on write after a build), a()
// builds it.
package com.google.android.gms.internal.play_billing;

public final class c0_2 {
    /** A message that can copy itself, so a built one is never changed afterwards. */
    public interface Message extends Cloneable {
        Message copy();
    }

    public Object b;
    private boolean built;

    public c0_2(Message message) {
        this.b = message;
    }

    public void c() {
        if (built) {
            b = ((Message) b).copy();
            built = false;
        }
    }

    public Object a() {
        built = true;
        return b;
    }
}
