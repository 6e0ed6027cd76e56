/*
 * Wraps a Request.Payload.Builder with one setter per message kind, each passing its value to the
 * builder, and build returns the resulting Request.Payload.
 */
package gateway.v1

class PayloadDsl private constructor(
  private val _builder: Request.Payload.Builder
) {
  fun setSession(value: SessionMessage) {
    _builder.setSession(value)
  }
  
  fun setConfig(value: ConfigMessage) {
    _builder.setConfig(value)
  }
  
  fun setEvent(value: EventMessage) {
    _builder.setEvent(value)
  }
  
  fun setStoresPayload(value: StoresPayload) {
    _builder.setStoresPayload(value)
  }
  
  fun setStatus(value: StatusMessage) {
    _builder.setStatus(value)
  }
  
  fun build(): Request.Payload {
    return _builder.build()
  }
  
  fun setQuery(value: QueryMessage) {
    _builder.setQuery(value)
  }
  
  fun setResult(value: ResultMessage) {
    _builder.setResult(value)
  }
  
  companion object {
    /**
     * Takes an existing builder without resetting it, so fields already set on it carry into
     * build.
     */
    fun newBuilder(builder: Request.Payload.Builder): PayloadDsl {
      return PayloadDsl(builder)
    }
  }
}
