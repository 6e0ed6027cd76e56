/*
 * Sets up app-wide services from three entry points. initContext only preloads the cold-start ad
 * scene. initApplication sets up IAP and VIP state, runs the AdsManager sequence and stores the
 * first-open time when none is saved. initActivity preloads the same ad scene, configures
 * BaseConfig and DataStatistics, then repeats the AdsManager sequence and the VIP attach.
 */
package Talbero

import Clustered.LaunchCounter as AdsManager
import ads.AdManager
import Investigator.Conductance_2 as StatsConfig
import Telmetia.ChatPrefs
import Jejuna.Paintbrush_2 as DataStatistics

import android.app.Activity
import android.app.Application
import android.content.Context

import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.help.PurchaseConnector
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.bribeza.base.app.BaseConfig
import com.bribeza.iap.IapManager

/**
 * 初始化控制
 */
object AppInitializer {

    /**
     * The cold-start ad request also runs in initActivity, so a process using both entry points
     * runs it twice.
     */
    fun initContext(context: Context) {

        AdManager.preload(context, "ad_scenes_req_cold_start")
    }

    fun initApplication(application: Application) {

        IapManager.initialize(application, false)

        // The VIP toggle runs before the AdsManager calls, and attach comes only after them.
        VipInfoManager.instance().toggleVip() // vip初始化

        // The same three AdsManager calls, with the same value 1242, run in the same order in
        // initActivity, so using both paths runs them twice.
        AdsManager.incrementCount()

        AdsManager.recordValue(1242)

        AdsManager.launchIfActive(application)

        VipInfoManager.instance().attach(application)

        //默认非第一次打开app
        if (ChatPrefs.appFirstOpenTs() == -1L) {
            // The first-open time is stored once; it is the flag itself.
            ChatPrefs.markAppFirstOpen()
        }
    }

    fun initActivity(activity: Activity) {

        AdManager.preload(activity, "ad_scenes_req_cold_start")

        // BaseConfig and DataStatistics get the same app id, key and raw resources, and the
        // StatsConfig getters are called again on every initActivity call.
        BaseConfig.init(
            "APP_ID_PLACEHOLDER",
            "APP_ID_PLACEHOLDER",
            "APP_KEY_PLACEHOLDER",
            R.raw.gpt,
            R.raw.gpt_common,
            StatsConfig.Superdiplomacy(),
            StatsConfig.Pestilentialness(),
            PurchaseConnector.purchaseKey,
            R.raw.chat_fb,
            false
        )

        DataStatistics.Allottee(
            "APP_ID_PLACEHOLDER",
            StatsConfig.Conductance(),
            "APP_ID_PLACEHOLDER",
            R.raw.gpt,
            StatsConfig.Pestilentialness(),
            "APP_KEY_PLACEHOLDER",
            R.raw.gpt_common,
        )

        AdsManager.incrementCount()

        AdsManager.recordValue(1242)

        // Application-level objects are passed here rather than the Activity itself.
        AdsManager.launchIfActive(activity.applicationContext)

        VipInfoManager.instance().attach(activity.application)
    }
}
