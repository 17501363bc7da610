/*
 * Defines one feature flag constant and an ALL array holding every flag declared here.
 */
package app.ipc;

import com.google.android.gms.common.FeatureFlag;

public abstract class FeatureFlags {
  public static final FeatureFlag CLIENT_TELEMETRY = new FeatureFlag("CLIENT_TELEMETRY", 1L);
  public static final FeatureFlag[] ALL = {FeatureFlags.CLIENT_TELEMETRY};
}
