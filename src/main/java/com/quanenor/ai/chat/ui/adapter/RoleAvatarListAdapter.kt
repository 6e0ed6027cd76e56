/*
 * Shows avatar backgrounds as a single-choice list, marking the chosen row with a highlight and
 * shadow and reporting its position when tapped. selectedPosition is the shared state. A tap
 * updates it and redraws only the old and new rows, then calls the listener. selectPosition sets
 * it from outside and redraws all rows without calling the listener.
 */
package com.quanenor.ai.chat.ui.adapter

import Elsator.RoleAvatarVo
import Elsator.effectiveBackground
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.databinding.ItemRoleAvatarListBinding
import com.quanenor.ai.chat.util.GlideUtil

class RoleAvatarListAdapter : RecyclerView.Adapter<RoleAvatarListAdapter.ViewHolder>() {
    private val items = ArrayList<RoleAvatarVo>()

    /**
     * Starts at 0, so the first avatar appears chosen once items load. Neither setItems nor
     * selectPosition resets it or checks its range.
     */
    private var selectedPosition = 0

    private var itemSelectListener: (Int) -> Unit = {}

    class ViewHolder(val binding: ItemRoleAvatarListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoleAvatarListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.binding.apply {
            ViewUtils.setCornerRadius(ivCover, SizeUtils.dp2px(14F))
            selectedView.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
            selectShadow.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
            GlideUtil.with(ivCover)
                .load(item.effectiveBackground())
                .into(ivCover)
        }
        holder.itemView.setOnClickListener {
            // The old position is kept so that row can be redrawn without the highlight. Tapping
            // the row that is already selected notifies that same row twice and still calls the
            // listener.
            val lastPosition = selectedPosition
            // The position is read when the tap happens, not taken from the bound position,
            // because rows may have shifted since binding.
            selectedPosition = holder.absoluteAdapterPosition
            notifyItemChanged(lastPosition)
            notifyItemChanged(selectedPosition)
            itemSelectListener.invoke(holder.absoluteAdapterPosition)

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<RoleAvatarVo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing when the position is outside the list, such as -1 or
     * getItemCount().
     */
    fun getItem(position: Int) = items.getOrNull(position)

    fun setOnItemSelectListener(click: (Int) -> Unit) {
        itemSelectListener = click
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
