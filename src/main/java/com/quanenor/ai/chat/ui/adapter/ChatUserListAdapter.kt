package com.quanenor.ai.chat.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.ItemChatUserListBinding
import com.quanenor.ai.chat.util.GlideUtil
import com.quanenor.ai.chat.util.SwipeRevealTouchListener

class ChatUserListAdapter : RecyclerView.Adapter<ChatUserListAdapter.ChatUserViewHolder>(),
    SwipeRevealTouchListener.SwipeCallback {

    private var recyclerView: RecyclerView? = null

    var deleteListener: (item: Elsator.ChatUserInfo) -> Unit = {}
    var topClickListener: (item: Elsator.ChatUserInfo) -> Unit = {}
    var itemClickListener: (item: Elsator.ChatUserInfo) -> Unit = {}

    class ChatUserViewHolder(val binding: ItemChatUserListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the same value for every row; the view argument is ignored.
     */
    override fun getRevealWidth(view: View?): Int =
        SizeUtils.dp2px(170f)

    /**
     * Null until the adapter is attached, so no child is found before then.
     */
    override fun findChildViewUnder(dx: Float, dy: Float): View? =
        recyclerView?.findChildViewUnder(dx, dy)

    override fun onAttachedToRecyclerView(parentRV: RecyclerView) {
        super.onAttachedToRecyclerView(parentRV)
        /**
         * A new touch listener is added on every attach; recyclerView is kept for the child lookup
         * above.
         */
        parentRV.addOnItemTouchListener(SwipeRevealTouchListener(parentRV.context, this))
        recyclerView = parentRV
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Elsator.ChatUserInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(p: ViewGroup, vt: Int) =
        ChatUserViewHolder(ItemChatUserListBinding.inflate(LayoutInflater.from(p.context), p, false))

    override fun onBindViewHolder(holder: ChatUserViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // With no role data the avatar and name are left untouched, so a recycled row keeps
            // the previous item's values.
            item.roleInfo?.let {
                // Local icons are loaded without their file:// prefix
                GlideUtil.with(cover).asBitmap()
                    .load(
                        if (it.roleIcon.startsWith("file://")) it.roleIcon.replace("file://", "")
                        else it.roleIcon
                    )
                    .placeholder(R.mipmap.whisper_ic_avatar_loading)
                    .error(R.mipmap.whisper_ic_avatar_loading)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(cover)
                tvUserName.text = it.roleName
            }
            // A sort above zero marks a pinned row: it drives both this label and the
            // highlight background below.
            tvTop.text = if (item.sort > 0)
                tvTop.context.getString(R.string.cancel_top)
            else
                tvTop.context.getString(R.string.top)
            // The ".mp4" test must come before the plain "http" test, or video links would be
            // labelled as photos.
            tvLastMessage.text =
                if (item.lastMessage.startsWith("http") && item.lastMessage.endsWith(".mp4")) {
                    tvLastMessage.context.getString(R.string.video_msg)
                } else if (item.lastMessage.startsWith("http")) {
                    tvLastMessage.context.getString(R.string.photo_msg)
                } else {
                    item.lastMessage
                }
            // A count of zero or less hides the badge.
            tvMessageCount.visibility =
                if (item.unreadCount > 0) View.VISIBLE else View.GONE
            tvMessageCount.text = item.unreadCount.toString()
            // Only the exact string "fail" shows the marker.
            ivState.visibility = if (item.lastMsgState == "fail") {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (item.sort > 0) {
                itemLayout.setBackgroundColor(itemLayout.context.resources.getColor(R.color.chat_user_top_color))
            } else {
                itemLayout.setBackgroundColor(Color.TRANSPARENT)
            }
            // Each listener captures the item bound to this row at bind time.
            itemLayout.setOnClickListener {
                itemClickListener(item)
            }
            topButton.setOnClickListener {
                topClickListener(item)
            }
            deleteButton.setOnClickListener {
                deleteListener(item)
            }
            root.tag = item.roleId
        }
    }


    private val items: MutableList<Elsator.ChatUserInfo> = mutableListOf()

    override fun getItemCount(): Int = items.size
}
