/*
 * Puts a DSL around StoresInfo.Builder: the nested Dsl passes scalar setters (strings, ints,
 * longs, booleans and a Detail) to the builder, gives a ListView of the stores list, and build
 * returns the StoresInfo. The constructor is private, so callers get a Dsl only through
 * newBuilder.
 */
package gateway.v1

object StoresInfoKt {
    /**
     * All state lives in the wrapped builder, so two Dsl instances made over one builder share the
     * same fields.
     */
    class Dsl private constructor(private val _builder: StoresInfo.Builder) {
        fun setName(value: String) {
            _builder.setName(value)
        }
        
        fun setLevel(i: Int) {
            _builder.setLevel(i)
        }
        
        /**
         * Member extension, callable only within Dsl scope; the receiver view is ignored and the
         * values append to the builder's stores.
         */
        fun DslSupport.ListView<String, Any>.addAll(values: Iterable<String>) {
            _builder.addAllStores(values)
        }
        
        fun setTotal(l: Long) {
            _builder.setTotal(l)
        }
        
        fun setLabel(value: String) {
            _builder.setLabel(value)
        }
        
        fun setEnabled(z: Boolean) {
            _builder.setEnabled(z)
        }
        
        fun setCode(value: String) {
            _builder.setCode(value)
        }
        
        fun setTag(value: String) {
            _builder.setTag(value)
        }
        
        fun setTitle(value: String) {
            _builder.setTitle(value)
        }
        
        fun setIndex(i: Int) {
            _builder.setIndex(i)
        }
        
        fun setNote(value: String) {
            _builder.setNote(value)
        }
        
        fun setSize(i: Int) {
            _builder.setSize(i)
        }
        
        fun setDetail(value: StoresInfo.Detail) {
            _builder.setDetail(value)
        }
        
        fun build(): StoresInfo {
            return _builder.build()
        }
        
        fun setKey(value: String) {
            _builder.setKey(value)
        }
        
        fun setSerial(l: Long) {
            _builder.setSerial(l)
        }
        
        /**
         * Builds a fresh ListView over the builder's stores list on each call.
         */
        fun getStores(): DslSupport.ListView<String, Any> {
            val list = _builder.getStoresList()
            return DslSupport.ListView(list)
        }
        
        fun setVersion(value: String) {
            _builder.setVersion(value)
        }
        
        fun setVisible(z: Boolean) {
            _builder.setVisible(z)
        }
        
        fun setStamp(l: Long) {
            _builder.setStamp(l)
        }
        
        fun setRank(i: Int) {
            _builder.setRank(i)
        }
        
        companion object {
            fun newBuilder(builder: StoresInfo.Builder): Dsl {
                return Dsl(builder)
            }
        }
    }
}
