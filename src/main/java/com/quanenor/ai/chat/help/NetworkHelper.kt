/*
 * Watches cellular and Wi-Fi connectivity. It shows a NetworkErrorDialog over the top
 * FragmentActivity when a network is lost or unavailable, and dismisses it when one becomes
 * available. Callbacks are reposted to the main handler before touching UI. errorDialog tracks the
 * one dialog currently shown. Nothing happens until registerNetworkCallback is called.
 */
package com.quanenor.ai.chat.help

import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quanenor.ai.chat.ui.dialog.NetworkErrorDialog

object NetworkHelper {


    private var errorDialog: NetworkErrorDialog? = null
    private val networkLiveData by lazy {
        MutableLiveData<Boolean>(NetworkUtils.isConnected())
    }

    private val netChangedListener by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Ostiarius.Handlers.mainHandler().post { dismissNetworkErrorDialog() }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Ostiarius.Handlers.mainHandler().post { showNetworkErrorDialog() }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                Ostiarius.Handlers.mainHandler().post { showNetworkErrorDialog() }
            }
        }
    }

    private fun showNetworkErrorDialog() {
        // Returning early keeps repeated loss events from stacking another dialog while one is
        // tracked.
        if (errorDialog != null)
            return
        dismissNetworkErrorDialog()
        kotlin.runCatching {
            // With no top activity, or one that is not a FragmentActivity, nothing is shown and
            // errorDialog stays null, so the next loss event tries again.
            val activity = ActivityUtils.getTopActivity() ?: return

            if (activity is FragmentActivity) {
                NetworkErrorDialog.newInstance().apply {
                    with(activity.supportFragmentManager) {
                        // commitAllowingStateLoss lets the dialog be added even after the activity
                        // saved its state. The instance's toString serves as the fragment tag.
                        beginTransaction().add(this@apply, this@apply.toString()).commitAllowingStateLoss()
                        errorDialog = this@apply
                    }
                }
            }
        }
    }

    private fun dismissNetworkErrorDialog() {
        errorDialog?.dismissAllowingStateLoss()
        errorDialog = null
    }

    fun registerNetworkCallback(context: Context) {
        // Any failure during registration is caught, leaving the helper without a callback. Adding
        // both transports matches a network offering either one.
        kotlin.runCatching {
            val builder = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            val manager = context.getSystemService(Service.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.registerNetworkCallback(builder.build(), netChangedListener)
        }
    }
}
