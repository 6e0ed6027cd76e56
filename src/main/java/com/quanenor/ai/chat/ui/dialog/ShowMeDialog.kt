/*
 * Shows a bottom-anchored dialog where the user picks one of three gender options, preselected
 * from the stored preference, and saves the choice through UserRepository. Tapping an option only
 * moves the selection. The create button sends the selected value and shows a loading dialog,
 * which closes on success or error. Only a successful emission stores the value in ChatPrefs,
 * closes this dialog and reports the value to the callback.
 */
package com.quanenor.ai.chat.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.repository.UserRepository
import com.quanenor.ai.chat.data.request.UpdateShowGenderParam
import com.quanenor.ai.chat.databinding.DialogShowMeBinding
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.util.ViewUtils.isFastClick
import com.quanenor.ai.chat.widgets.LoadingDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import Telmetia.ChatPrefs

class ShowMeDialog : DialogFragment() {

    private lateinit var binding: DialogShowMeBinding

    /**
     * Receives the saved gender value after a successful update; a no-op by default.
     */
    private var callback: (Int) -> Unit = {}

    private fun save() {
        val dialog = LoadingDialog.newInstance()
        dialog.show(childFragmentManager)
        // Read before launching, so the value sent, stored and reported is the same.
        val gender = selectedGender()
        lifecycleScope.launch {
            UserRepository.getInstance().updateShowGender(UpdateShowGenderParam(gender))
                .catch {
                    dialog.dismiss()
                }
                .collect {
                    dialog.dismiss()
                    ChatPrefs.setShowMeGender(gender)
                    dismissAllowingStateLoss()
                    callback.invoke(gender)
                }
        }
    }

    /**
     * Assumes the layout has at least two children; the group and both children share one selected
     * state.
     */
    private fun setGroupSelected(layout: ConstraintLayout, selected: Boolean) {
        layout.isSelected = selected
        layout.getChildAt(0).isSelected = selected
        layout.getChildAt(1).isSelected = selected
    }

    private fun initSelection() {
        // A stored value matching none of the three selects nothing, and selectedGender then falls
        // back to NONBINARY.
        when (ChatPrefs.showMeGender()) {
            Gender.FEMALE.value -> selectGender(binding.femaleButton)
            Gender.MALE.value -> selectGender(binding.maleButton)
            Gender.NONBINARY.value -> selectGender(binding.bothButton)
        }
    }

    private fun selectedGender(): Int {
        // Female is checked first, then male; anything else, including no selection, yields
        // NONBINARY.
        return if (binding.femaleButton.isSelected) Gender.FEMALE.value
        else if (binding.maleButton.isSelected) Gender.MALE.value else Gender.NONBINARY.value
    }

    /**
     * Exactly one group ends selected; tapping maleButton deselects female and both.
     */
    private fun selectGender(view: View) {
        setGroupSelected(binding.femaleButton, view == binding.femaleButton)
        setGroupSelected(binding.maleButton, view == binding.maleButton)
        setGroupSelected(binding.bothButton, view == binding.bothButton)
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            if (!isFastClick(it)) {
                dismissAllowingStateLoss()
            }
        }
        binding.femaleButton.setOnClickListener {
            selectGender(it)
        }
        binding.maleButton.setOnClickListener {
            selectGender(it)
        }
        binding.bothButton.setOnClickListener {
            selectGender(it)
        }
        binding.createButton.setOnClickListener {
            // Filters rapid repeat taps so a double tap cannot start two saves.
            if (!isFastClick(it)) {
                save()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogShowMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, hence the null check.
        val window = this.dialog?.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(R.style.animate_dialog)

            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
        // Tapping outside dismisses without saving.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after binding is assigned in onCreateView, which both calls depend on.
        setupListeners()
        initSelection()
    }

    companion object
}
