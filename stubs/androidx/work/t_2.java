// Stand-in for an R8-named class that the app's image loader set-up (app.tasks.SwitchTask kind 18)
// takes from this package: the loader's background worker, one thread that runs tasks in turn.
package androidx.work;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class t_2 implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
