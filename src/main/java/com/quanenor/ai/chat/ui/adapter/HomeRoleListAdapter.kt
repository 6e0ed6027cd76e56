/*
 * Shows role cards followed by a single footer row, using two holder types chosen by position.
 * Each card loads its cover from the preview video when one is present, and from the role image
 * otherwise. Each card also shows the name, like count, VIP badge, intro and like state. A like
 * tap flips the button at once and hands the role to the like listener; updateLike later sets the
 * stored flag from the action value and redraws that card. removeItem and setData change the
 * contents and redraw the whole list.
 */
package com.quanenor.ai.chat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.quanenor.ai.chat.data.request.RoleAction
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.ListFooterBinding
import com.quanenor.ai.chat.databinding.WaiItemHomeRoleListBinding
import com.quanenor.ai.chat.util.GlideUtil
import com.quanenor.ai.chat.util.setScaleOnTouch

class HomeRoleListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<RoleItem>()
    private var likeClickListener: ((RoleItem) -> Unit) = {}
    /**
     * RGB_565 decoding uses two bytes per pixel instead of four, which halves bitmap memory for
     * the video-frame covers.
     */
    private val requestOptions = RequestOptions().format(DecodeFormat.PREFER_RGB_565)
    private var itemClickListener: ((RoleItem) -> Unit) = {}

    fun removeItem(item: RoleItem) {
        // remove drops the first element equal to item. If nothing matches, the list stays the
        // same but is still redrawn.
        items.remove(item)
        notifyDataSetChanged()
    }

    fun setOnLikeClickListener(listener: (RoleItem) -> Unit) {
        likeClickListener = listener
    }

    fun updateLike(roleId: String, action: Int) {
        // Only the first role with this id is updated. An unknown id returns without redrawing
        // anything.
        val item = items.firstOrNull() { it.roleId == roleId } ?: return
        if (action == RoleAction.LIKE.value) {
            item.isLiked = true
        } else if (action == RoleAction.CANCEL_LIKE.value) {
            item.isLiked = false
        }
        val position = items.indexOf(item)
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    fun setData(list: List<RoleItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (RoleItem) -> Unit) {
        itemClickListener = listener
    }

    class ItemViewHolder(val binding: WaiItemHomeRoleListBinding) : RecyclerView.ViewHolder(binding.root)
    class FooterViewHolder(binding: ListFooterBinding) : RecyclerView.ViewHolder(binding.root)

    // One extra footer row after the items, none when the list is empty
    override fun getItemCount(): Int {
        return if(items.size > 0) items.size + 1 else 0
    }

    // 0 = footer, 1 = role item
    override fun getItemViewType(position: Int): Int {
        return if(position == items.size) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders have nothing to bind, so only role rows are filled. Here position is
        // always below items.size, because the footer sits at items.size.
        if(holder is ItemViewHolder) {
            val item = items[position]
            val binding = holder.binding
            // asBitmap on a video URL makes the loader decode a single frame to use as the cover.
            if (item.rolePreVideo.isNotEmpty()) {
                GlideUtil.with(binding.cover)
                    .asBitmap()
                    .load(item.rolePreVideo)
                    .apply(requestOptions)
                    .into(binding.cover)
            } else {
                GlideUtil.with(binding.cover)
                    .load(item.roleImage)
                    .into(binding.cover)
            }
            binding.tvName.text = item.roleName
            // The count is formatted with a string template because setText with an Int would be
            // read as a string resource id.
            binding.tvHotCount.text = "${item.likeCount}"
            binding.ivVip.visibility = if(item.isVip) View.VISIBLE else View.GONE

            binding.likeButton.isSelected = item.isLiked
            binding.tvIntro.text = item.roleIntro
            binding.tvIntro.visibility = if(item.roleIntro.isEmpty()) View.GONE else View.VISIBLE

            holder.itemView.setOnClickListener {
                itemClickListener(item)
            }
            holder.binding.likeButton.setOnClickListener {
                // The button's look changes immediately here, while item.isLiked only changes
                // later through updateLike.
                holder.binding.likeButton.setSelected(!it.isSelected, true)
                likeClickListener(item)
            }
            holder.itemView.setScaleOnTouch()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 from getItemViewType builds the footer; any other value builds a role card.
        if(viewType == 0) {
            val footerBinding = ListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FooterViewHolder(footerBinding)
        } else {
            val binding = WaiItemHomeRoleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }
    }

}
