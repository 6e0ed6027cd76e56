/*
 * Drives a settings list whose rows use one of four layouts, picked from each item's type. setData
 * replaces the list; the set methods then find a single row by comparing its title with a string
 * resource resolved through the given Context, change that row's fields in place and ask the list
 * to redraw. Binding fills only the views the chosen layout has, and each row click that passes
 * the rapid-click check goes to the listener. Rows only update if their titles equal those
 * localized strings, so items must be built from the same resources.
 */
package com.quanenor.ai.chat.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.ItemSettingListContentBinding
import com.quanenor.ai.chat.databinding.ItemSettingListNormalBinding
import com.quanenor.ai.chat.databinding.ItemSettingListSwitchBinding
import com.quanenor.ai.chat.databinding.ItemSettingListUnreadBinding
import com.quanenor.ai.chat.model.IconTextType
import com.quanenor.ai.chat.util.isRapidClick

class SettingListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Elsator.IconText>()

    /**
     * Defaults to doing nothing, so row taps have no effect until setOnItemClickListener replaces
     * it.
     */
    private var itemClickListener: ((Elsator.IconText) -> Unit) = {
    }

    fun setOnItemClickListener(listener: (Elsator.IconText) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item's type selects the holder; any value other than the content, switch or
     * unread types gets the normal layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * indexOfFirst returns -1 when no title matches, and then nothing changes; otherwise only the
     * first matching row is updated and redrawn on its own.
     */
    fun setAutoGreeting(context: Context, autoGreeting: Boolean) {
        val index = items.indexOfFirst { it.title == context.getString(R.string.me_auto_greeting) }
        if (index >= 0) {
            items.getOrNull(index)?.isChecked = autoGreeting
            notifyItemChanged(index)
        }
    }

    /**
     * Rebinds every row, but only when a row titled with the clean-cache string exists.
     */
    fun setCleanCacheDesc(desc: String, context: Context) {
        items.firstOrNull { it.title == context.getString(R.string.me_clean_cache) }?.apply {
            this.desc = desc
            notifyDataSetChanged()
        }
    }

    /**
     * A count of 3 becomes the text "3"; zero or a negative count becomes an empty string, which
     * the unread layout hides. The full redraw runs even when no row matches.
     */
    fun setContactUsCount(count: Int, context: Context) {
        items.firstOrNull { it.title == context.getString(R.string.setting_contact_us) }?.apply {
            desc = if (count > 0) count.toString() else ""
        }
        notifyDataSetChanged()
    }


    /**
     * Same lookup as setAutoGreeting, keyed on the animated chat background title.
     */
    fun setAnimateChatBg(context: Context, animateChatBg: Boolean) {
        val index = items.indexOfFirst { it.title == context.getString(R.string.me_animate_chat_bg) }
        if (index >= 0) {
            items.getOrNull(index)?.isChecked = animateChatBg
            notifyItemChanged(index)
        }
    }

    /**
     * sex is stored as the row's iconRes, which onBindViewHolder hands to setImageResource, so
     * callers must pass a drawable resource id here.
     */
    fun setGender(context: Context, sex: Int, desc: String) {
        val index = items.indexOfFirst { it.title == context.getString(R.string.profile_gender) }
        if (index >= 0) {
            // Description and icon are both set before the single notifyItemChanged, so
            // one rebind shows both.
            items.getOrNull(index)?.run {
                this.desc = desc
                iconRes = sex
            }
            notifyItemChanged(index)
        }
    }

    fun setTranslateEnabled(context: Context, enabled: Boolean) {
        val index = items.indexOfFirst { it.title == context.getString(R.string.setting_translate) }
        if (index >= 0) {
            items.getOrNull(index)?.isChecked = enabled
            notifyItemChanged(index)
        }
    }

    /**
     * Only the description changes; the icon and checked state stay as they were.
     */
    fun setGenderPreference(context: Context, desc: String) {
        val index = items.indexOfFirst { it.title == context.getString(R.string.gender_preference) }
        if (index >= 0) {
            items.getOrNull(index)?.run {
                this.desc = desc
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Replaces all rows and redraws the whole list, so it must run before the set methods, which
     * can only update rows already present.
     */
    fun setData(data: List<Elsator.IconText>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Each layout shows only some fields: normal shows icon and title, unread adds desc as a count
     * badge hidden when desc is empty, switch adds the checked state, and content adds desc as
     * text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is NormalViewHolder) {
            holder.binding.ivIcon.setImageResource(item.iconRes)
            holder.binding.tvName.text = item.title
        } else if (holder is UnreadViewHolder) {
            holder.binding.ivIcon.setImageResource(item.iconRes)
            holder.binding.tvName.text = item.title
            holder.binding.tvUnreadCount.text = item.desc
            holder.binding.tvUnreadCount.visibility = if (item.desc.isNotEmpty()) View.VISIBLE else View.GONE
        } else if (holder is SwitchViewHolder) {
            // The switch is disabled, so touching it does not toggle it; its checked state comes
            // only from item.isChecked on rebind, and taps go to the row click handler.
            holder.binding.switchButton.isEnabled = false
            holder.binding.ivIcon.setImageResource(item.iconRes)
            holder.binding.tvName.text = item.title
            holder.binding.switchButton.isChecked = item.isChecked
        } else if (holder is ContentViewHolder) {
            holder.binding.ivIcon.setImageResource(item.iconRes)
            holder.binding.tvName.text = item.title
            holder.binding.tvDesc.text = item.desc
        }
        // A click dropped by isRapidClick never reaches the listener.
        holder.itemView.setOnClickListener {
            if (it.isRapidClick()) {
                return@setOnClickListener
            }
            itemClickListener(item)
        }
    }

    /**
     * Inflates each layout without attaching it to parent, since RecyclerView adds the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == IconTextType.TypeContent.type) {
            ContentViewHolder(ItemSettingListContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == IconTextType.TypeSwitch.type) {
            SwitchViewHolder(ItemSettingListSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == IconTextType.TypeUnread.type) {
            UnreadViewHolder(ItemSettingListUnreadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            NormalViewHolder(ItemSettingListNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    }

    class ContentViewHolder(val binding: ItemSettingListContentBinding) : RecyclerView.ViewHolder(binding.root)
    class NormalViewHolder(val binding: ItemSettingListNormalBinding) : RecyclerView.ViewHolder(binding.root)
    class UnreadViewHolder(val binding: ItemSettingListUnreadBinding) : RecyclerView.ViewHolder(binding.root)
    class SwitchViewHolder(val binding: ItemSettingListSwitchBinding) : RecyclerView.ViewHolder(binding.root)
}
