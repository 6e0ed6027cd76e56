/*
 * Renders a chat transcript in a RecyclerView from a list of ConversationMessage items, choosing a
 * row layout from each item's type string. getItemViewType maps the type to a number,
 * onCreateViewHolder inflates the matching binding into one of the nested holder classes, and
 * onBindViewHolder fills that holder from the item. Each bind reads the first entry of
 * item.messages as the text, image URL or audio source. User actions go out through callback
 * fields that default to no-ops and are replaced with the set...Listener methods. Photo and video
 * previews load through Glide into per-holder targets, and text bubbles get bold and italic spans
 * from applyMarkdown.
 */
package com.quanenor.ai.chat.ui.conversation

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.util.roundCorners
import com.quanenor.ai.chat.data.response.ConversationMessage
import com.quanenor.ai.chat.databinding.ItemChatNewConversationBinding
import com.quanenor.ai.chat.databinding.ItemChatRetryResponseBinding
import com.quanenor.ai.chat.databinding.ItemChatRoleScenarioBinding
import com.quanenor.ai.chat.databinding.ItemChatServerAudioBinding
import com.quanenor.ai.chat.databinding.ItemChatServerPhotoBinding
import com.quanenor.ai.chat.databinding.ItemChatServerVideoBinding
import com.quanenor.ai.chat.databinding.ItemChatWaitBinding
import com.quanenor.ai.chat.databinding.ItemConversationServerMessageBinding
import com.quanenor.ai.chat.databinding.ItemConversationUserMessageBinding
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.util.GlideUtil
import java.util.regex.Pattern
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target

/**
 * The adapter keeps a reference to data and does not copy it, so getItemCount and every bind read
 * the list as it is at that moment; the list must not change size without a matching notify call.
 * roleId is used only by the audio row.
 */
