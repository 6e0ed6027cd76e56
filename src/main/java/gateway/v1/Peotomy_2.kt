/*
 * Fills an Sstor_2 through a builder from the companion factory. The setters forward strings, an
 * Int, a Boolean, a Platform and a MediationProvider. Conductance() instead reads the mediation
 * provider back without building.
 */
package gateway.v1

public class Peotomy_2 private constructor(
  private val _builder: Sstor_2.Pestilentialness_2,
) {
  public fun Allottee(value: String) {
    _builder.Enclitic(value)
  }

  /**
   * Reads through getMediationProvider() on the live builder, so the result can change as that
   * builder is modified.
   */
  public fun Conductance(): ClientInfoOuterClass.MediationProvider = _builder.getMediationProvider()

  public fun Ductings(value: ClientInfoOuterClass.Platform) {
    _builder.Salem(value)
  }

  public fun Ecderon(value: ClientInfoOuterClass.MediationProvider) {
    _builder.Sstor(value)
  }

  public fun Hematonic(value: String) {
    _builder.Unfetching(value)
  }

  public fun Nonconcludency(value: Boolean) {
    _builder.Bispinous(value)
  }

  public fun Paintbrush(value: String) {
    _builder.Claval(value)
  }

  public fun Pestilentialness(): Sstor_2 = _builder.build()

  public fun Superdiplomacy(value: String) {
    _builder.Peotomy(value)
  }

  public fun Uromancy(value: Int) {
    _builder.Elvavan(value)
  }

  public companion object Conductance {
    public fun Pestilentialness(builder: Sstor_2.Pestilentialness_2): Peotomy_2 = Peotomy_2(builder)
  }
}
