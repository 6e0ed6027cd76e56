/*
 * Lists interest categories as selectable text tabs. The selected tab is both marked selected and
 * drawn in bold. A tap or a call to selectPosition moves the selection and redraws both affected
 * rows. Only a tap reports the new index to the listener.
 */
package com.quanenor.ai.chat.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.response.InterestInfo
import com.quanenor.ai.chat.databinding.WaiItemHomeCategoryListBinding

class HomeCategoryListAdapter : RecyclerView.Adapter<HomeCategoryListAdapter.ViewHolder>() {
    private val items = mutableListOf<InterestInfo>()
    /**
     * Index of the highlighted tab, starting at the first one.
     */
    private var selectedPosition = 0
    private var itemSelectListener: ((Int) -> Unit) = {}

    class ViewHolder(val binding: WaiItemHomeCategoryListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WaiItemHomeCategoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = items[position]

        // An empty interest id stands for the "all" category
        binding.tvCategory.text = if (item.interestId.isEmpty()) binding.tvCategory.context.getString(R.string.all_text)
        else item.title
        // Selected state and bold type both follow selectedPosition, so a recycled view never
        // keeps an earlier tab's look.
        binding.tvCategory.isSelected = position == selectedPosition
        binding.tvCategory.typeface = if(position == selectedPosition) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        holder.itemView.setOnClickListener {
            val last = selectedPosition
            selectedPosition = holder.absoluteAdapterPosition
            // The old row is redrawn first, then the new one. If both indices are the same, that
            // row is simply redrawn twice.
            notifyItemChanged(last)
            notifyItemChanged(selectedPosition)
            itemSelectListener(holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Moves the selection without calling the listener. For example, selectPosition(2) while 0 is
     * selected redraws rows 0 and 2.
     */
    fun selectPosition(position: Int) {
        val last = selectedPosition
        selectedPosition = position
        notifyItemChanged(last)
        notifyItemChanged(position)
    }

    fun setOnItemSelectListener(listener: (Int) -> Unit) {
        itemSelectListener = listener
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until itemCount.
     */
    fun getItem(position: Int): InterestInfo {
        return items[position]
    }
}
