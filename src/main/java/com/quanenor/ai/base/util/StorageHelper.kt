package com.quanenor.ai.base.util

import android.os.Environment
import java.io.File

/** Where the app saves files the user keeps. */
object StorageHelper {

    /** The shared pictures folder (created if missing); saved photos go here for the gallery. */
    @Suppress("DEPRECATION")
    fun picturesDir(): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
}
