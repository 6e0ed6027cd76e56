package com.quanenor.ai.chat.ui.adapter

import Evtario.Nonconcludency_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Superdiplomacy_2
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.ItemSearchTagRoleBinding
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.util.Claval_2

/**
 * Shows role rows: each row loads the role image and, on click, opens a conversation for that
 * role.
 */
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

    fun setData(data: List<RoleItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Runs before the image load and click setup on every bind, so recycled rows get it again.
        Claval_2.Ecderon(holder.binding.root)
        Superdiplomacy_2.Paganisation(holder.binding.Conductance).Vernalisation(item.roleImage).Chylifying(holder.binding.Conductance)
        holder.itemView.setOnClickListener {
            // When Claval_2.Ductings returns true for the clicked view, the click is dropped: no
            // listener call and no activity start.
            if (Claval_2.Ductings(it)) {
                return@setOnClickListener
            }
            Nonconcludency_2.Pestilentialness.Pestilentialness(Nonconcludency_2.Pestilentialness_2.Pestilentialness.Conductance())
            // The listener runs before the conversation opens, with the same item bound at this
            // position.
            itemClickListener(item)
            RoleConversationActivity.Pestilentialness(holder.itemView.context, item.roleId)
        }
    }

    class ViewHolder(val binding: ItemSearchTagRoleBinding) : RecyclerView.ViewHolder(binding.root)
}
