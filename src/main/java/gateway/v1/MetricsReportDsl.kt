/*
 * Wraps a MetricsReport.Builder, passing a ReportHeader and a Metrics to it; build returns the
 * MetricsReport the builder produces.
 */
package gateway.v1

class MetricsReportDsl private constructor(
  private val _builder: MetricsReport.Builder
) {
  fun setHeader(value: ReportHeader) {
    _builder.setHeader(value)
  }
  
  fun build(): MetricsReport {
    return _builder.build()
  }
  
  fun setMetrics(value: Metrics) {
    _builder.setMetrics(value)
  }
  
  companion object {
    fun newBuilder(builder: MetricsReport.Builder): MetricsReportDsl {
      return MetricsReportDsl(builder)
    }
  }
}
