/*
 * An ApiClient whose createTask returns the base builder unchanged, after casting any non-null
 * options to SessionHook.
 */
package games.internal;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ClientSettings;
import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.common.api.Options;
import billing.PropertyBuilder;
import com.google.android.gms.common.api.ClientSettingsBuilder;
import support.SessionHook;

public final class ExtendedClientSession extends ApiClient {
   @Override
   public final ClientSettingsBuilder createTask() {
      ClientSettingsBuilder task = super.createTask();
      Options options = super.options;
      // When options are present but are not a SessionHook, the cast throws ClassCastException at
      // task creation, so such options fail here; null options skip the check.
      if (options != null) {
         ((SessionHook)options).getClass();
      }

      return task;
   }

   public ExtendedClientSession(Context context, Activity activity, PropertyBuilder api, Options options, ClientSettings settings) {
      super(context, activity, api, options, settings);
   }
}
