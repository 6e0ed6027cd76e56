/*
 * Shows the roles the user has liked in a two-column grid and lets them open or unlike each one.
 * On creation the layout is inflated, the grid is wired up, and the adapter is filled once from
 * the cached role list filtered by isLiked. Tapping a VIP role without an active VIP membership
 * opens the purchase screen; any other tap opens the conversation. Unliking broadcasts a
 * CancelFavorite event, clears the flag, sends the cancel through HomeViewModel and drops the item
 * from the grid.
 */
package com.quanenor.ai.chat.ui.main

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.request.RoleAction
import com.quanenor.ai.chat.databinding.ActivityFavoriteRoleListBinding
import com.quanenor.ai.chat.ui.adapter.HomeRoleListAdapter
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.viewmodel.HomeViewModel
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 喜欢的角色列表页
 */
class FavoriteRoleListActivity : BaseActivity() {

    private lateinit var binding: ActivityFavoriteRoleListBinding

    private val adapter by lazy { HomeRoleListAdapter() }

    private val viewModel: HomeViewModel by viewModels()

    override fun onContentCreate(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView and loadData, which reach their views through
        // it.
        binding = ActivityFavoriteRoleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView attaches the adapter before loadData fills it. The cached list is read only
        // once here, so later changes to it show only after the screen is recreated.
        initView()
        loadData()
        observeData()
    }

    private fun observeData() {

    }

    private fun loadData() {
        // Favourites are the liked roles of the cached role list (is_liked from the server, kept by HomeViewModel.postRoleLike).
        adapter.setData(UserRoleListManager.userRoleListLiveData.value.orEmpty().filter { it.isLiked })
    }

    private val spacingDecoration = SpacingItemDecoration()

    private fun initView() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.recyclerView.addItemDecoration(spacingDecoration)
        adapter.setOnItemClickListener {
            if (it.isVip && !VipInfoManager.instance().isVip()) {
                PurchaseActivity.start(this, "role_unlock", it.roleId)
            } else {
                RoleConversationActivity.start(this, it.roleId)
            }
        }
        adapter.setOnLikeClickListener {
            notifyCancelFavorite(it.roleId)
            // Update like status to false
            it.isLiked = false
            viewModel.postRoleLike(it.roleId, RoleAction.CANCEL_LIKE.value)
            adapter.removeItem(it)
        }
        (binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 0 takes the full row
                    return if (adapter.getItemViewType(position) == 0) 2 else 1
                }
            }
        binding.recyclerView.adapter = adapter
    }

    private fun notifyCancelFavorite(roleId: String) {
        // The post runs on the IO dispatcher inside lifecycleScope, so it is cancelled if the
        // activity is destroyed before it runs.
        lifecycleScope.launch(Dispatchers.IO) {
            val intent = Intent()
            intent.putExtra("role_id", roleId)
            // Receivers of the "CancelFavorite" event find the unliked role's id in the "role_id"
            // extra.
            EventIntentLiveData.post(EventWrapper("CancelFavorite", intent))
        }
    }

    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Both dp sizes are converted to pixels once, when the decoration is created.
         */
        private val spacing = SizeUtils.dp2px(16f)
        private val innerSpacing = SizeUtils.dp2px(11f)

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            // Even positions form the left column, with a 16dp outer left margin and half the 11dp
            // gutter on the right; odd positions mirror this. For example, at 3x density the
            // gutter is 33px and each side gets 33/2 = 16px, leaving 32px between neighbours.
            if (position % 2 == 0) {
                outRect.left = spacing
                outRect.right = innerSpacing / 2
            } else {
                outRect.left = innerSpacing / 2
                outRect.right = spacing
            }

            // Only positions 0 and 1, the first row, get a top margin. Every item gets a 16dp
            // bottom margin, which also sets the gap between rows.
            if (position < 2)
                outRect.top = spacing
            outRect.bottom = spacing
        }
    }

    companion object
}
