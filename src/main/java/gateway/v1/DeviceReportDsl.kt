/*
 * Forwards each setter straight to a DeviceReport builder held by reference, so a report is
 * assembled field by field and then produced by _build. Because the constructor is private, create
 * is the only way to get a wrapper, and no field is checked or defaulted here.
 */
package gateway.v1

import com.google.protobuf.ByteString

/**
 * DSL wrapper that fills a [DeviceReport.Builder].
 */
public class DeviceReportDsl private constructor(
  private val _builder: DeviceReport.Builder
) {
  public fun setHeader(value: gateway.v1.ReportHeader) {
    _builder.setHeader(value)
  }

  public fun setToken(value: ByteString) {
    _builder.setToken(value)
  }

  public fun setClientInfo(value: gateway.v1.ClientInfo) {
    _builder.setClientInfo(value)
  }

  public fun setSignature(value: ByteString) {
    _builder.setSignature(value)
  }

  public fun setDynamicDeviceInfo(value: gateway.v1.DynamicDeviceInfo) {
    _builder.setDynamicDeviceInfo(value)
  }

  public fun setSessionInfo(value: gateway.v1.SessionInfo) {
    _builder.setSessionInfo(value)
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun create(builder: DeviceReport.Builder): DeviceReportDsl = DeviceReportDsl(builder)
  }

  /**
   * Returns a message built from the builder's current fields; setters called later change the
   * builder but not the message already returned.
   */
  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.DeviceReport = _builder.build()
}