class ConversationChatAdapter(
    private val data: List<ConversationMessage>,
    private val roleId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // **bold** / __bold__ and *italic* / _italic_ markers
    private val boldPattern = Pattern.compile("([\\*_]{2})(.*?)\\1", Pattern.MULTILINE)
    /**
     * Matches one * or _, then one or more characters that are neither marker, then the same
     * marker. The lookbehind rejects a start right after another marker, so the inside of **x**
     * never counts as italic. Unlike boldPattern's lazy dot, this content class also spans line
     * breaks.
     */
    private val italicPattern = Pattern.compile("(?<![\\*_])(\\*|_)([^\\*_]+?)\\1", Pattern.MULTILINE)


    /**
     * Every callback starts as a no-op, so taps on rows bound before the host sets a listener do
     * nothing. Click handlers read these fields when tapped, so a listener set later also applies
     * to rows already on screen.
     */
    private var photoClickListener: ((ConversationMessage) -> Unit) = {}

    private var videoClickListener: ((ConversationMessage) -> Unit) = {}

    private var copyMessageListener: ((ConversationMessage) -> Unit) = {}

    private var userEditResponseListener: ((ConversationMessage) -> Unit) = {}

    private var editResponseListener: ((ConversationMessage) -> Unit) = {}

    private var retryResponseListener: ((ConversationMessage) -> Unit) = {}

    private var resendListener: ((ConversationMessage) -> Unit) = {}

    private var userResendListener: ((ConversationMessage) -> Unit) = {}

    private var audioClickListener: ((ConversationMessage) -> Unit) = {}

    /**
     * Both count-end callbacks take no item; they run from the lambda passed to tvCountDown.start
     * for rows whose status is "empty".
     */
    private var photoCountEndListener: () -> Unit = {}

    private var videoCountEndListener: () -> Unit = {}

    /**
     * Each setter replaces the previous callback; there is one slot per event, not a list.
     */
    fun setPhotoClickListener(listener: (ConversationMessage) -> Unit) {
        photoClickListener = listener
    }

    fun setVideoClickListener(listener: (ConversationMessage) -> Unit) {
        videoClickListener = listener
    }

    fun setCopyMessageListener(listener: (ConversationMessage) -> Unit) {
        copyMessageListener = listener
    }

    fun setUserEditResponseListener(listener: (ConversationMessage) -> Unit) {
        userEditResponseListener = listener
    }

    fun setEditResponseListener(listener: (ConversationMessage) -> Unit) {
        editResponseListener = listener
    }

    fun setRetryResponseListener(listener: (ConversationMessage) -> Unit) {
        retryResponseListener = listener
    }

    fun setResendListener(listener: (ConversationMessage) -> Unit) {
        resendListener = listener
    }

    fun setUserResendListener(listener: (ConversationMessage) -> Unit) {
        userResendListener = listener
    }

    fun setAudioClickListener(listener: (ConversationMessage) -> Unit) {
        audioClickListener = listener
    }

    fun setPhotoCountEndListener(listener: () -> Unit) {
        photoCountEndListener = listener
    }

    fun setVideoCountEndListener(listener: () -> Unit) {
        videoCountEndListener = listener
    }

    /**
     * Used for view type 1 and for any view type that onCreateViewHolder does not list.
     */
    class UserMessageHolder(val binding: ItemConversationUserMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * matchConstraintMaxWidth is set once per holder, not per bind, to 80% of ScreenUtils.getScreenWidth()
         * truncated to Int. For example, 1080 gives 864.
         */
        init {
            (binding.tvServerMessage.layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.8f).toInt()

            }
        }

    }

    /**
     * Holder for view type 2, which "server" and "preset" items share; tvMessage gets the same 80%
     * screen width cap as the user bubble.
     */
    class ServerMessageHolder(val binding: ItemConversationServerMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            (binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.8f).toInt()

            }
        }

    }

    class ServerPhotoHolder(val binding: ItemChatServerPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the Glide target of the last load started for this holder so the next bind can
         * clear it before starting a new one.
         */
        var loadTarget: CustomTarget<Bitmap>? = null
    }

    class ServerVideoHolder(val binding: ItemChatServerVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same role as ServerPhotoHolder.loadTarget, for the video thumbnail.
         */
        var loadTarget: CustomTarget<Bitmap>? = null
    }

    /**
     * onBindViewHolder has no branch for this holder, so the row shows the inflated layout; the
     * 16dp corner rounding is applied once, at creation.
     */
    class NewConversationHolder(private val binding: ItemChatNewConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.blurView.roundCorners(SizeUtils.dp2px(16f))
        }
    }

    /**
     * Type 3 row; nothing is bound, so it shows its layout unchanged.
     */
    class WaitHolder(binding: ItemChatWaitBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Type 9 row; tvRoleScenario gets the same 80% width cap as the message bubbles.
     */
    class RoleScenarioHolder(val binding: ItemChatRoleScenarioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            (binding.tvRoleScenario.layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.8f).toInt()

            }
        }

    }

    class RetryResponseHolder(val binding: ItemChatRetryResponseBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Type 8 row; bind hands the sound source and countDown to audioMessageView.
     */
    class AudioHolder(val binding: ItemChatServerAudioBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Maps item.type to a view type that onCreateViewHolder must mirror: "server" and "preset"
     * share 2, and any type not listed falls to 1. Changing a number here without the matching
     * branch there would inflate the wrong holder, and onBindViewHolder would then pick the branch
     * for that holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return when (item.type) {
            "new_conversation" -> {
                4
            }

            "role_scenario" -> {
                9
            }

            "server" -> {
                2
            }

            "preset" -> {
                2
            }

            "photo" -> {
                5
            }

            "video" -> {
                7
            }

            "wait" -> {
                3
            }

            "audio" -> {
                8
            }

            "retry_response" -> {
                6
            }

            else -> {
                1
            }
        }
    }

    /**
     * The else branch gets no number from getItemViewType, which returns only 1 to 9, but it keeps
     * the result non-null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                UserMessageHolder(
                    ItemConversationUserMessageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            2 -> {
                ServerMessageHolder(
                    ItemConversationServerMessageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            3 -> {
                WaitHolder(
                    ItemChatWaitBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            4 -> {
                NewConversationHolder(
                    ItemChatNewConversationBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            5 -> {
                ServerPhotoHolder(
                    ItemChatServerPhotoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            6 -> {
                RetryResponseHolder(
                    ItemChatRetryResponseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            7 -> {
                ServerVideoHolder(
                    ItemChatServerVideoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            9 -> {
                RoleScenarioHolder(
                    ItemChatRoleScenarioBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            8 -> {
                AudioHolder(
                    ItemChatServerAudioBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                UserMessageHolder(
                    ItemConversationUserMessageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Chooses a branch by holder class, not by item.type. Every bound branch reads
     * item.messages[0] or first(), so each item needs at least one message or the bind throws.
     * Click listeners are set again on each bind, so a recycled holder's handlers capture the
     * current item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // isLast is fixed at bind time: the divider and refresh button of a server row only change
        // when that row is bound again.
        val isLast = position == itemCount - 1
        if (holder is RoleScenarioHolder) {
            holder.binding.apply {
                // Unlike NewConversationHolder, the rounding is applied on every bind.
                blurView.roundCorners(SizeUtils.dp2px(16f))
                val intro = tvRoleScenario.context.getString(R.string.intro)
                // Example: if intro is "Intro", the text becomes "Intro. " followed by the first
                // message content.
                val roleScenarioString = "$intro. ${item.messages[0].content}"
                val spannable = SpannableStringBuilder(roleScenarioString)
                // Both spans cover only the intro characters, 0 until intro.length, so the ". "
                // and the scenario text keep the TextView's own style.
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, intro.length, 33)
                spannable.setSpan(ForegroundColorSpan(Color.WHITE), 0, intro.length, 33)
                tvRoleScenario.text = spannable
            }

        } else if (holder is UserMessageHolder) {
            holder.binding.apply {
                val text = item.messages[0].content
                // Spans are laid over the raw text, so the * and _ markers stay visible.
                applyMarkdown(
                    text,
                    tvServerMessage,
                    Color.parseColor("#80FFFFFF")
                )

                // resendButton shows only for status "fail"; editButton depends on item.text, not
                // on the displayed messages[0].content.
                resendButton.isVisible = item.status == "fail"
                editButton.isVisible = !item.text.isEmpty()
                editButton.setOnClickListener {
                    userEditResponseListener.invoke(item)
                }

                tvServerMessage.setOnLongClickListener {
                    copyMessageListener.invoke(item)
                    true
                }
                resendButton.setOnClickListener {
                    userResendListener.invoke(item)
                }
            }

        } else if (holder is ServerMessageHolder) {
            holder.binding.apply {
                // Plain text is set first; only the "success" branch below replaces it with styled
                // text, so "fail" and other statuses show the raw content.
                tvMessage.text = item.messages[0].content
                editLayout.isVisible = !item.text.isEmpty()
                ivDivide.isVisible = isLast
                refreshButton.isVisible = isLast
                // Each branch sets both the tint and resendButton, so a recycled view never keeps the
                // fail colour or reset button from an earlier item.
                when (item.status) {
                    "fail" -> {
                        tvMessage.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#8C4D4D"))

                        resendButton.visibility = View.VISIBLE
                        // Only the fail branch sets this handler; the other branches hide the
                        // button, so a handler left from an earlier item cannot be tapped.
                        resendButton.setOnClickListener {
                            resendListener.invoke(item)
                        }
                    }

                    "success" -> {
                        tvMessage.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#99765C"))
                        val text = item.messages[0].content
                        applyMarkdown(
                            text,
                            tvMessage,
                            Color.parseColor("#80FFFFFF")
                        )
                        resendButton.visibility = View.GONE
                    }

                    else -> {
                        tvMessage.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#99765C"))
                        resendButton.visibility = View.GONE
                    }
                }


                tvMessage.setOnLongClickListener {
                    copyMessageListener.invoke(item)
                    true
                }
                // Tapping editButton invokes editResponseListener. Copying is handled by the long
                // press on tvMessage.
                editButton.setOnClickListener {
                    editResponseListener.invoke(item)
                }
                // refreshButton is visible only on the last row, so retry from a server bubble is
                // offered only for the latest row.
                refreshButton.setOnClickListener {
                    retryResponseListener.invoke(item)
                }
            }

        } else if (holder is ServerPhotoHolder) {
            holder.binding.apply {
                this.ivPhoto.roundCorners(SizeUtils.dp2px(12f))
                val photoUrl = item.messages.first().content
                reloadButton.visibility = View.GONE
                ivPhoto.setImageDrawable(null)
                // The image view is reset to a size-by-size square before loading, so a recycled
                // row does not keep the height computed for an earlier photo while the new one
                // loads.
                val size = SizeUtils.dp2px(120f)
                val lp = (ivPhoto.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = size
                    height = size
                }
                ivPhoto.layoutParams = lp
                var realUrl = photoUrl
                // Non-VIP users keep the stored URL unless status is "success"; in every other
                // case each "_preview" is removed. Example: "p_preview.jpg" becomes "p.jpg" for a
                // VIP user or a successful item.
                if (!VipInfoManager.instance().isVip() && item.status != "success") {

                } else {
                    realUrl = photoUrl.replace("_preview", "")

                }

                ivPhoto.setImageDrawable(null)
                lottieLoading.showLoadingAnimation()
                // Clearing the earlier target cancels its Glide request, so a slow load started
                // for a previous item cannot finish into this recycled row.
                holder.loadTarget?.let { Glide.with(ivPhoto).clear(it) }
                holder.loadTarget = GlideUtil.with(ivPhoto).asBitmap().load(realUrl)
                    .apply(RequestOptions().transform(RoundedCorners(SizeUtils.dp2px(12f)))).into(
                        object : CustomTarget<Bitmap>(size, size) {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                lottieLoading.hideLoadingAnimation()
                                // Width stays at size and height scales by the bitmap's aspect
                                // ratio. Example: size 360 and a 720 by 1080 bitmap give 360 / 720
                                // * 1080 = 540.
                                val height = (size * 1.0f / resource.width * resource.height).toInt()

                                val lp =
                                    (ivPhoto.layoutParams as ConstraintLayout.LayoutParams).apply {
                                        this.width = size
                                        this.height = height
                                    }
                                ivPhoto.layoutParams = lp
                                ivPhoto.setImageBitmap(resource)

                            }

                            // On failure the animation stops and a fixed failure image fills the
                            // view; reloadButton stays visible until the row is bound again.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                reloadButton.visibility = View.VISIBLE
                                lottieLoading.hideLoadingAnimation()
                                ivPhoto.setImageResource(R.mipmap.gpt_img_load_fail)
                            }


                            // Left empty, so nothing changes in the view when Glide clears this
                            // target, including when the next bind clears it.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                // Only status "empty" shows the tip and starts the countdown. Any other status
                // hides timeInfoLayout and calls tvCountDown.stop(). The lambda hides the tip row
                // and calls photoCountEndListener, which receives no item.
                if (item.status == "empty") {
                    timeInfoLayout.visibility = View.VISIBLE
                    tvTip.text = tvTip.context.getString(R.string.photo_will_disappear)
                    // The stored photoUrl, not realUrl, is passed to start along with
                    // item.countDown.
                    tvCountDown.start(item.countDown, photoUrl) {
                        timeInfoLayout.visibility = View.GONE
                        photoCountEndListener.invoke()
                    }
                } else {
                    timeInfoLayout.visibility = View.GONE
                    tvCountDown.stop()
                }
                ivPhoto.setOnClickListener {
                    photoClickListener.invoke(item)
                }
                reloadButton.setOnClickListener {
                    // Rebinding this position runs the whole branch again, which hides reloadButton and
                    // restarts the load.
                    holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                        notifyItemChanged(it)
                    }
                }
            }

        } else if (holder is ServerVideoHolder) {
            holder.binding.apply {
                this.ivPhoto.roundCorners(SizeUtils.dp2px(16f))
                // The thumbnail URL comes from the video URL with each ".mp4" replaced: "v.mp4"
                // becomes "v_preview.jpg". Unlike the photo row, no VIP check applies.
                val photoUrl = item.messages.first().content.replace(".mp4","_preview.jpg")
                reloadButton.visibility = View.GONE
                playIcon.visibility = View.GONE
                ivPhoto.setImageDrawable(null)
                // bgView stays visible and playIcon hidden until the target receives a bitmap;
                // after a failure they stay that way.
                bgView.visibility = View.VISIBLE

                lottieLoading.showLoadingAnimation()
                holder.loadTarget?.let { Glide.with(ivPhoto).clear(it) }
                holder.loadTarget = GlideUtil.with(ivPhoto).asBitmap().load(photoUrl)
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(16f))
                        )
                    )
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false lets Glide go on and deliver the bitmap to the target
                        // below, which shows it; this listener only stops the loading animation.
                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            lottieLoading.hideLoadingAnimation()
                            return false
                        }

                        // Returning true marks the failure as handled, so Glide does not pass it
                        // to the target; this listener alone shows reloadButton and the failure
                        // image.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?, target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            reloadButton.visibility = View.VISIBLE
                            lottieLoading.hideLoadingAnimation()
                            ivPhoto.setImageResource(R.mipmap.gpt_img_load_fail)
                            return true
                        }
                    })
                    .into(object : CustomTarget<Bitmap>() {
                        // Reached only after the listener returned false: it sets the bitmap,
                        // shows the play icon and hides bgView.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            ivPhoto.setImageBitmap(resource)
                            playIcon.visibility = View.VISIBLE
                            bgView.visibility = View.GONE
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })

                // Same countdown rule as the photo row, but with the derived thumbnail URL and
                // videoCountEndListener.
                if (item.status == "empty") {
                    timeInfoLayout.visibility = View.VISIBLE
                    tvTip.text =
                        tvTip.context.getString(R.string.video_will_disappear)
                    tvCountDown.start(item.countDown, photoUrl) {
                        timeInfoLayout.visibility = View.GONE
                        videoCountEndListener()
                    }
                } else {
                    timeInfoLayout.visibility = View.GONE
                    tvCountDown.stop()
                }
                ivPhoto.setOnClickListener {
                    videoClickListener.invoke(item)
                }
                reloadButton.setOnClickListener {
                    // adapterPosition is NO_POSITION when the holder is no longer tied to an
                    // adapter item, and the tap is then ignored.
                    holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                        notifyItemChanged(it)
                    }
                }
            }
        } else if (holder is AudioHolder) {
            holder.binding.apply {
                // roleId from the constructor is used only here, together with the first message
                // content and item.countDown.
                audioMessageView.setSounds(roleId, item.messages.first().content, item.countDown)
                audioMessageView.setPlayCallback {
                    // The status is compared to the whole string "success|read". The callback does
                    // not change item.status, so the hidden unreadView shows again the next time
                    // this row is bound unless the item's status has changed by then.
                    if(item.status == "success|read"){
                        return@setPlayCallback
                    }
                    audioClickListener.invoke(item)
                    unreadView.visibility = View.GONE
                }
                // The unread marker shows for any status other than "success|read", including
                // "success".
                unreadView.isVisible = item.status != "success|read"
            }
        } else if (holder is RetryResponseHolder) {
            holder.binding.apply {
                retryButton.setOnClickListener {
                    retryResponseListener.invoke(item)
                }
            }
        }
    }

    /**
     * Pauses the animation as well as hiding it, so a hidden loader does not keep animating.
     */
    private fun LottieAnimationView.hideLoadingAnimation() {
        pauseAnimation()
        visibility = View.GONE
    }

    private fun LottieAnimationView.showLoadingAnimation() {
        playAnimation()
        visibility = View.VISIBLE
    }

    /**
     * Builds one SpannableStringBuilder over the unchanged text and adds spans from both patterns;
     * match offsets index the same string, so they fit the builder. Bold spans cover the whole
     * match, markers included, and italic matches also get defaultColor. Any Throwable falls back
     * to setting the plain text.
     */
    private fun applyMarkdown(
        text: String,
        textView: TextView,
        defaultColor: Int
    ) {
        try {
            // Example: "**a** and _b_" gets bold over 0 until 5 and italic plus colour over 10
            // until 13; the italic pattern finds nothing inside "**a**".
            val span = SpannableStringBuilder(text).apply {
                boldPattern.matcher(text).let {
                    while (it.find()) {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            it.start(),
                            it.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                }
                italicPattern.matcher(text).let {
                    while (it.find()) {
                        setSpan(
                            StyleSpan(Typeface.ITALIC),
                            it.start(),
                            it.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(defaultColor),
                            it.start(),
                            it.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                }
            }
            textView.text = span
        } catch (e: Throwable) {
            textView.text = text
        }

    }
}
