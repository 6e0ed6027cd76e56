/*
 * Wraps a StoresPayload.Builder, passing a PayloadHeader and a StoresInfo to it; build returns the
 * StoresPayload the builder produces.
 */
package gateway.v1

class StoresPayloadDsl private constructor(
  private val _builder: StoresPayload.Builder
) {
  fun setHeader(value: PayloadHeader) {
    _builder.setHeader(value)
  }
  
  fun build(): StoresPayload {
    return _builder.build()
  }
  
  fun setStoresInfo(value: StoresInfo) {
    _builder.setStoresInfo(value)
  }
  
  companion object {
    fun newBuilder(builder: StoresPayload.Builder): StoresPayloadDsl {
      return StoresPayloadDsl(builder)
    }
  }
}
