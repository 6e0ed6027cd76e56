package logging

import android.util.Log

/** The app's debug log. */
object Logger {
    private const val TAG = "Whisper"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
