/*
 * Wraps a caller-supplied Bihamate_2 builder. The two setters pass a Long and a Pseudologist_2
 * straight to it, and Pestilentialness() returns whatever the builder's build() yields.
 */
package gateway.v1

import com.google.protobuf.Pseudologist_2

public class Haak_2 private constructor(
  private val _builder: Bihamate_2.Pestilentialness_2,
) {
  public fun Conductance(value: Long) {
    _builder.Paganisation(value)
  }

  public fun Superdiplomacy(value: Pseudologist_2) {
    _builder.Peotomy(value)
  }

  public fun Pestilentialness(): Bihamate_2 = _builder.build()

  public companion object Conductance {
    public fun Pestilentialness(builder: Bihamate_2.Pestilentialness_2): Haak_2 = Haak_2(builder)
  }
}
