/*
 * Shows one list of chip texts at a time, taken from the current SuggestMessage according to the
 * topics flag. Both update and showTopics rebuild that list through refill. The flag also picks
 * the chip layout, so every row has the same view type until the next switch.
 */
package com.quanenor.ai.chat.page

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.response.SuggestMessage
import com.quanenor.ai.chat.databinding.ItemRecommendMessageBinding
import com.quanenor.ai.chat.databinding.ItemRecommendTopicMsgBinding
import com.quanenor.ai.chat.util.ViewUtils

/**
 * The suggestion chips under a chat: the role's suggested replies ("one"), or, once the topic
 * button switches to them, its topics ("two"). Tapping a chip hands its text to the click listener.
 */
class RecommendMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept so that flipping the flag can refill from the last suggestions without waiting for
     * another update.
     */
    private var suggest = SuggestMessage()

    private var topics = false

    private val items = mutableListOf<String>()

    private var itemClickListener: (String) -> Unit = {}

    class MessageHolder(val binding: ItemRecommendMessageBinding) : RecyclerView.ViewHolder(binding.root)

    class TopicHolder(binding: ItemRecommendTopicMsgBinding) : RecyclerView.ViewHolder(binding.root) {
        val text: TextView = binding.root.findViewById(R.id.tv_message)
    }

    fun update(message: SuggestMessage) {
        suggest = message
        refill()
    }

    /** Shows the topics (true) or the suggested replies (false). */
    fun showTopics(show: Boolean) {
        topics = show
        refill()
    }

    fun isShowingTopics() = topics

    fun onItemClick(listener: (String) -> Unit) {
        itemClickListener = listener
    }

    private fun refill() {
        items.clear()
        // With the flag set, the chips come from two, otherwise from one. The old texts are
        // cleared first, so no chip from the other list stays behind.
        items.addAll(if (topics) suggest.two else suggest.one)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Type 1 inflates the topic layout and type 0 the suggestion layout. Because the type follows
     * the flag, the full refresh in refill makes RecyclerView rebuild every row in the other
     * layout.
     */
    override fun getItemViewType(position: Int) = if (topics) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            TopicHolder(ItemRecommendTopicMsgBinding.inflate(inflater, parent, false))
        } else {
            MessageHolder(ItemRecommendMessageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val content = items[position]
        when (holder) {
            is MessageHolder -> holder.binding.messageView.text = content
            is TopicHolder -> holder.text.text = content
        }
        // The text is captured at bind time. A tap hands it on only when ViewUtils.isFastClick
        // does not flag the tap as coming too soon after the last one.
        holder.itemView.setOnClickListener {
            if (!ViewUtils.isFastClick(it)) itemClickListener(content)
        }
    }
}
