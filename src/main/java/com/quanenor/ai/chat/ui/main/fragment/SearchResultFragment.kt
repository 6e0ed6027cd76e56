/*
 * Collects the shared view model's results for the life of the view and shows each emission as the
 * full list or the empty view, logging one event for every emission. Searching happens in onResume
 * and only while the activity has set the pending flag, so a keyword is searched once, when this
 * page becomes visible. Row taps go through the adapter's callback to openRole, which chooses
 * between the paywall and the chat.
 */
package com.quanenor.ai.chat.ui.main.fragment

import Evtario.SearchEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.FragmentSearchResultBinding
import com.quanenor.ai.chat.databinding.ItemSearchResultRoleBinding
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.ui.adapter.SearchRoleTagAdapter
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.util.GlideUtil
import com.quanenor.ai.chat.util.isRapidClick
import com.quanenor.ai.chat.viewmodel.SearchViewModel
import kotlinx.coroutines.launch

/**
 * The search page's second tab: the roles found for the keyword SearchActivity stored in the
 * shared SearchViewModel. A keyword waiting there (pending) is searched when this page shows.
 */
class SearchResultFragment : BaseFragment() {

    companion object {
        fun newInstance(): SearchResultFragment = SearchResultFragment()
    }

    private lateinit var binding: FragmentSearchResultBinding
    /**
     * Scoped to the activity, so the keyword and results are the ones SearchActivity and its other
     * pages use.
     */
    private val viewModel: SearchViewModel by activityViewModels()
    private val adapter = ResultAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Set before any data arrives, so every bound row already calls back into this fragment.
        adapter.onItemClick = { openRole(it) }
        // results has no replay, so it is collected from here on, before any search is started.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces the whole list rather than appending to it.
            viewModel.results.collect { response ->
                // A failed search (null) shows as no result, like an empty one.
                val roles = response?.let { UserRoleListManager.filterNsfw(it).chatList }.orEmpty()
                adapter.setData(roles)
                // The empty view and the list are toggled opposite ways, so exactly one of them is
                // visible.
                binding.emptyView.visibility = if (roles.isEmpty()) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (roles.isEmpty()) View.GONE else View.VISIBLE
                // Logged on every emission, so repeating a search logs again.
                SearchEvents.logSearchPage(
                    if (roles.isEmpty()) SearchEvents.SearchActions.noResult else SearchEvents.SearchActions.showResult
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before searching, so a later resume with no new keyword does not
        // search again.
        if (viewModel.pending) {
            viewModel.pending = false
            viewModel.search()
        }
    }

    private fun openRole(role: RoleItem) {
        // Nothing opens once the fragment has left its activity.
        val context = activity ?: return
        // A VIP role opens the paywall for a user without VIP instead of the chat.
        if (role.isVip && !VipInfoManager.instance().isVip()) {
            PurchaseActivity.start(context, "role_unlock", role.roleId)
        } else {
            RoleConversationActivity.start(context, role.roleId)
        }
    }

    /** One row per role found: avatar, name, gender, intro and its tags with the keyword marked. */
    private class ResultAdapter : RecyclerView.Adapter<ResultAdapter.ViewHolder>() {

        /**
         * Only setData changes this list, and each call replaces it entirely.
         */
        private val items = mutableListOf<RoleItem>()
        /**
         * A no-op until the fragment assigns its handler.
         */
        var onItemClick: (RoleItem) -> Unit = {}

        /**
         * Each holder creates its own tag adapter once and reuses it for every role bound to the
         * row.
         */
        class ViewHolder(val binding: ItemSearchResultRoleBinding) : RecyclerView.ViewHolder(binding.root) {
            val tagAdapter = SearchRoleTagAdapter()
        }

        fun setData(data: List<RoleItem>) {
            items.clear()
            items.addAll(data)
            // Every visible row is rebound after a replacement.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val holder = ViewHolder(ItemSearchResultRoleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // The horizontal tag list is wired once per holder here, not on each bind.
            holder.binding.roleTag.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.roleTag.adapter = holder.tagAdapter
            return holder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            val binding = holder.binding
            // Uses roleImage when roleIcon is empty, cropped to a circle.
            GlideUtil.with(binding.ivAvatar).load(item.roleIcon.ifEmpty { item.roleImage })
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivAvatar)
            binding.tvRoleName.text = item.roleName
            // Uses the description when the intro is empty.
            binding.tvRoleDesc.text = item.roleIntro.ifEmpty { item.roleDescription }
            // Any gender value other than the female and male values shows the "other" text.
            binding.tvRoleGender.setText(
                when (item.gender) {
                    Gender.FEMALE.value -> R.string.gender_female
                    Gender.MALE.value -> R.string.gender_male
                    else -> R.string.gender_other
                }
            )
            holder.tagAdapter.setData(item.roleTags)
            // The listener is set again on every bind so that a recycled row opens the role it now
            // shows, not an earlier one.
            holder.itemView.setOnClickListener {
                // Taps that follow too quickly after the previous one are dropped.
                if (it.isRapidClick()) return@setOnClickListener
                onItemClick(item)
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
