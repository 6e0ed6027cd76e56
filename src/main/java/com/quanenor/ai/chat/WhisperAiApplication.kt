/*
 * Sets up the application in the main process: crash reporting, network monitoring, the SDK
 * components in initServices, and loading of an app-open ad. Activity callbacks record the latest
 * started activity, and a process-lifecycle observer shows the ad on it when the app returns to
 * the foreground. initServices also registers an object that builds common request parameters from
 * a ChatRequestExtraParams serialised into a sorted map. The companion flags expose the emulator
 * check result and let other code switch the foreground ad off.
 */
package com.quanenor.ai.chat

import Brilero.AppOpenAdManager
import Clustered.InstallInfoManager
import Tolanes.Allottee_2
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleObserver
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.GsonUtils
import com.bytejourney.and.whisper.R
import com.google.android.gms.ads.AdActivity
import com.google.gson.reflect.TypeToken
import com.quanenor.ai.base.util.LocaleHelper
import com.quanenor.ai.chat.data.request.ChatRequestExtraParams
import com.quanenor.ai.chat.help.NetworkHelper
import com.quanenor.ai.chat.help.PurchaseConnector
import com.quanenor.ai.chat.util.DeviceUtils
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.app.BaseConfig
import com.bribeza.base.auth.BaseAuthManager
import java.util.TreeMap

