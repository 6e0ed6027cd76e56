package com.quanenor.ai.chat.ui.adapter

import Elsator.TagRoleListVo
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanenor.ai.chat.databinding.ItemSearchTagListBinding

/**
 * The search page's role groups ("New Characters" and the interest groups): a title per group and
 * a horizontal row of its role covers (SearchTagRoleListAdapter, which opens the chat on a tap).
 */
class RoleGroupAdapter : RecyclerView.Adapter<RoleGroupAdapter.ViewHolder>() {

    private val items = mutableListOf<TagRoleListVo>()

    class ViewHolder(val binding: ItemSearchTagListBinding) : RecyclerView.ViewHolder(binding.root) {
        val roleAdapter = SearchTagRoleListAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<TagRoleListVo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemSearchTagListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.recyclerView.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        holder.binding.recyclerView.adapter = holder.roleAdapter
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = items[position]
        holder.binding.tvTagName.text = group.tag
        holder.roleAdapter.setData(group.roleList)
    }

    override fun getItemCount(): Int = items.size
}
