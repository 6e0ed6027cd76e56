/*
 * Runs a five-step wizard for creating a custom role, with each step a fragment in a ViewPager2.
 * onCreate loads any stored draft from ChatPrefs into AddCustomRoleViewModel, then attaches the
 * pager, so the steps start from those values. Swiping is disabled, and goToStep moves between
 * pages. On back, an unsaved role brings up a dialog. It either writes the view model's five
 * fields to ChatPrefs as a draft or clears the stored draft, then leaves.
 */
package com.quanenor.ai.chat.ui.role

import Evtario.GenericEvents
import Telmetia.ChatPrefs
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.databinding.ActivityAddCustomRoleBinding
import com.quanenor.ai.chat.ui.dialog.CommonAlertDialogBuilder
import com.quanenor.ai.chat.ui.main.fragment.AddCustomRole1Fragment
import com.quanenor.ai.chat.ui.main.fragment.AddCustomRole2Fragment
import com.quanenor.ai.chat.ui.main.fragment.AddCustomRole3Fragment
import com.quanenor.ai.chat.ui.main.fragment.AddCustomRole4Fragment
import com.quanenor.ai.chat.ui.main.fragment.AddCustomRole5Fragment
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.viewmodel.AddCustomRoleViewModel
import model.RoleDraft

class AddCustomRoleActivity : BaseActivity(R.layout.activity_add_custom_role) {
    private lateinit var binding: ActivityAddCustomRoleBinding

    private val viewModel: AddCustomRoleViewModel by viewModels()

    private val adapter: RolePagerAdapter by lazy {
        RolePagerAdapter(this)
    }

    private fun setupViewPager() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.viewPager.apply {
            // A limit of 5 with five pages keeps every step attached, so a step's fragment stays
            // alive after the user moves away from it.
            offscreenPageLimit = 5
            // With swiping off, the page changes only through setCurrentItem calls such as
            // goToStep.
            isUserInputEnabled = false
            adapter = this@AddCustomRoleActivity.adapter
        }
    }

    /**
     * Expects 0 to 4, the adapter's positions, and animates the scroll.
     */
    fun goToStep(position: Int) {
        binding.viewPager.setCurrentItem(position, true)
    }

    private fun clearState() { // nothing
    }

    override fun onContentCreate(savedInstanceState: Bundle?) { // nothing
    }

    override fun onBackPressed() {
        // A saved role leaves at once. Otherwise the user must pick a dialog button before the
        // activity finishes.
        if (viewModel.isSaved()) {
            clearState()
            super.onBackPressed()
        } else { // 用户信息未保存,提示用户保存
            CommonAlertDialogBuilder(this)
                .setTitle(getString(R.string.save_draft_title))
                .setMessage(getString(R.string.save_draft_desc))
                .setPositiveButton(getString(R.string.save_draft_positive_button)) {
                    // Copies the same five fields that onCreate reads back, so the next launch
                    // restores exactly what was entered.
                    val draft = RoleDraft()
                    draft.name = viewModel.getName()
                    draft.description = viewModel.getDescription()
                    draft.greeting = viewModel.getGreeting()
                    draft.prompt = viewModel.getPrompt()
                    draft.avatar = viewModel.getAvatar()
                    ChatPrefs.setCustomRoleTemp(draft)
                    clearState()
                    super.onBackPressed()
                }
                .setNegativeButton(getString(R.string.save_draft_negative_button)) {
                    clearState()
                    // Discarding also removes any earlier stored draft, not just the current
                    // input.
                    ChatPrefs.clearCustomRoleTemp()
                    super.onBackPressed()
                }.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before setupViewPager or any listener uses
        // it.
        binding = ActivityAddCustomRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Colour 0 is a fully transparent ARGB value.
        BarUtils.setStatusBarColor(this, 0)
        ViewUtils.applyClickEffect(binding.backButton, true)
        ViewUtils.applyWindowInsets(binding.root, true)

        GenericEvents.log("ud_costom_role_show", "10_show_custom_role")

        // 初始化数据
        val draft = ChatPrefs.customRoleTemp()
        // The view model is filled before setupViewPager attaches the adapter, so the step
        // fragments are created after it holds the draft values.
        viewModel.setName(draft.name)
        viewModel.setDescription(draft.description)
        viewModel.setGreeting(draft.greeting)
        viewModel.setPrompt(draft.prompt)
        viewModel.setAvatar(draft.avatar)

        setupViewPager()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddCustomRoleActivity::class.java))
        }
    }

    private class RolePagerAdapter(context: FragmentActivity) :
        FragmentStateAdapter(context) {
        /**
         * This count must match the branches in createFragment.
         */
        override fun getItemCount(): Int {
            return 5
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AddCustomRole1Fragment.newInstance()
                1 -> AddCustomRole2Fragment.newInstance()
                2 -> AddCustomRole3Fragment.newInstance()
                3 -> AddCustomRole4Fragment.newInstance()
                4 -> AddCustomRole5Fragment.newInstance()
                else -> Fragment()
            }
        }
    }
}
