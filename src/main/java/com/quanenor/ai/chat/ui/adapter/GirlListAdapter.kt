/*
 * Shows a row of role icons in which one entry is marked by a visible selection view. Binding uses
 * a bundled mipmap icon when one matches the role name, and otherwise loads the remote icon with a
 * circle crop. A tap moves the selection, redraws the old and new rows, then passes the role to
 * the listener. setData replaces the list and resets the selection to the first row.
 */
package com.quanenor.ai.chat.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.ItemGirlListBinding
import com.quanenor.ai.chat.util.GlideUtil
import com.bribeza.base.app.BaseApplication
import java.util.Locale

class GirlListAdapter : RecyclerView.Adapter<GirlListAdapter.ViewHolder>() {
    private val items = mutableListOf<RoleItem>()
    private var itemClickListener: ((RoleItem) -> Unit) = {}
    /**
     * Index into items of the highlighted row. Only this adapter changes it; it starts at 0 and
     * setData resets it to 0.
     */
    var selectedPosition = 0
        private set


    class ViewHolder(val binding: ItemGirlListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGirlListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        if(selectedPosition == position) {
            holder.binding.selectView.visibility = View.VISIBLE
        } else {
            holder.binding.selectView.visibility = View.GONE
        }

        // Prefer a bundled icon named after the role; otherwise load the remote one
        val name = item.roleName.replace(" ", "")
        // For a role named "Ada Lee" this looks up mipmap role_icon_adalee. getIdentifier returns
        // 0 when no such resource exists.
        var resId = holder.binding.cover.context.resources.getIdentifier("role_icon_" + name.lowercase(Locale.ENGLISH), "mipmap", BaseApplication.appContext.packageName)
        if (resId == 0) {
            // Clearing the image first stops a recycled holder from showing the previous row's
            // icon while the remote one loads.
            holder.binding.cover.setImageDrawable(null)
            GlideUtil.with(holder.binding.cover).load(item.roleIcon).apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.binding.cover)
        } else {
            // Cancels any pending remote load on this recycled view, so that load cannot later
            // overwrite the bundled icon.
            Glide.with(holder.binding.cover).clear(holder.binding.cover)
            holder.binding.cover.setImageResource(resId)
        }

        holder.binding.root.setOnClickListener {
            val previousSelectedPosition = selectedPosition
            // The position is read from the holder at click time because the bound position can be
            // stale after items move.
            selectedPosition = holder.absoluteAdapterPosition
            notifyItemChanged(selectedPosition)
            notifyItemChanged(previousSelectedPosition)
            itemClickListener(item)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<RoleItem>) {
        selectedPosition = 0
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (RoleItem) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = items.size
}
