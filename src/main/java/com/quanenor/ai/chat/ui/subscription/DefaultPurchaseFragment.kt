/*
 * Shows a subscription paywall that lists purchase options from the current combo and keeps the
 * chosen one in selectedItem, so the purchase button's label and buy action follow the selection.
 * VIP status decides the header image and whether the policy tip shows. Setup runs in
 * onViewCreated: initView wires listeners and the adapter, then refreshVipState updates the
 * VIP-dependent views and the button label. Instances come from newInstance, which stores the
 * entry source and role id as fragment arguments.
 */
package com.quanenor.ai.chat.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.FragmentDefaultPurchaseBinding
import com.quanenor.ai.chat.util.Base64Assets
import com.quanenor.ai.chat.util.ViewUtils
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultPurchaseFragment : BasePurchaseFragment() {
    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: FragmentDefaultPurchaseBinding

    private val adapter: PurchaseItemAdapter by lazy {
        PurchaseItemAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDefaultPurchaseBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Shows the policy tip only to VIP users and labels the purchase button from the current
     * selection; with no selection the label keeps its layout text.
     */
    private fun refreshVipState() {
        if (VipInfoManager.instance().isVip()) {
            binding.tvPolicyTip.visibility = View.VISIBLE
        } else {
            binding.tvPolicyTip.visibility = View.GONE
        }
        selectedItem?.let {
            binding.tvPurchase.text = localizeText(binding.tvPurchase.context, it.buttonTitle)
        }
    }

    private fun initView() {
        ViewUtils.applyClickEffect(binding.closeButton, true)
        // The close button only shows up after a short delay
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so the button appears 3000 ms after setup
            // unless the fragment is destroyed first.
            delay(3000)
            binding.closeButton.visibility = View.VISIBLE
        }
        if (VipInfoManager.instance().isVip()) {
            binding.tvTipViewImage.visibility = View.GONE
            binding.headView.setImageResource(R.mipmap.vip_head_bg)
        } else {
            binding.tvTipViewImage.visibility = View.VISIBLE
            // Decoding runs on the IO dispatcher and the bitmap is applied back on Main; a null
            // result leaves the head view unchanged.
            lifecycleScope.launch(Dispatchers.IO) {
                val bitmap = Base64Assets.decodeBitmap("info/sub_default.txt")
                withContext(Dispatchers.Main) {
                    if (bitmap != null) {
                        binding.headView.setImageBitmap(bitmap)
                    }
                }
            }
        }
        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnPurchase.setOnClickListener {
            // Rapid repeat taps are dropped, and with no selected item a tap does nothing.
            if (ViewUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            selectedItem?.let { item ->
                buyIap(item)
            }
        }
        binding.restoreButton.setOnClickListener {
            restoreClick()
        }
        binding.termUseButton.setOnClickListener {
            openTermsOfUse()
        }
        binding.privacyButton.setOnClickListener {
            openPrivacyPolicy()
        }
        // Rebinds every row after a selection changes, relabels the button and reports the
        // selection.
        adapter.onItemClick = { item ->
            selectedItem = item
            adapter.notifyDataSetChanged()
            binding.tvPurchase.text = localizeText(binding.tvPurchase.context, item.buttonTitle)
            Affixion.Allottee_2.report(BaseApplication.appContext, 20)
        }
        // A null combo yields an empty list rather than a failure.
        adapter.setItems(currentCombo?.purchaseList ?: arrayListOf())
        binding.rvPurchases.adapter = adapter

        val anim = AnimationUtils.loadAnimation(
            BaseApplication.appContext,
            R.anim.purchase_button_anim
        )
        // With REVERSE and INFINITE, each 800 ms forward pass is followed by an 800 ms backward
        // pass, so the button pulses without stopping.
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
        anim.duration = 800
        binding.btnPurchase.startAnimation(anim)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        refreshVipState()
    }

    companion object {
        fun newInstance(source: String, roleId: String) : DefaultPurchaseFragment{
            return DefaultPurchaseFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the keys "enter_from" and "role_id", so any code that reads
                    // these arguments must use the same keys.
                    putString("enter_from", source)
                    putString("role_id", roleId)
                }
            }
        }
    }
}
