package Ostiarius

import android.os.Handler
import android.os.Looper

/** Runs a block on the main thread: at once when called there, else posted to the main looper. */
object Nonconcludency_2 {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun Superdiplomacy(block: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else mainHandler.post(block)
    }
}
