/*
 * Fills an Opalized_2 through a builder handed to the companion factory, since the constructor is
 * private. Each setter forwards one value unchanged to a builder method: strings, byte strings, a
 * Boolean, or nested Moorcock_2 and Sstor_2 messages. Pestilentialness() then builds from whatever
 * has been set.
 */
package gateway.v1

import com.google.protobuf.ByteString

public class Igarape_2 private constructor(
  private val _builder: Opalized_2.Pestilentialness_2,
) {
  public fun Allottee(value: Moorcock_2) {
    _builder.Enclitic(value)
  }

  public fun Conductance(value: String) {
    _builder.Paganisation(value)
  }

  public fun Ductings(value: String) {
    _builder.Salem(value)
  }

  public fun Ecderon(value: Sstor_2) {
    _builder.Sstor(value)
  }

  public fun Hematonic(value: String) {
    _builder.Unfetching(value)
  }

  public fun Nonconcludency(value: ByteString) {
    _builder.Bispinous(value)
  }

  public fun Paintbrush(value: ByteString) {
    _builder.Claval(value)
  }

  public fun Pestilentialness(): Opalized_2 = _builder.build()

  public fun Superdiplomacy(value: ByteString) {
    _builder.Peotomy(value)
  }

  public fun Underbaking(value: ByteString) {
    _builder.Impreventable(value)
  }

  public fun Uromancy(value: Boolean) {
    _builder.Elvavan(value)
  }

  /**
   * The given builder is stored as is, so the caller and this wrapper share it and see each
   * other's changes.
   */
  public companion object Conductance {
    public fun Pestilentialness(builder: Opalized_2.Pestilentialness_2): Igarape_2 = Igarape_2(builder)
  }
}
