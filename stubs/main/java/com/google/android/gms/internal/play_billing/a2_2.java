// Stand-in for Play Billing's internal message holding one int (not served here).
package com.google.android.gms.internal.play_billing;

public final class a2_2 implements c0_2.Message {
    public int value;

    public static c0_2 l() {
        return new c0_2(new a2_2());
    }

    public static void m(a2_2 message, int value) {
        message.value = value;
    }

    @Override
    public a2_2 copy() {
        a2_2 copy = new a2_2();
        copy.value = value;
        return copy;
    }
}
