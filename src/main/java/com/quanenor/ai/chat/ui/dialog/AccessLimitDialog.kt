/*
 * Shows a full-screen dialog that the user cannot dismiss and whose only action is a confirm
 * button. onCreate applies the dark style, onCreateView inflates the binding, and onViewCreated
 * attaches the button listener, which needs that binding to exist already. Each onStart stretches
 * the window to the whole screen and turns off cancelling. A confirm tap passes the application
 * context and a package-name string to AppLauncher.open.
 */
package com.quanenor.ai.chat.ui.dialog

import external.AppLauncher
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogAccessLimitBinding
import com.quanenor.ai.chat.util.ViewUtils
import com.bribeza.base.app.BaseApplication

class AccessLimitDialog : DialogFragment() {
    companion object {
        fun newInstance(): AccessLimitDialog {
            return AccessLimitDialog()
        }
    }

    private lateinit var binding: DialogAccessLimitBinding
    private fun setupListeners() {
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(v: View) {
        // Taps for which ViewUtils.isFastClick reports true are dropped, so they cannot trigger
        // another launch.
        if (ViewUtils.isFastClick(v)) return

        // runCatching swallows any exception from the launch, and the dialog stays open whether or
        // not the launch succeeds.
        runCatching {
            AppLauncher.open(BaseApplication.appContext, "com.bytejourney.and.whisper")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DarkDialogStyle)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogAccessLimitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }

        // With both flags off, neither the back key nor an outside tap closes the dialog, and no
        // code in this class dismisses it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
}
