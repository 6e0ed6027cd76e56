package Ostiarius;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor the common host's requests run on. */
public final class Hematonic_2 {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private Hematonic_2() {
    }

    public static ExecutorService Conductance() {
        return EXECUTOR;
    }
}
