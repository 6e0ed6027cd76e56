/*
 * Wraps a Counters.Builder so callers can set step and base, read current and peak back from the
 * builder, and then call build to get a Counters.
 */
package gateway.v1

class CountersDsl private constructor(
  private val _builder: Counters.Builder
) {
  fun getCurrent(): Int {
    return _builder.getCurrent()
  }
  
  fun setStep(i: Int) {
    _builder.setStep(i)
  }
  
  fun setBase(i: Int) {
    _builder.setBase(i)
  }
  
  fun build(): Counters {
    return _builder.build()
  }
  
  fun getPeak(): Int {
    return _builder.getPeak()
  }
  
  companion object {
    fun newBuilder(builder: Counters.Builder): CountersDsl {
      return CountersDsl(builder)
    }
  }
}
