/*
 * Pairs a data byte string with a signature byte string in a SignedData builder. No signing or
 * verification happens here, and the bytes are stored exactly as passed. The built message is what
 * TransactionDetailsDsl.setSignedData accepts.
 */
package gateway.v1

import com.google.protobuf.ByteString

/**
 * DSL wrapper that fills a [SignedData.Builder].
 */
public class SignedDataDsl private constructor(
  private val _builder: SignedData.Builder
) {
  public fun setData(value: ByteString) {
    _builder.setData(value)
  }

  public fun setSignature(value: ByteString) {
    _builder.setSignature(value)
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun create(builder: SignedData.Builder): SignedDataDsl = SignedDataDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.SignedData = _builder.build()
}
