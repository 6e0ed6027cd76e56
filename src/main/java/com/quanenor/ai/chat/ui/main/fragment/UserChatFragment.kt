/*
 * Shows the chat screen: a list of past chats, a horizontal strip of recommended roles, a banner
 * ad for users without VIP, and a panel button for adding a custom role. When the fragment resumes
 * and BaseActivity.currentName matches ExploreFragment's simple name, the panel widens from 55dp
 * to 290dp, and a job in lifecycleScope narrows it again after five seconds. onPause cancels that
 * job and both animators, then returns the panel to its narrow resting state. List contents come
 * from LiveData observed against the view lifecycle. Tapping a VIP role without VIP opens the
 * purchase screen instead of a conversation.
 */
package com.quanenor.ai.chat.ui.main.fragment

import Brilero.BannerAdLoader
import Evtario.GenericEvents
import Elsator.ChatUserInfo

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

import com.blankj.utilcode.util.SizeUtils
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

    /**
     * Assigned in onCreateView; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUserChatBinding

    /**
     * Holds the delayed collapse started in onResume, so onPause can cancel it before it fires on
     * a paused screen.
     */
    private var loadJob: Job? = null
    /**
     * Does nothing; all setup happens in onViewCreated.
     */
    override fun initData(savedInstanceState: Bundle?) = Unit

    override fun onCreateView(
        cxt: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the root is not attached here; the fragment manager
        // attaches the returned view.
        binding = FragmentUserChatBinding.inflate(cxt)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        if (loadJob != null && loadJob!!.isActive) {
            loadJob?.cancel()
            loadJob = null
        }
        // Runs after the job is cancelled, so a pending collapse cannot start after the panel has
        // been put back to its resting state.
        resetAnimations()
    }

    override fun onResume() {
        super.onResume()
        // On any other current name the panel keeps its resting state and no collapse job is
        // started.
        if (BaseActivity.currentName != ExploreFragment::class.java.simpleName) return
        expandPanel()
        // Any exception from launching is swallowed, and loadJob then keeps its earlier value.
        runCatching {
            loadJob = lifecycleScope.launch {
                // The collapse runs five seconds after resume unless onPause cancels it first, or
                // the lifecycle is destroyed and lifecycleScope cancels it.
                delay(5_000)
                collapsePanel()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GenericEvents.log("ud_chat_list_show", "10_show_page")
        initListeners()
        observeData()

        // Checked once per view creation; if the user later becomes VIP, the vipState observer in
        // observeData empties and hides the container.
        if (!VipInfoManager.instance().isVip()) {
            BannerAdLoader.loadBanner(
                binding.bannerAdContainer,
                "ad_scene_user_chat",
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                "banner_l"
            )
        }

    }

    /**
     * Both animators are kept so resetAnimations can cancel them; each listener sets its field
     * back to null on end or cancel.
     */
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null


    /**
     * Starts from a forced 55dp width, so the animation always grows from the narrow size even if
     * a collapse left the panel in another state.
     */
    private fun expandPanel() {
        val startWidth = SizeUtils.dp2px(55F)
        val endWidth = SizeUtils.dp2px(290F)

        // Reset to the collapsed state first
        binding.customButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = startWidth
        }
        binding.customButton.visibility = View.VISIBLE
        binding.addCustomButton.visibility = View.GONE
        binding.tvCustomCharacter.visibility = View.GONE
        binding.ivCustomCharacter.visibility = View.GONE

        // Create the expand animation
        expandAnimator = ValueAnimator.ofInt(startWidth, endWidth).apply {
            // Runs for 400 ms; AccelerateInterpolator starts slowly and speeds up toward 290dp.
            duration = 400
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                val width = animation.animatedValue as Int
                // Reassigning layoutParams makes the view lay out again at each frame's width.
                binding.customButton.layoutParams =
                    (binding.customButton.layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            this.width = width
                        }
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
                // Android's cancel() also calls onAnimationEnd after onAnimationCancel, so a
                // cancelled expansion shows the label and icon too; resetAnimations hides them
                // again afterwards.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    binding.tvCustomCharacter.visibility = View.VISIBLE
                    binding.ivCustomCharacter.visibility = View.VISIBLE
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
     * Shrinks from 290dp back to 55dp over 500 ms, the reverse of expandPanel; the label and icon
     * are hidden first so they are gone while the width shrinks.
     */
    private fun collapsePanel() {
        val startWidth = SizeUtils.dp2px(290F)
        val endWidth = SizeUtils.dp2px(55F)

        binding.tvCustomCharacter.visibility = View.GONE
        binding.ivCustomCharacter.visibility = View.GONE

        // Create and run the collapse animation
        collapseAnimator = ValueAnimator.ofInt(startWidth, endWidth).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                val width = animation.animatedValue as Int
                binding.customButton.layoutParams =
                    (binding.customButton.layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            this.width = width
                        }
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // The add button appears only after the collapse finishes, with
                    // tab_icon_animation played on it.
                    binding.addCustomButton.visibility = View.VISIBLE
                    binding.addCustomButton.startAnimation(
                        AnimationUtils.loadAnimation(
                            BaseApplication.appContext,
                            R.anim.tab_icon_animation
                        )
                    )
                    // INVISIBLE keeps the 55dp panel in the layout while hiding it, unlike GONE.
                    binding.customButton.visibility = View.INVISIBLE
                    collapseAnimator = null
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    collapseAnimator = null
                }
            })
            start()
        }
    }

    private fun resetAnimations() {
        // The cancels come before the state reset below: cancelling fires the end handlers, which
        // change visibility, and the assignments below must run last to override them.
        runCatching {
            expandAnimator?.cancel()
            expandAnimator = null
            collapseAnimator?.cancel()
            collapseAnimator = null
        }

        // Reset to the default state
        binding.customButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = SizeUtils.dp2px(55F)
        }
        binding.customButton.visibility = View.VISIBLE
        binding.addCustomButton.visibility = View.VISIBLE
        binding.tvCustomCharacter.visibility = View.GONE
        binding.ivCustomCharacter.visibility = View.GONE
    }


    /**
     * Created on first use in initListeners; chatListDecoration also reads
     * chatUserAdapter.itemCount.
     */
    private val chatUserAdapter: ChatUserListAdapter by lazy { ChatUserListAdapter() }
    private val recommendAdapter: RecommendUserListAdapter by lazy { RecommendUserListAdapter() }

    private fun initListeners() {
        // Add role button click
        binding.addCustomButton.setOnClickListener {
            onAddRoleButtonClicked(it)
        }

        // Panel click
        binding.customButton.setOnClickListener {
            onAddRoleButtonClicked(it)
        }

        // Each scroll of the app bar updates the header's alpha through onAppBarOffsetChanged.
        binding.appbarView.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            onAppBarOffsetChanged(verticalOffset)
        })

        // Does nothing once the fragment has no activity. A VIP-only role tapped without VIP opens
        // PurchaseActivity with "role_unlock" and the role id; any other role opens its
        // conversation.
        recommendAdapter.setOnItemClickListener { item ->
            if (activity == null) return@setOnItemClickListener
            if (item.isVip && !VipInfoManager.instance().isVip()) {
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

        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                SizeUtils.dp2px(18F), 0
            )
        )
        // Rows in this list use 18dp spacing from SpaceItemDecoration.
        binding.recyclerView.adapter = recommendAdapter

        // Add item decoration
        binding.chatUserList.addItemDecoration(chatListDecoration)

        // Add click listeners
        chatUserAdapter.itemClickListener = setOnItemClickListener@{ userInfo ->
            val userSlim = userInfo.roleInfo
                ?: UserRoleListManager.findRoleById(userInfo.roleId)
                ?: return@setOnItemClickListener

            GenericEvents.log("ud_chat_list_click_list", "40_click_chat")
            if (userSlim.isVip
                && !VipInfoManager.instance().isVip()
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

        chatUserAdapter.topClickListener = {
            UserItemHandler(it)
        }

        // The event is logged when delete is tapped, before confirmation; deleteUser runs only
        // from the positive button, and nothing is shown if there is no activity.
        chatUserAdapter.deleteListener = { userInfo ->
            GenericEvents.log("ud_chat_list_del_chat", "41_del_chat")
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

    private fun openConversation(roleId: String) {
        activity?.let { activity ->
            RoleConversationActivity.start(activity, roleId)
        }
    }

    /**
     * The deletion runs in lifecycleScope, so it is cancelled if the fragment's lifecycle is
     * destroyed before it completes.
     */
    internal fun deleteUser(userInfo: ChatUserInfo) {
        lifecycleScope.launch {
            deleteUserData(userInfo)
        }
    }

    private fun observeData() {
        // Chats whose roleInfo is null are dropped before display. For example, three chats with
        // none having a role show the empty view. Errors inside the block are swallowed, leaving
        // the previous list shown.
        UserRoleListManager.chatUserList.observe(viewLifecycleOwner) { chatUsers ->
            // Load chat users that have a role
            runCatching {
                val filteredList = chatUsers.filter {
                    it.roleInfo != null
                }
                chatUserAdapter.setItems(filteredList)

                // Handle empty state
                binding.emptyView.isVisible = filteredList.isEmpty()
            }
        }

        UserRoleListManager.userRoleListLiveData.observe(viewLifecycleOwner) { roleInfos ->
            // Load the recommended roles
            runCatching {
                val displayList = roleInfos

                // An empty list hides the title and strip but leaves the adapter's previous items
                // in place.
                if (displayList.isNotEmpty()) {
                    binding.tvMyCharacter.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                    recommendAdapter.setItems(displayList)
                } else {
                    binding.tvMyCharacter.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                }
            }
        }

        // Only a true value acts; a later false does not reload the banner.
        VipInfoManager.instance().vipState.observe(viewLifecycleOwner) { isVip ->
            if (isVip) {
                binding.bannerAdContainer.removeAllViews()
                binding.bannerAdContainer.visibility = View.GONE
            }
        }
    }

    // Custom item decoration
    private val chatListDecoration = object : RecyclerView.ItemDecoration() {
        // Extra space under the last row, computed once when the fragment is constructed.
        private val bottomSpacing = SizeUtils.dp2px(70F)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With 5 items, itemCount - 1 is 4, so only position 4 gets the 70dp bottom offset;
            // positions 0–3, and NO_POSITION (-1), get 0.
            if (parent.getChildAdapterPosition(view) >= chatUserAdapter.itemCount - 1) {
                outRect.bottom = bottomSpacing
            } else {
                outRect.bottom = 0
            }
        }
    }

    private fun onAppBarOffsetChanged(verticalOffset: Int) {
        // The offset from AppBarLayout is zero or negative, so abs gives the collapsed distance.
        // For example, -50 with a height of 200 gives an alpha of 0.25.
        val offset = abs(verticalOffset)
        val alpha = offset.toFloat() / binding.appbarView.height
        binding.headView.alpha = alpha
    }


    companion object {
        /**
         * Creates the fragment with no arguments; all of its state comes from the shared managers
         * it observes.
         */
        fun newInstance(): UserChatFragment = UserChatFragment()
    }


}
