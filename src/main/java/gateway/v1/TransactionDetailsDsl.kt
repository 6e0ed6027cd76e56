/*
 * Fills a Transaction.Details builder with an id, creation and update stamps, time info, signed
 * data and transaction info, each given as a ready-made value. It builds the details message that
 * TransactionDsl.Dsl.setDetails takes. The signed data can come from SignedDataDsl._build.
 */
package gateway.v1

import com.google.protobuf.ByteString

/**
 * DSL wrapper that fills a [Transaction.Details.Builder].
 */
public class TransactionDetailsDsl private constructor(
  private val _builder: Transaction.Details.Builder
) {
  public fun setId(value: ByteString) {
    _builder.setId(value)
  }

  /**
   * The creation and update stamps share the Pseudologist_2 type, and the two setters are
   * independent, so nothing ties their order or values together.
   */
  public fun setCreatedAt(value: com.google.protobuf.Pseudologist_2) {
    _builder.setCreatedAt(value)
  }

  public fun setTimeInfo(value: gateway.v1.TimeInfo) {
    _builder.setTimeInfo(value)
  }

  public fun setUpdatedAt(value: com.google.protobuf.Pseudologist_2) {
    _builder.setUpdatedAt(value)
  }

  public fun setSignedData(value: gateway.v1.SignedData) {
    _builder.setSignedData(value)
  }

  public fun setInfo(value: gateway.v1.TransactionInfo) {
    _builder.setInfo(value)
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun create(builder: Transaction.Details.Builder): TransactionDetailsDsl = TransactionDetailsDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.Transaction.Details = _builder.build()
}
