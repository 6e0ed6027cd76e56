/*
 * Runs the chat screen for one role. It reads the role id and flags from the launching intent,
 * resolves the role through UserRoleListManager and stops setting up if none is found. Every way
 * of sending (the send button, a recommendation, edit, resend, regenerate) goes through
 * sendMessage, which checks generation state and remaining chat times before handing the text to
 * ConversationViewModel, whose message list the adapter shares. A global layout listener infers
 * whether the soft keyboard is up from the visible frame and switches the single menu/send button,
 * with the view tag acting as the mode flag. onDestroy writes a summary of the last message back
 * to UserRoleListManager and removes that listener.
 */
package com.quanenor.ai.chat.ui.conversation

import Telmetia.ChatPrefs as AppPreferences
import Faade.Conductance_2 as AdSceneManager
import Faade.Superdiplomacy_2 as AdPreloader
import Equilateral.Uromancy_2 as AdSwitch
import Evtario.RoleEvents as EventReporter
import Evtario.GenericEvents as GuideEventReporter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import Elsator.RoleConfigItem
import Evtario.GenericEvents
import Evtario.RoleEvents
import com.quanenor.ai.chat.data.RoleConfigStore
import com.quanenor.ai.chat.data.response.ConversationMessage
import com.quanenor.ai.chat.widgets.VideoPlayerView
import androidx.recyclerview.widget.RecyclerView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.ChatConfigManager
import com.quanenor.ai.chat.data.MessageManager
import com.quanenor.ai.chat.data.RoleAnimationManager
import com.quanenor.ai.chat.data.RoleConfigStore as RoleBackgroundStore
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.data.response.SuggestMessage
import com.quanenor.ai.chat.databinding.ActivityConversationChatBinding
import com.quanenor.ai.chat.page.RecommendMessageAdapter
import com.quanenor.ai.chat.ui.chat.manager.ChatTimesManager
import com.quanenor.ai.chat.ui.dialog.AppRateDialog
import com.quanenor.ai.chat.ui.dialog.CommonAlertDialogBuilder
import com.quanenor.ai.chat.ui.dialog.RoleDescDialog
import com.quanenor.ai.chat.ui.main.HomeActivity
import com.quanenor.ai.chat.ui.role.ChatRolePhotoActivity
import com.quanenor.ai.chat.ui.role.ChatRoleVideoActivity
import com.quanenor.ai.chat.ui.role.EditCustomRoleActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.util.ViewUtils as StatusBarHelper
import com.quanenor.ai.chat.util.RewardUtil
import com.quanenor.ai.chat.viewmodel.ConversationViewModel
import com.quanenor.ai.chat.widgets.ToastHelper as AppToast
import com.bribeza.base.app.BaseApplication
import com.bribeza.live.event.EventIntentLiveData

import java.io.File

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Chat screen for one role; its state lives in the view model and a few flags that the layout
 * listener, the text watcher and the menu animations share.
 */
class ConversationChatActivity : BaseActivity() {

    /**
     * Assigned first thing in onContentCreate; any access before that throws because it is
     * lateinit.
     */
    private lateinit var binding: ActivityConversationChatBinding
    /**
     * Kept so onDestroy removes the listener from the same view it was added to; stays null when
     * setup returned early, and the safe calls then skip removal.
     */
    private var contentView: View? = null

    /**
     * Read once from the intent; falls back to an empty string when the extra or the intent is
     * missing.
     */
    private val roleId: String by lazy { intent?.getStringExtra("role_id") ?: "" }

    /**
     * 入口
     */
    private val entrance: String by lazy { intent?.getStringExtra("entrance") ?: "" }

    /**
     * False unless the launcher passed true; only decides whether the guide event is reported on
     * open.
     */
    private val fromSetup: Boolean by lazy {
        intent?.getBooleanExtra("from_setup", false) ?: false
    }

    /**
     * Defaults to true, so ads are shown unless the launcher opts out.
     */
    private val showAd: Boolean by lazy {
        intent?.getBooleanExtra("show_ad", true) ?: true
    }

    /**
     * Owns the role and the message list; every other member reads the role through it after
     * setRole.
     */
    private val viewModel: ConversationViewModel by viewModels()

    /**
     * Built on the view model's own message list, so changes made to viewModel.messages() appear
     * after a notifyDataSetChanged.
     */
    private val adapter: ConversationChatAdapter by lazy {
        ConversationChatAdapter(viewModel.messages(), roleId)
    }

