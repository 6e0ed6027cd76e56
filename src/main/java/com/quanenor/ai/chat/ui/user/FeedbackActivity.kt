/*
 * Runs a feedback chat screen that loads earlier messages through FeedbackViewModel, shows them in
 * a RecyclerView via FeedbackListAdapter, and sends typed text or picked images as user messages.
 * onContentCreate sets things up in a fixed order: view wiring, then the history request, then the
 * collectors that render results, then a global layout listener for the soft keyboard. A
 * LoadingDialog is shown before the history load and before each image upload, and is removed when
 * the history LiveData or the reply flow emits. Every rendered list starts with a fixed assistant
 * tip, and gets an auto-reply appended when the last message is from the user. Each render also
 * stores the current time in seconds in ChatPrefs.
 */
package com.quanenor.ai.chat.ui.user

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.response.FeedbackMessage
import com.quanenor.ai.chat.databinding.ActivityUserFeedbackBinding
import com.quanenor.ai.chat.ui.adapter.FeedbackListAdapter
import com.quanenor.ai.chat.widgets.LoadingDialog
import com.quanenor.ai.chat.ui.role.PhotoViewActivity
import com.quanenor.ai.chat.util.PickImageContract
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.viewmodel.FeedbackViewModel
import kotlinx.coroutines.launch
import Telmetia.ChatPrefs

class FeedbackActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    private lateinit var binding: ActivityUserFeedbackBinding
    private val viewModel: FeedbackViewModel by viewModels()
    private val adapter: FeedbackListAdapter by lazy { FeedbackListAdapter() }
    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts. A null Uri, as when the picker is cancelled, does nothing; otherwise the
     * dialog stays up until hideLoading runs.
     */
    private val imageLauncher = registerForActivityResult(PickImageContract()) { imageUri ->
        if (imageUri != null) {
            showLoading()
            viewModel.uploadImage(imageUri)
        }
    }
    private var loadingDialog: LoadingDialog? = null
    /**
     * Each call adds a new dialog fragment tagged with its own toString and replaces the stored
     * reference, so only the most recent dialog is tracked for hideLoading to remove.
     */
    private fun showLoading() {
        val temp = LoadingDialog.newInstance()
        supportFragmentManager.beginTransaction().add(temp, temp.toString())
            .commitAllowingStateLoss()
        loadingDialog = temp
    }

    private fun hideLoading() {
        loadingDialog?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * The binding must be inflated before setContentView. initView attaches the adapter before any
     * data is rendered, and the layout listener is attached last, once the content view exists.
     */
    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityUserFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, 0)
        ViewUtils.applyWindowInsets(binding.titleBar, true)
        initView()
        loadInitialData()
        initEvent()
        addLayoutListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // layoutListener is lazy, so this reads the same instance that addLayoutListener
        // registered, and the remove matches the earlier add.
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Gets only touches that no child view consumed. On ACTION_DOWN, a focused EditText loses the
     * keyboard when the touch lands outside its bounds.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val currents = currentFocus
            if (isOutsideEditText(currents, event) && currents != null) {
                hideKeyboard(currents)
            }
        }
        return super.onTouchEvent(event)
    }

    private var contentView: View? = null
    private val visibleFrame = Rect()

    // Pads the content above the soft keyboard while it covers more than a fifth of the window.
    private val layoutListener by lazy {
        // These values are read once, on first access of the lazy property, and are then reused on
        // every layout pass.
        val originBottomPadding = SizeUtils.dp2px(25f)
        val screenHeight = ScreenUtils.getScreenHeight()
        val statusBarHeight = BarUtils.getStatusBarHeight()
        var naviHeight = -1
        var hasCalculated = false
        var adjustFullScreen = false
        ViewTreeObserver.OnGlobalLayoutListener {
            contentView?.apply {
                getWindowVisibleDisplayFrame(visibleFrame)
                // This is the space between the bottom of the visible frame and the bottom of the
                // screen, minus the status bar. For example, screen 2000, visible bottom 1200 and
                // status bar 50 give 750.
                var padding = screenHeight - visibleFrame.bottom - statusBarHeight
                // The navigation bar height is looked up through the platform dimen resource only
                // on the first layout pass.
                if (naviHeight < 0) {
                    val id = this@FeedbackActivity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    naviHeight = this@FeedbackActivity.resources.getDimensionPixelSize(id)
                }
                // The first pass decides once whether the visible frame reaches the screen bottom.
                // If it does, the navigation bar height is added to every later padding.
                if (!hasCalculated) {
                    adjustFullScreen = visibleFrame.bottom == screenHeight
                    hasCalculated = true
                }
                padding += if (adjustFullScreen) naviHeight else 0
                // This compares the visible height with the decor view height. For example, 1150
                // of 2000 gives 0.575, which is below 0.8, so the keyboard padding is applied.
                // Otherwise the padding goes back to 25dp.
                val percentage = (visibleFrame.bottom - visibleFrame.top).toDouble() / window.decorView.height.toDouble()
                if (percentage < 0.8) {
                    binding.root.setPadding(0, 0, 0, padding)
                } else {
                    binding.root.setPadding(0, 0, 0, originBottomPadding)
                }
            }
        }
    }

    /**
     * Returns true if the [view] is an [EditText] and the touch position of [x] is located
     * outside of the [EditText] bounds.
     */
    private fun isOutsideEditText(view: View?, x: MotionEvent): Boolean {
        // The !is check also rejects null, so only a focused EditText can count as outside.
        if (view == null || view !is EditText) return false
        val coordinates = intArrayOf(0, 0)
        view.getLocationInWindow(coordinates)
        val (viewX, viewY) = coordinates

        val left = viewX
        val top = viewY
        val right = left + view.width
        val bottom = top + view.height

        // The event coordinates are compared with the view's location in the window. Both ranges
        // are inclusive, so a touch on an edge pixel counts as inside.
        return !(x.x.toInt() in left..right && x.y.toInt() in top..bottom)
    }

    private fun addLayoutListener() {
        // android.R.id.content is the frame that holds the activity's layout, and its tree
        // observer sees keyboard-driven relayouts.
        contentView = window.decorView.findViewById(android.R.id.content)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    private fun loadInitialData() {
        showLoading()
        viewModel.loadHistory()
    }

    private fun initEvent() {
        // Each collect suspends for as long as its flow runs, so the message flow and the reply
        // flow need separate coroutines.
        lifecycleScope.launch {
            viewModel.messageFlow().collect { message ->
                val list = mutableListOf<FeedbackMessage>().apply {
                    add(
                        FeedbackMessage(
                            text = getString(R.string.feedback_tip),
                            messageType = "assistant"
                        )
                    )
                    addAll(message)
                }
                // last() cannot fail because the tip is always added first. With no messages the
                // tip is last, and since it is an assistant message no auto-reply is added.
                if (list.last().messageType == "user") {
                    val autoReply = getString(R.string.feedback_auto_reply)
                    list.add(adapter.createAssistantMessage(autoReply))
                }
                adapter.replaceMessages(list)
                val time: Long = System.currentTimeMillis()
                // Milliseconds are divided down to seconds, so 5,250 ms stores 5.
                val weekBegin = time / 1000L
                ChatPrefs.setFeedbackLastMessageTime(weekBegin)
            }
        }
        lifecycleScope.launch {
            viewModel.replyFlow().collect {
                hideLoading()
            }
        }
        // This matches the message flow handler, but also removes the loading dialog and reads the
        // messages field. lastOrNull handles an empty history.
        viewModel.feedbackList().observe(this) {
            hideLoading()
            val list = mutableListOf<FeedbackMessage>().apply {
                add(
                    FeedbackMessage(
                        text = getString(R.string.feedback_tip),
                        messageType = "assistant"
                    )
                )
                addAll(it.messages)
            }
            if (it.messages.lastOrNull()?.messageType == "user") {
                val autoReply = getString(R.string.feedback_auto_reply)
                list.add(adapter.createAssistantMessage(autoReply))
            }
            adapter.replaceMessages(list)
            val time: Long = System.currentTimeMillis()
            val weekBegin = time / 1000L
            ChatPrefs.setFeedbackLastMessageTime(weekBegin)
        }
    }

    private fun initView() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.pictureButton.setOnClickListener {
            imageLauncher.launch(null);
        }
        binding.sendButton.setOnClickListener {
            val text = binding.messageInput.text.toString()
            // Only an empty string is ignored; text made only of whitespace is still sent.
            if (text.isEmpty()) return@setOnClickListener
            binding.messageInput.setText("")
            KeyboardUtils.hideSoftInput(binding.messageInput)
            // The message is added to the adapter right away, and the id it returns is passed to
            // recordMessage. false marks text content, where the resend image branch passes true.
            val messageId = adapter.addUserMessage(text, false)
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            viewModel.recordMessage(text, false, messageId)
        }
        binding.recyclerView.run {
            // stackFromEnd keeps a short conversation pinned to the bottom, next to the input.
            layoutManager = LinearLayoutManager(applicationContext).apply {
                stackFromEnd = true
            }
            addItemDecoration(FeedbackItemDecoration())
        }
        adapter.onPhotoClick = {
            PhotoViewActivity.start(this, it)
        }
        // Resend removes the old item and adds it again at the end. A non-empty image takes
        // priority over text, and the image value is sent with the flag set to true.
        adapter.onResendClick = {
            KeyboardUtils.hideSoftInput(binding.messageInput)
            adapter.removeMessage(it)
            if (it.image.isNotEmpty()) {
                val messageId = adapter.addUserMessage(it.image, true)
                viewModel.recordMessage(
                    it.image,
                    true,
                    messageId
                )
            } else {
                val messageId = adapter.addUserMessage(it.text, false)
                viewModel.recordMessage(
                    it.text,
                    false,
                    messageId
                )
            }
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
        // The adapter is attached only after its click callbacks are set.
        binding.recyclerView.adapter = adapter
    }
}
