/*
 * Supplies the Executor from Nonconcludency_2.Pestilentialness() after passing it through
 * Sawbelly.Paintbrush_2.Superdiplomacy with a message about null results; one shared instance is
 * reached through Pestilentialness().
 */
package Murr;

import java.util.concurrent.Executor;

public final class Underbaking_2 implements Sawbelly.Conductance_2<Executor> {

  @Override
  public Executor get() {
    // get() and the static Conductance() build their result the same way, so both treat a null
    // executor alike.
    Executor provided = Nonconcludency_2.Pestilentialness();
    return Sawbelly.Paintbrush_2.Superdiplomacy(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Executor Conductance() {
    return Sawbelly.Paintbrush_2.Superdiplomacy(Nonconcludency_2.Pestilentialness(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Underbaking_2 Pestilentialness() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * INSTANCE is created on first access to Pestilentialness(), and class initialization makes that
   * happen once.
   */
  private static final class InstanceHolder {
    private static final Underbaking_2 INSTANCE = new Underbaking_2();
  }
}
