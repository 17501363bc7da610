// Stand-in for Play Billing's internal billing-result message (not served here): response code,
// debug message and a detail code.
package com.google.android.gms.internal.play_billing;

public final class d2_2 implements c0_2.Message {
    public int responseCode;
    public String debugMessage;
    public int detail;

    public static c0_2 l() {
        return new c0_2(new d2_2());
    }

    public static void m(d2_2 result, int responseCode) {
        result.responseCode = responseCode;
    }

    public static void n(d2_2 result, String debugMessage) {
        result.debugMessage = debugMessage;
    }

    public static void o(d2_2 result, int detail) {
        result.detail = detail;
    }

    @Override
    public d2_2 copy() {
        d2_2 copy = new d2_2();
        copy.responseCode = responseCode;
        copy.debugMessage = debugMessage;
        copy.detail = detail;
        return copy;
    }
}
