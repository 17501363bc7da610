// Stand-in for Play Billing's in-app billing service interface (AIDL, not served here).
package com.google.android.gms.internal.play_billing;

public interface i1_2 {
}
