/*
 * Shows a bottom-sheet dialog where the user picks one of three gender buttons and saves the
 * choice. Selection is kept only in each button's isSelected flag: selectGender sets the flags by
 * child position, and selectedGender reads them back. On save, an unchanged choice just closes the
 * dialog. Otherwise updateGender shows a progress dialog and calls the remote API on the IO
 * dispatcher. On success it stores the value in ChatPrefs and then notifies the listener. The
 * binding exists only after onCreateView, so click setup runs from onViewCreated.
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
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.util.setBottomInset
import Telmetia.ChatPrefs
import com.quanenor.ai.chat.data.remote.ChatApi
import com.quanenor.ai.chat.data.request.ChatUpdateGenderParam
import com.quanenor.ai.chat.databinding.DialogSelectUserGenderBinding
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.widgets.LoadingDialog as ProgressDialog
import com.quanenor.ai.chat.widgets.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UserGenderSelectDialog : DialogFragment() {

    companion object Factory {
        fun newInstance() = UserGenderSelectDialog()
    }

    private lateinit var binding: DialogSelectUserGenderBinding
    private var progressDialog: ProgressDialog? = null

    /**
     * Defaults to a no-op, so updateGender can call it even when no listener was set; it receives
     * the gender value that was just saved.
     */
    private var onGenderSelected: (gender: Int) -> Unit = {}

    fun setOnGenderSelectedListener(block: (gender: Int) -> Unit) {
        onGenderSelected = block
    }

    /**
     * Marks the child at position as selected and clears every other child, so at most one child
     * stays selected. setupClickListeners passes 0 for she, 1 for he and 2 for they, and every
     * child is cast to FrameLayout.
     */
    private fun selectGender(position: Int) {
        repeat(binding.buttonLayout.childCount) {
            val child = binding.buttonLayout.getChildAt(it) as FrameLayout
            child.isSelected = it == position
        }
    }

    private fun afterLayout() {

    }

    /**
     * Checks the buttons in she, he, they order and returns the value of the first selected one,
     * or 0 when none is selected.
     */
    private fun selectedGender(): Int {
        if (binding.sheButton.isSelected) {
            return Gender.FEMALE.value
        }
        if (binding.heButton.isSelected) {
            return Gender.MALE.value
        }
        if (binding.theyButton.isSelected) {
            return Gender.NONBINARY.value
        }
        return 0
    }

    private fun updateGender(gender: Int) {
        progressDialog = ProgressDialog.newInstance()
        progressDialog?.show(childFragmentManager)
        val param = ChatUpdateGenderParam()
        param.gender = gender
        // The flow is collected on the IO dispatcher, so each branch relaunches on Main before it
        // touches views, toasts or preferences.
        lifecycleScope.launch(Dispatchers.IO) {
            ChatApi.getInstance().updateGender(param)
                .catch {
                    lifecycleScope.launch(Dispatchers.Main) {
                        ToastHelper.show(getString(R.string.error_tip), isSuccess = false)
                        progressDialog?.dismiss()
                    }
                }.collect {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The preference is written only after the request succeeds, and before
                        // the callback runs.
                        ChatPrefs.setSetupUserGender(gender)
                        progressDialog?.dismiss()
                        ToastHelper.show(getString(R.string.success))
                        dismissAllowingStateLoss()
                        onGenderSelected(gender)
                    }
                }
        }
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.saveButton.setOnClickListener {
            selectedGender().apply {
                // Matching the stored gender skips the network call. If nothing is selected and
                // the stored value is 0, the dialog also just closes.
                if (this == ChatPrefs.setupUserGender()) {
                    dismissAllowingStateLoss()
                    return@setOnClickListener
                }
                updateGender(this)
            }
        }
        binding.sheButton.setOnClickListener { selectGender(0) }
        binding.heButton.setOnClickListener { selectGender(1) }
        binding.theyButton.setOnClickListener { selectGender(2) }

        // 设置初始选中的性别
        when (ChatPrefs.setupUserGender()) {
            Gender.FEMALE.value -> selectGender(0)
            Gender.MALE.value -> selectGender(1)
            Gender.NONBINARY.value -> selectGender(2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogSelectUserGenderBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Pins the dialog to the bottom edge at full width and content height, over a transparent
        // window background.
        val window = dialog?.window
        window?.let {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(R.style.animate_dialog)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = params
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBottomInset(true)
        setupClickListeners()
        afterLayout()
    }
}
