/*
 * Shows a grid of roles for one interest id taken from the fragment arguments, backed by the
 * HomeViewModel shared across the activity. onViewCreated wires up the item decoration, the click
 * handlers, the span lookup, the adapter and pull-to-refresh, then starts the collectors and event
 * observers. A per-interest flow reloads the adapter from ChatPrefs, and a role-action flow undoes
 * like toggles whose request failed. Scrolling adds to an offset that is checked against a 300dp
 * threshold to flip bottomBarHidden. A matching ScrollTop event detaches the listener, jumps to
 * the top, and resets that state 400 ms later.
 */
package com.quanenor.ai.chat.ui.main.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import Evtario.RoleEvents
import Telmetia.ChatPrefs
import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.data.request.RoleAction
import com.quanenor.ai.chat.databinding.FragmentRoleListBinding
import com.quanenor.ai.chat.ui.adapter.HomeRoleListAdapter
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.ui.main.HomeActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.viewmodel.HomeViewModel
import com.bribeza.live.event.EventIntentLiveData

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoleListFragment : BaseFragment(R.layout.fragment_role_list) {

    companion object
    private lateinit var binding: FragmentRoleListBinding
    /**
     * Sum of every dy passed to onScrolled since the last reset in the ScrollTop handler;
     * updateBottomBar compares it against threshold.
     */
    private var scrollOffset = 0
    /**
     * Lets hideBottomBar and showBottomBar act only when the state really changes, so repeated
     * scroll callbacks do not redo the work.
     */
    private var bottomBarHidden = false
    /**
     * Falls back to the empty string when the argument is missing; the same id keys flowForTag,
     * the ChatPrefs lookup, the refresh request and the ScrollTop match.
     */
    private val interestId by lazy { arguments?.getString("interest_id") ?: "" }
    /**
     * Scoped to the activity, so every fragment in the same host gets the same instance; flows are
     * therefore selected by interestId.
     */
    private val viewModel by activityViewModels<HomeViewModel>()


    private val adapter: HomeRoleListAdapter by lazy { HomeRoleListAdapter() }

    /**
     * 300dp converted to pixels once, at construction; for example, at density 3 it is 900px.
     */
    private val threshold = SizeUtils.dp2px(300f)

    /**
     * Even positions go in the left column and odd ones in the right: each gets 16dp on its outer
     * edge and half of 11dp on its inner edge, so neighbouring cards end up a full 11dp apart.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {

        private val side = SizeUtils.dp2px(16f)
        private val gap = SizeUtils.dp2px(11f)
        private val bottomSmall = SizeUtils.dp2px(8f)
        private val bottomLarge = SizeUtils.dp2px(75f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            val position = parent.getChildAdapterPosition(view)

            // --- 左右 ---
            if (position % 2 == 0) {
                // 左列
                outRect.left = side
                outRect.right = gap / 2
            } else {
                // 右列
                outRect.left = gap / 2
                outRect.right = side
            }

            // --- 顶部：只有第一行 ---
            if (position < 2) {
                outRect.top = gap
            }

            // --- 底部 ---
            if (position == adapter.itemCount - 1 || position == adapter.itemCount) {
                outRect.bottom = bottomLarge
            } else {
                outRect.bottom = bottomSmall
            }
        }
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy is positive when scrolling down and negative when scrolling up. For example,
            // going down 1000px and then up 200px leaves an offset of 800, which is under a 900px
            // threshold, so the bar is shown.
            scrollOffset += dy
            updateBottomBar()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                // ------------------------
                // 滚动回到“完全顶部”
                // ------------------------
                if (!recyclerView.canScrollVertically(-1)) {

                    showBottomBar()
                }

            }
        }

    }
    private val scrollListener = ScrollListener()

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the lateinit binding must be set here before onViewCreated
        // and the collectors touch it.
        binding = FragmentRoleListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        emptyHook()

        initEvent()


    }

    override fun onResume() {
        super.onResume()
        updateBottomBar()
    }

    private fun initEvent() {

        binding.recyclerView.addOnScrollListener(scrollListener)

        // Tied to the view lifecycle, so the collection stops when the view is destroyed and never
        // reaches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {

            viewModel.roleActionFlow().collect {

                // The like click already flipped isLiked before posting, so a successful result
                // needs nothing more; a failure is reverted by setting the opposite state.
                if (it.success) {

                    return@collect
                }
                if (it.action == RoleAction.LIKE.value) {
                    adapter.updateLike(it.roleId, RoleAction.CANCEL_LIKE.value)
                } else if (it.action == RoleAction.CANCEL_LIKE.value) {
                    adapter.updateLike(it.roleId, RoleAction.LIKE.value)
                }
            }


        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flowForTag(interestId)
                .collect {
                    // Any emission ends the pull-to-refresh spinner; true means the list for this
                    // interest is stored and is shown.
                    binding.refreshLayout.isRefreshing = false
                    if (it) adapter.setData(ChatPrefs.roleListByTag(interestId).chatList)
                }
        }

        EventIntentLiveData.liveEvent.observe(viewLifecycleOwner) { event ->
            when (event.event) {
                "ScrollTop" -> {
                    val id = event.data?.getStringExtra("id").orEmpty()
                    if (id == interestId) {
                        // 关掉监听
                        binding.recyclerView.removeOnScrollListener(scrollListener)

                        // 滚动到顶部
                        binding.recyclerView.scrollToPosition(0)

                        viewLifecycleOwner.lifecycleScope.launch {

                            // With the listener detached, the jump's scroll callbacks are not
                            // added to scrollOffset; the wait lets the jump settle before the
                            // counter is zeroed.
                            delay(400)
                            scrollOffset = 0
                            bottomBarHidden = false


                            // 重新注册滚动监听
                            binding.recyclerView.addOnScrollListener(scrollListener)
                        }

                    }
                }

                "CancelFavorite" -> {
                    val id = event.data?.getStringExtra("role_id").orEmpty()

                    // Changes only the adapter state; no request is posted from here.
                    adapter.updateLike(id, RoleAction.CANCEL_LIKE.value)

                }
            }
        }
    }

    private fun updateBottomBar() {
        // With a 900px threshold, an offset of 950 hides the bar and an offset of 899 shows it.
        if (scrollOffset >= threshold) {
            hideBottomBar()
        } else {
            showBottomBar()
        }
    }


    private fun hideBottomBar() {
        if (bottomBarHidden) return
        bottomBarHidden = true
        activity?.let { it is HomeActivity }
    }

    private fun showBottomBar() {
        if (!bottomBarHidden) return
        bottomBarHidden = false
        activity?.let { it is HomeActivity }
    }

    private fun emptyHook() {
    }

    private fun initView() {

        binding.recyclerView.addItemDecoration(itemDecoration)

        adapter.setOnItemClickListener {
            RoleEvents.logEvent(
                "ud_home_page_click_chat",
                "31_click_card",
                it.roleName
            )
            // A VIP-only role, for a user who is not VIP, opens the purchase screen with the role
            // id instead of the conversation.
            if (it.isVip && !VipInfoManager.instance().isVip()) {
                activity?.let { ctx ->
                    PurchaseActivity.start(
                        ctx,
                        "role_unlock",
                        it.roleId
                    )
                }
                return@setOnItemClickListener
            }

            activity?.let { ctx ->
                RoleConversationActivity.start(ctx, it.roleId)
            }


        }

        adapter.setOnLikeClickListener {

            // Toggles the item before the request returns; if the request fails, the
            // roleActionFlow collector sets it back.
            if (it.isLiked) {
                it.isLiked = false
                viewModel.postRoleLike(it.roleId, RoleAction.CANCEL_LIKE.value)
            } else {
                it.isLiked = true
                viewModel.postRoleLike(it.roleId, RoleAction.LIKE.value)
            }
            RoleEvents.logEvent("ud_home_page_click_like", "32_click_like")
        }


        // Relies on the layout XML setting a GridLayoutManager; any other manager throws a
        // ClassCastException here.
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter.getItemViewType(position)
                // Items of view type 0 take two spans and all other items take one.
                return if (viewType == 0) 2 else 1

            }
        }



        binding.recyclerView.adapter = adapter


        binding.refreshLayout.setOnRefreshListener {
            // The result arrives through the flowForTag collector, which also stops the refresh
            // spinner.
            viewModel.requestHotRoleList(interestId, true)
        }

    }
}
