// Stand-in for Google Play services' Api.ApiOptions.HasOptions marker (the options type a
// games-connect client session accepts).
package support;

import com.google.android.gms.common.api.Options;

public interface SessionHook extends Options {
}
