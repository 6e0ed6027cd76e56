package com.quanenor.ai.chat.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogCommonTipBinding

/**
 * Full-screen, centred tip with a single confirm button that only dismisses it.
 */
class CommonTipDialog : DialogFragment() {
    companion object {
        fun newInstance(): CommonTipDialog {
            return CommonTipDialog()
        }
    }

    private var title: String = ""
    private var desc: String = ""
    private var buttonText: String = ""

    fun setContent(desc: String) {
        this.desc = desc
    }

    fun setTitle(title: String) {
        this.title = title
    }

    private lateinit var binding: DialogCommonTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style is set in onCreate because it must be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCommonTipBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The window fills the screen in both directions, so the layout decides where the
            // content sits.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            setWindowAnimations(R.style.animate_dialog)
            attributes = params
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike CommonAlertDialog, the description is always assigned, even when it is empty.
        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        // With no button text, the confirm button keeps the label from the layout.
        if (buttonText.length > 0) {
            binding.confirmButton.text = buttonText
        }
        // Confirm only dismisses and runs no callback.
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


}
