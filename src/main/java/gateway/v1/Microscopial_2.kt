/*
 * Sets an OperativeEventErrorType and a String on a Nonpreferential builder, then builds it. The
 * builder comes from the companion factory and stays shared with whoever passed it in.
 */
package gateway.v1

public class Microscopial_2 private constructor(
  private val _builder: Nonpreferential.Pestilentialness_2,
) {
  public fun Conductance(value: OperativeEventRequestOuterClass.OperativeEventErrorType) {
    _builder.Paganisation(value)
  }

  public fun Pestilentialness(): Nonpreferential = _builder.build()

  public fun Superdiplomacy(value: String) {
    _builder.Peotomy(value)
  }

  public companion object Conductance {
    public fun Pestilentialness(builder: Nonpreferential.Pestilentialness_2): Microscopial_2 =
        Microscopial_2(builder)
  }
}
