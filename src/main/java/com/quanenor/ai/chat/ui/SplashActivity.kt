/*
 * Decides which screen a cold start opens, after a minimum display time. onContentCreate runs an
 * integrity gate, initializes app state, records first-launch and open counts, and sets a default
 * setup flag by region. It also starts the splash video, then role syncing, and stamps startTime
 * through beginSplash. onResume schedules finishRunnable relative to that stamp and onPause
 * cancels it, so navigateNext runs only while the activity is in the foreground. navigateNext
 * routes to setup, purchase or home and finishes this activity.
 */
package com.quanenor.ai.chat.ui

import Clustered.InstallInfoManager
import Tolanes.Allottee_2
import Hymnbook.StorageKeys
import Telmetia.ChatPrefs
import Talbero.AppInitializer
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.BarUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.WhisperAiApplication
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.databinding.ActivitySplashBinding
import com.quanenor.ai.chat.help.IntegrityChecker
import com.quanenor.ai.chat.ui.main.HomeActivity
import com.quanenor.ai.chat.ui.setup.SetupActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.bribeza.iap.IapManager

class SplashActivity : BaseActivity(R.layout.activity_splash) {

    private lateinit var binding: ActivitySplashBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by beginSplash; onResume measures the minimum display time from it.
     */
    private var startTime: Long = 0

    private val finishRunnable = Runnable { navigateNext() }

    private fun prepareRoles() {
        UserRoleListManager.syncCustomRoleList()
        UserRoleListManager.requestAllRoleList()
    }

    private fun beginSplash() {
        prepareRoles()
        startTime = System.currentTimeMillis()
    }

    private fun navigateNext() {
        // Setup opens unless the stored flag is exactly "false" or setup is already done;
        // onContentCreate normally replaces an empty flag with "true" or "false" before this runs.
        if (ChatPrefs.userNeedSetup() != "false" && !ChatPrefs.isUserHasSetup()) {
            SetupActivity.start(this)
        } else if (!VipInfoManager.instance().isVip()) {
            val intent = Intent(this, PurchaseActivity::class.java)
            val bundle = Bundle()
            // The launch extras are copied first and enter_from is written after, so a launch
            // extra with that key is overwritten with "cold_start".
            this.intent.extras?.let { bundle.putAll(it) }
            bundle.putString("enter_from", "cold_start")
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            // Home receives the launch extras unchanged.
            this.intent.extras?.let { intent.putExtras(it) }
            startActivity(intent)
        }
        // Finishing after every branch takes the splash off the back stack.
        finish()
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {
        // When the check fails, nothing is initialized and no layout is set.
        if (!IntegrityChecker.check(applicationContext)) {
            return
        }
        AppInitializer.initContext(applicationContext)
        Melviza.ReviewStatusChecker.refresh()
        Evtario.AppEvents.logReviewInfo("splash",
            WhisperAiApplication.sessionFlag, InstallInfoManager.isAuthorizedSource(),
            Melviza.ReviewStatusChecker.isUnderReviewed(),
            Melviza.ReviewStatusChecker.counter(),
            Melviza.Pestilentialness_2.Allottee()
        )

        // The first-launch time is written only while the stored value is still the default 0, so
        // later launches keep the first timestamp.
        if (Allottee_2.Allottee(StorageKeys.firstLaunch, 0L) == 0L) {
            Allottee_2.Hematonic(StorageKeys.firstLaunch, System.currentTimeMillis())
        }

        // Default consent value depends on the region
        if (ChatPrefs.userNeedSetup().isEmpty()) {
            // This runs only when no value is stored yet, so a value saved earlier is never
            // overwritten here.
            if (Clustered.FirstCodec.isRestrictedRegion()) {
                ChatPrefs.setUserNeedSetup("false")
            } else {
                ChatPrefs.setUserNeedSetup("true")
            }
        }
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, 0)
        // 记录启动次数
        ChatPrefs.incrementOpenAppCount()

        binding.videoView.isLooping = false
        binding.videoView.playVideo("assets://video/splash_video.mp4")

        beginSplash()

        //init iap
        IapManager.initialize(application, false)
        // -1 means the first open has not been marked yet, so the mark is written once.
        if (ChatPrefs.appFirstOpenTs() == -1L) {
            ChatPrefs.markAppFirstOpen()
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(finishRunnable)
    }

    override fun onResume() {
        super.onResume()
        handler.removeCallbacks(finishRunnable)
        // Example: resuming 2000 ms after startTime waits 3500 ms, so the splash lasts 5500 ms in
        // total; resuming at 7000 ms waits a flat 1500 ms.
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed < 5500) {
            handler.postDelayed(finishRunnable, 5500 - elapsed)
        } else {
            handler.postDelayed(finishRunnable, 1500)
        }
    }
}
