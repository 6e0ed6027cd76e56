/*
 * Wraps an Envelope builder whose only exposed field is its content: a caller gets the wrapper via
 * create, sets an EnvelopeContent message and calls _build to get the Envelope.
 */
package gateway.v1

/**
 * DSL wrapper that fills an [Envelope.Builder].
 */
public class EnvelopeDsl private constructor(
  private val _builder: Envelope.Builder
) {
  public fun setContent(value: gateway.v1.EnvelopeContent) {
    _builder.setContent(value)
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun create(builder: Envelope.Builder): EnvelopeDsl = EnvelopeDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.Envelope = _builder.build()
}
