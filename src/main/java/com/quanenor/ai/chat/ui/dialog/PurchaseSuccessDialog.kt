/*
 * Confirms a completed purchase, or a restored one when created with fromRestore true, in a dialog
 * that outside taps and the back key cannot close. newInstance stores the flag in the arguments
 * bundle so that it survives fragment recreation, and the lazy property reads it back on first
 * use. The confirm button dismisses the dialog and then calls the listener the host set with
 * setOnDialogDismissListener.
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
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogPurchaseSuccessBinding

class PurchaseSuccessDialog : DialogFragment() {

    companion object {
        fun newInstance(fromRestore: Boolean): PurchaseSuccessDialog {
            return PurchaseSuccessDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("from_restore", fromRestore)
                }
            }
        }
    }

    private val fromRestore: Boolean by lazy {
        // Missing arguments or a missing key both yield false.
        arguments?.getBoolean("from_restore", false) ?: false
    }

    /**
     * Not saved with the fragment, so after recreation confirm calls only this empty default.
     */
    private var onDialogDismissListener: (() -> Unit) = {}

    private lateinit var binding: DialogPurchaseSuccessBinding

    fun setOnDialogDismissListener(listener: () -> Unit) {
        onDialogDismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPurchaseSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            setWindowAnimations(R.style.animate_dialog)
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the restore case replaces the title; otherwise the title stays as inflated from the
        // layout.
        if (fromRestore) {
            binding.tvTitle.text = getString(R.string.restore_successful)
        }
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
            // Called after the dismiss is requested, so the host's callback runs while the dialog
            // is already being removed.
            onDialogDismissListener.invoke()
        }
    }

}
