/*
 * Renders a single-choice list of PurchaseItem plans. setItems replaces the whole list.
 * onBindViewHolder fills title, subtitle, price and discount, and styles each row by comparing its
 * position with selectedPosition. A tap on an unselected row stores that position and reports the
 * item through onItemClick. The selection is held by index, not by product, so it stays on the
 * same index when the list is replaced.
 */
package com.quanenor.ai.chat.ui.subscription

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quanenor.ai.chat.databinding.LayoutPurchaseItemBinding
import com.bribeza.iap.server.response.purchase.PurchaseItem

class PurchaseItemAdapter : RecyclerView.Adapter<PurchaseItemAdapter.ViewHolder>() {
    private val items = mutableListOf<PurchaseItem>()
    /**
     * Keyed by productId; a non-empty entry replaces the default price text for that product.
     */
    private val priceOverrides = mutableMapOf<String, String>()
    var onItemClick: (PurchaseItem) -> Unit = {}
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private var selectedPosition = 0

    class ViewHolder(val binding: LayoutPurchaseItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutPurchaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text =
            BasePurchaseFragment.localizeText(holder.binding.tvTitle.context, item.clientProductTitle)
        holder.binding.tvSubTitle.text =
            BasePurchaseFragment.localizeText(holder.binding.tvSubTitle.context, item.promoteDescription)
        // Example: with no override and a price of 9.99, the row shows $9.99.
        val overridePrice = priceOverrides[item.productId]
        if (!overridePrice.isNullOrEmpty()) {
            holder.binding.tvPrice.text = overridePrice
        } else {
            holder.binding.tvPrice.text = "$${item.price}"
        }

        if (item.discount.isNotEmpty()) {
            holder.binding.tvDiscount.visibility = View.VISIBLE
            // A discount of 30% shows as 30% OFF; an empty discount hides the badge entirely.
            holder.binding.tvDiscount.text = "${item.discount} OFF"
        } else {
            holder.binding.tvDiscount.visibility = View.GONE
        }

        if (selectedPosition == position) {
            // 选中状态
            holder.binding.tvTitle.setTextColor(Color.WHITE)
            holder.binding.tvSubTitle.setTextColor(Color.parseColor("#BFFFFFFF"))
            holder.binding.tvPrice.setTextColor(Color.WHITE)
        } else {
            // 未选中状态
            holder.binding.tvTitle.setTextColor(Color.parseColor("#ABFFFFFF"))
            holder.binding.tvSubTitle.setTextColor(Color.parseColor("#ABFFFFFF"))
            holder.binding.tvPrice.setTextColor(Color.parseColor("#ABFFFFFF"))
        }
        holder.binding.bgView.isSelected = selectedPosition == position
        // position is captured at bind time; tapping the row that is already selected does
        // nothing, so onItemClick fires only when the selection changes.
        holder.itemView.setOnClickListener {
            if (selectedPosition != position) {
                selectedPosition = position
                onItemClick(item)
            }
        }
    }

    fun setItems(data: List<PurchaseItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
