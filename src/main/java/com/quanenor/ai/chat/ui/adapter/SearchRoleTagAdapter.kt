/*
 * Lists tag strings and colors the first occurrence of the current search keyword in each tag. The
 * keyword is read from SearchActivity at bind time, so each row shows whatever keyword was current
 * when it was last bound. setData replaces the tags and rebinds every row.
 */
package com.quanenor.ai.chat.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanenor.ai.chat.databinding.ItemSearchRoleTagBinding
import com.quanenor.ai.chat.ui.main.SearchActivity

class SearchRoleTagAdapter : RecyclerView.Adapter<SearchRoleTagAdapter.ViewHolder>() {
    private val items = mutableListOf<String>()

    class ViewHolder(val binding: ItemSearchRoleTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchRoleTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val textView = holder.binding.tvTag

        highlightKeyword(textView, item)
    }

    private fun highlightKeyword(textView: TextView, text: String) {
        // Matching runs on a lowercased copy, so "Anime" matches the keyword "anime". The span is
        // then applied to the original text at the same indices.
        val str = text.lowercase()
        val keyword = SearchActivity.currentKeyword()
        // For example, with text "Cute Cat" and keyword "cat", index is 5 and the span covers 5
        // until 8, coloring "Cat".
        val index = str.indexOf(keyword)

        if(index >= 0) {
            val builder = SpannableStringBuilder(text)
            val span = ForegroundColorSpan(Color.parseColor("#F24130"))
            // EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text inserted at either edge
            // of the match.
            builder.setSpan(span, index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = builder
        } else {
            textView.text = text
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<String>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
