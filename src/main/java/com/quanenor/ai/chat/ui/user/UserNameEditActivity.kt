/*
 * Lets the user edit the stored setup name. The activity fills a text field from ChatPrefs, then
 * focuses it and opens the keyboard after a delay. On save it checks the text and sends it through
 * ChatRemoteDataSource while a loading dialog is shown. Only after the request emits does it store
 * the name in ChatPrefs and close the screen. The clear button is visible only while the field has
 * focus.
 */
package com.quanenor.ai.chat.ui.user

import Telmetia.ChatPrefs
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.remote.ChatRemoteDataSource
import com.quanenor.ai.chat.data.request.ChatUpdateNameParam
import com.quanenor.ai.chat.databinding.ActivityUserNameEditBinding
import com.quanenor.ai.chat.widgets.LoadingDialog
import com.quanenor.ai.chat.widgets.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UserNameEditActivity : BaseActivity() {

    private lateinit var binding: ActivityUserNameEditBinding
    /**
     * Stays null until the first save; updateName creates a new dialog on each save, and either
     * the error branch or the success branch dismisses it.
     */
    private var loadingDialog: LoadingDialog? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserNameEditActivity::class.java))
        }
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityUserNameEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        binding.nameEdit.setText(ChatPrefs.setupName())

        binding.nameEdit.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }

        binding.backButton.setOnClickListener { onBackClick(it) }

        binding.clearButton.setOnClickListener { onClearClick(it) }

        binding.saveButton.setOnClickListener { onSaveClick(it) }

        // Focus the name field and open the keyboard once the screen has settled
        lifecycleScope.launch {
            delay(500)
            binding.nameEdit.isFocusable = true
            binding.nameEdit.isFocusableInTouchMode = true
            binding.nameEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.nameEdit)
        }
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        binding.clearButton.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }

    private fun onSaveClick(view: View) {
        hideKeyboard(binding.nameEdit)

        // Empty or whitespace-only input returns silently with no message, though the keyboard has
        // already been hidden.
        if (binding.nameEdit.text.toString().trim().isEmpty()) {
            return
        }

        // Checked on the raw text after the emptiness check, so input like "  #" is rejected with
        // a toast rather than ignored.
        if (binding.nameEdit.text.toString().contains("#")) {
            ToastHelper.show("Error, can not input #", isSuccess = false)
            return
        }

        updateName()
    }

    private fun onClearClick(view: View) {
        binding.nameEdit.setText("")
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun updateName() {
        // Trimmed, so typing "  Bob " sends and later stores "Bob".
        val newName = binding.nameEdit.text.toString().trim()
        loadingDialog = LoadingDialog.newInstance()
        loadingDialog?.show(supportFragmentManager)

        lifecycleScope.launch(Dispatchers.IO) {
            val requestParam = ChatUpdateNameParam()
            requestParam.name = newName

            val flow = ChatRemoteDataSource.getInstance().updateChatName(requestParam)
            // On a flow error, the dialog is dismissed and an error toast is shown on the main
            // thread; ChatPrefs keeps the old name and the screen stays open.
            flow.catch {
                lifecycleScope.launch(Dispatchers.Main) {
                    loadingDialog?.dismiss()

                    ToastHelper.show(getString(R.string.error_tip), isSuccess = false)
                }
            }
                .collect {
                    // Runs for every value the flow emits; the UI work is posted to Main because
                    // collection happens on the IO dispatcher.
                    lifecycleScope.launch(Dispatchers.Main) {
                        ToastHelper.show(getString(R.string.success))
                        loadingDialog?.dismiss()
                        ChatPrefs.setSetupName(newName)
                        onBackPressed()
                    }
                }
        }
    }


}
