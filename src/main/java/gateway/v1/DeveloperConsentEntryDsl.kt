/*
 * Wraps a DeveloperConsentEntry builder so Kotlin code can set its type, choice and label and then
 * turn it into a message with _build. The wrapper keeps the builder it was given, so each setter
 * changes that builder directly.
 */
package gateway.v1

/**
 * DSL wrapper that fills a [DeveloperConsentEntry.Builder].
 */
public class DeveloperConsentEntryDsl private constructor(
  private val _builder: DeveloperConsentEntry.Builder
) {
  /**
   * The JvmName annotations fix the accessors that Java sees as getType and setType, and both read
   * and write the builder's own type field.
   */
  public var type: gateway.v1.DeveloperConsentOuterClass.DeveloperConsentType
    @JvmName("getType")
    get() = _builder.type
    @JvmName("setType")
    set(value) {
      _builder.type = value
    }

  public fun setChoice(value: gateway.v1.DeveloperConsentOuterClass.DeveloperConsentChoice) {
    _builder.setChoice(value)
  }

  public fun setLabel(value: kotlin.String) {
    _builder.setLabel(value)
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun create(builder: DeveloperConsentEntry.Builder): DeveloperConsentEntryDsl = DeveloperConsentEntryDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.DeveloperConsentEntry = _builder.build()
}
