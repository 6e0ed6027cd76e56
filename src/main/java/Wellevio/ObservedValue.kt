/*
 * A ReadWriteProperty delegate that stores one value and lets subclasses veto or react to each
 * write.
 */
package Wellevio

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservedValue<V>(private var value: V) : ReadWriteProperty<Any?, V> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // If beforeChange returns false, the old value is kept and afterChange is skipped; by
        // default, every write is accepted.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}
}
