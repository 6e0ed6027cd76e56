/*
 * Fills the builder of the nested PlatformInfo message with power, audio, USB and memory readings,
 * and the built result is the value DynamicDeviceInfoDsl.Dsl.setPlatformInfo expects. Like the
 * other wrappers, it changes the builder it was created with and exposes no getters.
 */
package gateway.v1

/**
 * DSL wrapper that fills a [DynamicDeviceInfo.PlatformInfo.Builder].
 */
public class PlatformInfoDsl private constructor(
  private val _builder: DynamicDeviceInfo.PlatformInfo.Builder
) {
  public fun setUsbConnected(value: kotlin.Boolean) {
    _builder.setUsbConnected(value)
  }

  public fun setCharging(value: kotlin.Boolean) {
    _builder.setCharging(value)
  }

  public fun setHeadsetConnected(value: kotlin.Boolean) {
    _builder.setHeadsetConnected(value)
  }

  /**
   * The Double is forwarded unchanged, and this class does no clamping or range check.
   */
  public fun setBatteryLevel(value: kotlin.Double) {
    _builder.setBatteryLevel(value)
  }

  /**
   * Battery status and ringer mode are raw Ints, so no enum restricts which values are stored.
   */
  public fun setBatteryStatus(value: kotlin.Int) {
    _builder.setBatteryStatus(value)
  }

  public fun setPowerSaveMode(value: kotlin.Boolean) {
    _builder.setPowerSaveMode(value)
  }

  public fun setFreeMemory(value: kotlin.Long) {
    _builder.setFreeMemory(value)
  }

  public fun setTotalMemory(value: kotlin.Long) {
    _builder.setTotalMemory(value)
  }

  public fun setVolume(value: kotlin.Double) {
    _builder.setVolume(value)
  }

  public fun setRingerMode(value: kotlin.Int) {
    _builder.setRingerMode(value)
  }

  public companion object {
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun create(builder: DynamicDeviceInfo.PlatformInfo.Builder): PlatformInfoDsl = PlatformInfoDsl(builder)
  }

  @kotlin.jvm.JvmSynthetic
  @kotlin.PublishedApi
  internal fun _build(): gateway.v1.DynamicDeviceInfo.PlatformInfo = _builder.build()
}
