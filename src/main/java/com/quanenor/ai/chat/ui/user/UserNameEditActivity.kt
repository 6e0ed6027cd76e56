package com.quanenor.ai.chat.ui.user

import Telmetia.UserPrefs
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.ChatUpdateNameParam
import com.quanenor.ai.chat.databinding.ActivityUserNameEditBinding
import com.quanenor.ai.chat.widgets.LoadingDialog
import com.quanenor.ai.chat.widgets.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UserNameEditActivity : BaseActivity() {

    private lateinit var binding: ActivityUserNameEditBinding
    private var loadingDialog: LoadingDialog? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserNameEditActivity::class.java))
        }
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        binding = ActivityUserNameEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        binding.nameEdit.setText(UserPrefs.userName)

        binding.nameEdit.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }

        binding.backBtn.setOnClickListener { onBackClick(it) }

        binding.clearBtn.setOnClickListener { onClearClick(it) }

        binding.saveBtn.setOnClickListener { onSaveClick(it) }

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
        // The clear button is visible only while the field has focus.
        binding.clearBtn.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }

    private fun onSaveClick(view: View) {
        // The keyboard closes even when the save is rejected below.
        hideKeyboard(binding.nameEdit)

        if (binding.nameEdit.length() <= 0) {
            return
        }

        // Names containing '#' are rejected before any request is made.
        if (binding.nameEdit.text.toString().contains("#")) {
            Toaster.showToast(msg = "Error, can not input #", isCenter = false)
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
        // The saved name is trimmed, e.g. "  Ann " is sent and stored as "Ann".
        val newName = binding.nameEdit.text.toString().trim()
        loadingDialog = LoadingDialog.create()
        loadingDialog?.show(supportFragmentManager)

        lifecycleScope.launch(Dispatchers.IO) {
            val requestParam = ChatUpdateNameParam()
            requestParam.name = newName

            val flow = ChatRepository.getInstance().updateChatName(requestParam)
            // On a failed request the dialog closes and an error toast shows, but the screen stays
            // open with the typed name.
            flow.catch {
                lifecycleScope.launch(Dispatchers.Main) {
                    loadingDialog?.dismiss()

                    Toaster.showToast(msg = getString(R.string.error_tip), isCenter = false)
                }
            }
                .collect {
                    // Collection runs on the IO dispatcher, so the toast, preference write and
                    // navigation switch to Main. Each emitted value repeats all four steps.
                    lifecycleScope.launch(Dispatchers.Main) {
                        Toaster.showToast(getString(R.string.success))
                        loadingDialog?.dismiss()
                        // The stored name changes only after the server call emits, so a failed
                        // request leaves the saved name untouched.
                        UserPrefs.saveUserName(newName)
                        onBackPressed()
                    }
                }
        }
    }


}
