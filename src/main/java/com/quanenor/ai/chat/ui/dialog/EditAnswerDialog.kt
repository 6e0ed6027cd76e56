/*
 * A bottom-anchored dialog for editing the text of one answer and saving it through
 * ChatRepository.editRoleAnswer. newInstance packs the text and two ids into the arguments bundle,
 * and lazy properties read them back. The view is inflated in onCreateView and wired in initView
 * from onViewCreated, and onStart styles the window. Save sends the edited text with a loading
 * overlay; on success the dialog closes and hands the new text to the callback.
 */
package com.quanenor.ai.chat.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.EditRoleAnswerParams
import com.quanenor.ai.chat.databinding.DialogEditRoleAnswerBinding
import com.quanenor.ai.chat.widgets.LoadingDialog
import com.quanenor.ai.chat.widgets.ToastHelper as ToastUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class EditAnswerDialog : DialogFragment() {

    companion object {
        /**
         * The three values go into arguments rather than fields, so they survive the framework
         * recreating the fragment.
         */
        fun newInstance(content: String, conversationId: String, messageId: String): EditAnswerDialog {
            return EditAnswerDialog().also {
                val args = Bundle()
                args.putString("content", content)
                args.putString("conversation_id", conversationId)
                args.putString("message_id", messageId)
                it.arguments = args
            }
        }
    }


    private lateinit var binding: DialogEditRoleAnswerBinding

    private val content: String by lazy {
        // If the key is missing, orEmpty gives "", so the box starts blank; the ids below are
        // likewise sent as "".
        arguments?.getString("content").orEmpty()
    }

    private val conversationId: String by lazy {
        arguments?.getString("conversation_id").orEmpty()
    }

    private val messageId: String by lazy {
        arguments?.getString("message_id").orEmpty()
    }

    /**
     * Receives the edited answer after a successful update.
     */
    private var callback:(String) -> Unit = {}

    /**
     * The callback is a plain field and not saved in arguments, so a recreated dialog falls back
     * to the no-op default.
     */
    fun setCallback(call: (String) -> Unit) {
        callback = call
    }

    private fun initView(){
        binding.answerEdit.setText(content)
        // Puts the cursor after the last character, e.g. position 5 for "hello".
        binding.answerEdit.setSelection(content.length)

        binding.cancelButton.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.answerEdit)
            dismissAllowingStateLoss()
        }
        binding.saveButton.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.answerEdit)
            // With empty text, Save only hides the keyboard: nothing is sent and the dialog stays
            // open.
            if(binding.answerEdit.length()>0){
                updateAnswer()
            }
        }

        // Focus the input and open the keyboard once the dialog has settled
        lifecycleScope.launch {
            // This coroutine runs in lifecycleScope, so it is cancelled if the fragment is
            // destroyed before the 500 ms pass.
            delay(500)
            binding.answerEdit.isFocusable = true
            binding.answerEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.answerEdit)
        }
    }

    private fun updateAnswer(){
        // This local shadows the original content property, so the request and the callback both
        // get the edited text.
        val content = binding.answerEdit.text.toString()

        val editRoleAnswerParams = EditRoleAnswerParams()
        editRoleAnswerParams.content = content
        editRoleAnswerParams.messageId = messageId
        editRoleAnswerParams.conversationId = conversationId

        val loadingDialog = LoadingDialog.newInstance()
        // The overlay sits in childFragmentManager, and both the catch and collect branches
        // dismiss it.
        loadingDialog.show(childFragmentManager)
        lifecycleScope.launch {
            ChatRepository.getInstance().editRoleAnswer(editRoleAnswerParams)
                .catch {
                    loadingDialog.dismiss()
                    ToastUtil.show(getString(R.string.error_tip), isSuccess = false)
                }
                .collect {
                    loadingDialog.dismiss()
                    ToastUtil.show(getString(R.string.success))

                    // The dialog is dismissed before callback runs, so the caller sees the new
                    // text after this dialog is gone.
                    dismissAllowingStateLoss()
                    callback.invoke(content)
                }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the Dialog is built, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView, called from onViewCreated, depends on binding being assigned here first.
        binding = DialogEditRoleAnswerBinding.inflate(inflater)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        with(getDialog()?.window) {
            this?.statusBarColor = Color.TRANSPARENT
            val wlParams = this?.attributes
            wlParams?.gravity = Gravity.BOTTOM
            wlParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this?.setWindowAnimations(R.style.animate_dialog)
            this?.attributes = wlParams
            this?.setGravity(Gravity.BOTTOM)
            this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // A tap outside the window cancels the dialog without saving.
        getDialog()?.setCanceledOnTouchOutside(true)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
