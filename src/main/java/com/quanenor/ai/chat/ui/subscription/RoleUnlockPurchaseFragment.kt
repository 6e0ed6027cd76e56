/*
 * Shows a purchase screen for unlocking content. onViewCreated wires the buttons and the list of
 * purchase options, then picks the title, description and background from source. Clicking an
 * option stores it in selectedItem and relabels the purchase button, and the purchase button buys
 * whatever is selected. Non-VIP users get a looping video or an animated role image, loaded on an
 * IO coroutine and handed back to the main thread; VIP users get a static header image instead.
 * All helpers read binding, so they run only after onCreateView has inflated it.
 */
package com.quanenor.ai.chat.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.FragmentRoleUnlockPurchaseBinding
import com.quanenor.ai.chat.util.Base64Assets
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.widgets.LoopImageView
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoleUnlockPurchaseFragment : BasePurchaseFragment() {
    /**
     * Set in onCreateView; because it is lateinit, any access before inflation throws.
     */
    private lateinit var binding: FragmentRoleUnlockPurchaseBinding
    private val adapter by lazy { PurchaseItemAdapter() }

    /**
     * VIP users return early with only the static header image, so the shadow stays visible and no
     * video is extracted.
     */
    private fun showUnlockBg() {
        val isVip = VipInfoManager.instance().isVip()
        if (isVip) {
            binding.ivVipBg.setImageResource(R.mipmap.vip_head_bg)
            return
        }

        binding.ivVideoShadow.isVisible = false
        val layoutParams = binding.videoView.layoutParams as ConstraintLayout.LayoutParams
        // The "h," prefix makes ConstraintLayout derive the height from the width, so a view 750
        // px wide with a 750:1624 ratio becomes 1624 px tall.
        layoutParams.dimensionRatio = "h,750:1624"
        binding.videoView.layoutParams = layoutParams

        // Read the video path off the main thread, then start playback on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            val fileName = "info/sub_video_unlock_bg.txt"
            val path = Base64Assets.extractVideoToCache(fileName)
            withContext(Dispatchers.Main) {
                // A null path from the extraction leaves the video view without playback rather
                // than failing.
                path?.let { binding.videoView.playVideo(it) }

            }

        }


    }

    private fun showInitView() {
        ViewUtils.applyClickEffect(binding.closeButton, true)
        lifecycleScope.launch {
            // The close button appears only 3000 ms after setup; its click effect is applied
            // before it becomes visible.
            delay(3000)
            binding.closeButton.isVisible = true
        }
        binding.closeButton.setOnClickListener { onCloseClick() }
        binding.restoreButton.setOnClickListener { onVipClick() }
        binding.privacyButton.setOnClickListener { onPrivilegeClick() }
        binding.termUseButton.setOnClickListener { onLoginClick() }
        binding.btnPurchase.setOnClickListener { onPurchaseClick(it) }

        // notifyDataSetChanged rebinds every row, so the previously selected row redraws along
        // with the new one, and the purchase button text follows the clicked option.
        adapter.onItemClick = { purchaseItem ->
            selectedItem = purchaseItem
            adapter.notifyDataSetChanged()
            binding.tvPurchase.text = localizeText(
                binding.tvPurchase.context,
                purchaseItem.buttonTitle,
            )

            Affixion.Allottee_2.report(BaseApplication.appContext, 20)
        }

        // A null currentCombo gives an empty list, so there is no option to click.
        val purchaseList = currentCombo?.purchaseList ?: ArrayList()
        adapter.setItems(purchaseList)
        binding.rvPurchases.adapter = adapter

        val animation = AnimationUtils.loadAnimation(
            BaseApplication.appContext,
            R.anim.purchase_button_anim
        ).apply {
            // These settings override the repeat and timing of the XML animation: each 800 ms pass
            // plays forward and then backward, without end.
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            duration = 800
        }
        binding.btnPurchase.startAnimation(animation)

    }

    private fun onCloseClick() {
        activity?.onBackPressed()
    }

    private fun onVipClick() {
        restoreClick()
    }

    private fun onPrivilegeClick() {
        openPrivacyPolicy()
    }

    private fun onLoginClick() {
        openTermsOfUse()
    }

    private fun onPurchaseClick(view: View) {
        // Taps inside the fast-click window are dropped so a double tap does not call buyIap
        // twice; with no option selected, nothing happens.
        if (ViewUtils.isFastClick(view)) {
            return
        }
        selectedItem?.let { buyIap(it) }
    }

    /**
     * Used for sources other than the photo, video and chat-setting cases; VIP users again get
     * only the static header.
     */
    private fun showRoleVideo() {
        val isVip = VipInfoManager.instance().isVip()
        if (isVip) {
            binding.ivVipBg.setImageResource(R.mipmap.vip_head_bg)
            return
        }

        val layoutParams = binding.loopImageLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "h,750:974"
        binding.loopImageLayout.layoutParams = layoutParams

        val context = binding.loopImageLayout.context
        // The LoopImageView is created in code, and its params are read back as FrameLayout params
        // after addView, since addView gives the child the frame's default params.
        val imageView = LoopImageView(context)
        binding.loopImageLayout.addView(imageView)
        val layout = imageView.layoutParams as FrameLayout.LayoutParams
        layout.width = ViewGroup.LayoutParams.MATCH_PARENT
        layout.height = ViewGroup.LayoutParams.MATCH_PARENT
        imageView.layoutParams = layout

        // Decode the bitmap off the main thread, then animate it on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            val fileName = "info/sub_unlock_role_head.txt"
            val bitmap = Base64Assets.decodeBitmap(fileName)
            withContext(Dispatchers.Main) {
                bitmap?.let {
                    imageView.startAnimImage(it)
                }

            }

        }

    }

    private fun updateTitle() {
        // Refreshes the button label from a selection that already exists; with none, the label
        // keeps its layout text.
        selectedItem?.apply {
            binding.tvPurchase.text = localizeText(
                binding.tvPurchase.context,
                buttonTitle,
            )
        }

        // A null or unknown source falls to the else branch, which shows the role image instead of
        // the video.
        when (source) {
            "view_img", "view_video" -> {
                binding.tvTitle.text = getString(R.string.unlock_photo_video)
                binding.tvDesc.text = getString(R.string.unlock_photo_video_desc)
                showUnlockBg()

            }

            "chat_setting" -> {
                binding.tvTitle.text = getString(R.string.unlock_animated_bg)
                binding.tvDesc.text = getString(R.string.unlock_animated_bg_desc)
                showUnlockBg()
            }

            else -> {
                binding.tvTitle.text = getString(R.string.unlock_vip_friend)
                binding.tvDesc.text = getString(R.string.unlock_vip_friend_desc)
                showRoleVideo()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentRoleUnlockPurchaseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The policy tip is shown only to VIP users.
        if (VipInfoManager.instance().isVip()) {
            binding.tvPolicyTip.isVisible = true
        } else {
            binding.tvPolicyTip.isVisible = false
        }
        showInitView()
        updateTitle()
    }

    companion object {
        /**
         * Stores the source under "enter_from" and the role id under "role_id" in the arguments
         * bundle, so they survive when the fragment is recreated.
         */
        fun newInstance(source: String, roleId: String): RoleUnlockPurchaseFragment {
            val fragment = RoleUnlockPurchaseFragment()
            val args = Bundle()
            args.putString("enter_from", source)
            args.putString("role_id", roleId)
            fragment.arguments = args
            return fragment
        }
    }
}
