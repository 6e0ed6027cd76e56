/*
 * Fills a Gonapophysal_2 through a builder passed to the companion factory. The setters take byte
 * strings, a String, an OperativeEventType and nested Telvitor_2, Gravific_2, Phytomorphology_2
 * and Evritra_2 messages, and each forwards its value unchanged. Pestilentialness() builds from
 * the builder's current state.
 */
package gateway.v1

import com.google.protobuf.ByteString

public class Molehill_2 private constructor(
  private val _builder: Gonapophysal_2.Pestilentialness_2,
) {
  public fun Allottee(value: OperativeEventRequestOuterClass.OperativeEventType) {
    _builder.Enclitic(value)
  }

  public fun Conductance(value: ByteString) {
    _builder.Paganisation(value)
  }

  public fun Ductings(value: ByteString) {
    _builder.Salem(value)
  }

  public fun Ecderon(value: ByteString) {
    _builder.Sstor(value)
  }

  public fun Hematonic(value: String) {
    _builder.Unfetching(value)
  }

  public fun Nonconcludency(value: Telvitor_2) {
    _builder.Bispinous(value)
  }

  public fun Paintbrush(value: Gravific_2) {
    _builder.Claval(value)
  }

  public fun Pestilentialness(): Gonapophysal_2 = _builder.build()

  public fun Superdiplomacy(value: Phytomorphology_2) {
    _builder.Peotomy(value)
  }

  public fun Underbaking(value: ByteString) {
    _builder.Impreventable(value)
  }

  public fun Uromancy(value: Evritra_2) {
    _builder.Elvavan(value)
  }

  public companion object Conductance {
    /**
     * The wrapper keeps the given builder itself, so values set through it are also seen by any
     * other holder of that builder.
     */
    public fun Pestilentialness(builder: Gonapophysal_2.Pestilentialness_2): Molehill_2 = Molehill_2(builder)
  }
}
