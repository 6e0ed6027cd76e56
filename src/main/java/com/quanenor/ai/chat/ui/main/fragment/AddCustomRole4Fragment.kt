/*
 * Collects a role description as one step of a multi-step custom-role flow hosted by
 * AddCustomRoleActivity. The text lives in an activity-scoped AddCustomRoleViewModel, so it is
 * restored into the edit box when the view is created and written back only when save passes its
 * checks. Save and back hand navigation to the host activity's goToStep, moving to step 4 or step
 * 2. While the keyboard is open, a tip bar above it offers buttons that insert {{user}} or
 * {{char}} at the cursor.
 */
package com.quanenor.ai.chat.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.databinding.FragmentAddCustomRole4Binding
import com.quanenor.ai.chat.ui.role.AddCustomRoleActivity
import com.quanenor.ai.chat.viewmodel.AddCustomRoleViewModel
import com.quanenor.ai.chat.widgets.ToastHelper

class AddCustomRole4Fragment : BaseFragment(R.layout.fragment_add_custom_role4) {

    /**
     * Scoped to the host activity, so the description is shared with the other step fragments and
     * survives switching between them.
     */
    private val viewModel: AddCustomRoleViewModel by activityViewModels()
    private lateinit var binding: FragmentAddCustomRole4Binding

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every listener and lifecycle method uses binding, so none of them may run before
        // onCreateView assigns it.
        binding = FragmentAddCustomRole4Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        restoreName()
    }

    private fun setupListeners() {
        ViewUtils.setCornerRadius(binding.inputTipView, SizeUtils.dp2px(12.0f))

        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.saveButton.setOnClickListener { onSaveClicked(it) }

        // Show the tip bar only while the keyboard is open, placed just above it
        ViewCompat.setOnApplyWindowInsetsListener(binding.inputTipView) { v, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            // Keeps the bar just above the keyboard, overlapping it by 10dp; for example, an 800px
            // keyboard at density 3.0 gives a bottom margin of 800 - 30 = 770px.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomInset - SizeUtils.dp2px(10.0f))
            v.layoutParams = params

            if (bottomInset > 0) {
                v.visibility = View.VISIBLE
            } else {
                v.visibility = View.GONE
            }

            // Returns the insets unconsumed, so other views still receive them.
            insets
        }

        binding.userTipButton.setOnClickListener { insertUserPlaceholder(it) }
        binding.charTipButton.setOnClickListener { insertCharPlaceholder(it) }
    }

    private fun restoreName() {
        // An empty stored value is skipped, leaving the field as inflated.
        if (viewModel.description.isNotEmpty()) {
            binding.descEdit.setText(viewModel.description)
        }
    }

    private fun onSaveClicked(view: View) {
        // An empty field stops here with an error toast, but text made only of spaces still
        // passes.
        if (binding.descEdit.length() <= 0) {
            ToastHelper.show(getString(R.string.custom_description_error1), isSuccess = false)
            return
        }

        val name = binding.descEdit.text.toString()
        // The return inside also exits onSaveClicked, so nothing is saved when the text contains
        // '#'.
        if (name.contains("#")) ToastHelper.show("Error, can not contain #", isSuccess = false).also {
            return
        }
        KeyboardUtils.hideSoftInput(binding.descEdit)
        // The view model is updated before navigating, so the next step reads the new description.
        viewModel.updateDescription(name)

        navigateToStep4()
    }

    private fun onBackClicked(view: View) {
        val activity = activity
        // Navigation only happens when the host is AddCustomRoleActivity; in any other host the
        // click does nothing.
        if (activity is AddCustomRoleActivity) {
            activity.goToStep(2)
        }
    }

    private fun insertUserPlaceholder(view: View) {
        val text = binding.descEdit.editableText
        // Inserts at the end of the selection, so any selected text is kept rather than replaced.
        text.insert(binding.descEdit.selectionEnd, "{{user}}")
    }

    private fun insertCharPlaceholder(view: View) {
        val text = binding.descEdit.editableText
        text.insert(binding.descEdit.selectionEnd, "{{char}}")
    }

    private fun navigateToStep4() {
        val activity = activity

        if (activity is AddCustomRoleActivity) {
            activity.goToStep(4)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this step refocuses the field and reopens the
        // keyboard.
        binding.descEdit.isFocusable = true
        binding.descEdit.requestFocus()

        KeyboardUtils.showSoftInput(binding.descEdit)
    }

    companion object {

        fun newInstance(): AddCustomRole4Fragment {
            return AddCustomRole4Fragment()
        }

    }
}
