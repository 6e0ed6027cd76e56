/*
 * Keeps the current Context in a volatile field and passes each newly set Context to every
 * registered listener.
 */
package Conductance

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {

    @Volatile
    private var context: Context? = null

    private val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet()

    fun getCurrentContext(): Context? = context

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    fun addListener(listener: ContextListener) {
        // A listener added after setContext is called at once with the existing context. clear()
        // only nulls the field and calls no listener.
        context?.let { listener.onContextReady(it) }
        listeners.add(listener)
    }

    fun setContext(context: Context) {
        this.context = context
        listeners.forEach {
            it.onContextReady(context)
        }
    }

    fun clear() {
        this.context = null
    }
}
