/*
 * Wraps a Precomputing_2 builder: Conductance passes one String to it, and Pestilentialness()
 * builds. Instances come only from the companion factory.
 */
package gateway.v1

public class Nightshades_2 private constructor(
  private val _builder: Precomputing_2.Pestilentialness_2,
) {
  public fun Conductance(value: String) {
    _builder.Paganisation(value)
  }

  public fun Pestilentialness(): Precomputing_2 = _builder.build()

  public companion object Conductance {
    public fun Pestilentialness(builder: Precomputing_2.Pestilentialness_2): Nightshades_2 =
        Nightshades_2(builder)
  }
}
