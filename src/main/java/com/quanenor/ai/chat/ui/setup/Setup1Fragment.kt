/*
 * Collects the user's display name as one step of SetupActivity. The input can be prefilled from
 * the "name" argument or from the login screen's result, and each edit switches the next button's
 * label between next and tell-you-later depending on whether any text is present. On next, an
 * empty input falls back to a random "Whisper" name and a name containing # is rejected with a
 * toast. Otherwise the name goes into the activity-scoped SetupViewModel and SetupActivity
 * advances. The input takes focus and opens the keyboard half a second after setup.
 */
package com.quanenor.ai.chat.ui.setup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.databinding.FragmentSetup1Binding
import com.quanenor.ai.chat.ui.user.LoginActivity
import com.quanenor.ai.chat.viewmodel.SetupViewModel
import com.quanenor.ai.chat.widgets.ToastHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class Setup1Fragment : BaseFragment() {

    companion object {
        /**
         * Stores the name under the "name" key that nameArg reads back; an empty string leaves the
         * input blank.
         */
        fun create(name: String): Setup1Fragment {
            return Setup1Fragment().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                }
            }
        }
    }

    private lateinit var binding: FragmentSetup1Binding

    /**
     * Scoped to the activity, so the name set here is seen by every fragment of that activity that
     * uses SetupViewModel.
     */
    private val viewModel: SetupViewModel by activityViewModels()

    private var inputGuideShown = false
    /**
     * Logs the input-guide event at most once per fragment instance, on the first text change.
     */
    private fun trackInputGuide() {
        if (inputGuideShown) return
        inputGuideShown = true
        Evtario.UserEvents.logEvent("ud_guide_input_name", "11_input_name")
    }
    override fun onResume() {
        super.onResume()
        Evtario.UserEvents.logEvent("ud_guide_name_show", "10_show_page")
    }

    // Name passed in the arguments, prefilled into the input
    private val nameArg: String by lazy {
        arguments?.getString("name").orEmpty()
    }

    /**
     * Filled in initData and used only when next is pressed with an empty input.
     */
    private var defaultName = ""

    /**
     * The login screen opened from here (from_source "setup") answers with the signed-in user's
     * name, which fills the input.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val name = result.data?.getStringExtra("name").orEmpty()
        // The input changes only when the login returns RESULT_OK with a non-empty name; a
        // cancelled or nameless result leaves it untouched.
        if (result.resultCode == Activity.RESULT_OK && name.isNotEmpty()) {
            binding.inputEdit.setText(name)
            binding.inputEdit.setSelection(name.length)
        }
    }

    private fun initView() {

        binding.inputEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Also fires for programmatic setText calls, so prefilling from the argument or the
            // login result counts as input and relabels the button.
            override fun afterTextChanged(s: Editable?) {
                trackInputGuide()
                binding.nextButton.setText(
                    getString(
                        if (binding.inputEdit.length() > 0) R.string.next
                        else R.string.tell_you_later
                    )
                )
            }

        })
        binding.loginButton.setOnClickListener {
            loginLauncher.launch(Intent(requireContext(), LoginActivity::class.java).putExtra("from_source", "setup"))
        }
        binding.nextButton.setOnClickListener { view ->
            KeyboardUtils.hideSoftInput(binding.inputEdit)
            val activity = this.activity ?: return@setOnClickListener
            // Only a SetupActivity host can advance; under any other activity the press only hides
            // the keyboard.
            if(activity is SetupActivity) {
                var inputName = binding.inputEdit.text.toString()
                if (inputName.isEmpty()) {
                    inputName = defaultName
                }
                // Checked after the fallback, and the generated default holds only letters and
                // digits, so an empty input always passes this check.
                if (inputName.contains("#")) {
                    ToastHelper.show("Error, can not input #", false, false)
                    return@setOnClickListener
                }

                viewModel.setName(inputName)
                activity.goNext()
            }
        }
        // Focus the input and show the keyboard after a short delay
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the focus request is cancelled if the fragment is
            // destroyed before the delay ends.
            delay(500)
            binding.inputEdit.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                KeyboardUtils.showSoftInput(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSetup1Binding.inflate(inflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        // The upper bound of nextInt is exclusive, so the suffix runs from 1000 to 9998, giving
        // for example "Whisper4821".
        defaultName = "Whisper" + Random(System.currentTimeMillis()).nextInt(1000, 9999)

        // The argument only fills the input; a later login result can still replace it.
        if (nameArg.isNotEmpty()) {
            binding.inputEdit.setText(nameArg)
            binding.inputEdit.setSelection(nameArg.length)
        }
    }
}
