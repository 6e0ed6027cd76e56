/*
 * Shows a non-looping splash video, then closes itself when a timed or a polling condition is met.
 * After setting up the app context and in-app purchases, the flag check in onContentCreate picks
 * one of two paths. One path is a coroutine that finishes after a fixed delay. The other is a
 * lifecycle observer that starts polling on resume and stops it on pause and destroy. Polling
 * reposts checkRunnable on the main handler every second until the device is online with an ad
 * ready, or until five checks have run.
 */
package com.quanenor.ai.chat.ui

import Glowflies.Connectivity
import Ostiarius.Handlers
import Talbero.AppInitializer
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.databinding.ActivityHotBinding
import com.bribeza.iap.IapManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HotAppActivity : BaseActivity(R.layout.activity_hot) {

    private lateinit var binding: ActivityHotBinding

    // Checks once a second; finishes when online and ready, or after five checks
    private val checkRunnable = object : Runnable {
        // This count lives as long as the activity and is not reset when ticking restarts on
        // resume, so pausing does not extend the five-check limit.
        private var checkCount = 0

        override fun run() {
            checkCount++

            if (Connectivity.isOnline(applicationContext) && Connectivity.isAdReady()) {
                finish()
            } else if (checkCount >= 5) {
                Handlers.mainHandler().removeCallbacks(this)
                finish()
            } else {
                // Example: while the checks keep failing, runs land about 1, 2, 3, 4 and 5 seconds
                // after resume, and the fifth run reaches the count of 5 and finishes the screen.
                Handlers.mainHandler().postDelayed(this, 1000L)
            }
        }
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {

        binding = ActivityHotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppInitializer.initContext(applicationContext)
        IapManager.initialize(application, false)
        BarUtils.setStatusBarColor(this, 0)

        binding.videoView.isLooping = false
        binding.videoView.playVideo("assets://video/splash_video.mp4")

        // In review mode the connectivity and ad checks never run; the screen closes after a fixed
        // 3800 ms.
        if (Melviza.Pestilentialness_2.Allottee()) {
            lifecycleScope.launch {
                // lifecycleScope cancels this coroutine if the activity is destroyed before the
                // delay ends, so finish is then not reached.
                delay(3800L)
                finish()
            }
        } else {
            observeLifecycle()
        }
    }

    /**
     * Not calling super is what keeps the default back handling from finishing the activity.
     */
    override fun onBackPressed() {
        // Back is ignored while this screen is shown
    }


    private fun observeLifecycle() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                startTicking()
            }

            override fun onPause(owner: LifecycleOwner) {
                stopTicking()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stopTicking()
            }
        })
    }

    private fun startTicking() {
        // Removing first keeps at most one pending post, because onResume can run many times.
        Handlers.mainHandler().removeCallbacks(checkRunnable)
        Handlers.mainHandler().postDelayed(checkRunnable, 1000L)
    }

    private fun stopTicking() {
        // Removing on pause halts polling while the screen is in the background; the next resume
        // starts a fresh one-second wait.
        Handlers.mainHandler().removeCallbacks(checkRunnable)
    }
}
