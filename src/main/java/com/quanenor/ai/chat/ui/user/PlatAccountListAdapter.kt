/*
 * Shows one row per platform account. Each row has a platform logo, a name, and either the linked
 * email or a prompt to link. updateData replaces the whole list and redraws every row. Taps go to
 * the listener set through setOnItemClickListener, which does nothing until one is set.
 */
package com.quanenor.ai.chat.ui.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.ItemPlatAccountListBinding
import com.quanenor.ai.chat.model.AccountLoginInfo

class PlatAccountListAdapter : RecyclerView.Adapter<PlatAccountListAdapter.ViewHolder>() {
    private val items = mutableListOf<AccountLoginInfo>()
    /**
     * The default is a no-op, so taps before a listener is set are ignored.
     */
    private var itemClickListener: (AccountLoginInfo) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlatAccountListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    fun setOnItemClickListener(listener: (AccountLoginInfo) -> Unit) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        // Only "Google" and "Facebook" set a logo here. Any other type leaves ivLogo as it is.
        when (item.type) {
            "Google" -> binding.ivLogo.setImageResource(R.mipmap.chat_ic_account_4)
            "Facebook" -> binding.ivLogo.setImageResource(R.mipmap.chat_ic_account_2)
        }

        // For type "Google", this reads "Google " followed by the setting_account string.
        binding.tvName.text = "${item.type} ${binding.tvName.context.getString(R.string.setting_account)}"
        if (item.isBind) {
            binding.tvEmail.text = item.email
            binding.tvEmail.setTextColor(binding.tvEmail.context.resources.getColor(R.color.color_30D158))
        } else {
            binding.tvEmail.text = "${binding.tvEmail.context.getString(R.string.link_now)}"
            binding.tvEmail.setTextColor(binding.tvEmail.context.resources.getColor(R.color.white))
        }

        // The listener is set again on each bind, so a tap always reports the item bound to that
        // row most recently.
        holder.itemView.setOnClickListener {
            itemClickListener(item)
        }

        // The right arrow shows only on rows that are not yet linked.
        binding.ivRightArrow.visibility = if (item.isBind) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = items.size

    /**
     * The entries are copied into the adapter's own list, so changing newItems afterwards does not
     * change what is shown until the next update.
     */
    fun updateData(newItems: List<AccountLoginInfo>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemPlatAccountListBinding) : RecyclerView.ViewHolder(binding.root)
}
