// Stand-in for a Play Billing internal list type (not served here), only a field type of BillingFlowParams.
package com.google.android.gms.internal.play_billing;

public final class u2_2 {
}
