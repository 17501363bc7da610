// Stand-in for Google Play services' direct executor (not served here): runs a task at once on the
// calling thread.
package games;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
