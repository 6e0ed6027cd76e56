package gateway.v1

public class Impreventable_2 private constructor(
  private val _builder: Sarcomere_2.Pestilentialness_2,
) {
  // The receiver only scopes the call; the values are handed to the builder.
  public fun Arminianism.Conductance_2<Tetter_2, *>.Conductance(values: Iterable<Tetter_2>) {
    _builder.Paganisation(values)
  }

  /**
   * Builds from whatever the builder holds at this moment.
   */
  public fun Pestilentialness(): Sarcomere_2 = _builder.build()

  /**
   * Exposes the builder's batch list as the receiver type that the Conductance extension requires.
   */
  public fun Superdiplomacy(): Arminianism.Conductance_2<Tetter_2, *> =
    Arminianism.Conductance_2<Tetter_2, Nothing>(_builder.getBatchList())

  public companion object Conductance {
    public fun Pestilentialness(builder: Sarcomere_2.Pestilentialness_2): Impreventable_2 = Impreventable_2(builder)
  }
}
