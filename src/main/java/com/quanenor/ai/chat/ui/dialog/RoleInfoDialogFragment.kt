/*
 * Shows one role's details in a bottom sheet whose pages are the role info, an optional chat
 * background page and an optional gallery page, held in a ViewPager2. The role id and photo flag
 * come from the arguments bundle built by newInstance, and the adapter turns them into fragments.
 * onStart sizes the sheet, onViewCreated wires the pager, the tab buttons and the nested
 * scrolling, and page-change callbacks keep tab highlights and scroll ownership in step with the
 * visible page.
 */
package com.quanenor.ai.chat.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.bytejourney.and.whisper.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanenor.ai.chat.data.RoleAnimationManager
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.databinding.DialogRoleInfoBinding
import com.quanenor.ai.chat.ui.main.fragment.RoleGalleryFragment
import com.quanenor.ai.chat.ui.main.fragment.RoleInfoFragment
import com.quanenor.ai.chat.util.ViewUtils

class RoleInfoDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: DialogRoleInfoBinding
    /**
     * A missing argument gives an empty id, so later lookups by id simply find no role.
     */
    private val roleId: String by lazy { arguments?.getString(ARG_ROLE_ID).orEmpty() }
    private val hasPhoto: Boolean by lazy { arguments?.getBoolean(ARG_HAS_PHOTO) ?: false }

    companion object {
        private const val ARG_ROLE_ID = "role_id"
        private const val ARG_HAS_PHOTO = "has_photo"

        fun newInstance(roleId: String, hasPhoto: Boolean): RoleInfoDialogFragment {
            return RoleInfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ROLE_ID, roleId)
                    putBoolean(ARG_HAS_PHOTO, hasPhoto)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the dialog theme; this must run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.LightShadowDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRoleInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Assumes the dialog and its design_bottom_sheet view exist once started; the !! operators
     * throw if either is missing.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.let { dlg ->
            val bottomSheet = dlg.window?.findViewById<android.widget.FrameLayout>(
                R.id.design_bottom_sheet
            )
            bottomSheet!!.run {
                background = ColorDrawable(Color.TRANSPARENT)
                // Makes the sheet as tall as the screen, so expanding it covers the whole display.
                layoutParams = layoutParams?.apply {
                    height = ScreenUtils.getScreenHeight()
                }
                BottomSheetBehavior.from(this).apply {
                    // Collapsed height is 70% of the screen, so a 2000 px screen peeks at 1400 px.
                    peekHeight = (ScreenUtils.getScreenHeight() * 0.7f).toInt()
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            dlg.window?.setWindowAnimations(R.style.animate_translate_dialog)
            dlg.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dlg.setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.applyWindowInsets(binding.root, true)
        setupPager()
        setupNestedScroll()
        
        // 根据 roleId 获取角色并交给 RoleAnimationManager
        UserRoleListManager.findRoleById(roleId)?.let { roleItem ->
            RoleAnimationManager.downloadAnimations(roleItem)
        }
    }

    /**
     * Created on first use in setupPager, after the arguments are readable.
     */
    private val viewPagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(this, roleId, hasPhoto)
    }

    /**
     * The pager's own inner RecyclerView stops taking part in nested scrolling, leaving only the
     * chosen page's scroller linked to the sheet.
     */
    private fun setupNestedScroll() {
        // 获取 ViewPager2 内部的 RecyclerView
        val recyclerView = binding.viewPager.children.find {
            it is RecyclerView
        }

        recyclerView?.let { rv ->
            (rv as RecyclerView).apply {
                // 禁用 RecyclerView 的嵌套滚动
                isNestedScrollingEnabled = false
                // 关闭过度滚动效果
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
        }

        // 监听页面切换，控制滚动容器
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 根据当前页面控制滚动容器
                if (viewPagerAdapter.roleInfoFragment.isBound()) {
                    viewPagerAdapter.roleInfoFragment.binding.nestedScrollView.isNestedScrollingEnabled = position == 0
                }
                
                viewPagerAdapter.roleChatBgFragment?.let {
                    if (it.isBindingInitialized()) {
                        it.binding.recyclerView.isNestedScrollingEnabled = position == 1
                    }
                }
                dialog?.let {
                    val bottomSheet = it.findViewById<android.widget.FrameLayout>(
                        R.id.design_bottom_sheet
                    )
                    // A fresh layout pass lets the bottom sheet behaviour look again for the
                    // scrolling child after the flags change.
                    bottomSheet?.requestLayout()
                }
            }
        })
    }

    private fun setupPager() {
        // Registered before the adapter is set, so page selections from setting it up, including
        // the jump to page 1 below, already update the tabs.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabSelection(position)
            }
        })
        binding.viewPager.adapter = viewPagerAdapter

        // 设置标签点击事件
        binding.infoButton.setOnClickListener { binding.viewPager.setCurrentItem(0) }
        binding.chatBgButton.setOnClickListener { binding.viewPager.setCurrentItem(1) }
        binding.galleryButton.setOnClickListener { binding.viewPager.setCurrentItem(2) }
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }

        // 根据配置显示或隐藏背景tab
        if (ChatBgConfig.isBackgroundDisabled()) {
            binding.chatBgButton.visibility = View.GONE
        } else {
            binding.chatBgButton.visibility = View.VISIBLE
            // When the background page exists, the sheet opens on it instead of the info page.
            binding.viewPager.setCurrentItem(1, false)
        }
        if (hasPhoto) {
            binding.galleryButton.visibility = View.VISIBLE
        }
    }

    private fun updateTabSelection(position: Int) {
        binding.infoButton.isSelected = position == 0
        binding.chatBgButton.isSelected = position == 1
        // With the background page disabled, the gallery sits at position 1, so position 1
        // highlights the gallery tab.
        binding.galleryButton.isSelected = position == 2 ||
            (position == 1 && ChatBgConfig.isBackgroundDisabled())
    }

    /**
     * Builds every page fragment up front in its constructor and hands back those same instances
     * from createFragment, so the dialog can reach them through the adapter's fields.
     */
    private class ViewPagerAdapter(
        fragment: Fragment,
        roleId: String,
        hasPhoto: Boolean
    ) : FragmentStateAdapter(fragment) {
        /**
         * Always present; position 0 is always the info page.
         */
        val roleInfoFragment: RoleInfoFragment = RoleInfoFragment.newInstance(roleId)
        private var roleGalleryFragment: RoleGalleryFragment? = null
        var roleChatBgFragment: RoleChatBgFragment? = null
            private set

        init {
            // 如果有照片，添加图集页
            if (hasPhoto) {
                roleGalleryFragment = RoleGalleryFragment.newInstance(roleId)
            }
            // 背景 tab 未隐藏时，添加聊天背景页
            if (!ChatBgConfig.isBackgroundDisabled()) {
                roleChatBgFragment = RoleChatBgFragment.newInstance(roleId)
            }
        }

        /**
         * One page plus one for each optional page, for example 2 when there are photos but no
         * background page.
         */
        override fun getItemCount(): Int {
            var count = 1 // 基础信息页
            if (roleChatBgFragment != null) count++
            if (roleGalleryFragment != null) count++
            return count
        }

        /**
         * Positions follow getItemCount: with both optional pages the order is info, background,
         * gallery.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> roleInfoFragment
                // Without the background page the gallery takes position 1; otherwise an absent
                // optional page shows an empty Fragment.
                1 -> roleChatBgFragment ?: roleGalleryFragment ?: Fragment()
                2 -> roleGalleryFragment ?: Fragment()
                else -> Fragment()
            }
        }
    }
}
