/*
 * Shows a centered, full-width tip dialog with a title, a subtitle and three buttons. The factory
 * stores both texts in the fragment arguments, the lazy properties read them back, and
 * onViewCreated puts them on screen. Every button dismisses the dialog. Only the watch-again
 * button then runs the callback set through setWatchAgainListener, which does nothing by default.
 */
package com.quanenor.ai.chat.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogRewardAdBreakTipBinding

class RewardAdBreakTipDialog : DialogFragment() {

    companion object {
        /**
         * The texts go into arguments rather than fields, so they survive the fragment being
         * recreated. An empty string leaves the layout's own text in place.
         */
        fun newInstance(title: String = "", subTitle: String = ""): RewardAdBreakTipDialog {
            val dialog = RewardAdBreakTipDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("sub_title", subTitle)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var binding: DialogRewardAdBreakTipBinding

    private val title: String by lazy { arguments?.getString("title") ?: "" }
    private val subTitle: String by lazy { arguments?.getString("sub_title") ?: "" }

    /**
     * This is held only in memory, not in arguments, so after recreation it falls back to the
     * no-op until it is set again.
     */
    private var watchAgainListener: () -> Unit = {}

    private fun initListeners() {
        binding.watchAgainButton.setOnClickListener { onWatchAgainClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.laterButton.setOnClickListener { onCancelClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onWatchAgainClick(view: View) {
        // The dismiss is requested before the callback runs.
        dismissAllowingStateLoss()
        watchAgainListener()
    }

    fun setWatchAgainListener(listener: () -> Unit) {
        watchAgainListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        DialogRewardAdBreakTipBinding.inflate(inflater).apply {
            // This must be set before onViewCreated reads binding, because reading the lateinit
            // field earlier would throw.
            binding = this
        }.root

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.statusBarColor = Color.TRANSPARENT
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // set animation
            it.setWindowAnimations(R.style.animate_dialog)
            // Assigning attributes back is what applies the gravity and size changes to the
            // window.
            it.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()

        // An empty title keeps whatever text the layout already defines.
        if (title.isNotEmpty()) {
            binding.tvTip.text = title
        }
        if (subTitle.isNotEmpty()) {
            binding.tvTip1.text = subTitle
        }
    }

}
