package com.quanenor.ai.chat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanenor.ai.chat.databinding.ItemCustomPhotoBinding
import com.quanenor.ai.chat.util.GlideUtil
import java.io.File

/**
 * The background photos of a custom role (create step 5 and the edit screen): one tile per photo,
 * with a delete button, then an "add" tile that asks the screen for a new photo.
 * A photo is a remote URL or a local file path (a crop output).
 */
class CustomPhotoListAdapter : RecyclerView.Adapter<CustomPhotoListAdapter.PhotoViewHolder>() {

    class PhotoViewHolder(val binding: ItemCustomPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<String>()

    private var addClickListener: () -> Unit = {}

    fun setOnAddClickListener(listener: () -> Unit) {
        addClickListener = listener
    }

    fun addPhoto(path: String) {
        items.add(path)
        notifyDataSetChanged()
    }

    /** A copy of the photos in their order on screen. */
    fun photos(): List<String> = items.toList()

    override fun getItemCount(): Int = items.size + 1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The photos run in one horizontal row.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ItemCustomPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val binding = holder.binding
        // The last tile is the "add" tile.
        if (position >= items.size) {
            binding.cover.setImageDrawable(null)
            binding.deleteButton.visibility = View.GONE
            binding.ivPlaceholder.visibility = View.VISIBLE
            binding.root.setOnClickListener { addClickListener() }
            return
        }
        val photo = items[position]
        binding.ivPlaceholder.visibility = View.GONE
        binding.deleteButton.visibility = View.VISIBLE
        binding.root.setOnClickListener(null)
        val source: Any = if (photo.startsWith("http")) photo else File(photo)
        GlideUtil.with(binding.cover).loadObject(source).into(binding.cover)
        binding.deleteButton.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index in items.indices) {
                items.removeAt(index)
                notifyDataSetChanged()
            }
        }
    }
}
