/*
 * First step of a custom-role flow that collects a name and a gender into an
 * AddCustomRoleViewModel shared with the host activity, so the values outlive this fragment.
 * onViewCreated restores any saved name and gender, wires the text watcher and buttons, and
 * focuses the name field. Typing copies the name into the view model and logs one analytics event.
 * Saving checks the name and asks AddCustomRoleActivity to go to step 1.
 */
package com.quanenor.ai.chat.ui.main.fragment

import Evtario.DetailedEvents
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.databinding.FragmentAddCustomRole1Binding
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.ui.role.AddCustomRoleActivity
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.viewmodel.AddCustomRoleViewModel
import com.quanenor.ai.chat.widgets.ToastHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddCustomRole1Fragment : BaseFragment(R.layout.fragment_add_custom_role1) {
    private lateinit var binding: FragmentAddCustomRole1Binding
    /**
     * Scoped to the activity, so other fragments of the same activity read the same name and
     * gender.
     */
    private val viewModel: AddCustomRoleViewModel by activityViewModels()
    /**
     * Limits the name-input event to once per fragment instance; a new instance logs it again.
     */
    private var nameInputLogged = false

    companion object{
        fun newInstance(): AddCustomRole1Fragment{
            return AddCustomRole1Fragment()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so any method using it before onCreateView runs throws.
        binding = FragmentAddCustomRole1Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.applyClickEffect(binding.saveButton, true)
        // The text is restored before the watcher is added below, so restoring neither logs the
        // name-input event nor rewrites viewModel.name.
        if (viewModel.name.length > 0) {
            binding.nameEdit.setText(viewModel.name)
        }
        binding.nameEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so the view model also holds text containing "#"; only
                // onSaveClicked rejects it.
                viewModel.name = s.toString()
                logNameInput()
            }
        })
        binding.femaleButton.setOnClickListener {
            onGenderClicked(it)
        }
        binding.maleButton.setOnClickListener {
            onGenderClicked(it)
        }
        binding.saveButton.setOnClickListener {
            onSaveClicked(it)
        }

        // Focus the name field and show the keyboard shortly after the view appears
        lifecycleScope.launch {
            delay(400)
            binding.nameEdit.isFocusable = true
            binding.nameEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.nameEdit)
        }
        // Restores a male choice kept in the view model; otherwise selects female, sets
        // viewModel.gender and logs a "girl" selection.
        if (viewModel.gender == Gender.MALE.value) {
            setSelectedState(binding.femaleButton, false)
            setSelectedState(binding.maleButton, true)
        } else {
            onGenderClicked(binding.femaleButton)
        }
    }

    private fun onSaveClicked(view: View){
        // Only emptiness is checked here, so a name such as "  " passes on to the "#" check and is
        // saved.
        if (binding.nameEdit.text.isNullOrEmpty().not()) {
            val name = binding.nameEdit.text.toString()
            if (name.contains("#")) {
                ToastHelper.show("Error, can not contain #")
                return
            }
            KeyboardUtils.hideSoftInput(binding.nameEdit)
            viewModel.name = name
            goToNextStep()
        }  else {
            ToastHelper.show(getString(R.string.custom_name_error1))
        }
    }

    private fun logNameInput() {
        if (nameInputLogged) return
        nameInputLogged = true
        DetailedEvents.logEvent("ud_costom_role_input_name","20_input_name")
    }

    private fun onGenderClicked(view: View){
        setSelectedState(binding.femaleButton,view ==  binding.femaleButton)
        setSelectedState(binding.maleButton, view ==  binding.maleButton)
        // Reads the buttons after both selected states are set. A view that is neither button
        // leaves both unselected, and selectedGender then gives FEMALE.
        viewModel.gender = selectedGender()
        if (selectedGender() == Gender.MALE.value) {
            DetailedEvents.logEvent("ud_costom_role_select","30_select_gender","boy")
        } else {
            DetailedEvents.logEvent("ud_costom_role_select","30_select_gender","girl")
        }
    }

    private fun goToNextStep(){
        // Under any other host activity, saving still updates viewModel.name but does not advance.
        if (activity is AddCustomRoleActivity) {
            (activity as AddCustomRoleActivity).goToStep(1)
        }
    }

    /**
     * Only maleButton is read, so female is the result whenever male is not selected.
     */
    private fun selectedGender(): Int {
        return  if (binding.maleButton.isSelected)
            Gender.MALE.value
        else
            Gender.FEMALE.value
    }
    private fun setSelectedState(view : View, selected :Boolean){
        view.isSelected = selected
    }
}
