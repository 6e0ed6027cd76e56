package com.quanenor.ai.chat.ui.main.fragment

import ads.BannerAdLoader
import analytics.EventReporter
import model.ChatUserInfo

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Millimho_2
import com.bytejourney.and.whisper.R
import com.google.android.material.appbar.AppBarLayout
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.databinding.FragmentUserChatBinding
import com.quanenor.ai.chat.ui.adapter.ChatUserListAdapter
import com.quanenor.ai.chat.ui.adapter.RecommendUserListAdapter
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.ui.dialog.CommonAlertDialogBuilder
import com.quanenor.ai.chat.ui.role.AddCustomRoleActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.widgets.SpaceItemDecoration
import com.bribeza.base.app.BaseApplication

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.abs

class UserChatFragment : BaseFragment(R.layout.fragment_user_chat) {

    private lateinit var binding: FragmentUserChatBinding

    private var loadJob: Job? = null
    override fun initData(savedInstanceState: Bundle?) = Unit

    override fun onCreateView(
        cxt: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserChatBinding.inflate(cxt)
        return binding.root
    }

    /**
     * Cancels the pending collapse before resetting, so a collapse timed from an earlier resume
     * cannot fire after the panel has been reset.
     */
    override fun onPause() {
        super.onPause()
        if (loadJob != null && loadJob!!.isActive) {
            loadJob?.cancel()
            loadJob = null
        }
        resetAnimations()
    }

    override fun onResume() {
        super.onResume()
        if (BaseActivity.getCurrentFragmentName() != ExploreFragment::class.java.simpleName) return
        expandPanel()
        runCatching {
            loadJob = lifecycleScope.launch {
                delay(5_000)
                collapsePanel()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventReporter.report("ud_chat_list_show", "10_show_page")
        initListeners()
        observeData()

        // The banner is requested once per view creation and only for non-VIP users.
        if (!VipInfoManager.getInstance().isVip()) {
            BannerAdLoader.load(
                binding.bannerAdContainer,
                "ad_scene_user_chat",
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                "banner_l"
            )
        }

    }

    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null


    /**
     * Always starts from the collapsed width, even if an earlier animation left the panel mid-way.
     * The header and content stay hidden until the 400 ms expansion ends, so they never show in a
     * half-width panel.
     */
    private fun expandPanel() {
        val startWidth = Millimho_2.Pestilentialness(55F)
        val endWidth = Millimho_2.Pestilentialness(290F)

        // Reset to the collapsed state first
        binding.userPanel.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = startWidth
        }
        binding.userPanel.visibility = View.VISIBLE
        binding.addRoleButton.visibility = View.GONE
        binding.expandedContent.visibility = View.GONE
        binding.expandedHeader.visibility = View.GONE

        // Create the expand animation
        expandAnimator = ValueAnimator.ofInt(startWidth, endWidth).apply {
            duration = 400
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                val width = animation.animatedValue as Int
                binding.userPanel.layoutParams =
                    (binding.userPanel.layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            this.width = width
                        }
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
                // Content appears only on a finished or cancelled run. ValueAnimator.cancel()
                // calls onAnimationCancel and then onAnimationEnd, so a cancel also reaches here.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    binding.expandedContent.visibility = View.VISIBLE
                    binding.expandedHeader.visibility = View.VISIBLE
                    expandAnimator = null
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    expandAnimator = null
                }
            })

