/*
 * Shows a full-width, centered guide overlay that closes itself after five seconds or when the
 * user taps anywhere on it. The style is set in onCreate before the dialog is built, the layout is
 * inflated in onCreateView, and window size and background are applied in onStart, once the dialog
 * window exists. The timer and the tap both lead to dismissAllowingStateLoss, so whichever comes
 * first closes the dialog.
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
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogHomeGuideBinding
import com.quanenor.ai.chat.util.ViewUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeGuideDialog : DialogFragment() {

    companion object {

        fun newInstance(): HomeGuideDialog {
            return HomeGuideDialog()
        }

    }

    /**
     * Assigned in onCreateView; onViewCreated relies on it already being set, and reading it
     * earlier throws.
     */
    private lateinit var binding: DialogHomeGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogHomeGuideBinding.inflate(inflater)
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
        // Dismiss automatically after five seconds
        lifecycleScope.launch {
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed before the five seconds pass.
            delay(5000)
            dismissAllowingStateLoss()
        }
        binding.root.setOnClickListener {
            if (ViewUtils.isFastClick(it)) return@setOnClickListener
            // dismissAllowingStateLoss is used on both paths so that a dismiss after the host's
            // state has been saved does not throw.
            dismissAllowingStateLoss()
        }
    }

}
