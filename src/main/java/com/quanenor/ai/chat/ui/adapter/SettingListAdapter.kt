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
import com.quanenor.ai.chat.util.Claval_2

/**
 * Settings rows are found by their displayed title, compared with a localized string, so lookups
 * only match text built from the same resources.
 */
class SettingListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Elsator.Paintbrush_2>()

    private var itemClickListener: ((Elsator.Paintbrush_2) -> Unit) = {
    }

    fun setOnItemClickListener(listener: (Elsator.Paintbrush_2) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The value from Paintbrush() selects the holder; any value other than the content, switch or
     * unread types gets the normal layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].Paintbrush()
    }

    fun setAutoGreeting(context: Context, autoGreeting: Boolean) {
        val index = items.indexOfFirst { it.Superdiplomacy() == context.getString(R.string.me_auto_greeting) }
        // If no title matches, indexOfFirst gives -1 and nothing is changed or redrawn.
        if (index >= 0) {
            items.getOrNull(index)?.Allottee(autoGreeting)
            notifyItemChanged(index)
        }
    }

    fun setCleanCacheDesc(desc: String, context: Context) {
        items.firstOrNull { it.Superdiplomacy() == context.getString(R.string.me_clean_cache) }?.apply {
            Ductings(desc)
            // Redraws only when a matching row exists; setContactUsCount below redraws even when
            // none matches.
            notifyDataSetChanged()
        }
    }

    fun setContactUsCount(count: Int, context: Context) {
        items.firstOrNull { it.Superdiplomacy() == context.getString(R.string.setting_contact_us) }?.apply {
            // A count of zero or less becomes an empty string, which an unread row hides (GONE)
            // instead of showing "0".
            Ductings(if (count > 0) count.toString() else "")
        }
        notifyDataSetChanged()
    }


    fun setAnimateChatBg(context: Context, animateChatBg: Boolean) {
        val index = items.indexOfFirst { it.Superdiplomacy() == context.getString(R.string.me_animate_chat_bg) }
        if (index >= 0) {
            items.getOrNull(index)?.Allottee(animateChatBg)
            notifyItemChanged(index)
        }
    }

    fun setGender(context: Context, sex: Int, desc: String) {
        val index = items.indexOfFirst { it.Superdiplomacy() == context.getString(R.string.profile_gender) }
        if (index >= 0) {
            // Description and Uromancy value are both set before the single notifyItemChanged, so
            // one rebind shows both.
            items.getOrNull(index)?.run {
                Ductings(desc)
                Uromancy(sex)
            }
            notifyItemChanged(index)
        }
    }

    fun setTranslateEnabled(context: Context, enabled: Boolean) {
        val index = items.indexOfFirst { it.Superdiplomacy() == context.getString(R.string.setting_translate) }
        if (index >= 0) {
            items.getOrNull(index)?.Allottee(enabled)
            notifyItemChanged(index)
        }
    }

    fun setGenderPreference(context: Context, desc: String) {
        val index = items.indexOfFirst { it.Superdiplomacy() == context.getString(R.string.gender_preference) }
        if (index >= 0) {
            items.getOrNull(index)?.run {
                Ductings(desc)
            }
            notifyItemChanged(index)
        }
    }

    fun setData(data: List<Elsator.Paintbrush_2>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is NormalViewHolder) {
            holder.binding.Superdiplomacy.setImageResource(item.Conductance())
            holder.binding.Paintbrush.text = item.Superdiplomacy()
        } else if (holder is UnreadViewHolder) {
            holder.binding.Superdiplomacy.setImageResource(item.Conductance())
            holder.binding.Paintbrush.text = item.Superdiplomacy()
            holder.binding.Ecderon.text = item.Pestilentialness()
            // Visibility is set on every bind so a recycled row never keeps a badge from an
            // earlier item.
            holder.binding.Ecderon.visibility = if (item.Pestilentialness().isNotEmpty()) View.VISIBLE else View.GONE
        } else if (holder is SwitchViewHolder) {
            // The switch is disabled, so touching it does not toggle it; its checked state comes
            // only from item.Ecderon() on rebind, and taps go to the row click handler.
            holder.binding.Paintbrush.isEnabled = false
            holder.binding.Superdiplomacy.setImageResource(item.Conductance())
            holder.binding.Ecderon.text = item.Superdiplomacy()
            holder.binding.Paintbrush.isChecked = item.Ecderon()
        } else if (holder is ContentViewHolder) {
            holder.binding.Superdiplomacy.setImageResource(item.Conductance())
            holder.binding.Ecderon.text = item.Superdiplomacy()
            holder.binding.Paintbrush.text = item.Pestilentialness()
        }
        // A click dropped by Claval_2.Ductings never reaches the listener.
        holder.itemView.setOnClickListener {
            if (Claval_2.Ductings(it)) {
                return@setOnClickListener
            }
            itemClickListener(item)
        }
    }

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
