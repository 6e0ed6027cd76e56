/*
 * A full-width dialog anchored to the bottom of the screen for editing one block of text. It is
 * seeded from fragment arguments with starting text, a hint and a flag that shows or hides a row
 * of buttons for inserting "{{user}}" or "{{char}}" at the cursor. The host builds it with
 * newInstance and registers setCallback, and Save hands the edited text to that callback before
 * dismissing. The callback is a plain field, so a recreated fragment falls back to the no-op
 * default.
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
import com.blankj.utilcode.util.KeyboardUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.DialogEditCustomRoleInfoBinding
import com.quanenor.ai.chat.util.ViewUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditCustomRoleInfoDialog: DialogFragment() {
    companion object {
        /**
         * Values go into the arguments Bundle, so they survive fragment recreation; the callback
         * does not.
         */
        fun newInstance(text: String, showSymbol: Boolean, hint: String): EditCustomRoleInfoDialog = EditCustomRoleInfoDialog().apply {
            arguments = Bundle().apply {
                putString("text", text)
                putString("hint", hint)
                putBoolean("show_symbol", showSymbol)
            }
        }
    }

    /**
     * Read lazily on first use; missing arguments give empty text, an empty hint and a hidden
     * symbol row.
     */
    private val initialText by lazy { arguments?.getString("text") ?: "" }
    private val hintText by lazy { arguments?.getString("hint") ?: "" }
    private val showSymbol by lazy { arguments?.getBoolean("show_symbol") ?: false }

    /**
     * The no-op default means Save only closes the dialog if setCallback was never called.
     */
    private var callback: (String) -> Unit = {}

    private lateinit var binding: DialogEditCustomRoleInfoBinding

    private fun onCloseClick(view: View) {
        this.dismissAllowingStateLoss()
    }

    private fun onClearClick(view: View) {
        binding.messageInput.setText("")
    }

    private fun onInsertUserClick(view: View) {
        // Inserts at selectionEnd, so a selection is kept and the token goes after it; cursor at 5
        // in "Hello world" gives "Hello{{user}} world".
        binding.messageInput.editableText.insert(binding.messageInput.selectionEnd, "{{user}}")
    }

    private fun onInsertCharClick(view: View) {
        binding.messageInput.editableText.insert(binding.messageInput.selectionEnd, "{{char}}")
    }

    private fun onConfirmClick(view: View) {
        // When isFastClick returns true the tap is ignored, so neither the callback nor the
        // dismissal runs.
        if (ViewUtils.isFastClick(view)) {
            return
        }
        // The callback gets the raw text with any inserted tokens, before the dialog closes.
        callback(binding.messageInput.text.toString())
        this.dismissAllowingStateLoss()
    }

    private fun initView() {
        binding.also { b ->
            b.cancelButton.setOnClickListener(this::onCloseClick)
            b.clearButton.setOnClickListener(this::onClearClick)
            b.saveButton.setOnClickListener(this::onConfirmClick)

            b.userTipButton.setOnClickListener(this::onInsertUserClick)
            b.charTipButton.setOnClickListener(this::onInsertCharClick)

            b.messageInput.setText(initialText)
            b.messageInput.hint = hintText

            // Wait briefly for the dialog to show before focusing and opening the keyboard
            lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope, so the pending focus is cancelled if the
                // fragment is destroyed first.
                delay(200)
                b.messageInput.requestFocus()
                b.messageInput.isFocusable = true
                KeyboardUtils.showSoftInput(b.messageInput)
            }
        }
    }

    fun setCallback(block: (String) -> Unit) {
        callback = block
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DarkDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // initView runs in onViewCreated and needs this binding assigned first.
        binding = DialogEditCustomRoleInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens in onStart because the dialog's window exists by then; the edited
        // attributes are assigned back so they take effect.
        dialog?.window?.apply {
            val params = this.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            apply {
                setWindowAnimations(R.style.animate_dialog)
                this.attributes = params
                setGravity(Gravity.BOTTOM)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        // Taps outside the dialog do not close it.
        this.dialog?.setCanceledOnTouchOutside(false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        binding.symbolLayout.visibility = if (showSymbol) View.VISIBLE else View.GONE
    }
}