    private val recommendAdapter: RecommendMessageAdapter by lazy {
        RecommendMessageAdapter()
    }

    /**
     * Reused by every layout callback, which fills it in place instead of allocating.
     */
    private val visibleRect = Rect()

    /**
     * Written only by the layout listener; while true the text watcher leaves the button mode
     * alone.
     */
    private var keyboardShown = false

    /**
     * Tracks whether the action menu has its 130dp height; read by the button, the keyboard
     * listener and back handling.
     */
    private var menuExpanded = false

    companion object {

        /**
         * Registers the role with UserRoleListManager before launching. The extra keys must match
         * those read by the lazy properties above, or the new screen falls back to their defaults.
         */
        fun start(
            context: Context,
            role: RoleItem,
            entrance: String = "",
            showAd: Boolean = true,
            fromSetup: Boolean = false,
        ) {
            UserRoleListManager.ensureChatUser(role)
            context.startActivity(
                Intent(context, ConversationChatActivity::class.java).apply {
                    putExtra("role_id", role.roleId)
                    putExtra("entrance", entrance)
                    putExtra("show_ad", showAd)
                    putExtra("from_setup", fromSetup)
                }
            )
        }

        // 发消息次数
        var sentCount = 0

        /**
         * Lives in the companion, so it is shared by all instances; once set, the rate dialog is
         * not offered again until the process restarts.
         */
        private var ratePrompted = false
    }

    /**
     * Order matters: the role must be set on the view model before refreshRoleState, initView and
     * loadRoleInfo, because they all read viewModel.role(). The layout listener is attached only
     * after the views are wired.
     */
    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityConversationChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.applyWindowInsets(binding.titleBar, true)

        // 进入
        EventReporter.report("ud_chat_page_show", "10_show_page", entrance)

        // 新手引导
        if (fromSetup) {
            GuideEventReporter.report("ud_guide_page_show_chat_page", "70_chat_page")
        }

        // 聊天会话信息
        UserRoleListManager.markRead(roleId)
        // An unknown role ends setup here, with no views wired, no listener and no observers.
        val role = UserRoleListManager.findRoleById(roleId) ?: return
        viewModel.setRole(role)

