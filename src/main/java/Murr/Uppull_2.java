/*
 * Decorates another Executor: each submitted Runnable is wrapped in SafeRunnable before it is
 * handed to the delegate, so failures are handled on the delegate's thread.
 */
package Murr;

import java.util.concurrent.Executor;

/**
 * Executor that ensures that all uncaught exceptions are logged.
 */
class Uppull_2 implements Executor {
  private final Executor delegate;

  Uppull_2(Executor delegate) {
    this.delegate = delegate;
  }

  @Override
  public void execute(Runnable command) {
    delegate.execute(new SafeRunnable(command));
  }

  static class SafeRunnable implements Runnable {
    private final Runnable delegate;

    SafeRunnable(Runnable delegate) {
      this.delegate = delegate;
    }

    @Override
    public void run() {
      // Only Exception is caught; an Error still propagates out of run() to the delegate's thread.
      try {
        delegate.run();
      } catch (Exception e) {
        // The exception goes to Ctf.Pestilentialness_2.Paintbrush with a tag and message and is
        // not rethrown, so the task ends normally.
        Ctf.Pestilentialness_2.Paintbrush("Executor", "Background execution failure.", e);
      }
    }
  }
}
