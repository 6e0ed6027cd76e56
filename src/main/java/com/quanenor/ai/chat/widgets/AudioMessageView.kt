/*
 * Shows a voice message bubble whose width depends on the clip length and whose animation shows
 * whether that clip is playing. A click is logged first. After the fast-click guard, VIP users
 * then trigger the play callback and SoundHelper playback, and other users are sent to the
 * purchase screen. SoundHelper reports playback changes through PlaybackCallback, which starts or
 * stops the animation only while the view is still on screen. setSounds binds the data and must
 * run after inflation, because it reads the inflated root's layout params.
 */
package com.quanenor.ai.chat.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.quanenor.ai.chat.databinding.AudioMessageViewBinding
import com.quanenor.ai.chat.help.PlayStateListener
import com.quanenor.ai.chat.help.SoundHelper
import com.quanenor.ai.chat.ui.main.fragment.RoleExploreFragment
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.util.UrlUtils
import com.quanenor.ai.chat.util.ViewUtils.isFastClick
import Evtario.VoiceEvents

class AudioMessageView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private var roleId: String = ""

    private var url: String = ""

    private var callback: () -> Unit = {}

    private var binding: AudioMessageViewBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflated without attaching and then added by hand, so the root gets FrameLayout params
        // that setSounds can cast.
        AudioMessageViewBinding.inflate(LayoutInflater.from(context), this, false).also {
            addView(it.root)
            binding = it
        }.root.setOnClickListener {
            // The event is logged on every click, before the fast-click check.
            VoiceEvents.logEvent(
                "ud_chat_page_cli_voice",
                "55_cli_audio",
                RoleExploreFragment.currentRoleId(),
                voiceName = UrlUtils.fileName(url),
            )
            if (!isFastClick(it)) {
                if (VipInfoManager.instance().isVip()) {
                    callback()
                    SoundHelper.play(
                        this.roleId,
                        this.url,
                        PlaybackCallback(this),
                    )
                } else {
                    context?.also {
                        PurchaseActivity.start(it, "play_audio",this.roleId)
                    }
                }
            }
        }
    }


    fun setPlayCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /**
     * The animation is matched to SoundHelper.currentUrl, so a bubble bound again to the clip
     * being played keeps animating.
     */
    fun setSounds(roleId: String, url: String, duration: Long) {
        this.roleId = roleId
        this.url = url
        // Shown in whole seconds, e.g. 15500 ms gives "15’’".
        binding?.tvTime?.text = "${duration / 1000}’’"
        if (SoundHelper.currentUrl == url) {
            playAudioLottie()
        } else {
            pauseAudioLottie()
        }
        // Bubble width grows with the duration, capped at one minute
        val secondsFloat = when {
            duration / 1000 > 10 -> {
                val secondsIntRate = duration / 1000
                secondsIntRate / 60f
            }
            else -> {
                0f
            }
        }.coerceIn(0f, 1f)
        val layoutParams = binding?.root?.layoutParams as LayoutParams
        layoutParams.width = SizeUtils.dp2px(80f) + (secondsFloat * SizeUtils.dp2px(100f)).toInt()
        layoutParams.height = SizeUtils.dp2px(47f)
        binding?.root?.layoutParams = layoutParams
    }

    /**
     * Each callback checks the view first, so updates from SoundHelper are dropped once the view
     * is detached or its activity is finishing.
     */
    private class PlaybackCallback(private val view: AudioMessageView) : PlayStateListener {

        override fun onFinish() {
            if (view.checkViewDestroy())
                return
            view.pauseAudioLottie()
        }

        override fun onPlay() {
            if (view.checkViewDestroy())
                return
            view.playAudioLottie()
        }

        override fun onError() {
            if (view.checkViewDestroy())
                return
            view.pauseAudioLottie()
        }

    }

    private fun checkViewDestroy(): Boolean {
        val context = context
        if (context is Activity && context.isFinishing) {
            return true
        }
        return !isAttachedToWindow
    }


    private fun pauseAudioLottie() {
        binding?.also { binding ->
            binding.audioLottie.tag = "pause"
            binding.audioLottie.cancelAnimation()
            binding.audioLottie.progress = 0.99f
        }
    }

    /**
     * The "playing" tag stops a second call from restarting an animation already running;
     * pauseAudioLottie clears it by setting "pause".
     */
    private fun playAudioLottie() {
        binding?.also { binding ->
            if (binding.audioLottie.tag == "playing")
                return
            binding.audioLottie.tag = "playing"
            binding.audioLottie.playAnimation()
        }
    }
}
