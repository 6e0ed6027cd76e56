/*
 * Shows the state of a purchase, with a loading video, a title and description, and retry and
 * cancel buttons. The host registers a callback with setRetryListener and reports outcomes with
 * showResult. Retry switches the dialog to a processing state, hides both buttons and calls that
 * callback, and showResult restores the buttons with the new text.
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
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogPurchaseBinding

class PurchaseDialog : DialogFragment() {

    companion object {

        fun newInstance(): PurchaseDialog {
            return PurchaseDialog()
        }

    }

    private lateinit var binding: DialogPurchaseBinding

    /**
     * Defaults to a no-op, so retry does nothing extra if the host never sets a listener. It is
     * not saved with the fragment, so a recreated dialog falls back to the no-op.
     */
    private var retryListener: (() -> Unit) = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPurchaseBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingView.playVideo("assets://video/loading_video.mp4")
        binding.retryButton.setOnClickListener {
            // The view switches to processing before the callback runs, so a showResult called
            // synchronously inside the callback is not overwritten.
            showProcessing()
            retryListener.invoke()
        }
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun showProcessing() {
        binding.tvTitle.text = getString(R.string.order_in_processing)
        // The description is cleared so that no earlier result text remains under the processing
        // title.
        binding.tvDesc.text = ""
        binding.retryButton.isVisible = false
        binding.cancelButton.isVisible = false
    }

    fun setRetryListener(listener: () -> Unit) {
        retryListener = listener
    }

    fun showResult(title: String, desc: String) {
        // runCatching swallows the failure when binding has not been assigned yet, such as when a
        // result arrives before onCreateView has run.
        kotlin.runCatching {
            binding.tvTitle.text = title
            binding.tvDesc.text = desc
            binding.retryButton.isVisible = true
            binding.cancelButton.isVisible = true
        }
    }

}
