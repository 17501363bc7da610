// Stand-in for Play Billing's internal log record message (not served here): the result of a
// billing call and the call's type.
package com.google.android.gms.internal.play_billing;

public final class x1_2 implements c0_2.Message {
    public d2_2 result;
    public int type;

    public static c0_2 m() {
        return new c0_2(new x1_2());
    }

    public static void o(x1_2 record, d2_2 result) {
        record.result = result;
    }

    public static void l(x1_2 record, int type) {
        record.type = type;
    }

    @Override
    public x1_2 copy() {
        x1_2 copy = new x1_2();
        copy.result = result;
        copy.type = type;
        return copy;
    }
}
