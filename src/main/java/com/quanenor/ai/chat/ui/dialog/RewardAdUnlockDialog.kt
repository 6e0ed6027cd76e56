/*
 * A dialog that offers two ways past a limit, buying VIP or watching a rewarded ad, with its texts
 * and ad scene chosen by the "type" argument ("unlock_role" or "add_chat_times"). When the view is
 * created it preloads a reward ad, wires the buttons, starts watching VIP state and fills in the
 * texts. Tapping unlock goes through showRewardAd, which disables the button and passes two
 * callbacks to the ad shower. The first callback shows the content and starts checkAvailable. The
 * second either dismisses the dialog and runs the success listener, or re-enables the button.
 * Becoming VIP at any moment dismisses the dialog.
 */
package com.quanenor.ai.chat.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import com.blankj.utilcode.util.ScreenUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogUnlockRoleBinding
import com.quanenor.ai.chat.ui.chat.manager.ChatTimesManager
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.widgets.ToastHelper as AppToast
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import Brilero.FullScreenAd as RewardAdShower

class RewardAdUnlockDialog : DialogFragment() {
    private lateinit var binding: DialogUnlockRoleBinding

    /**
     * Falls back to "unlock_role" both when the key is missing and when arguments is null; any
     * other string leaves the texts unset and adScene empty.
     */
    private val type by lazy {
        arguments?.getString(
            "type",
            "unlock_role"
        ) ?: "unlock_role"
    }

    private val fromSource by lazy {
        arguments?.getString(
            "from_source",
            ""
        ) ?: ""
    }

    /**
     * Passed to PurchaseActivity for both types; empty when not supplied.
     */
    private val roleId by lazy {
        arguments?.getString(
            "role_id",
            ""
        ) ?: ""
    }

    /**
     * Starts as a no-op so the success branch in showRewardAd can call it without a check;
     * setSuccessListener replaces it.
     */
    private var successListener: () -> Unit = { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DarkDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so every helper that touches it must run after this point, which
        // the call order in onViewCreated ensures.
        binding = DialogUnlockRoleBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (null != window) {
            window.statusBarColor = Color.TRANSPARENT
            val params = window.attributes
            params.gravity = Gravity.CENTER
            // 90% of the screen width, truncated; for example, 1080 px gives 972 px.
            params.width = (ScreenUtils.getScreenWidth() * 0.9f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            //设置动画
            window.setWindowAnimations(R.style.animate_dialog)
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Outside taps do not dismiss; only the close button, a VIP change or a successful ad
        // closes the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preloads a reward ad as the dialog appears, so the cache that checkAvailable and showAd
        // look for can fill in the meantime.
        AdManager.requestRewardAd(
            BaseApplication.appContext, "ad_req_scene_unlock_role"
        )
        setupClicks()
        observeVip()
        setupContent()
    }

    private fun setupContent() {
        when (type) {
            "unlock_role" -> {
                binding.ivIcon.setImageResource(R.mipmap.ai_img_role)
                binding.tvTip.text = getString(R.string.unlock_more_roles)
                binding.tvVipTip.text = getString(R.string.unlock_all_roles)
                binding.tvAdTip.text = getString(R.string.unlock_this_role)
            }

            "add_chat_times" -> {
                binding.ivIcon.setImageResource(R.mipmap.ai_img_limit)
                binding.tvTip.text = getString(R.string.chat_limit_reached)
                binding.tvVipTip.text = getString(R.string.unlimited_chat_button)
                binding.tvAdTip.text = getString(R.string.ad_plus_times)
                    .replace("%d", ChatTimesManager.freeTimesPerGrant().toString())
            }
        }
    }

    private fun showContent() {
        binding.adLogo.visibility = View.VISIBLE
        binding.adLoadingBar.visibility = View.GONE

    }

    private fun showLoading() {
        binding.adLogo.visibility = View.GONE
        binding.adLoadingBar.visibility = View.VISIBLE

    }

    /**
     * 成为VIP后关闭弹窗
     */
    private fun observeVip() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed;
        // dismissAllowingStateLoss avoids throwing if the state is already saved.
        VipInfoManager.instance().vipState.observe(this) { isVip ->
            if (isVip) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupClicks() {

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.vipButton.setOnClickListener {
            // If the fragment is detached, the click does nothing.
            activity?.let { activity ->
                when (type) {
                    "unlock_role" -> {
                        PurchaseActivity.start(
                            activity, "role_unlock", roleId
                        )
                    }

                    "add_chat_times" -> {
                        // Same target screen as the role case, but with a different source tag so
                        // the purchase screen can tell the two entry points apart.
                        PurchaseActivity.start(
                            activity,
                            "chat_time_limit", roleId
                        )
                    }
                }
            }
        }

        binding.unlockButton.setOnClickListener {
            showRewardAd()
        }
    }

    private fun checkAvailable() {
        // Runs in lifecycleScope on the main thread because it touches views, and it is cancelled
        // if the fragment is destroyed during the wait.
        lifecycleScope.launch(Dispatchers.Main) {
            // Gives the preload 5 seconds. On a cache hit, showRewardAd runs again and disables
            // the button; otherwise the button is re-enabled and a toast is shown.
            delay(5000)
            if (AdManager.hasRewardAdCache(BaseApplication.appContext)) {
                //加载成功
                showRewardAd()
            } else {
                binding.unlockButton.isEnabled = true
                showContent()
                AppToast.show(getString(R.string.reward_ad_no_cache))
            }
        }
    }

    private fun showBreakTipDialog() {
        try {
            //初始化管理器
            val fragmentManager = childFragmentManager.beginTransaction()
            // Attached through childFragmentManager, so the tip dialog belongs to this dialog; any
            // failure is only printed.
            val dialog = RewardAdBreakTipDialog.newInstance()
            fragmentManager.add(dialog, dialog.toString())
            fragmentManager.commitAllowingStateLoss()
            // The watch-again button retries the whole ad flow from showRewardAd.
            dialog.setWatchAgainListener {
                showRewardAd()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    private fun showRewardAd() {
        activity?.let { activity ->
            binding.unlockButton.isEnabled = false
            // Stays empty for an unknown type.
            var adScene = ""

            when (type) {
                "unlock_role" -> {
                    adScene = "ad_scenes_unlock_role"
                }

                "add_chat_times" -> {
                    adScene = "ad_scene_add_chat_times"
                }

            }
            RewardAdShower.showAd(
                activity,
                adScene,
                {
                    showContent()
                    checkAvailable()
                }, {
                    // A true result means the reward was earned: the dialog closes first, and then
                    // the listener runs.
                    if (it) {
                        dismissAllowingStateLoss()
                        successListener()
                    } else {
                        // Only role unlocks offer the break-tip dialog; chat-times failures just
                        // re-enable the button.
                        if (type == "unlock_role") {
                            showBreakTipDialog()
                        }
                        binding.unlockButton.isEnabled = true
                    }
                }
            )
        }
    }

    companion object {
        fun newInstance(
            type: String,
            fromSource: String,
            roleId: String
        ): RewardAdUnlockDialog {
            // The values are stored in the arguments Bundle, which the lazy properties read back.
            return RewardAdUnlockDialog().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("from_source", fromSource)
                    putString("role_id", roleId)
                }
            }
        }
    }


    /**
     * Should be set after newInstance and before the ad succeeds, or the success falls through to
     * the no-op default.
     */
    fun setSuccessListener(successListener: () -> Unit) {
        this.successListener = successListener
    }
}