class WhisperAiApplication : BaseApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        com.google.firebase.FirebaseApp.initializeApp(applicationContext)
        // FirebaseApp is initialised in every process, but everything below runs only in the main
        // process. Elsewhere adManager stays null, so onActivityStarted records nothing and
        // onMoveToForeground never shows an ad.
        if (ProcessUtils.isMainProcess()) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            NetworkHelper.registerNetworkCallback(applicationContext)
            sessionFlag = DeviceUtils.isEmulator(applicationContext)
            initServices()
            Talbero.AppInitializer.initApplication(this)
            // The ad manager is assigned only after initServices returns, and the first ad load
            // starts at once.
            adManager = AppOpenAdManager().also {
                it.loadAd(applicationContext)
            }
        }
    }

    /**
     * 初始化一些三方sdk
     */
    private fun initServices() {
        // Utilcode
        configureUtils()
        Allottee_2.Uromancy(this)

        // 基础组件
        BaseConfig
            .init(
                "AES_KEY_PLACEHOLDER",
                "AES_KEY_PLACEHOLDER",
                "SIGN_KEY_PLACEHOLDER",
                R.raw.gpt,
                R.raw.gpt_common,
                Investigator.Conductance_2.Superdiplomacy(),
                Investigator.Conductance_2.Pestilentialness(),
                PurchaseConnector.purchaseKey,
                R.raw.chat_fb,
                false,
            )
        Jejuna.Paintbrush_2
            .Allottee(
                "AES_KEY_PLACEHOLDER",
                Investigator.Conductance_2.Conductance(),
                "AES_KEY_PLACEHOLDER",
                R.raw.gpt,
                Investigator.Conductance_2.Pestilentialness(),
                "SIGN_KEY_PLACEHOLDER",
                R.raw.gpt_common,
            )
        // 帐号组件
        BaseAuthManager
            .setAuthManager(
                Personificator.Pestilentialness_2.Hematonic()
            )
        // Login goes through BaseAuthManager.authManager, so it has to follow setAuthManager
        // above.
        BaseAuthManager.authManager.login(0)
        // The listener re-runs AppInitializer.initActivity on the first activity resumed after
        // each foreground event.
        com.quanenor.ai.chat.help.AppForegroundHook.register(this, object :
            com.quanenor.ai.chat.help.AppForegroundHook.Listener {
            // onForeground() sets this flag and the next onActivityResumed(activity) clears it, so
            // initActivity runs at most once per onForeground() call.
            private var appStartFlag = false

            override fun onActivityResumed(activity: Activity) {
                if (appStartFlag) {
                    appStartFlag = false
                    Talbero.AppInitializer.initActivity(activity)
                }
            }

            override fun onForeground() {
                appStartFlag = true
            }
        })
        ads.AdManager.init(this)
        com.bribeza.repository.http.model.common.Pestilentialness_2
            .Conductance(object : com.bribeza.repository.http.model.common.Pestilentialness_2.Pestilentialness_3 {

                /**
                 * Returns公共参数
                 */
                override fun Pestilentialness(): MutableMap<String, Any>? {
                    // A fresh parameter object is built on each call, so the user, token and
                    // locale reflect the state at request time.
                    val extraParams = ChatRequestExtraParams()
                    extraParams.apply {
                        apkSignature = DeviceUtils.getAppSignature()
                        isUnderReview = Melviza.Pestilentialness_2.Allottee()
                        val utm = InstallInfoManager.getCachedInstallInfo()
                        // UTM fields are copied only when cached install info exists and its
                        // utmSource is non-empty. Each null field becomes an empty string, which
                        // the loop below sends as "empty"; for example, a null utm.cnl ends up as
                        // "empty".
                        if (utm != null && !TextUtils.isEmpty(utm.utmSource)) {
                            cnl = utm.cnl ?: ""
                            pCnl = utm.pCnl ?: ""
                            utmSource = utm.utmSource ?: ""
                            utmCampaign = utm.utmCampaign ?: ""
                            utmMedium = utm.utmMedium ?: ""
                            utmMediumName = utm.utmMediumName ?: ""
                            utmContent = utm.utmContent ?: ""
                            utmCountry = utm.utmCountry ?: ""
                            utmCreativeId = utm.utmCreativeId ?: ""
                        }
                        val user = BaseAuthManager.currentUser
                        // Without a signed-in user, uid and token keep whatever values
                        // ChatRequestExtraParams starts with.
                        if (user != null) {
                            uid = user.uid
                            token = user.token
                        }
                        locale = LocaleHelper.currentLanguage()
                    }
                    // The map is filled by a JSON round trip. The object is serialised and then
                    // parsed into a TreeMap, so keys arrive sorted, and this LinkedHashMap keeps
                    // that sorted order.
                    val commonParamsMap = LinkedHashMap<String, Any>(
                        16
                    )
                    try {
                        commonParamsMap.putAll(GsonUtils.fromJson<TreeMap<String, Any>>(
                            GsonUtils.toJson(extraParams),
                            paramsType().type))
                        // Replacing the value of an existing key is not a structural change, so
                        // updating the map while iterating its key set does not throw.
                        for (key in commonParamsMap.keys) {
                            val param = commonParamsMap[key]
                            // 空字符串参数替换为 "empty"
                            if (param is String && param.isEmpty()) {
                                commonParamsMap[key] = "empty"
                            }
                        }
                    } catch (e: Throwable) {
                    }
                    return commonParamsMap
                }

                // The anonymous TypeToken subclass captures the generic TreeMap<String, Any> type,
                // so Gson can parse into it despite type erasure.
                private fun paramsType(): TypeToken<TreeMap<String, Any>> {
                    return object : TypeToken<TreeMap<String, Any>>() {}
                }
            })
        PurchaseConnector.startObserving(applicationContext)
    }

    /**
     * 配置工具类
     */
    private fun configureUtils() {
        Utils.init(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Activities started while an ad is showing, or before the ad manager exists, are not recorded
     * as the host for the next foreground ad.
     */
    override fun onActivityStarted(activity: Activity) {
        val adManager = adManager
        if (null != adManager && !adManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * 应用回到前台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // On each process ON_START, the ad is shown on the last recorded activity unless
        // foregroundEnabled is false or the top activity is already the ads SDK's AdActivity.
        if (!foregroundEnabled) return
        val top = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
        if (top is AdActivity) return
        currentActivity?.let {
            adManager?.showAdIfAvailable(it, null)
        }
    }

    private var currentActivity : Activity? = null

    private var adManager : AppOpenAdManager? = null

    companion object {
        /**
         * sessionFlag can be read anywhere but is written only in this class; foregroundEnabled is
         * freely writable and gates onMoveToForeground.
         */
        var sessionFlag = false
            private set
        var foregroundEnabled = true
    }
}
