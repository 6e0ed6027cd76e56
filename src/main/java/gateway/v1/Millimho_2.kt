/*
 * Reads and writes Boolean values on a Nonsenses_2 builder: two methods set values, two read them
 * back, and Pestilentialness() builds.
 */
package gateway.v1

public class Millimho_2 private constructor(
  private val _builder: Nonsenses_2.Pestilentialness_2,
) {
  /**
   * Returns what the builder's Paganisation() gives at the moment of the call, without building
   * anything.
   */
  public fun Conductance(): kotlin.Boolean {
    return _builder.Paganisation()
  }

  public fun Ecderon(value: kotlin.Boolean) {
    _builder.Sstor(value)
  }

  public fun Paintbrush(value: kotlin.Boolean) {
    _builder.Claval(value)
  }

  public fun Pestilentialness(): Nonsenses_2 = _builder.build()

  public fun Superdiplomacy(): kotlin.Boolean {
    return _builder.Peotomy()
  }

  public companion object Conductance {
    public fun Pestilentialness(builder: Nonsenses_2.Pestilentialness_2): Millimho_2 = Millimho_2(builder)
  }
}
