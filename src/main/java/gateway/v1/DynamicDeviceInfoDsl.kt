/*
 * Groups a nested Dsl class that fills a DynamicDeviceInfo builder with connection, storage,
 * memory, screen, locale, network, tracking and device-state values. Outer code gets an instance
 * only through the companion's create, calls any subset of the setters in any order and finishes
 * with _build. The object itself holds no state.
 */
package gateway.v1

public object DynamicDeviceInfoDsl {
  /**
   * DSL wrapper that fills a [DynamicDeviceInfo.Builder].
   */
  public class Dsl private constructor(
    private val _builder: DynamicDeviceInfo.Builder
  ) {
    public fun setConnectionType(value: gateway.v1.DynamicDeviceInfoOuterClass.ConnectionType) {
      _builder.setConnectionType(value)
    }

    public fun setFreeStorage(value: kotlin.Long) {
      // The Long is passed through unchanged, with no range check or conversion, so a negative
      // value reaches the builder as is.
      _builder.setFreeStorage(value)
    }

    /**
     * Takes an already built PlatformInfo message, such as one returned by PlatformInfoDsl._build,
     * and stores it as a nested field.
     */
    public fun setPlatformInfo(value: gateway.v1.DynamicDeviceInfo.PlatformInfo) {
      _builder.setPlatformInfo(value)
    }

    public fun setFreeRam(value: kotlin.Long) {
      _builder.setFreeRam(value)
    }

    public fun setScreenDensity(value: kotlin.Int) {
      _builder.setScreenDensity(value)
    }

    public fun setLanguage(value: kotlin.String) {
      _builder.setLanguage(value)
    }

    public fun setNetworkOperator(value: kotlin.String) {
      _builder.setNetworkOperator(value)
    }

    public fun setAppActive(value: kotlin.Boolean) {
      _builder.setAppActive(value)
    }

    public fun setLimitedTracking(value: kotlin.Boolean) {
      _builder.setLimitedTracking(value)
    }

    public fun setScreenBrightness(value: kotlin.Double) {
      _builder.setScreenBrightness(value)
    }

    public fun setNetworkOperatorName(value: kotlin.String) {
      _builder.setNetworkOperatorName(value)
    }

    public fun setWiredHeadset(value: kotlin.Boolean) {
      _builder.setWiredHeadset(value)
    }

    public fun setRooted(value: kotlin.Boolean) {
      _builder.setRooted(value)
    }

    public fun setTimeZone(value: kotlin.String) {
      _builder.setTimeZone(value)
    }

    public fun setTimeZoneOffset(value: kotlin.Long) {
      _builder.setTimeZoneOffset(value)
    }

    public companion object {
      /**
       * PublishedApi lets public inline functions call this internal factory, and JvmSynthetic
       * hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun create(builder: DynamicDeviceInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): gateway.v1.DynamicDeviceInfo = _builder.build()
  }
}
