/*
 * Implements TaskExecutor. Main-thread work is posted through a Handler on the main Looper, and
 * background work goes to a Ductings_2 built around the given executor.
 */
package Solvonia;

import Aswing.Ductings_2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class DefaultTaskExecutor implements TaskExecutor{
    private final Handler mainHandler;
    private final Ductings_2 serialExecutor;
    private final Executor mainThreadExecutor;

    public DefaultTaskExecutor(@NonNull Executor ioExecutor) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Every command is routed through postToMainThread, and Handler.post always enqueues it.
        // So a command never runs inline, even when it is submitted from the main thread.
        this.mainThreadExecutor = new Executor() {
            public void execute(@NonNull Runnable command) {
                DefaultTaskExecutor.this.postToMainThread(command);
            }
        };
        this.serialExecutor = new Ductings_2(ioExecutor);
    }

    public void executeOnBackground(Runnable runnable) {
        // Delegates to Ductings_2.execute, which decides how the runnables are ordered on
        // ioExecutor.
        this.serialExecutor.execute(runnable);
    }

    public void postToMainThread(Runnable runnable) {
        this.mainHandler.post(runnable);
    }

    public Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @NonNull
    public Ductings_2 getSerialTaskExecutor() {
        return this.serialExecutor;
    }
}
