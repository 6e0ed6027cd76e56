/*
 * Fills an EventRecord builder with a name, raw payload bytes, start and end times, a token and an
 * integer type, then builds the record. Each setter replaces the builder's value, so calling one
 * twice keeps only the last value.
 */
package gateway.v1

import com.google.protobuf.ByteString

/**
 * DSL wrapper that fills an [EventRecord.Builder].
 */
public class EventRecordDsl private constructor(
  private val _builder: EventRecord.Builder
) {
  public fun setName(value: kotlin.String) {
    _builder.setName(value)
  }

  public fun setPayload(value: ByteString) {
    _builder.setPayload(value)
  }

  public fun setStartTime(value: gateway.v1.TimeInfo) {
    _builder.setStartTime(value)
  }

  public fun setEndTime(value: gateway.v1.TimeInfo) {
    _builder.setEndTime(value)
  }

  public fun setToken(value: ByteString) {
    _builder.setToken(value)
  }

  /**
   * The type is a plain Int rather than an enum, so any value is accepted.
   */
  public fun setType(value: kotlin.Int) {
    _builder.setType(value)
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun create(builder: EventRecord.Builder): EventRecordDsl = EventRecordDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.EventRecord = _builder.build()
}
