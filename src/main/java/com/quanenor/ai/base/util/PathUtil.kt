package com.quanenor.ai.base.util

import android.os.Environment
import java.io.File

/** The shared folders media is saved into. */
object PathUtil {

    /** The shared downloads folder (created if missing); saved videos go here. */
    @Suppress("DEPRECATION")
    fun downloadDir(): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
}
