/*
 * Fills a Reentries_2 through a builder supplied to the companion factory. Setters forward a
 * Boolean, a String, a ByteString and nested Phytomorphology_2, Evritra_2, Gravific_2 and
 * Telvitor_2 messages, and Pestilentialness() builds from them.
 */
package gateway.v1

import com.google.protobuf.ByteString

public class Nonconcludency_2 private constructor(
  private val _builder: Reentries_2.Pestilentialness_2,
) {
  public fun Allottee(value: Boolean) {
    _builder.Enclitic(value)
  }

  public fun Conductance(value: Phytomorphology_2) {
    _builder.Paganisation(value)
  }

  public fun Ductings(value: Evritra_2) {
    _builder.Salem(value)
  }

  public fun Ecderon(value: String) {
    _builder.Sstor(value)
  }

  public fun Paintbrush(value: ByteString) {
    _builder.Claval(value)
  }

  /**
   * Builds from the builder's state at the time of the call. Setter calls made afterwards still go
   * to the same builder.
   */
  public fun Pestilentialness(): Reentries_2 = _builder.build()

  public fun Superdiplomacy(value: Gravific_2) {
    _builder.Peotomy(value)
  }

  public fun Uromancy(value: Telvitor_2) {
    _builder.Elvavan(value)
  }

  public companion object Conductance {
    public fun Pestilentialness(builder: Reentries_2.Pestilentialness_2): Nonconcludency_2 = Nonconcludency_2(builder)
  }
}
