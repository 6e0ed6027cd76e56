/*
 * Presents a centered prompt asking the user to allow notifications. The allow button closes the
 * dialog and opens the notification settings through NotificationSettings, and the later button
 * only closes it. Outside taps do not close it, but cancelable is left at its default, so the back
 * key still can.
 */
package com.quanenor.ai.chat.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogNotificationTipBinding
import com.quanenor.ai.chat.util.NotificationSettings

class NotificationTipDialog : DialogFragment() {

    companion object

    private lateinit var binding: DialogNotificationTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogNotificationTipBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params = attributes
            params.gravity = Gravity.CENTER
            // The width is an explicit pixel value for the full screen from ScreenUtils, not
            // MATCH_PARENT as in the other dialogs here.
            params.width = ScreenUtils.getScreenWidth()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            setWindowAnimations(R.style.animate_dialog)
            setAttributes(params)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allowButton.setOnClickListener {
            // The dialog is dismissed first, and the settings are opened only if the fragment is
            // still attached, since activity is null otherwise.
            dismissAllowingStateLoss()
            activity?.apply {
                NotificationSettings.open(this)
            }
        }
        binding.laterButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
