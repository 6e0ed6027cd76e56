/*
 * Wraps an Azoxazole_2 builder obtained through the companion factory. Conductance forwards a
 * ByteString to it, and Pestilentialness() builds the result.
 */
package gateway.v1

import com.google.protobuf.ByteString

public class Inequally_2 private constructor(
  private val _builder: Azoxazole_2.Pestilentialness_2,
) {
  public fun Conductance(value: ByteString) {
    _builder.Paganisation(value)
  }

  public fun Pestilentialness(): Azoxazole_2 = _builder.build()

  public companion object Conductance {
    public fun Pestilentialness(builder: Azoxazole_2.Pestilentialness_2): Inequally_2 = Inequally_2(builder)
  }
}
