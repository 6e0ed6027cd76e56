/*
 * Shows roles as a list of cover images loaded with Glide from each item's roleImage. setData
 * replaces the whole list and redraws every row. A tap that passes the rapid-click check logs a
 * search-page recommend event, calls the item click listener with the role, and then opens that
 * role's conversation screen by its roleId.
 */
package com.quanenor.ai.chat.ui.adapter

import Evtario.SearchEvents
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.ItemSearchTagRoleBinding
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.util.isRapidClick
import com.quanenor.ai.chat.util.setScaleOnTouch

class SearchTagRoleListAdapter : RecyclerView.Adapter<SearchTagRoleListAdapter.ViewHolder>() {

    private val items = mutableListOf<RoleItem>()
    private var itemClickListener: ((RoleItem) -> Unit) = {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSearchTagRoleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not shown until setData is called again.
     */
    fun setData(data: List<RoleItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.root.setScaleOnTouch()
        Glide.with(holder.binding.cover).load(item.roleImage).into(holder.binding.cover)
        holder.itemView.setOnClickListener {
            // When isRapidClick returns true for the clicked view, the click is dropped: no
            // listener call and no activity start.
            if (it.isRapidClick()) {
                return@setOnClickListener
            }
            // The event is logged before the listener runs, and the conversation screen is started
            // last.
            SearchEvents.logSearchPage(SearchEvents.SearchActions.cliRecommend)
            itemClickListener(item)
            RoleConversationActivity.start(holder.itemView.context, item.roleId)
        }
    }

    class ViewHolder(val binding: ItemSearchTagRoleBinding) : RecyclerView.ViewHolder(binding.root)
}
