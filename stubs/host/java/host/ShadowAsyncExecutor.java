// Host stand-in (stubs/host): stands in for libGDX's background loader thread on the device.
// A Robolectric shadow of AsyncExecutor that runs each task at once on the calling thread (the GL thread
// here), so the AssetManager loads in the same number of frames on every run instead of racing the clock.
package host;

import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.utils.async.AsyncResult;
import com.badlogic.gdx.utils.async.AsyncTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = AsyncExecutor.class, isInAndroidSdk = false)
public class ShadowAsyncExecutor {
	@Implementation
	public <T> AsyncResult<T> submit(AsyncTask<T> task) {
		CompletableFuture<T> future = new CompletableFuture<>();
		try {
			// The task runs before submit returns, so its result is already done; libGDX's
			// executor runs it on its own thread.
			future.complete(task.call());
		} catch (Throwable t) {
			future.completeExceptionally(t);
		}
		return ReflectionHelpers.callConstructor(AsyncResult.class, ReflectionHelpers.ClassParameter.from(Future.class, future));
	}
}
