// Stand-in for Play Billing's internal table of response codes (not served here): the public
// BillingResponseCode names, looked up by code through the map c.
package com.google.android.gms.internal.play_billing;

public enum a_2 {
    RESPONSE_CODE_UNSPECIFIED(Integer.MIN_VALUE),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    /** Code to name, for every name but RESPONSE_CODE_UNSPECIFIED. */
    public static final g_2 c = new g_2();

    static {
        for (a_2 code : values()) {
            if (code != RESPONSE_CODE_UNSPECIFIED) c.put(code.code, code);
        }
    }

    public final int code;

    a_2(int code) {
        this.code = code;
    }
}
