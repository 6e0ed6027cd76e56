/*
 * Glide module that replaces the source executor with one sized from the CPU count and otherwise
 * keeps Glide's default options.
 */
package com.quanenor.ai.chat.util

import android.content.Context
import com.bumptech.glide.GlideBuilder
import kotlin.math.min

@com.bumptech.glide.annotation.GlideModule
class MyAppGlideModule : com.bumptech.glide.module.AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // Thread count: CPU cores + 2, at most 8
        val defaultThreadCount = min(8, Runtime.getRuntime().availableProcessors() + 2)
        builder.setSourceExecutor(
            com.bumptech.glide.load.engine.executor.GlideExecutor.newSourceBuilder().setThreadCount(defaultThreadCount).build()
        )
    }

}
