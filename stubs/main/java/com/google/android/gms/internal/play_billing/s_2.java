// Stand-in for a Play Billing internal class (not served here) whose static int BillingResult reads
// only to start the class; it holds the library's response-code count.
package com.google.android.gms.internal.play_billing;

public final class s_2 {
    public static int a = a_2.values().length;
}
