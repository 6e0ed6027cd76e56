/*
 * Provides background execution, a main-thread executor and a Ductings_2 instance.
 */
package Solvonia;

import Aswing.Ductings_2;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    void executeOnBackground(Runnable runnable);

    Executor getMainThreadExecutor();

    Ductings_2 getSerialTaskExecutor();
}
