/*
 * Collects a product's name, version, vendor and identifier as strings in a ProductInfo builder
 * and builds the message on request. Kotlin's non-null String parameters keep null out of every
 * setter when it is called from Kotlin, and an empty string is passed through as is.
 */
package gateway.v1

/**
 * DSL wrapper that fills a [ProductInfo.Builder].
 */
public class ProductInfoDsl private constructor(
  private val _builder: ProductInfo.Builder
) {
  public fun setName(value: kotlin.String) {
    _builder.setName(value)
  }

  public fun setVersion(value: kotlin.String) {
    _builder.setVersion(value)
  }

  public fun setVendor(value: kotlin.String) {
    _builder.setVendor(value)
  }

  public fun setIdentifier(value: kotlin.String) {
    _builder.setIdentifier(value)
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun create(builder: ProductInfo.Builder): ProductInfoDsl = ProductInfoDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.ProductInfo = _builder.build()
}
