package Faade

import ads.AdManager
import android.content.Context

/** The ad preloader as the chat screen calls it, on ads.AdManager. */
object Superdiplomacy_2 {
    fun preload(context: Context, scene: String) = AdManager.preload(context, scene)
}
