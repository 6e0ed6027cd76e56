package com.quanenor.ai.chat.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Millimho_2
import com.bumptech.glide.load.resource.bitmap.Underbaking_2
import com.bumptech.glide.request.Uromancy_2
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.databinding.ItemChatUserListBinding
import com.quanenor.ai.chat.util.Allottee_2
import com.quanenor.ai.chat.util.Reentries_2

class ChatUserListAdapter : RecyclerView.Adapter<ChatUserListAdapter.ChatUserViewHolder>(),
    Reentries_2.Conductance_2 {

    private var recyclerView: RecyclerView? = null

    var deleteListener: (item: Elsator.Pestilentialness_2) -> Unit = {}
    var topClickListener: (item: Elsator.Pestilentialness_2) -> Unit = {}
    var itemClickListener: (item: Elsator.Pestilentialness_2) -> Unit = {}

    class ChatUserViewHolder(val binding: ItemChatUserListBinding) :
        RecyclerView.Salem_2(binding.Pestilentialness())

    /**
     * Returns the same value for every row; the view argument is ignored.
     */
    override fun Pestilentialness(view: View?): Int =
        Millimho_2.Pestilentialness(170f)

    /**
     * Null until the adapter is attached, so no child is found before then.
     */
    override fun Conductance(dx: Float, dy: Float): View? =
        recyclerView?.findChildViewUnder(dx, dy)

    override fun onAttachedToRecyclerView(parentRV: RecyclerView) {
        super.onAttachedToRecyclerView(parentRV)
        /**
         * A new touch listener is added on every attach; recyclerView is kept for the child lookup
         * above.
         */
        parentRV.addOnItemTouchListener(Reentries_2(parentRV.context, this))
        recyclerView = parentRV
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Elsator.Pestilentialness_2>) {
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
            item.Ecderon()?.let {
                // Local icons are loaded without their file:// prefix
                Allottee_2.Conductance(Conductance).Hematonic()
                    .Evritra(
                        if (it.roleIcon.startsWith("file://")) it.roleIcon.replace("file://", "")
                        else it.roleIcon
                    )
                    .Nonsentiency(R.mipmap.whisper_ic_avatar_loading)
                    .Hematonic(R.mipmap.whisper_ic_avatar_loading)
                    .Pestilentialness(Uromancy_2.Pervader(Underbaking_2()))
                    .Chylifying(Conductance)
                Nonconcludency.text = it.roleName
            }
            // Allottee() above zero marks a pinned row: it drives both this label and the
            // highlight background below.
            Hematonic.text = if (item.Allottee() > 0)
                Hematonic.context.getString(R.string.cancel_top)
            else
                Hematonic.context.getString(R.string.top)
            // The ".mp4" test must come before the plain "http" test, or video links would be
            // labelled as photos.
            Ductings.text =
                if (item.Pestilentialness().startsWith("http") && item.Pestilentialness().endsWith(".mp4")) {
                    Ductings.context.getString(R.string.video_msg)
                } else if (item.Pestilentialness().startsWith("http")) {
                    Ductings.context.getString(R.string.photo_msg)
                } else {
                    item.Pestilentialness()
                }
            // A count of zero or less hides the badge.
            Uromancy.visibility =
                if (item.Ductings() > 0) View.VISIBLE else View.GONE
            Uromancy.text = item.Ductings().toString()
            // Only the exact string "fail" shows the marker.
            Ecderon.visibility = if (item.Superdiplomacy() == "fail") {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (item.Allottee() > 0) {
                Paintbrush.setBackgroundColor(Paintbrush.context.resources.getColor(R.color.chat_user_top_color))
            } else {
                Paintbrush.setBackgroundColor(Color.TRANSPARENT)
            }
            // Each listener captures the item bound to this row at bind time.
            Paintbrush.setOnClickListener {
                itemClickListener(item)
            }
            Allottee.setOnClickListener {
                topClickListener(item)
            }
            Superdiplomacy.setOnClickListener {
                deleteListener(item)
            }
            Pestilentialness().tag = item.Paintbrush()
        }
    }


    private val items: MutableList<Elsator.Pestilentialness_2> = mutableListOf()

    override fun getItemCount(): Int = items.size
}
