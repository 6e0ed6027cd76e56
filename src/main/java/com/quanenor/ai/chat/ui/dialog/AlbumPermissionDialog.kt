/*
 * Shows a centred prompt with two buttons: one opens this app's page in the system settings, the
 * other closes the prompt. onStart sizes the window, sets its enter and exit animation and lets
 * outside taps cancel it. Both buttons end by calling dismissAllowingStateLoss, and the settings
 * button first clears a flag on WhisperAiApplication.
 */
package com.quanenor.ai.chat.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.WhisperAiApplication
import com.quanenor.ai.chat.databinding.DialogAlbumPermissionBinding

class AlbumPermissionDialog : DialogFragment() {

    companion object {
        fun newInstance(): AlbumPermissionDialog {
            return AlbumPermissionDialog()
        }
    }
    private lateinit var binding: DialogAlbumPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogAlbumPermissionBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params = attributes
            params.gravity = Gravity.CENTER
            // Width is 90% of ScreenUtils.getScreenWidth(), truncated. For example, 1080 gives
            // 972.
            params.width = (ScreenUtils.getScreenWidth() * 0.9f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setWindowAnimations(R.style.animate_dialog)
            // The window applies the new gravity, size and animation only when the edited params
            // are assigned back to it.
            attributes = params
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener(::onSettingsClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
    }

    private fun onSettingsClick(v: View) {
        // The flag is cleared before the launch is tried, so it stays false even if the launch
        // fails or there is no activity.
        WhisperAiApplication.foregroundEnabled = false
        // If the fragment is detached, activity is null and nothing is launched, but the dialog is
        // still dismissed below.
        activity?.also {
            // A missing settings screen or any other launch error is swallowed here.
            runCatching {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // This builds a URI such as package:<this app's package name>, which points the
                // settings screen at this app.
                intent.data = Uri.fromParts("package", it.packageName, null)
                it.startActivity(intent)
            }
        }
        // Allowing state loss means the dismiss still works after the host's state has been saved,
        // for example once the settings screen is in front.
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }
}
