/*
 * Shows a list of language codes as selectable rows and tracks which code is currently selected.
 * setData replaces the rows and redraws them. onBindViewHolder builds each row's label from two
 * string-resource lookups, and marks the row selected and bold when its code equals
 * selectedLanguage. A tap stores that row's code and redraws every row so the highlight moves. The
 * selection starts from LocaleHelper.currentLanguage() and only a tap can change it afterwards.
 */
package com.quanenor.ai.chat.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.util.LocaleHelper
import com.quanenor.ai.chat.databinding.ItemLanguageBinding

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Owned by the adapter; setData copies entries in, so later edits to the caller's list are not
     * seen until setData is called again.
     */
    private val items: MutableList<String> = mutableListOf()
    /**
     * Read once when the adapter is built. If it matches no entry in items, no row is highlighted.
     */
    var selectedLanguage: String = LocaleHelper.currentLanguage()
        private set

    class LanguageViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The third argument, false, leaves attaching the inflated row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Clears and refills the list and then redraws everything. selectedLanguage is kept even if
     * the new list lacks it, and an empty list shows no rows.
     */
    fun setData(data: List<String>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding.apply {
            tvTitle.text = items[position]
            // Both the selected state and the bold typeface use exact string equality, so
            // "zh-Hant" and "zh-hant" do not match.
            tvTitle.isSelected = items[position] == selectedLanguage
            tvTitle.typeface =
                if (items[position] == selectedLanguage) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

            // Looks up the label's leading part; the 21 codes here are the same set as in the
            // second lookup, and any other code yields an empty string.
            val pre = when (items[position]) {
                "ar" -> holder.binding.tvTitle.context.getString(R.string.language_ar_pre)
                "en" -> holder.binding.tvTitle.context.getString(R.string.language_en_pre)
                "ja" -> holder.binding.tvTitle.context.getString(R.string.language_ja_pre)
                "ko" -> holder.binding.tvTitle.context.getString(R.string.language_ko_pre)
                "ru" -> holder.binding.tvTitle.context.getString(R.string.language_ru_pre)
                "tr" -> holder.binding.tvTitle.context.getString(R.string.language_tr_pre)
                "th" -> holder.binding.tvTitle.context.getString(R.string.language_th_pre)
                "kn" -> holder.binding.tvTitle.context.getString(R.string.language_kn_pre)
                "de" -> holder.binding.tvTitle.context.getString(R.string.language_de_pre)
                "it" -> holder.binding.tvTitle.context.getString(R.string.language_it_pre)
                "zh-Hant" -> holder.binding.tvTitle.context.getString(R.string.language_tw_pre)
                "zh-Hans" -> holder.binding.tvTitle.context.getString(R.string.language_cn_pre)
                "hi" -> holder.binding.tvTitle.context.getString(R.string.language_hi_pre)
                "es" -> holder.binding.tvTitle.context.getString(R.string.language_es_pre)
                "nl" -> holder.binding.tvTitle.context.getString(R.string.language_nl_pre)
                "pl" -> holder.binding.tvTitle.context.getString(R.string.language_pl_pre)
                "sv" -> holder.binding.tvTitle.context.getString(R.string.language_sv_pre)
                "nb" -> holder.binding.tvTitle.context.getString(R.string.language_nb_pre)
                "ro" -> holder.binding.tvTitle.context.getString(R.string.language_ro_pre)
                "pt" -> holder.binding.tvTitle.context.getString(R.string.language_pt_pre)
                "fr" -> holder.binding.tvTitle.context.getString(R.string.language_fr_pre)

                else -> ""
            }

            // Looks up the language name for the parenthesised part, with the same fallback to an
            // empty string.
            val language = when (items[position]) {
                "ar" -> holder.binding.tvTitle.context.getString(R.string.language_ar)
                "en" -> holder.binding.tvTitle.context.getString(R.string.language_english)
                "ja" -> holder.binding.tvTitle.context.getString(R.string.language_ja)
                "ko" -> holder.binding.tvTitle.context.getString(R.string.language_ko)
                "ru" -> holder.binding.tvTitle.context.getString(R.string.language_ru)
                "de" -> holder.binding.tvTitle.context.getString(R.string.language_german)
                "fr" -> holder.binding.tvTitle.context.getString(R.string.language_french)
                "es" -> holder.binding.tvTitle.context.getString(R.string.language_spanish)
                "pt" -> holder.binding.tvTitle.context.getString(R.string.language_pt)
                "tr" -> holder.binding.tvTitle.context.getString(R.string.language_tr)
                "th" -> holder.binding.tvTitle.context.getString(R.string.language_th)
                "kn" -> holder.binding.tvTitle.context.getString(R.string.language_kn)
                "zh-Hant" -> holder.binding.tvTitle.context.getString(R.string.language_zh_tw)
                "zh-Hans" -> holder.binding.tvTitle.context.getString(R.string.language_zh_cn)
                "hi" -> holder.binding.tvTitle.context.getString(R.string.language_hi)
                "it" -> holder.binding.tvTitle.context.getString(R.string.language_it)
                "nl" -> holder.binding.tvTitle.context.getString(R.string.language_nl)
                "pl" -> holder.binding.tvTitle.context.getString(R.string.language_pl)
                "sv" -> holder.binding.tvTitle.context.getString(R.string.language_sv)
                "nb" -> holder.binding.tvTitle.context.getString(R.string.language_nb)
                "ro" -> holder.binding.tvTitle.context.getString(R.string.language_ro)
                else -> ""
            }

            // Replaces the plain code set above. For example, "de" becomes the language_de_pre
            // text followed by the language_german text in brackets, while an unknown code shows "
            // ()".
            tvTitle.text = "${pre} (${language})"

            root.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, because
                // the holder may be rebound. getOrNull drops NO_POSITION (-1) and indexes past the
                // end, such as after setData shrank the list.
                items.getOrNull(holder.absoluteAdapterPosition)?.apply {
                    selectedLanguage = this
                    // A full redraw is needed so the previously selected row loses its bold and
                    // selected state. No callback is fired, so callers must read selectedLanguage
                    // themselves.
                    notifyDataSetChanged()
                }
            }


        }
    }

    /**
     * Row count follows items, so it is zero until setData supplies entries.
     */
    override fun getItemCount(): Int {
        return items.size
    }


}