        refreshRoleState()
        initView()
        loadRoleInfo()
        setupLayoutListener()
        observeData()
        if (showAd) onShowAds()
    }

    /**
     * For non-VIP users it switches off the video background preference and, if the saved config
     * is marked VIP, resets it to the role's first avatar and first animation, or to empty strings
     * when the role has none, then saves it.
     */
    private fun refreshRoleState() {
        if (!VipInfoManager.getInstance().isVip()) {
            AppPreferences.setVideoBackgroundEnabled(false)
            val roleBgInfo = RoleBackgroundStore.get(roleId)
            // Non-VIP users fall back to the role's default background
            if (roleBgInfo.isVipBackground()) {
                roleBgInfo.setVipBackground(false)
                roleBgInfo.setImagePath(viewModel.role().roleAvatars.firstOrNull() ?: "")
                roleBgInfo.setVideoPath(viewModel.role().roleAnimations.firstOrNull() ?: "")
                RoleBackgroundStore.save(roleId, roleBgInfo)
            }
        }
    }

    /**
     * Fills the title, background and chat-times label, then starts the history and suggestion
     * loads; the results arrive through the observers set up in observeData.
     */
    private fun loadRoleInfo() {
        binding.tvTitle.text = viewModel.role().roleName
        updateBackground()

        // 加载历史信息
        viewModel.loadHistory(roleId, false)

        // Shows the remaining count, e.g. 3 gives "x3"; reads 0 when the LiveData has no value
        // yet.
        binding.tvChatTip.text = "x${ChatTimesManager.remainingTimes()}"

        // 加载推荐内容
        ChatConfigManager.loadSuggest(roleId)

        // Only custom roles get the edit button made visible; nothing here hides it.
        if (viewModel.role().isCustomRole) {
            binding.ivEditCustomRole.visibility = View.VISIBLE
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle, so updates stop when the screen is
     * destroyed.
     */
    private fun observeData() {
        // A full refresh followed by a jump to the last row, which is the newest message in this
        // bottom-stacked list.
        viewModel.scrollToBottomEvent().observe(this) {
            adapter.notifyDataSetChanged()
            binding.rvChatList.scrollToPosition(adapter.itemCount - 1)
        }
        viewModel.refreshEvent().observe(this) {
            adapter.notifyDataSetChanged()
        }

        // The recommendation strip is shown only when the suggestion's one field is non-empty;
        // otherwise it is removed from layout.
        ChatConfigManager.suggest(roleId).observe(this) { suggestMessage: SuggestMessage ->
            if (suggestMessage.one.isNotEmpty()) {
                binding.recommendLayout.visibility = View.VISIBLE
                recommendAdapter.update(suggestMessage)
            } else {
                binding.recommendLayout.visibility = View.GONE
            }
        }

        // Both events re-run updateBackground; "edit_custom_role" also requires this intent's
        // role_id to equal roleId.
        EventIntentLiveData.liveEvent.observe(this) { event ->
            if (event.event == "change_chat_bg") {
                updateBackground()
            } else if (event.event == "edit_custom_role") {
                if ((intent.getStringExtra("role_id") ?: "") == roleId) {
                    updateBackground()
                }
            }
        }

        // Only a true value reacts, hiding the times label and unlocking the view model; false
        // leaves the screen unchanged.
        VipInfoManager.getInstance().vipLiveData().observe(this) {
            if (it) {
                binding.tvChatTip.visibility = View.GONE
                viewModel.unlockVip()
            }
        }

        // A value at or below 0 shows "+ more", otherwise "x" plus the count. Reaching exactly 2
        // also requests the cold-start ad preload.
        ChatTimesManager.timesLiveData().observe(this) {
            if (it <= 0) {
                binding.tvChatTip.text = "+ more"
            } else {
                binding.tvChatTip.text = "x$it"
            }
            if (it == 2) {
                requestColdStartAd()
            }
        }
    }

    private fun updateBackground() {
        val roleBgInfo = RoleBackgroundStore.get(roleId)
        val loadVideo = AppPreferences.isVideoBackgroundEnabled()
        var videoPath = ""
        if (loadVideo) {
            videoPath = roleBgInfo.videoPath()
        }

        var imagePath = roleBgInfo.imagePath()
        if (imagePath.isEmpty()) {
            imagePath = roleBgInfo.defaultImagePath()
        }

        if (imagePath.isEmpty()) {
            imagePath = viewModel.role().roleAvatars.firstOrNull() ?: ""
        }

        if (imagePath.startsWith("file://")) {
            if (!File(imagePath.replace("file://", "")).exists()) {
                imagePath = viewModel.role().roleAvatars.firstOrNull() ?: ""
            }
        }

        if (videoPath.isNotEmpty()) {
            binding.chatBackground.showVideo(roleId, videoPath, imagePath)
        } else if (imagePath.isNotEmpty()) {
            binding.chatBackground.showImage(imagePath)
        }
    }

    /**
     * 是否发消息
     */
    private fun sendMessage(
        text: String? = null, isRetry: Boolean? = null,
    ): Boolean {
        // 是否正在生产回答中
        if (viewModel.isGenerating()) {
            // The "{role}" placeholder in the string resource is replaced with the role's name;
            // the method returns false without touching the input.
            val fmt = getString(R.string.making_answer_tip)
                .replace("{role}", viewModel.role().roleName)
            AppToast.show(fmt)
            return false
        }

        // 隐藏软键盘
        KeyboardUtils.hideSoftInput(binding.messageInput)

        // The keyboard is already hidden at this point. Without chat times the request goes to
        // RewardUtil.addChatTime and nothing is sent, so the typed text stays in the input.
        if (!ChatTimesManager.hasTimes()) {
            RewardUtil.addChatTime(this, roleId)
            return false
        }

        // Callers that pass text (recommendations, edit, resend, regenerate) leave the input box
        // alone; only the send button path reads, clears and reports the typed text.
        var message = text
        if (message.isNullOrEmpty()) {
            message = binding.messageInput.text.toString()
            // 清空输入框
            binding.messageInput.setText("")
            // 上报输入内容
            EventReporter.report("ud_chat_page_input_content", "20_input_content")
        }

        // Empty input ends here, before anything is counted or sent.
        if (message.isEmpty()) {
            return false
        }

        // 统计发消息次数
        sentCount++

        viewModel.send(message, isRetry)

        // 是否显示好评弹窗
        if (!AppPreferences.hasAppRate() && !ratePrompted && sentCount > 8) {
            // sentCount > 8 is first true on the ninth send, counted across all instances, and
            // only if the app has no stored rating. The flag is set before the dialog, so it is
            // offered at most once per process.
            ratePrompted = true
            AppRateDialog.newInstance().also { dialog ->
                supportFragmentManager.beginTransaction()
                    .add(dialog, dialog.toString())
                    .commitAllowingStateLoss()
            }
        }
        return true
    }

    /**
     * Wires every click and adapter callback; the list's adapter and layout manager are attached
     * last, after its callbacks are registered.
     */
    private fun initView() {
        binding.ivMenuOrSend.setOnClickListener {
            // The tag set by setSendMode decides the branch; any tag other than "menu" takes the
            // send path.
            if (binding.ivMenuOrSend.tag == "menu") {
                EventReporter.report("ud_chat_page_click_tool", "40_click_tool")
                if (menuExpanded) {
                    collapseMenu()
                } else {
                    expandMenu()
                }
            } else {
                EventReporter.report("ud_chat_page_send_content", "21_click_send_msg")
                sendMessage()
            }
        }

        binding.btnRoleSetting.setOnClickListener {
            EventReporter.report("ud_chat_page_click_setting", "50_click_setting")
            ConversationChatSettingActivity.start(this, roleId)
        }

        binding.ivBack.setOnClickListener {
            EventReporter.report("ud_chat_page_click_back", "70_click_back")
            // Starts HomeActivity first when none is in the back stack, then finishes;
            // onBackPressed repeats the same check.
            if (!ActivityUtils.isActivityExistsInStack(HomeActivity::class.java)) {
                HomeActivity.start(this)
            }
            finish()
        }

        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only while the keyboard is considered hidden does typing switch between send and
            // menu; while it is shown the layout listener already forces send mode.
            override fun afterTextChanged(s: Editable?) {
                if (!keyboardShown) {
                    setSendMode(s.toString().isNotEmpty())
                }
            }
        })

        // Pinned state is derived from sort > 0; a role with no chat user record counts as
        // unpinned.
        val userRole = UserRoleListManager.findChatUser(roleId)
        binding.ivChatTop.isSelected = (userRole?.sort ?: 0) > 0
        binding.tvStickTop.text = getString(
            if (binding.ivChatTop.isSelected) R.string.cancel
            else R.string.pin_chat
        )

        binding.chatTop.setOnClickListener {
            EventReporter.report("ud_chat_page_top_chat", "43_click_top_chat")
            // 置顶
            val uRole = UserRoleListManager.findChatUser(roleId) ?: return@setOnClickListener
            val old = binding.ivChatTop.isSelected
            binding.ivChatTop.isSelected = !old
            binding.tvStickTop.text = getString(
                if (binding.ivChatTop.isSelected) R.string.cancel
                else R.string.pin_chat
            )
            if (binding.ivChatTop.isSelected) {
                UserRoleListManager.pinToTop(uRole)
            } else {
                UserRoleListManager.unpin(uRole)
            }
        }

        binding.chatClean.setOnClickListener {
            EventReporter.report("ud_chat_page_click_clean", "41_click_clean")
            // Clearing runs only from the dialog's positive button; cancel does nothing.
            CommonAlertDialogBuilder(this)
                .setTitle(getString(R.string.clear_chat_title))
                .setPositiveButton(getString(R.string.clear_chat_button)) {
                    viewModel.clearChat()
                }
                .setNegativeButton(getString(R.string.cancel), {})
                .show()
        }

        binding.ivEditCustomRole.setOnClickListener {
            EditCustomRoleActivity.start(this, roleId)
        }

        binding.chatReset.setOnClickListener {
            EventReporter.report("ud_chat_page_reset_chat", "42_click_reset_chat")
            // Same confirm flow as clearing, but calls resetChat on the view model.
            CommonAlertDialogBuilder(this)
                .setTitle(getString(R.string.reset_chat_title))
                .setPositiveButton(getString(R.string.reset_chat_button)) {
                    viewModel.resetChat()
                }
                .setNegativeButton(getString(R.string.cancel), {})
                .show()
        }

        binding.tvChatTip.setOnClickListener {
            // Taps do nothing while times remain (a null value counts as 0); at zero they go to
            // RewardUtil.addChatTime.
            if ((ChatTimesManager.timesLiveData().value ?: 0) > 0) {
                return@setOnClickListener
            }
            RewardUtil.addChatTime(this, roleId)
        }

        binding.tvTitle.setOnClickListener {
            // Added through a transaction with commitAllowingStateLoss, so a tap after the state
            // has been saved does not throw.
            RoleDescDialog.newInstance(
                viewModel.role().roleIcon, viewModel.role().roleName, viewModel.role().roleDescription
            ).also { dialog ->
                supportFragmentManager.beginTransaction()
                    .add(dialog, dialog.toString())
                    .commitAllowingStateLoss()
            }
        }

        // The fade needs the list's real height, so it is added at once only if the list already
        // has a size, otherwise after the first layout.
        awaitLayout()

        // Clears the pending state in the view model, then sends the message's text through the
        // normal gates.
        adapter.onEdit {
            viewModel.clearPending()
            sendMessage(it.text(), null)
        }

        // Same as edit but with isRetry true; onResend hooks this listener to two adapter
        // callbacks.
        adapter.onResend {
            viewModel.clearPending()
            sendMessage(it.text(), true)
        }
        adapter.onCopy {
            // Copies the first chat item's content, or null when the message has none; the toast
            // shows either way.
            val item = it.chatItems().firstOrNull()
            ClipboardUtils.copyText(item?.content)
            AppToast.show(getString(R.string.toast_copied))
        }
        adapter.onPhotoClick {
            if (it.type() != "photo") return@onPhotoClick
            EventReporter.report("ud_chat_page_click_img", "45_click_img")
            // Non-VIP users need a "success" status to open the photo; otherwise they are sent to
            // purchase. The viewer gets the URL with "_preview" removed, e.g. "a_preview.jpg"
            // becomes "a.jpg".
            if (it.status() != "success" && !VipInfoManager.getInstance().isVip()) {
                PurchaseActivity.start(this, "view_img", roleId)
            } else if (it.chatItems().size > 0) {
                val url = it.chatItems().first().content.replace("_preview", "")
                ChatRolePhotoActivity.start(this, url, arrayListOf(url), roleId)
            }
        }
        adapter.onLoadPhotos {
            // The view model load runs on the IO dispatcher within the activity's lifecycle scope.
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.loadPhotos()
            }
        }
        adapter.onVideoClick {
            if (it.type() != "video") return@onVideoClick
            EventReporter.report("ud_chat_page_click_video", "47_click_video")
            // Same gate as photos: a non-success video for a non-VIP user opens purchase,
            // otherwise the first item's content is passed to the video screen.
            if (it.status() != "success" && !VipInfoManager.getInstance().isVip()) {
                PurchaseActivity.start(this, "view_video", roleId)
            } else if (it.chatItems().isNotEmpty()) {
                ChatRoleVideoActivity.start(this, roleId, it.chatItems().first().content)
            }
        }
        adapter.onLoadVideos {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.loadVideos()
            }
        }

        // Drops the message from the view model and from the shared list, refreshes, then re-sends
        // its first item's content; with no content nothing is re-sent.
        adapter.onRegenerate {
            viewModel.deleteMessage(it)
            viewModel.messages().remove(it)
            adapter.notifyDataSetChanged()
            EventReporter.report("ud_chat_page_click_regenerate", "48_click_regenerate")
            it.chatItems().firstOrNull()?.content?.let { text ->
                sendMessage(text)
            }
        }

        binding.rvChatList.adapter = adapter
        // stackFromEnd keeps a short conversation against the bottom, next to the input.
        binding.rvChatList.layoutManager =
                LinearLayoutManager(applicationContext).apply { stackFromEnd = true }

        recommendAdapter.onItemClick { content ->
            EventReporter.report("ud_chat_page_click_recommend", "30_click_recommend")
            sendMessage(content, null)
        }
        // Spacing between recommendation chips is added once, before the adapter is attached.
        binding.rvRecommend.addItemDecoration(RecommendSpacingDecoration())
        binding.rvRecommend.adapter = recommendAdapter

    }

    /**
     * Must run after setContentView; it registers the lazily built layoutListener on the content
     * view.
     */
    private fun setupLayoutListener() {
        contentView = window.decorView.findViewById(android.R.id.content)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The locals above the lambda are captured once when the lazy value is first built;
     * screenBottom is a captured var, so it keeps its value across callbacks.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        val softKeyboardHeight = SizeUtils.dp2px(25f)
        val bottomBarHeight = SizeUtils.dp2px(10f)
        // Bottom of the visible frame on the first layout, kept across callbacks
        var screenBottom = 0
        val navigationHeight = BarUtils.getStatusBarHeight()

        ViewTreeObserver.OnGlobalLayoutListener {
            contentView?.run {
                getWindowVisibleDisplayFrame(visibleRect)
                val screenHeight = window.decorView.height
                // Only the first callback with a positive bottom records it; later callbacks
                // measure against that value.
                if (screenBottom <= 0) screenBottom = visibleRect.bottom
                // Example: screenBottom 2000, visible height 1100 and navigationHeight 80 give
                // 820, and sx adds the 10dp bottomBarHeight to it.
                val statusBarHeight = screenBottom - visibleRect.height() - navigationHeight
                val sx = statusBarHeight + bottomBarHeight

                // The visible share of the decor view: e.g. 1100 / 2340 ≈ 0.47, which is below
                // 0.8, so the keyboard is treated as shown.
                val ss = (visibleRect.bottom - visibleRect.top) / screenHeight.toDouble()
                if (ss < 0.8) {
                    // 显示键盘
                    binding.contentLayout.setPadding(0, 0, 0, sx)
                    // The keyboard state is set before setSendMode, so the text watcher stops
                    // changing the mode while typing.
                    keyboardShown = true
                    setSendMode(true)
                    if (menuExpanded) {
                        collapseMenu()
                    }
                } else {
                    // 隐藏键盘
                    keyboardShown = false
                    // When hidden, the padding becomes softKeyboardHeight (25dp) and the button
                    // follows the input: send if it holds text, menu if empty.
                    binding.contentLayout.setPadding(0, 0, 0, softKeyboardHeight)
                    if (binding.messageInput.length() > 0) {
                        setSendMode(true)
                    } else {
                        setSendMode(false)
                    }
                }
            }
        }
    }

    /**
     * The tag written here is what the button's click handler reads back, so the icon and the
     * behaviour always change together.
     */
    private fun setSendMode(showKeyboard: Boolean) {
        if (showKeyboard) {
            binding.ivMenuOrSend.tag = "send"
            binding.ivMenuOrSend.setImageResource(R.mipmap.wai_ic_chat_send)
        } else {
            binding.ivMenuOrSend.tag = "menu"
            binding.ivMenuOrSend.setImageResource(R.mipmap.wai_ic_chat_add)
        }
    }

    /**
     * The flag is set first; then ChangeBounds animates the menu container to 130dp. Writing the
     * params back is what triggers the relayout.
     */
    private fun expandMenu() {
        menuExpanded = true
        val transition = TransitionSet().addTransition(ChangeBounds())
        TransitionManager.beginDelayedTransition(binding.actionMenuButton, transition)
        binding.actionMenuButton.layoutParams.apply {
            height = SizeUtils.dp2px(130f)
        }.run {
            binding.actionMenuButton.layoutParams = this
        }
    }

    /**
     * Mirror of expandMenu: animates the height to 0.
     */
    private fun collapseMenu() {
        menuExpanded = false
        val transition = TransitionSet().addTransition(ChangeBounds())
        TransitionManager.beginDelayedTransition(binding.actionMenuButton, transition)
        binding.actionMenuButton.layoutParams.apply {
            height = SizeUtils.dp2px(0f)
        }.run {
            binding.actionMenuButton.layoutParams = this
        }
    }


    /**
     * VIP users never preload the cold-start ad scene.
     */
    private fun requestColdStartAd() {
        if (VipInfoManager.getInstance().isVip()) {
            return
        }
        AdPreloader.preload(BaseApplication.appContext, "ad_scenes_req_cold_start")
    }

    /**
     * On each touch down outside the input that has a focused view, the keyboard is hidden; the
     * event is still dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isOutsideEditText(binding.inputView, ev) && v != null) {
                hideKeyboard(v)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A null or non-EditText view returns false, so no keyboard hiding. The ranges are inclusive,
     * so a touch exactly on the edge counts as inside.
     */
    private fun isOutsideEditText(view: View?, event: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            val x = event.x.toInt()
            val y = event.y.toInt()
            return !(x in left..right && y in top..bottom)
        }
        return false
    }

    /**
     * Back first collapses an open menu and stays on the screen; only a second press leaves,
     * opening Home when it is not in the stack.
     */
    override fun onBackPressed() {
        if (menuExpanded) {
            collapseMenu()
        } else {
            if (!ActivityUtils.isActivityExistsInStack(HomeActivity::class.java)) {
                HomeActivity.start(this)
            }
            super.onBackPressed()
        }
    }

    /**
     * Skipped when ads are disabled; otherwise the chat close scene is closed before the chat
     * entry scene is shown.
     */
    private fun onShowAds() {
        if (!AdSwitch.isAdDisabled()) {
            AdSceneManager.closeScene(this, "ad_scene_close_chat_page", null)
            AdSceneManager.showScene(this, "ad_scene_into_chat_page")
        }
    }

    /**
     * runCatching swallows any failure while summarising, so the listener removal below still
     * runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            val messages = viewModel.messages()
            if (messages.isNotEmpty()) {
                val last = messages.lastOrNull()
                if (last != null) {
                    // A user message keeps its own status; any other type is recorded as
                    // "success".
                    val mMessage = if (last.type() == "user") {
                        last.status()
                    } else {
                        "success"
                    }
                    // Waiting or generating messages use their text; retry/new-conversation
                    // markers use the message before them, e.g. [user "hi", retry_response] gives
                    // "hi"; with a single message getOrNull(-1) gives "".
                    val old = if (last.type() == "wait" || last.status() == "generating") {
                        last.text()
                    } else if (last.type() == "retry_response" || last.type() == "new_conversation") {
                        messages.getOrNull(messages.size - 2)?.chatItems()?.firstOrNull()?.content ?: ""
                    } else {
                        last.chatItems().firstOrNull()?.content ?: ""
                    }
                    UserRoleListManager.updateLastMessage(
                        viewModel.role().roleId, old,
                        last.createTime().time, 0, mMessage
                    )
                }
            }
        }

        // Removes the same lazy listener instance added in setupLayoutListener.
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The one-shot listener removes itself after its first callback, so the decoration is added
     * exactly once.
     */
    private fun awaitLayout() {
        val recyclerView = binding.rvChatList

        val hasSize = recyclerView.width > 0 && recyclerView.height > 0
        if (hasSize) {
            addFadeDecoration()
        } else {
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    addFadeDecoration()
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * The height is read once, so the fade does not follow later resizes of the list.
     */
    private fun addFadeDecoration() {
        val recyclerView = binding.rvChatList
        val height = recyclerView.height
        SizeUtils.dp2px(14f)

        val paint = Paint()
        // DST_IN keeps the existing pixels scaled by the paint's alpha, so transparent areas of
        // the gradient hide list content.
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        paint.xfermode = xfermode

        // Fades out the top tenth of the chat list
        val shader = LinearGradient(
            0f, 0f, 0f, height * 0.1f, intArrayOf(Color.TRANSPARENT, Color.BLACK), null,
            Shader.TileMode.CLAMP
        )

        // A mutable int holder handed to FadeDecoration along with the paint, mode, shader and
        // height.
        val scrolledY = Ref.IntRef()
        recyclerView.addItemDecoration(
            FadeDecoration(paint, xfermode, shader, height, scrolledY)
        )
    }
}

// The names this screen uses for the views of its layout, the members of the adapter, the
// background store and the data managers it shares with the other chat screens.
private val ActivityConversationChatBinding.titleBar: View get() = root.findViewById(R.id.title_bar)
/**
 * Each getter runs findViewById on the root at every access; nothing is cached.
 */
private val ActivityConversationChatBinding.tvTitle: TextView get() = root.findViewById(R.id.tv_role_name)
private val ActivityConversationChatBinding.tvChatTip: TextView get() = root.findViewById(R.id.tv_unread_count)
private val ActivityConversationChatBinding.ivEditCustomRole: View get() = root.findViewById(R.id.edit_button)
private val ActivityConversationChatBinding.recommendLayout: View get() = root.findViewById(R.id.recommend_tip_layout)
private val ActivityConversationChatBinding.messageInput: EditText get() = root.findViewById(R.id.message_input)
/**
 * Resolves the same view as messageInput.
 */
private val ActivityConversationChatBinding.inputView: EditText get() = root.findViewById(R.id.message_input)
private val ActivityConversationChatBinding.chatBackground: VideoPlayerView get() = root.findViewById(R.id.chat_background)
private val ActivityConversationChatBinding.ivMenuOrSend: ImageView get() = root.findViewById(R.id.send_button)
private val ActivityConversationChatBinding.btnRoleSetting: View get() = root.findViewById(R.id.setting_button)
private val ActivityConversationChatBinding.ivBack: View get() = root.findViewById(R.id.back_button)
private val ActivityConversationChatBinding.ivChatTop: View get() = root.findViewById(R.id.iv_pin)
private val ActivityConversationChatBinding.tvStickTop: TextView get() = root.findViewById(R.id.tv_pin)
private val ActivityConversationChatBinding.chatTop: View get() = root.findViewById(R.id.pin_button)
private val ActivityConversationChatBinding.chatClean: View get() = root.findViewById(R.id.clear_history_button)
private val ActivityConversationChatBinding.chatReset: View get() = root.findViewById(R.id.reset_button)
private val ActivityConversationChatBinding.rvChatList: RecyclerView get() = root.findViewById(R.id.recycler_view)
private val ActivityConversationChatBinding.rvRecommend: RecyclerView get() = root.findViewById(R.id.recommend_tip_list)
/**
 * This is the root itself, so the keyboard padding applies to the whole layout.
 */
private val ActivityConversationChatBinding.contentLayout: View get() = root
private val ActivityConversationChatBinding.actionMenuButton: ViewGroup get() = root.findViewById(R.id.action_menu_button)

private fun ConversationChatAdapter.onEdit(listener: (ConversationMessage) -> Unit) = setUserEditResponseListener(listener)
/**
 * One listener serves both the user resend and the general resend callbacks.
 */
private fun ConversationChatAdapter.onResend(listener: (ConversationMessage) -> Unit) {
    setUserResendListener(listener)
    setResendListener(listener)
}
private fun ConversationChatAdapter.onCopy(listener: (ConversationMessage) -> Unit) = setCopyMessageListener(listener)
private fun ConversationChatAdapter.onPhotoClick(listener: (ConversationMessage) -> Unit) = setPhotoClickListener(listener)
private fun ConversationChatAdapter.onLoadPhotos(listener: () -> Unit) = setPhotoCountEndListener(listener)
private fun ConversationChatAdapter.onVideoClick(listener: (ConversationMessage) -> Unit) = setVideoClickListener(listener)
private fun ConversationChatAdapter.onLoadVideos(listener: () -> Unit) = setVideoCountEndListener(listener)
private fun ConversationChatAdapter.onRegenerate(listener: (ConversationMessage) -> Unit) = setRetryResponseListener(listener)

/**
 * entrance is optional and passed as null when omitted.
 */
private fun RoleEvents.report(eventName: String, action: String, entrance: String? = null) = logEvent(eventName, action, entrance)
private fun GenericEvents.report(eventName: String, action: String) = log(eventName, action)

private fun RoleConfigStore.get(roleId: String) = getRoleConfig(roleId)
private fun RoleConfigStore.save(roleId: String, config: RoleConfigItem) = saveRoleConfig(roleId, config)
/**
 * The store's config fields behind the background names used above; defaultImagePath reads
 * userSelectPath.
 */
private fun RoleConfigItem.isVipBackground() = isVip
private fun RoleConfigItem.setVipBackground(vip: Boolean) { isVip = vip }
private fun RoleConfigItem.imagePath() = imageUrl
private fun RoleConfigItem.setImagePath(path: String) { imageUrl = path }
private fun RoleConfigItem.defaultImagePath() = userSelectPath
private fun RoleConfigItem.videoPath() = animationUrl
private fun RoleConfigItem.setVideoPath(path: String) { animationUrl = path }

/**
 * Backs the video background switch that refreshRoleState turns off and updateBackground reads.
 */
private fun Telmetia.ChatPrefs.setVideoBackgroundEnabled(enabled: Boolean) = setVideoModelSwitch(enabled)
private fun Telmetia.ChatPrefs.isVideoBackgroundEnabled() = isVideoModelSwitch()

private fun VipInfoManager.Companion.getInstance() = instance()
private fun VipInfoManager.vipLiveData() = vipState

/**
 * Sending is gated by canChat, not by the LiveData count, so the label and the gate can read
 * different sources.
 */
private fun ChatTimesManager.hasTimes() = canChat()
private fun ChatTimesManager.timesLiveData() = remainingTimesLiveData()
/**
 * Gives 0 when the LiveData has no value yet.
 */
private fun ChatTimesManager.remainingTimes() = remainingTimesLiveData().value ?: 0

