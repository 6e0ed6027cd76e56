/*
 * Renders a horizontal list of chat backgrounds, with an optional "add" cell at adapter position
 * 0, and tracks which background is selected. The host feeds data through setData, addItem and
 * removeItem, and toggles the add cell and edit mode through setEditState. Because the add cell
 * shifts every adapter position by one while it is shown, positions are converted to items indices
 * before selection checks and click callbacks. Only the selected cell may play video, and only
 * when setUseVideo(true) was called; every other cell shows a still image.
 */
package com.quanenor.ai.chat.ui.adapter

import Elsator.BgItem
import Elsator.BgUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.databinding.ItemRoleChatAddBinding
import com.quanenor.ai.chat.databinding.ItemRoleChatBgBinding
import com.quanenor.ai.chat.widgets.VideoPlayerView

/**
 * roleId is used only when asking the selected cell's player to show video.
 */
class RoleChatBgListAdapter(private val roleId: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Indices into this list, not adapter positions, are what selectedIndex and the click
     * callback's index refer to.
     */
    private val items = mutableListOf<BgItem>()

    /**
     * Each listener starts as a no-op, so taps before the host registers one are ignored.
     */
    private var itemClickListener: (Int, BgItem) -> Unit = { _, _ -> }

    private var addBackgroundListener: () -> Unit = { }

    private var deleteListener: (BgItem) -> Unit = { }


    private var useVideo = false

    private var isEditing = false

    private var showAddItem = false

    /**
     * Starts at 0 and is not clamped, so it can point past the list; selectedItem then returns
     * null and no cell draws as selected.
     */
    private var selectedIndex = 0


    class AddViewHolder(binding: ItemRoleChatAddBinding) : RecyclerView.ViewHolder(binding.root)

    class BgViewHolder(val binding: ItemRoleChatBgBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * New backgrounds are placed at the front of the list, ahead of all existing ones.
     */
    fun addItem(url: String) {
        runCatching {
            items.add(
                0,
                BgItem(url = url, nsfw = false)
            )
            // The insert at index 0 shifts every item down by one, so the index moves with them
            // and the same background stays selected, e.g. 0 becomes 1.
            selectedIndex++
            if (items.size >= 6) {
                showAddItem = false
            }

            notifyDataSetChanged()
        }
    }

    /**
     * The add cell is shown exactly as requested here, without checking the six-item limit.
     */
    fun setEditState(showAdd: Boolean, editing: Boolean) {
        showAddItem = showAdd
        isEditing = editing
        notifyDataSetChanged()
    }

    /**
     * Looks the background up by url, so only the first match is removed.
     */
    fun removeItem(url: String) {
        runCatching {
            val item = items.firstOrNull { it.url == url }
            if (item != null) {
                val index = items.indexOfFirst { it.url == url }
                // Removing the selected item falls back to the first one; removing an earlier item
                // shifts selection back, e.g. selected 2, remove 0 gives 1.
                if (index == selectedIndex) {
                    selectedIndex = 0
                } else if (index < selectedIndex) {
                    selectedIndex--
                }
                items.remove(item)
                notifyDataSetChanged()
            }
        }
    }


    fun setDeleteListener(listener: (BgItem) -> Unit) {
        this.deleteListener = listener
    }

    private fun onDeleteClick(item: BgItem, view: View) {
        if (ViewUtils.isFastClick(view)) {
            return
        }
        deleteListener(item)
    }

    /**
     * selectedIndex is left unchanged, so it now refers to whatever sits at that index in the new
     * data.
     */
    fun setData(data: List<BgItem>) {
        items.clear()
        items.addAll(data)
        if (items.size >= 6) {
            showAddItem = false
        }
        notifyDataSetChanged()
    }

    fun setUseVideo(value: Boolean) {
        useVideo = value
        notifyDataSetChanged()
    }


    fun setAddBackgroundListener(listener: () -> Unit) {
        this.addBackgroundListener = listener
    }


    fun setItemClickListener(listener: (Int, BgItem) -> Unit) {
        this.itemClickListener = listener
    }


    /**
     * Converts the adapter position back to an items index, e.g. position 3 with the add cell
     * shown gives 2.
     */
    private fun onItemClick(holder: RecyclerView.ViewHolder, item: BgItem, view: View) {
        val index = if (showAddItem) {
            (holder as BgViewHolder).absoluteAdapterPosition - 1
        } else {
            (holder as BgViewHolder).absoluteAdapterPosition
        }
        itemClickListener(index, item)

    }

    private fun onAddClick(view: View) {
        addBackgroundListener()
    }

    fun selectedItem(): BgItem? {
        return items.getOrElse(selectedIndex) { null }
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }


    /**
     * Type 1 is the add cell and type 0 a background; onCreateViewHolder inflates a layout by this
     * value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && showAddItem) {
            1
        } else {
            0
        }

    }

    override fun getItemCount(): Int {
        return if (showAddItem) {
            items.size + 1
        } else {
            items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemRoleChatAddBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AddViewHolder(binding)
        } else {
            val binding = ItemRoleChatBgBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BgViewHolder(binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BgViewHolder) {
            // Position 0 is taken by the add cell when it is shown, so the items index is one
            // less.
            val rotationItemPosition = if (showAddItem) {
                position - 1
            } else {
                position
            }

            // Leaves the cell untouched if the index does not map to a background.
            val item = items.getOrElse(rotationItemPosition) {
                return
            }
            val binding = holder.binding
            ViewUtils.setCornerRadius(binding.root, SizeUtils.dp2px(18f))
            ViewUtils.setCornerRadius(binding.coverPreview, SizeUtils.dp2px(18f))
            // The loading listener is set on every bind so that a recycled holder updates its own
            // loading animation.
            binding.coverPreview.setResourceLoadListener(object :
                VideoPlayerView.ResourceLoadListener {
                override fun onStart() {
                    binding.lottieLoading.visibility = View.VISIBLE
                    binding.lottieLoading.playAnimation()
                }

                override fun onLoadFinished() {
                    binding.lottieLoading.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                }
            })

            if (selectedIndex == rotationItemPosition) {
                if (useVideo) {
                    // 选中使用视频
                    binding.coverPreview.showVideo(
                        roleId, item.videoUrl, BgUtils.imageUrl(item), 2
                    )
                } else {
                    binding.coverPreview.showImage(BgUtils.imageUrl(item), 2)
                }
            } else {
                binding.coverPreview.showImage(BgUtils.imageUrl(item), 2)
            }
            binding.selectedView.isVisible = selectedIndex == rotationItemPosition

            binding.ivVipFlag.isVisible = item.isVip

            // With a single background left the delete button stays hidden; whenever it is shown,
            // the VIP flag is hidden.
            if (isEditing && items.size > 1) {
                binding.deleteButton.visibility = View.VISIBLE
                binding.ivVipFlag.visibility = View.GONE
            } else {
                binding.deleteButton.visibility = View.GONE
            }

            // Handlers are reset on every bind so each cell reports the item it currently shows.
            holder.itemView.setOnClickListener {
                onItemClick(holder, item, it)
            }
            binding.deleteButton.setOnClickListener {
                onDeleteClick(item, it)
            }
        } else if (holder is AddViewHolder) {
            holder.itemView.setOnClickListener {
                onAddClick(it)
            }
        }

    }

}
