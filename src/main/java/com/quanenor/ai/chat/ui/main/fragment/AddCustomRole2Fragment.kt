/*
 * Collects the greeting text for a custom role, one step of a multi-step flow hosted by
 * AddCustomRoleActivity. It shares an activity-scoped AddCustomRoleViewModel, pre-fills the field
 * from its prologue, and on save checks the text, writes it back to the view model and asks the
 * activity for step 2. The first edit also logs a one-time analytics event.
 */
package com.quanenor.ai.chat.ui.main.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.databinding.FragmentAddCustomRole2Binding
import com.quanenor.ai.chat.ui.role.AddCustomRoleActivity
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.viewmodel.AddCustomRoleViewModel
import com.quanenor.ai.chat.widgets.ToastHelper

class AddCustomRole2Fragment : BaseFragment(R.layout.fragment_add_custom_role2) {

    private lateinit var binding: FragmentAddCustomRole2Binding
    /**
     * Activity-scoped, so the prologue saved here outlives this fragment and is read back when the
     * fragment is shown again.
     */
    private val viewModel by activityViewModels<AddCustomRoleViewModel>()

    override fun initData(bundle: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // binding is only assigned here, so onViewCreated and onResume depend on onCreateView
        // having run first.
        binding = FragmentAddCustomRole2Binding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.greetingEdit.isFocusable = true
        // Runs on every resume, so the keyboard reopens each time the step comes back into view.
        binding.greetingEdit.requestFocus()
        KeyboardUtils.showSoftInput(binding.greetingEdit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.applyClickEffect(binding.saveButton, true)
        // The text is pre-filled before the watcher is attached, so restoring a saved prologue
        // does not log the input event.
        if (viewModel.prologue.isNotEmpty()) {
            binding.greetingEdit.setText(viewModel.prologue)
        }

        binding.greetingEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                trackInputDescription()
            }
        })

        binding.saveButton.setOnClickListener { onSaveClicked(it) }
    }

    // Set once the description-input event has been reported, so it is sent only once
    private var tracked = false

    private fun trackInputDescription() {
        // The flag belongs to this instance, so a newly created fragment can log the event again.
        if (tracked) return
        tracked = true
        Evtario.DetailedEvents.logEvent(
            "ud_costom_role_input_discription",
            "40_input_discription"
        )
    }

    private fun onSaveClicked(view: View) {
        // Checks run in order: an empty field shows the resource message, while "Hi #1" passes
        // this check and fails the next.
        if (binding.greetingEdit.length() <= 0) {
            val errorTip = getString(R.string.custom_greeting_error1)
            ToastHelper.show(errorTip, false)
            return
        }

        val text = binding.greetingEdit.text.toString()
        if (text.contains("#")) {
            val errorTip = "Error, can not contain #"
            ToastHelper.show(errorTip, false)
            return
        }

        KeyboardUtils.hideSoftInput(binding.greetingEdit)
        viewModel.updatePrologue(text)
        gotoNext()
    }

    private fun gotoNext() {
        // If the host is not AddCustomRoleActivity or is null, the step does not advance, although
        // the prologue has already been saved.
        when (val activity = activity) {
            is AddCustomRoleActivity -> {
                activity.goToStep(2)
            }
        }
    }

    companion object {
        fun newInstance(): AddCustomRole2Fragment {
            return AddCustomRole2Fragment()
        }
    }

}
