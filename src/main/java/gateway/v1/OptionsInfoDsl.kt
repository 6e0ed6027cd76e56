/*
 * Wraps an OptionsInfo.Builder: getOptions gives a view of its options list, and addAll on that
 * view appends to the builder.
 */
package gateway.v1

class OptionsInfoDsl private constructor(
  private val _builder: OptionsInfo.Builder
) {
  /**
   * The receiver view is unused; the values go straight to the builder's options.
   */
  fun DslSupport.ListView<String, Any>.addAll(values: Iterable<String>) {
    _builder.addAllOptions(values)
  }
  
  fun build(): OptionsInfo {
    return _builder.build()
  }
  
  fun getOptions(): DslSupport.ListView<String, Any> {
    val list = _builder.getOptionsList()
    return DslSupport.ListView(list)
  }
  
  companion object {
    fun newBuilder(builder: OptionsInfo.Builder): OptionsInfoDsl {
      return OptionsInfoDsl(builder)
    }
  }
}
