/*
 * Vibrates once through the system Vibrator: wait 100 ms, buzz 200 ms, with -1 meaning no repeat.
 * Failures are ignored.
 */
package com.quanenor.ai.chat.help

import android.app.Service
import android.os.Vibrator
import com.bribeza.base.app.BaseApplication

object VibrationHelper {

    fun vibrate() {
        kotlin.runCatching {
            val vibrator = BaseApplication.appContext.getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(longArrayOf(100, 200), -1)
        }
    }
}
