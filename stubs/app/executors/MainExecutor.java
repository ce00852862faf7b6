// Stand-in for Firebase common (not served): com.google.firebase.concurrent.UiExecutor, the executor
// that runs on the main thread (imported by the code as app.executors.MainExecutor).
package app.executors;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public enum MainExecutor implements Executor {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
