/*
 * Shows a feedback conversation as a RecyclerView list with four row layouts: server text, server
 * photo, user text and user photo. getItemViewType picks a layout from the message's
 * isFeedbackMessage check and whether its image is non-empty. onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it, loading pictures through loadImage. Owners
 * change the in-memory list through the add, replace and update methods, which redraw every row
 * with notifyDataSetChanged, and receive taps through the onPhotoClick and onResendClick
 * callbacks.
 */
package com.quanenor.ai.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.data.response.FeedbackMessage
import com.quanenor.ai.chat.data.response.isFeedbackMessage
import com.quanenor.ai.chat.databinding.ItemFeedbackServerMessageBinding
import com.quanenor.ai.chat.databinding.ItemFeedbackServerPhotoBinding
import com.quanenor.ai.chat.databinding.ItemFeedbackUserMessageBinding
import com.quanenor.ai.chat.databinding.ItemFeedbackUserPhotoBinding
import com.quanenor.ai.chat.util.GlideUtil

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.transition.Transition

import com.bumptech.glide.request.target.CustomViewTarget

import com.bumptech.glide.request.target.Target

class FeedbackListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; the four values
     * must stay distinct or rows would get the wrong layout.
     */
    private val serverTextType = 0
    private val serverPhotoType = 1
    private val userTextType = 2
    private val userPhotoType = 3

    /**
     * Both callbacks default to no-ops, so taps before the owner assigns them do nothing;
     * onPhotoClick receives the message's image string.
     */
    var onPhotoClick: (String) -> Unit = {}
    var onResendClick: (FeedbackMessage) -> Unit = {}

    /**
     * Backing list whose index equals the adapter position used in getItemViewType and
     * onBindViewHolder.
     */
    private var messages = mutableListOf<FeedbackMessage>()

    /**
     * The old image is cleared first because holders are recycled, so a previous row's picture is
     * not shown while the new one loads. The view's corners and the bitmap transform both use a
     * 12dp radius.
     */
    private fun loadImage(imageView: AppCompatImageView, loadingView: LottieAnimationView, url: String) {
        ViewUtils.setCornerRadius(imageView, SizeUtils.dp2px(12f))
        imageView.setImageDrawable(null)
        loadingView.isVisible = true
        loadingView.playAnimation()
        // The listener runs before the custom target below and decides whether the target sees the
        // result.
        GlideUtil.with(imageView).asBitmap().load(url)
            .apply(
                RequestOptions().transform(
                    com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    com.bumptech.glide.load.resource.bitmap.RoundedCorners(SizeUtils.dp2px(12f))
                )
            )
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    source: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    loadingView.pauseAnimation()
                    loadingView.isVisible = false
                    // Returning false lets Glide pass the bitmap on to the target's
                    // onResourceReady, which sets it on the view.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    loadingView.pauseAnimation()
                    loadingView.isVisible = false
                    imageView.setImageResource(R.mipmap.gpt_img_load_fail)
                    // Returning true marks the failure as handled, so the fail image set here is
                    // left in place.
                    return true
                }
            })
            .into(object : CustomViewTarget<AppCompatImageView, Bitmap>(imageView) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {}

                override fun onResourceCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Removes the first element equal to message under FeedbackMessage's equality.
     */
    fun removeMessage(message: FeedbackMessage) {
        messages.remove(message)
    }

    /**
     * Builds an assistant message without adding it to the list. commentTime is in seconds:
     * 5000123 ms gives 5000.
     */
    fun createAssistantMessage(message: String): FeedbackMessage {
        val accept = FeedbackMessage()
        // Two messages made within the same millisecond get the same id, and updateState then
        // changes only the first of them.
        accept.messageId = System.currentTimeMillis()
        accept.text = message
        accept.messageType = "assistant"
        accept.commentTime = System.currentTimeMillis() / 1000
        return accept
    }

    /**
     * The returned id is what callers later pass to updateState. State 0 shows the row's loading
     * bar. If message is empty and isPhoto is true, image stays empty and getItemViewType treats
     * the row as user text.
     */
    fun addUserMessage(message: String, isPhoto: Boolean): Long {
        val userMessage = FeedbackMessage()
        userMessage.messageId = System.currentTimeMillis()
        if (isPhoto) {
            userMessage.image = message
        } else {
            userMessage.text = message
        }
        userMessage.messageType = "user"
        userMessage.state = 0
        userMessage.commentTime = System.currentTimeMillis() / 1000
        messages.add(userMessage)
        notifyDataSetChanged()
        return userMessage.messageId
    }

    fun addAssistantMessage(message: String) {
        val accept = createAssistantMessage(message)
        messages.add(accept)
        notifyDataSetChanged()
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach this adapter.
     */
    fun replaceMessages(data: List<FeedbackMessage>) {
        messages.clear()
        messages.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Only the first message with this id is changed. An unknown id leaves the list untouched and
     * triggers no redraw.
     */
    fun updateState(messageId: Long, state: Int) {
        messages.firstOrNull { it.messageId == messageId }?.also {
            it.state = state
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Branch order matters. A feedback message with both image and text is shown as a server
     * photo. A feedback message with neither falls through to userTextType, as does any other
     * message without an image.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return when {
            message.isFeedbackMessage() && message.image.isNotEmpty() -> serverPhotoType
            message.isFeedbackMessage() && message.text.isNotEmpty() -> serverTextType
            message.image.isNotEmpty() -> userPhotoType
            else -> userTextType
        }
    }

    /**
     * Click listeners are set again on every bind so they capture the message now at this
     * position, not the one a recycled holder showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]

        when (holder) {
            is ServerTextHolder -> {
                holder.binding.tvMessage.text = message.text
            }

            is ServerPhotoHolder -> {
                loadImage(holder.binding.ivPhoto, holder.binding.lottieLoading, message.image)
                holder.binding.ivPhoto.setOnClickListener {
                    onPhotoClick(message.image)
                }
            }

            is UserTextHolder -> {
                holder.binding.tvMessage.text = message.text
                // State 0 shows the loading bar and 2 shows the resend button. Any other value,
                // such as 1, hides both.
                holder.binding.loadingBar.isVisible = message.state == 0
                holder.binding.resendButton.isVisible = message.state == 2
                holder.binding.resendButton.setOnClickListener {
                    onResendClick(message)
                }
            }

            is UserPhotoHolder -> {
                loadImage(holder.binding.ivPhoto, holder.binding.lottieLoading, message.image)
                holder.binding.loadingBar.isVisible = message.state == 0
                holder.binding.resendButton.isVisible = message.state == 2
                holder.binding.resendButton.setOnClickListener {
                    onResendClick(message)
                }
                holder.binding.ivPhoto.setOnClickListener {
                    onPhotoClick(message.image)
                }
            }
        }
    }

    /**
     * Unknown view types fall back to the user text layout, matching the else branch of
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            serverTextType -> {
                val binding = ItemFeedbackServerMessageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ServerTextHolder(binding)
            }

            serverPhotoType -> {
                val binding = ItemFeedbackServerPhotoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ServerPhotoHolder(binding)
            }

            userTextType -> {
                val binding = ItemFeedbackUserMessageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                UserTextHolder(binding)
            }

            userPhotoType -> {
                val binding = ItemFeedbackUserPhotoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                UserPhotoHolder(binding)
            }

            else -> {
                val binding = ItemFeedbackUserMessageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                UserTextHolder(binding)
            }
        }
    }

    /**
     * Caps the text bubble at 70% of screen width, set once when the holder is created; a 1080 px
     * wide screen gives 756.
     */
    class ServerTextHolder(val binding: ItemFeedbackServerMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val layoutParams = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        }
    }

    /**
     * No extra setup; sizing and corners for the picture come from the layout and loadImage.
     */
    class ServerPhotoHolder(val binding: ItemFeedbackServerPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Same 70% width cap as ServerTextHolder, applied to the user's text bubble.
     */
    class UserTextHolder(val binding: ItemFeedbackUserMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val layoutParams = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        }
    }

    class UserPhotoHolder(val binding: ItemFeedbackUserPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
