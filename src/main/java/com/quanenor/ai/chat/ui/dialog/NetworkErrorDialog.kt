/*
 * A DialogFragment in the dark dialog style whose window is stretched over the whole screen each
 * time it starts. Cancelling is switched off on every start, so the confirm button is the only way
 * to close it.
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
import com.quanenor.ai.chat.databinding.DialogNetworkErrorBinding

/**
 * Full-screen notice that the connection was lost (NetworkHelper shows it, and dismisses it when a
 * network is back). Back and outside taps do not close it; its confirm button does.
 */
class NetworkErrorDialog : DialogFragment() {
    companion object {
        fun newInstance(): NetworkErrorDialog {
            return NetworkErrorDialog()
        }
    }

    private lateinit var binding: DialogNetworkErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so that it applies to the
        // dialog's window.
        setStyle(STYLE_NORMAL, R.style.DarkDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogNetworkErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are set here because the dialog's window exists by onStart. The
        // transparent status bar lets the full-screen content reach under it.
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
        // These are reapplied on every start, so Back and outside taps never cancel the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss lets the button close the dialog even after the host has saved
        // its state.
        binding.confirmButton.setOnClickListener { dismissAllowingStateLoss() }
    }
}
