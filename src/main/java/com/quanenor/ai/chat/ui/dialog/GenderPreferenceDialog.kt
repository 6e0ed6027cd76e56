/*
 * Shows a bottom-anchored sheet where the user picks one of three pronoun options and saves it.
 * When the view is built, the option matching the stored ChatPrefs pronoun is preselected. On
 * save, an unchanged choice just closes the sheet. A changed choice is sent through ChatApi while
 * a loading dialog shows. On success the new value is stored, the role list is refreshed, an event
 * is posted, and the sheet closes before calling the registered callback.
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
import com.quanenor.ai.chat.data.remote.ChatApi
import com.quanenor.ai.chat.data.request.ChatUpdatePronounParam
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.databinding.DialogSelectGenderPreferenceBinding
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.widgets.ToastHelper
import com.quanenor.ai.chat.widgets.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import Telmetia.ChatPrefs
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

class GenderPreferenceDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so it is only usable from onViewCreated onward.
     */
    private lateinit var binding: DialogSelectGenderPreferenceBinding

    private var loadingDialog: LoadingDialog? = null
    /**
     * Starts as an empty lambda, so the success path can invoke it even when no caller has
     * registered a listener.
     */
    private var callback: (Int) -> Unit = {}

    fun setOnGenderSelected(block: (Int) -> Unit) {
        callback = block
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSelectGenderPreferenceBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Places the window at the bottom, full width and content height. The transparent
        // background lets only the inflated layout show.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(R.style.animate_dialog)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBottomInset(true)
        setupListeners()
        initData()
    }

    private fun initData() {}

    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        binding.saveButton.setOnClickListener {
            val gender = selectedGender()
            // Saving the value already stored skips the network call and only closes the sheet.
            if (gender == ChatPrefs.setupPronoun()) {
                this.dismissAllowingStateLoss()
            } else {
                updatePronouns(gender)
            }
        }
        binding.sheButton.setOnClickListener {
            selectGender(0)
        }
        binding.heButton.setOnClickListener {
            selectGender(1)
        }
        binding.theyButton.setOnClickListener {
            selectGender(2)
        }

        // Preselects from the stored value. A value matching none of the three Gender entries
        // leaves every button unselected.
        val gender = ChatPrefs.setupPronoun()
        if (gender == Gender.FEMALE.value) {
            selectGender(0)
        } else if (gender == Gender.MALE.value) {
            selectGender(1)
        } else if (gender == Gender.NONBINARY.value) {
            selectGender(2)
        }
    }

    /**
     * Checks the buttons in she, he, they order. It falls back to 0 when none is selected.
     */
    private fun selectedGender(): Int {
        return when {
            binding.sheButton.isSelected -> Gender.FEMALE.value
            binding.heButton.isSelected -> Gender.MALE.value
            binding.theyButton.isSelected -> Gender.NONBINARY.value
            else -> 0
        }
    }

    /**
     * Selects by child position in buttonLayout, so the indices 0, 1 and 2 used above must follow
     * the child order there. Every child must be a FrameLayout, or the cast throws.
     */
    private fun selectGender(selectedIndex: Int) {
        for (i in 0 until binding.buttonLayout.childCount) {
            val view = binding.buttonLayout.getChildAt(i) as FrameLayout
            view.isSelected = i == selectedIndex
        }
    }

    private fun updatePronouns(gender: Int) {
        loadingDialog = LoadingDialog.newInstance()
        loadingDialog?.show(childFragmentManager)
        val params = ChatUpdatePronounParam().apply { pronoun = gender }
        // The request runs on IO, and each UI step switches back to Main. On failure, catch shows
        // an error and hides the loading dialog, but the sheet stays open for another try.
        lifecycleScope.launch(Dispatchers.IO) {
            ChatApi.getInstance().updatePronoun(params)
                .catch {
                    withContext(Dispatchers.Main) {
                        ToastHelper.show(getString(R.string.error_tip), isSuccess = false)
                        loadingDialog?.dismissDialog()
                    }
                }.collect {
                    withContext(Dispatchers.Main) {
                        ChatPrefs.setSetupPronoun(gender)
                        UserRoleListManager.requestAllRoleList(false)
                        EventIntentLiveData.post(EventWrapper("update_gender_preference"))
                        // Keeps the loading dialog up for 3000 ms after the update before the
                        // success toast. This suspends the coroutine without blocking the main
                        // thread.
                        delay(3000)
                        loadingDialog?.dismissDialog()
                        ToastHelper.show(getString(R.string.success))
                        this@GenderPreferenceDialog.dismissAllowingStateLoss()
                        // Runs after the dismiss call, passing the Gender value that was just
                        // stored.
                        callback.invoke(gender)
                    }
                }
        }
    }

    companion object {
        fun newInstance(): GenderPreferenceDialog = GenderPreferenceDialog()
    }
}
