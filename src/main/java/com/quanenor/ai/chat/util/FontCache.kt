package com.quanenor.ai.chat.util

import android.content.res.AssetManager
import android.graphics.Typeface
import java.util.Hashtable

/**
 * Memoizes Typeface objects by asset path so a font that loaded once is not created again; every
 * lookup and insert happens while holding the table's lock.
 */
object FontCache {

    private val cache = Hashtable<String, Typeface?>()

    fun getTypeface(mgr: AssetManager, assetPath: String): Typeface? {
        synchronized(cache) {
            if (!cache.containsKey(assetPath)) {
                try {
                    val t = Typeface.createFromAsset(mgr, assetPath)
                    cache[assetPath] = t
                } catch (e: Exception) {
                    // A failed load is not stored, so the next call for that path tries again.
                    return null
                }
            }
            return cache[assetPath]
        }
    }

}
