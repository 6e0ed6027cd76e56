/*
 * Wraps a Metrics.Builder: each setter passes width, height or depth to the builder, and build
 * returns the Metrics the builder produces.
 */
package gateway.v1

class MetricsDsl private constructor(
  private val _builder: Metrics.Builder
) {
  fun setWidth(i: Int) {
    _builder.setWidth(i)
  }
  
  fun setHeight(i: Int) {
    _builder.setHeight(i)
  }
  
  fun build(): Metrics {
    return _builder.build()
  }
  
  fun setDepth(i: Int) {
    _builder.setDepth(i)
  }
  
  companion object {
    fun newBuilder(builder: Metrics.Builder): MetricsDsl {
      return MetricsDsl(builder)
    }
  }
}
