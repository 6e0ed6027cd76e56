/*
 * Holds a nested Dsl that assembles a Transaction from a summary message and a details message,
 * where the details match what TransactionDetailsDsl._build returns. Both setters and _build act
 * on the one builder passed to create.
 */
package gateway.v1

public object TransactionDsl {
  /**
   * DSL wrapper that fills a [Transaction.Builder].
   */
  public class Dsl private constructor(
    private val _builder: Transaction.Builder
  ) {
    public fun setSummary(value: gateway.v1.Transaction.Summary) {
      _builder.setSummary(value)
    }

    public fun setDetails(value: gateway.v1.Transaction.Details) {
      _builder.setDetails(value)
    }

    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun create(builder: Transaction.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): gateway.v1.Transaction = _builder.build()
  }
}
