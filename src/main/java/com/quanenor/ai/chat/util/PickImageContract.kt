/*
 * Activity-result contract that opens the system content picker for any image type and returns the
 * chosen Uri, or null when no data comes back.
 */
package com.quanenor.ai.chat.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.quanenor.ai.chat.WhisperAiApplication

class PickImageContract : ActivityResultContract<Unit?, Uri?>() {
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return intent?.data
    }


    override fun createIntent(context: Context, unit: Unit?): Intent {
        // The flag is cleared before the picker opens and is not set back anywhere in this
        // contract.
        WhisperAiApplication.foregroundEnabled = false
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        return intent
    }
}
