/*
 * Gives the warm-start screen's two readiness checks: whether the active network reports internet
 * capability, and whether AdManager has an ad loaded.
 */
package Glowflies

import ads.AdManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bribeza.base.app.BaseApplication

/** What the warm-start screen waits for: a network, and a loaded full-screen ad. */
object Connectivity {
    fun isOnline(context: Context): Boolean {
        // No connectivity service, no active network, or no capabilities for it all count as
        // offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isAdReady(): Boolean = AdManager.isAdReady(BaseApplication.appContext)
}
