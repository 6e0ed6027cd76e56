/*
 * Lets the user pick a gender as one step of SetupActivity. Each child of genderLayout gets a
 * click listener. A click marks that child and its first inner view selected and clears all the
 * others, then maps the selection to a Gender value, logs it, stores it in the shared
 * SetupViewModel and advances the activity. On each resume the header greets the name the view
 * model already holds.
 */
package com.quanenor.ai.chat.ui.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.databinding.FragmentSetup2Binding
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.viewmodel.SetupViewModel

class Setup2Fragment : BaseFragment() {

    companion object {
        fun create(): Setup2Fragment {
            return Setup2Fragment()
        }
    }

    private lateinit var binding: FragmentSetup2Binding

    private val viewModel: SetupViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSetup2Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        setupEmpty()
    }

    private fun setupClicks() {
        // Listeners are attached once per view creation, so children added afterwards get none.
        for (index in 0 until binding.genderLayout.childCount) {
            binding.genderLayout.getChildAt(index).setOnClickListener { view ->
                this.onGenderClick(view)
            }
        }
    }

    private fun setupEmpty() {

    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so the greeting shows the latest name stored through the shared
        // view model.
        binding.tvName.text = resources.getString(R.string.hi_tip) + ", " + viewModel.name()
        Evtario.UserEvents.logEvent("ud_guide_gender_show", "20_show_gender")
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    private fun onGenderClick(view: View) {
        selectGender(view)
    }


    private fun selectGender(view: View) {
        for (index in 0 until binding.genderLayout.childCount) {
            // Every child of genderLayout must be a LinearLayout, or this cast throws.
            val genderChild = binding.genderLayout.getChildAt(index) as LinearLayout
            // Reference comparison, so only the clicked child ends up selected and the selection
            // of every other child is cleared.
            val genderSelected = view == genderChild
            genderChild.isSelected = genderSelected
            genderChild.getChildAt(0).isSelected = genderSelected
        }

        val activity = this.activity
        if(activity is SetupActivity) {
            val gender = selectedGender()

            // Any value other than FEMALE or MALE, including NONBINARY, is logged as "other".
            val genderStr = when(gender) {
                Gender.FEMALE.value -> "female"
                Gender.MALE.value -> "male"
                else -> "other"
            }
            Evtario.UserEvents.logEvent("ud_guide_sel_gender", "21_sel_gender", genderStr)

            viewModel.setGender(gender)
            activity.goNext()
        }
    }

    private fun selectedGender(): Int {

        // Checked in the order girl, boy, they; when none is selected the result falls back to
        // FEMALE.
        return when {
            binding.girlButton.isSelected -> Gender.FEMALE.value
            binding.boyButton.isSelected -> Gender.MALE.value
            binding.theyButton.isSelected -> Gender.NONBINARY.value
            else -> Gender.FEMALE.value
        }
    }
}
