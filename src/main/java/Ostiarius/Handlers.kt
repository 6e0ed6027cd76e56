package Ostiarius

import android.os.Handler
import android.os.Looper

/** The main thread's Handler, shared by the screens and helpers that post to it. */
object Handlers {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun mainHandler(): Handler = handler
}
