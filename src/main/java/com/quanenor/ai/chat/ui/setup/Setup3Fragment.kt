/*
 * Shows a greeting built from the name in the shared SetupViewModel and lets the user pick one
 * pronoun button inside sexLayout. A tap marks only that child as selected, reads the result back
 * from the three buttons, logs it as a label, stores the gender value in the view model and asks
 * SetupActivity for the next step. setupGenderClicks reads binding, so the view must already be
 * inflated when initData runs.
 */
package com.quanenor.ai.chat.ui.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.databinding.FragmentSetup3Binding
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.viewmodel.SetupViewModel

class Setup3Fragment : BaseFragment() {
    
    companion object {
        fun newInstance() = Setup3Fragment()
    }
    
    private lateinit var binding: FragmentSetup3Binding
    /**
     * Scoped to the host activity, so the pronoun set here is visible to anything else using that
     * activity's SetupViewModel.
     */
    private val viewModel: SetupViewModel by activityViewModels()
    
    override fun initData(savedInstanceState: Bundle?) {
        setupGenderClicks()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetup3Binding.inflate(inflater)
        return binding.root
    }
    
    override fun onResume() {
        super.onResume()
        // Set on every resume, so the greeting reflects the view model's current name.
        binding.tvName.text = resources.getString(R.string.hi_tip) +
                ", " + viewModel.name()
        
        Evtario.UserEvents.logEvent("ud_guide_like_show", "30_show_like")
    }
    
    private fun setupGenderClicks() {
        // Every direct child of sexLayout gets the listener, not only the three named buttons.
        for (i in 0 until binding.sexLayout.childCount) {
            val view = binding.sexLayout.getChildAt(i)
            view.setOnClickListener { onGenderSelected(it) }
        }
    }
    
    private fun onGenderSelected(view: View) {
        // 更新UI选中状态
        for (i in 0 until binding.sexLayout.childCount) {
            val childView = binding.sexLayout.getChildAt(i)
            childView.isSelected = view == childView
        }
        
        // 记录用户选择
        val activity = activity as? SetupActivity ?: return
        // Read after the loop, so it reflects the tapped child. A child that is none of the three
        // buttons falls back to FEMALE. If the host is not a SetupActivity, the method returns
        // first and nothing is logged or stored.
        val genderValue = selectedGender()
        
        // For example, heButton yields MALE and the label "boy". NONBINARY reaches the else branch
        // and gives "both".
        val name = when (genderValue) {
            Gender.FEMALE.value -> "girl"
            Gender.MALE.value -> "boy"
            else -> "both"
        }
        
        Evtario.UserEvents.logEvent("ud_guide_sel_like", "31_sel_like", null, name)
        
        viewModel.setPronoun(genderValue)
        activity.goNext()
    }
    
    private fun selectedGender(): Int {
        return when {
            binding.sheButton.isSelected -> Gender.FEMALE.value
            binding.heButton.isSelected -> Gender.MALE.value
            binding.theyButton.isSelected -> Gender.NONBINARY.value
            else -> Gender.FEMALE.value
        }
    }
}
