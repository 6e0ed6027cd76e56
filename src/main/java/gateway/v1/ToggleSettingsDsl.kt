/*
 * Wraps a ToggleSettings.Builder: the setters pass enabled, visible, level and count to it, and
 * build returns the ToggleSettings.
 */
package gateway.v1

class ToggleSettingsDsl private constructor(
  private val _builder: ToggleSettings.Builder
) {
  fun setEnabled(z: Boolean) {
    _builder.setEnabled(z)
  }
  
  fun setVisible(z: Boolean) {
    _builder.setVisible(z)
  }
  
  fun setLevel(i: Int) {
    _builder.setLevel(i)
  }
  
  fun build(): ToggleSettings {
    return _builder.build()
  }
  
  fun setCount(i: Int) {
    _builder.setCount(i)
  }
  
  companion object {
    /**
     * Does not reset the given builder, so earlier values carry into build.
     */
    fun newBuilder(builder: ToggleSettings.Builder): ToggleSettingsDsl {
      return ToggleSettingsDsl(builder)
    }
  }
}
