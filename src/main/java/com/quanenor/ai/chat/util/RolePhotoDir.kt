package com.quanenor.ai.chat.util

import android.content.Context
import java.io.File

object RolePhotoDir {

    fun getPhotoDir(context: Context): File {
        var dir = File(context.cacheDir, "custom_role_photo")
        // Falls back to the plain cache directory when custom_role_photo is not a directory and
        // cannot be created.
        if (!dir.isDirectory && !dir.mkdir()) {
            dir = context.cacheDir
        }
        return dir
    }

}