            start()
        }
    }

    /**
     * The content is hidden before shrinking, so it is never squeezed by the narrowing width.
     */
    private fun collapsePanel() {
        val startWidth = Millimho_2.Pestilentialness(290F)
        val endWidth = Millimho_2.Pestilentialness(55F)

        binding.expandedContent.visibility = View.GONE
        binding.expandedHeader.visibility = View.GONE

        // Create and run the collapse animation
        collapseAnimator = ValueAnimator.ofInt(startWidth, endWidth).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                val width = animation.animatedValue as Int
                binding.userPanel.layoutParams =
                    (binding.userPanel.layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            this.width = width
                        }
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
                // INVISIBLE rather than GONE keeps the panel's space in the layout while the add
                // button takes its place.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    binding.addRoleButton.visibility = View.VISIBLE
                    binding.addRoleButton.startAnimation(
                        AnimationUtils.loadAnimation(
                            BaseApplication.getInstance(),
                            R.anim.tab_icon_animation
                        )
                    )
                    binding.userPanel.visibility = View.INVISIBLE
                    collapseAnimator = null
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    collapseAnimator = null
                }
            })
            start()
        }
    }

    /**
     * The animators are cancelled before the views are reset. A cancel still runs onAnimationEnd,
     * which can show the expanded content or hide the panel, and the assignments below override
     * that.
     */
    private fun resetAnimations() {
        runCatching {
            expandAnimator?.cancel()
            expandAnimator = null
            collapseAnimator?.cancel()
            collapseAnimator = null
        }

        // Reset to the default state
        binding.userPanel.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = Millimho_2.Pestilentialness(55F)
        }
        binding.userPanel.visibility = View.VISIBLE
        binding.addRoleButton.visibility = View.VISIBLE
        binding.expandedContent.visibility = View.GONE
        binding.expandedHeader.visibility = View.GONE
    }


    private val chatUserAdapter: ChatUserListAdapter by lazy { ChatUserListAdapter() }
    private val recommendAdapter: RecommendUserListAdapter by lazy { RecommendUserListAdapter() }

    private fun initListeners() {
        // Add role button click
        binding.addRoleButton.setOnClickListener {
            onAddRoleButtonClicked(it)
        }

        // Panel click
        binding.userPanel.setOnClickListener {
            onAddRoleButtonClicked(it)
        }

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            onAppBarOffsetChanged(verticalOffset)
        })

        recommendAdapter.setOnItemClickListener { item ->
            if (activity == null) return@setOnItemClickListener
            // Same VIP gate as the chat list: a locked role opens purchase and never the
            // conversation.
            if (item.isVip && !VipInfoManager.getInstance().isVip()) {
                activity?.let { activity ->
                    PurchaseActivity.start(
                        activity,
                        "role_unlock",
                        item.roleId
                    )
                }
                return@setOnItemClickListener
            }
            openConversation(item.roleId)
        }

        binding.recommendList.addItemDecoration(
            SpaceItemDecoration(
                Millimho_2.Pestilentialness(18F), 0
            )
        )
        binding.recommendList.adapter = recommendAdapter

        // Add item decoration
        binding.chatUserList.addItemDecoration(chatListDecoration)

        // Add click listeners
        chatUserAdapter.setOnItemClickListener { userInfo ->
            val userSlim = userInfo.roleItem
                ?: UserRoleListManager.findRoleById(userInfo.roleId)
                ?: return@setOnItemClickListener

            EventReporter.report("ud_chat_list_click_list", "40_click_chat")
            // A VIP-only role opened by a non-VIP user goes to purchase with the role id instead
            // of opening the chat.
            if (userSlim.isVip
                && !VipInfoManager.getInstance().isVip()
            ) {
                activity?.let { activity ->
                    PurchaseActivity.start(
                        activity, "role_unlock", userSlim.roleId
                    )
                }
                return@setOnItemClickListener
            }

            openConversation(userSlim.roleId)
        }

        chatUserAdapter.setOnItemLongClickListener {

        }

        chatUserAdapter.setOnDeleteClickListener { userInfo ->
            EventReporter.report("ud_chat_list_del_chat", "41_del_chat")
            activity?.let {
                CommonAlertDialogBuilder(it)
                    .setMessage(getString(R.string.delete_tip))
                    .setPositiveButton(getString(R.string.delete)) {
                        deleteUser(userInfo)
                    }
                    .setNegativeButton(getString(R.string.cancel)) {
                        // Cancel delete operation
                    }
                    .show()
            }

        }
        binding.chatUserList.adapter = chatUserAdapter
    }

    private fun onAddRoleButtonClicked(view: View) {
        activity?.let {
            AddCustomRoleActivity.start(it)
        }
    }

    private fun openConversation(roleId: String?) {
        activity?.let { activity ->
            RoleConversationActivity.start(activity, roleId)
        }
    }

    private fun deleteUser(userInfo: ChatUserInfo) {
        // Runs in the fragment's lifecycle scope, so the delete is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            UserRoleListManager.deleteChatUser(userInfo)
        }
    }

    private fun observeData() {
        UserRoleListManager.getChatUserList().observe(this) { chatUsers ->
            // Load chat users that have a role
            runCatching {
                // Rows without a role are dropped. The empty view follows this filtered list, so
                // users whose roles are all missing still see it.
                val filteredList = chatUsers.filter {
                    it.roleItem != null
                }
                chatUserAdapter.submitData(filteredList)

                // Handle empty state
                binding.emptyView.isVisible = filteredList.isEmpty()
            }
        }

        UserRoleListManager.getRecommendRoleList().observe(this) { roleInfos ->
            // Load the recommended roles
            runCatching {
                val displayList = roleInfos

                // An empty recommendation list hides both the title and the list rather than
                // showing an empty header.
                if (displayList.isNotEmpty()) {
                    binding.recommendTitle.visibility = View.VISIBLE
                    binding.recommendList.visibility = View.VISIBLE
                    recommendAdapter.setData(displayList)
                } else {
                    binding.recommendTitle.visibility = View.GONE
                    binding.recommendList.visibility = View.GONE
                }
            }
        }

        // Only the switch to VIP is handled, by removing the banner. A false value loads no
        // banner; that happens only once, in onViewCreated.
        VipInfoManager.getInstance().getVipState().observe(this) { isVip ->
            if (isVip) {
                binding.bannerAdContainer.removeAllViews()
                binding.bannerAdContainer.visibility = View.GONE
            }
        }
    }

    // Custom item decoration
    private val chatListDecoration = object : RecyclerView.ItemDecoration() {
        private val bottomSpacing = Millimho_2.Pestilentialness(70F)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the last adapter position gets bottom spacing, so the final row can scroll
            // clear of what overlaps the list. With 10 items, only position 9 gets it.
            if (parent.getChildAdapterPosition(view) >= chatUserAdapter.itemCount - 1) {
                outRect.bottom = bottomSpacing
            } else {
                outRect.bottom = 0
            }
        }
    }

    private fun onAppBarOffsetChanged(verticalOffset: Int) {
        // The offset from AppBarLayout is zero or negative, so abs gives the collapsed distance.
        // For example, -50 with a height of 200 gives a ratio of 0.25 before the multiplication.
        val offset = abs(verticalOffset)
        val alpha = offset.toFloat() / binding.appBar.height
        binding.toolbarBackground.alpha = (alpha * 100)
    }


    companion object {
        fun newInstance(): UserChatFragment = UserChatFragment()
    }


}
