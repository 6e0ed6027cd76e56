/*
 * Shows roles as rounded cards, each with the role's name and a circle-cropped icon, and passes
 * the tapped card's RoleItem to a caller-supplied callback. The caller replaces the whole list
 * through setItems, which redraws every row. Until a callback is registered, taps do nothing.
 */
package com.quanenor.ai.chat.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.RequestOptions
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.ItemRecommendUserListBinding
import com.quanenor.ai.chat.util.GlideUtil
import java.io.File

class RecommendUserListAdapter : RecyclerView.Adapter<RecommendUserListAdapter.ViewHolder>() {
    /**
     * The adapter keeps its own copy of the roles, so later changes to the list passed to setItems
     * do not reach the view.
     */
    private val items = ArrayList<RoleItem>()

    private var itemClickListener: (RoleItem) -> Unit = {}

    class ViewHolder(val binding: ItemRecommendUserListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecommendUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setOnItemClickListener(click: (RoleItem) -> Unit) {
        itemClickListener = click
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.binding.apply {
            // The corner radius is reapplied on every bind because recycled views pass through
            // here again.
            ViewUtils.setCornerRadius(root, SizeUtils.dp2px(16F))
            tvName.text = item.roleName
            // Local icons are given as file:// paths and loaded as files
            GlideUtil.with(cover)
                .load(
                    if (item.roleIcon.startsWith("file://")) File(
                        item.roleIcon.replace(
                            "file://",
                            ""
                        )
                    ) else item.roleIcon
                )
                .apply(RequestOptions.circleCropTransform())
                .into(cover)
        }
        // The lambda reads itemClickListener only when the card is tapped, so a listener set after
        // binding still receives the tap, along with the item captured at bind time.
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(item)
        }
    }

    fun setItems(data: List<RoleItem>) {
        items.clear()
        items.addAll(data)
        // Every row is rebound even if most roles are unchanged; passing an empty list clears the
        // view.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
