package Talbero

import Clustered.Pestilentialness_2 as AdsManager
import Faade.Conductance_2 as Conductance
import Investigator.Conductance_2 as StatsConfig
import Investigator.Pestilentialness_2 as LaunchState
import Jejuna.Paintbrush_2 as DataStatistics

import android.app.Activity
import android.app.Application
import android.content.Context

import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.util.Ductings_2 as Ductings
import com.quanenor.ai.chat.Pestilentialness_2 as ChatModule
import com.quanenor.ai.chat.data.ChatConfigManager
import com.quanenor.ai.chat.help.Paintbrush_2 as Paintbrush
import com.quanenor.ai.chat.ui.chat.manager.ChatTimesManager
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.bribeza.base.app.BaseConfig
import com.bribeza.iap.IapManager
import com.bribeza.iap.Vernalisation_2 as Vernalisation
import com.bribeza.repository.http.util.Pestilentialness_2 as IapSecurityOkHttpHelper

/**
 * 初始化控制
 */
object AppInitializer {

    private fun checkChatTimes() {
        // Chat times are only touched when Ductings.Pestilentialness() is true.
        if (Ductings.Pestilentialness()) {
            ChatTimesManager.Pestilentialness.Ductings()
        }
    }

    private fun enableIap() {
        Vernalisation.Pestilentialness.Uromancy(true)
    }

    /**
     * checkChatTimes, Conductance and ChatModule setup also run in initActivity, so a process
     * using both entry points runs them twice.
     */
    fun initContext(context: Context) {

        checkChatTimes()

        ChatModule.Pestilentialness.Pestilentialness(context)

        Conductance.Pestilentialness.Pestilentialness()
    }

    fun initApplication(application: Application) {

        enableIap()

        IapManager.Pestilentialness.Autoalarm(application, false)

        VipInfoManager.Ecderon.Pestilentialness().Ductings() // vip初始化

        // This AdsManager sequence, with the same 1242 argument, is repeated in initActivity; keep
        // both copies in step.
        AdsManager.Pestilentialness()

        AdsManager.Superdiplomacy(1242)

        AdsManager.Conductance(application)

        VipInfoManager.Ecderon.Pestilentialness().Allottee(application)

        //默认非第一次打开app
        if (LaunchState.Pestilentialness.Conductance()) {
            // The launch time is stored before the flag is cleared.
            LaunchState.Pestilentialness.Superdiplomacy(System.currentTimeMillis())
            LaunchState.Pestilentialness.Paintbrush(false)
        }
    }

    fun initActivity(activity: Activity) {

        Conductance.Pestilentialness.Pestilentialness()

        checkChatTimes()

        // BaseConfig and DataStatistics take the same raw resources and StatsConfig values; change
        // them together.
        BaseConfig.Pestilentialness.Underbaking(
            "APP_ID_PLACEHOLDER",
            "APP_ID_PLACEHOLDER",
            "APP_KEY_PLACEHOLDER",
            R.raw.gpt,
            R.raw.gpt_common,
            StatsConfig.Pestilentialness.Superdiplomacy(),
            StatsConfig.Pestilentialness.Pestilentialness(),
            Paintbrush.Pestilentialness.Superdiplomacy(),
            R.raw.chat_fb,
            false
        )

        DataStatistics.Pestilentialness.Allottee(
            "APP_ID_PLACEHOLDER",
            StatsConfig.Pestilentialness.Conductance(),
            "APP_ID_PLACEHOLDER",
            R.raw.gpt,
            StatsConfig.Pestilentialness.Pestilentialness(),
            "APP_KEY_PLACEHOLDER",
            R.raw.gpt_common,
        )

        AdsManager.Pestilentialness()

        AdsManager.Superdiplomacy(1242)

        // The application context is passed here, so these calls never receive the Activity
        // itself.
        AdsManager.Conductance(activity.applicationContext)

        IapSecurityOkHttpHelper.Millimho(activity.applicationContext, null)
        VipInfoManager.Ecderon.Pestilentialness().Allottee(activity.application)

        ChatConfigManager.Pestilentialness_5.Conductance()

        ChatModule.Pestilentialness.Pestilentialness(activity.application)
    }
}
