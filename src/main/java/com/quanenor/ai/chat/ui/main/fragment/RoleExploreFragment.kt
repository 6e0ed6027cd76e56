/*
 * Builds one role's chat page from the role found by id. initData binds the role, the list, the
 * input and the menu, then loads history and suggestions. Later changes arrive through the view
 * model's scroll and refresh events and the app-wide LiveData this page observes. Sending goes
 * through sendMessage, or resend for failed rows, which hands the text to ConversationViewModel.
 * The companion holds process-wide state shared by every page: the page in front, the sent count
 * and whether the rate dialog was shown.
 */
package com.quanenor.ai.chat.ui.main.fragment

import Evtario.RoleEvents
import Telmetia.ChatPrefs
import ads.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.data.ChatConfigManager
import com.quanenor.ai.chat.data.RoleConfigStore
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.response.ConversationMessage
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.FragmentExploreRolesBinding
import com.quanenor.ai.chat.help.RoleColorHelper
import com.quanenor.ai.chat.page.RecommendMessageAdapter
import com.quanenor.ai.chat.ui.chat.manager.ChatTimesManager
import com.quanenor.ai.chat.ui.conversation.ConversationChatAdapter
import com.quanenor.ai.chat.ui.conversation.RecommendSpacingDecoration
import com.quanenor.ai.chat.ui.dialog.AppRateDialog
import com.quanenor.ai.chat.ui.dialog.CommonAlertDialogBuilder
import com.quanenor.ai.chat.ui.dialog.EditAnswerDialog
import com.quanenor.ai.chat.ui.dialog.RewardAdUnlockDialog
import com.quanenor.ai.chat.ui.dialog.RoleDescDialog
import com.quanenor.ai.chat.ui.dialog.RoleInfoDialogFragment
import com.quanenor.ai.chat.ui.role.ChatRolePhotoActivity
import com.quanenor.ai.chat.ui.role.ChatRoleVideoActivity
import com.quanenor.ai.chat.ui.role.EditCustomRoleActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.util.GlideUtil
import com.quanenor.ai.chat.util.RewardUtil
import com.quanenor.ai.chat.viewmodel.ConversationViewModel
import com.quanenor.ai.chat.widgets.ToastHelper
import com.bribeza.base.app.BaseApplication
import com.bribeza.live.event.EventIntentLiveData
import java.io.File

/**
 * One role's page with its chat inline: the role's background (image, or its animation when the
 * video model is on), name and avatar, the message list, the input with send, the suggestion
 * chips and topics, the photo request button and the chat menu (pin, clear, reset, edit a custom
 * role). The home screen pages these ("home"); the chat screen hosts one ("chat_page").
 *
 * A question is sent only while no reply is generating and while the chat quota lasts (else the
 * rewarded-ad dialog opens), and to a VIP-only role only by a VIP user (else its unlock dialog
 * opens); the reply streams into the list.
 */
class RoleExploreFragment : BaseFragment() {

    /**
     * These are plain static fields shared by every instance. They reset only when the process
     * starts again.
     */
    companion object {
        /** The role of the page in front (the last one resumed). */
        private var currentRoleId = ""

        fun currentRoleId() = currentRoleId

        /** Questions sent from these pages in this process. */
        private var sentCount = 0

        /** The rate dialog is offered at most once per process. */
        private var ratePrompted = false

        /**
         * from is passed to every analytics event, and it also decides whether onResume marks the
         * chat as read.
         */
        fun newInstance(roleId: String, from: String) = RoleExploreFragment().apply {
            arguments = Bundle().also {
                it.putString("role_id", roleId)
                it.putString("from", from)
            }
        }
    }

    private lateinit var binding: FragmentExploreRolesBinding

    /**
     * When no role is found for this id, initData returns before wiring any view, so the page's
     * buttons get no listeners.
     */
    private val roleId by lazy { arguments?.getString("role_id") ?: "" }

    /** "home" or "chat_page". */
    private val from by lazy { arguments?.getString("from") ?: "" }

    private val viewModel: ConversationViewModel by viewModels()

    /**
     * The adapter wraps the view model's own message list, so rows the view model adds or removes
     * appear after the notifyDataSetChanged calls in observeData.
     */
    private val adapter by lazy { ConversationChatAdapter(viewModel.messages(), roleId) }

    private val recommendAdapter = RecommendMessageAdapter()

    /**
     * Tracks whether the tool menu is open. The menu is shown or hidden by animating its height.
     */
    private var menuExpanded = false

    /** A non-VIP user watched the unlock dialog's rewarded ad for this VIP-only role. */
    private var roleUnlocked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExploreRolesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // setRole comes first because the later steps read viewModel.role(). dropVipBackground
        // runs before bindRole so that the background is drawn from the already reset config.
        val role = UserRoleListManager.findRoleById(roleId) ?: return
        viewModel.setRole(role)
        dropVipBackground(role)
        bindRole(role)
        initList()
        initInput()
        initMenu()
        observeData()

        // The loading animation stays until the first scroll-to-bottom event, which hides it in
        // observeData.
        binding.lottieLoading.visibility = View.VISIBLE
        viewModel.loadHistory(roleId, false)
        ChatConfigManager.loadSuggest(roleId)
    }

    override fun onResume() {
        super.onResume()
        currentRoleId = roleId
        // The chat screen shows the chat: the chat list drops its unread count.
        if (from == "chat_page") UserRoleListManager.markRead(roleId)
    }

    override fun onPause() {
        super.onPause()
        // The chat list shows the last message of the chat when it is left.
        viewModel.saveLastMessage()
        UserRoleListManager.saveChatUserToDisk()
    }

    /** Non-VIP users get the role's own background back, and no animation, whenever the chat opens. */
    private fun dropVipBackground(role: RoleItem) {
        if (VipInfoManager.instance().isVip()) return
        // The video switch is one global pref, so a non-VIP user opening any role's chat turns
        // animations off for every role.
        ChatPrefs.setVideoModelSwitch(false)
        val config = RoleConfigStore.getRoleConfig(roleId)
        if (config.isVip) {
            config.isVip = false
            // Falls back to the role's first image and first animation, or to empty strings when
            // the role has none.
            config.imageUrl = role.roleAvatars.firstOrNull() ?: ""
            config.animationUrl = role.roleAnimations.firstOrNull() ?: ""
            RoleConfigStore.saveRoleConfig(roleId, config)
        }
    }

    private fun bindRole(role: RoleItem) {
        binding.tvRoleName.text = role.roleName
        GlideUtil.with(binding.ivRoleAvatar).load(role.roleIcon)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.ivRoleAvatar)
        binding.editButton.visibility = if (role.isCustomRole) View.VISIBLE else View.GONE
        updateBackground(role)
    }

    /** The saved background of the role: its animation when the video model is on, else the image. */
    private fun updateBackground(role: RoleItem) {
        val config = RoleConfigStore.getRoleConfig(roleId)
        var imagePath = config.userSelectPath.ifEmpty { config.imageUrl }
        if (imagePath.startsWith("file://") && !File(imagePath.removePrefix("file://")).exists()) imagePath = ""
        if (imagePath.isEmpty()) imagePath = role.roleAvatars.firstOrNull() ?: role.roleImage
        // Only the saved animation is used, and only with the switch on; an empty animationUrl
        // falls through to the image.
        val videoPath = if (ChatPrefs.isVideoModelSwitch()) config.animationUrl else ""
        if (videoPath.isNotEmpty()) {
            binding.chatBackground.showVideo(roleId, videoPath, imagePath)
        } else if (imagePath.isNotEmpty()) {
            binding.chatBackground.showImage(imagePath)
        }
        // The colour arrives later through a callback, so isAdded is checked before the views are
        // touched.
        RoleColorHelper.detectBitmapColor(roleId, imagePath) { color ->
            if (isAdded) binding.bottomShadow.applyGradient(color)
        }
    }

    private fun initList() {
        // stackFromEnd keeps a short history at the bottom, next to the input.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.recyclerView.adapter = adapter

        // Copies the first part of the message's content, or an empty string when it has none.
        adapter.setCopyMessageListener { message ->
            ClipboardUtils.copyText(message.messages.firstOrNull()?.content ?: "")
            ToastHelper.show(getString(R.string.toast_copied))
        }
        // Editing my message puts it back into the input, to be changed and sent again.
        adapter.setUserEditResponseListener { message ->
            binding.messageInput.setText(message.text)
            // Puts the cursor at the end of the restored text.
            binding.messageInput.setSelection(message.text.length)
            KeyboardUtils.showSoftInput(binding.messageInput)
        }
        adapter.setUserResendListener { message -> resend(message) }
        adapter.setResendListener { message -> resend(message) }
        adapter.setEditResponseListener { message -> editAnswer(message) }
        // A retry_response row is treated as a failed send and asked again through resend. Any
        // other reply is regenerated in place, but only if no reply is generating.
        adapter.setRetryResponseListener { message ->
            RoleEvents.logEvent("ud_chat_page_click_regenerate", "48_click_regenerate", from)
            if (message.type == "retry_response") {
                resend(message)
            } else if (checkCanSend()) {
                viewModel.regenerate(message)
            }
        }
        adapter.setPhotoClickListener { message -> openPhoto(message) }
        adapter.setVideoClickListener { message -> openVideo(message) }
        adapter.setAudioClickListener { message -> viewModel.markAudioRead(message) }
        adapter.setPhotoCountEndListener { viewModel.loadPhotos() }
        adapter.setVideoCountEndListener { viewModel.loadVideos() }

        binding.recommendTipList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recommendTipList.addItemDecoration(RecommendSpacingDecoration())
        binding.recommendTipList.adapter = recommendAdapter
        recommendAdapter.onItemClick { content ->
            RoleEvents.logEvent("ud_chat_page_click_recommend", "30_click_recommend", from)
            sendMessage(content)
        }
    }

    /** A failed question (or a failed reply's question) is asked again. */
    private fun resend(message: ConversationMessage) {
        // A user row carries the question in text; for any other row it is the first part of
        // messages.
        val question = if (message.type == "user") message.text else message.messages.firstOrNull()?.content ?: ""
        if (question.isEmpty() || !checkCanSend()) return
        // This is the same VIP-role gate as in sendMessage. After the unlock, the whole resend
        // runs again, so the failed row is still removed.
        if (viewModel.role().isVip && !VipInfoManager.instance().isVip() && !roleUnlocked) {
            activity?.let { unlockRole(it) { resend(message) } }
            return
        }
        // Out of quota, the failed row is kept and deleted from nothing; sendMessage then opens
        // the rewarded-ad dialog instead of sending.
        if (!ChatTimesManager.canChat()) {
            sendMessage(question, true)
            return
        }
        // Only with quota left does viewModel.clearPending run and a failed user row get removed
        // from the list and from storage. This way the question does not show twice once it is
        // sent again.
        viewModel.clearPending()
        if (message.type == "user") {
            viewModel.messages().remove(message)
            viewModel.deleteMessage(message)
        }
        sendMessage(question, true)
    }

    private fun editAnswer(message: ConversationMessage) {
        // The dialog gets the message's ids, and its callback hands the edited text to the view
        // model.
        val dialog = EditAnswerDialog.newInstance(message.text, message.conversationId, message.messageId)
        dialog.setCallback { content -> viewModel.updateAnswer(message, content) }
        childFragmentManager.beginTransaction().add(dialog, dialog.toString()).commitAllowingStateLoss()
    }

    /** A photo still locked (its preview) opens the paywall for non-VIP users, else the photo viewer. */
    private fun openPhoto(message: ConversationMessage) {
        val activity = activity ?: return
        RoleEvents.logEvent("ud_chat_page_click_img", "45_click_img", from)
        // Any status other than success counts as locked for non-VIP users; VIP users open the
        // photo whatever its status.
        if (message.status != "success" && !VipInfoManager.instance().isVip()) {
            PurchaseActivity.start(activity, "view_img", roleId)
        } else if (message.messages.isNotEmpty()) {
            // The _preview marker is stripped from the tapped URL and from every photo row's URL.
            // The viewer gets the chat's photos in list order.
            val url = message.messages.first().content.replace("_preview", "")
            val photos = viewModel.messages().filter { it.type == "photo" && it.messages.isNotEmpty() }
                .map { it.messages.first().content.replace("_preview", "") }
            ChatRolePhotoActivity.start(activity, url, ArrayList(photos), roleId)
        }
    }

    private fun openVideo(message: ConversationMessage) {
        val activity = activity ?: return
        RoleEvents.logEvent("ud_chat_page_click_video", "47_click_video", from)
        if (message.status != "success" && !VipInfoManager.instance().isVip()) {
            PurchaseActivity.start(activity, "view_video", roleId)
        } else if (message.messages.isNotEmpty()) {
            ChatRoleVideoActivity.start(activity, roleId, message.messages.first().content)
        }
    }

    private fun initInput() {
        binding.sendButton.setOnClickListener {
            RoleEvents.logEvent("ud_chat_page_send_content", "21_click_send_msg", from)
            sendMessage()
        }
        binding.topicButton.setOnClickListener {
            recommendAdapter.showTopics(!recommendAdapter.isShowingTopics())
            // The chip row is hidden when the chosen list is empty, for example for a role with
            // suggestions but no topics.
            binding.recommendTipList.visibility = if (recommendAdapter.itemCount > 0) View.VISIBLE else View.GONE
        }
        binding.reqPhotoButton.updateState("idle")
        // The button shows pending until the view model answers. A failure sets it back to idle
        // with an error toast. The answer is ignored once the fragment is no longer added.
        binding.reqPhotoButton.setOnClickListener {
            binding.reqPhotoButton.updateState("pending")
            viewModel.requestPhoto { received ->
                if (!isAdded) return@requestPhoto
                if (received) {
                    binding.reqPhotoButton.updateState("done")
                } else {
                    binding.reqPhotoButton.updateState("idle")
                    ToastHelper.show(getString(R.string.error_tip), isSuccess = false)
                }
            }
        }
        binding.tvUnreadCount.setOnClickListener {
            // The counter only acts once the quota is used up. Then it opens the rewarded-ad flow
            // for more chat times.
            if ((ChatTimesManager.remainingTimesLiveData().value ?: 0) > 0) return@setOnClickListener
            activity?.let { RewardUtil.addChatTime(it, roleId) }
        }
    }

    /** Blocks a question while a reply is generating (with a tip naming the role). */
    private fun checkCanSend(): Boolean {
        if (viewModel.isGenerating()) {
            // The tip text is a template whose {role} placeholder is replaced with the role's
            // name.
            ToastHelper.show(getString(R.string.making_answer_tip).replace("{role}", viewModel.role().roleName), isSuccess = false)
            return false
        }
        return true
    }

    /**
     * Sends [text], or the input's text when none is given. Refused while a reply is generating;
     * with no chat times left the rewarded-ad dialog opens instead (the input keeps its text), and
     * for a non-VIP user on a VIP-only role the role's unlock dialog, whose rewarded ad sends it.
     */
    private fun sendMessage(text: String? = null, isRetry: Boolean? = null): Boolean {
        if (!checkCanSend()) return false
        KeyboardUtils.hideSoftInput(binding.messageInput)
        // The dialog's reward runs this call again with the same arguments. By then roleUnlocked
        // is true, so this gate passes.
        if (viewModel.role().isVip && !VipInfoManager.instance().isVip() && !roleUnlocked) {
            activity?.let { unlockRole(it) { sendMessage(text, isRetry) } }
            return false
        }
        if (!ChatTimesManager.canChat()) {
            activity?.let { RewardUtil.addChatTime(it, roleId) }
            return false
        }
        // An explicit text, such as a chip or a resend, is sent as given and leaves the input
        // untouched. Otherwise the input is read and cleared, but only after all the checks above
        // have passed.
        var message = text
        if (message.isNullOrEmpty()) {
            message = binding.messageInput.text.toString()
            binding.messageInput.setText("")
            RoleEvents.logEvent("ud_chat_page_input_content", "20_input_content", from)
        }
        // If the input turns out to be empty, nothing is sent and nothing is counted.
        if (message.isEmpty()) return false

        // Counts only the sends that pass every check.
        sentCount++
        UserRoleListManager.ensureChatUser(viewModel.role())
        viewModel.send(message, isRetry)

        // The rate dialog appears once per process, from the ninth accepted send (sentCount > 8),
        // and never after the user has rated. The count is shared by all pages, so 5 sends to one
        // role and 4 to another together trigger it.
        if (!ChatPrefs.hasAppRate() && !ratePrompted && sentCount > 8) {
            ratePrompted = true
            val dialog = AppRateDialog.newInstance()
            childFragmentManager.beginTransaction().add(dialog, dialog.toString()).commitAllowingStateLoss()
        }
        return true
    }

    /** The role's unlock dialog: its purchase opens the paywall (role_unlock), its rewarded ad unlocks the role here and runs [onUnlocked]. */
    private fun unlockRole(activity: FragmentActivity, onUnlocked: () -> Unit) {
        val dialog = RewardAdUnlockDialog.newInstance("unlock_role", from, roleId)
        dialog.setSuccessListener {
            // The success callback is posted to the view's queue and is skipped when the view is
            // gone, so the unlock and the send happen on a live view.
            view?.post {
                roleUnlocked = true
                onUnlocked()
            }
        }
        // Added through the activity's fragment manager with commitAllowingStateLoss, so it is
        // shown even after the state has been saved.
        activity.supportFragmentManager.beginTransaction().add(dialog, dialog.toString()).commitAllowingStateLoss()
    }

    private fun initMenu() {
        binding.actionButton.setOnClickListener {
            RoleEvents.logEvent("ud_chat_page_click_tool", "40_click_tool", from)
            if (menuExpanded) collapseMenu() else expandMenu()
        }

        refreshPin()
        binding.pinButton.setOnClickListener {
            RoleEvents.logEvent("ud_chat_page_top_chat", "43_click_top_chat", from)
            UserRoleListManager.ensureChatUser(viewModel.role())
            val user = UserRoleListManager.findChatUser(roleId) ?: return@setOnClickListener
            // A positive sort means pinned, and the same button toggles between pinned and
            // unpinned.
            if (user.sort > 0) UserRoleListManager.unpin(user) else UserRoleListManager.pinToTop(user)
            refreshPin()
        }

        binding.clearHistoryButton.setOnClickListener {
            RoleEvents.logEvent("ud_chat_page_click_clean", "41_click_clean", from)
            val activity = activity ?: return@setOnClickListener
            // The chat is cleared only on confirm; cancel does nothing.
            CommonAlertDialogBuilder(activity)
                .setTitle(getString(R.string.clear_chat_title))
                .setPositiveButton(getString(R.string.clear_chat_button)) { viewModel.clearChat() }
                .setNegativeButton(getString(R.string.cancel)) {}
                .show()
        }

        binding.resetButton.setOnClickListener {
            RoleEvents.logEvent("ud_chat_page_reset_chat", "42_click_reset_chat", from)
            val activity = activity ?: return@setOnClickListener
            CommonAlertDialogBuilder(activity)
                .setTitle(getString(R.string.reset_chat_title))
                .setPositiveButton(getString(R.string.reset_chat_button)) { viewModel.resetChat() }
                .setNegativeButton(getString(R.string.cancel)) {}
                .show()
        }

        binding.editButton.setOnClickListener {
            activity?.let { EditCustomRoleActivity.start(it, roleId) }
        }

        binding.roleInfoView.setOnClickListener {
            val role = viewModel.role()
            val dialog = RoleDescDialog.newInstance(role.roleIcon, role.roleName, role.roleDescription)
            childFragmentManager.beginTransaction().add(dialog, dialog.toString()).commitAllowingStateLoss()
        }
        binding.ivRoleAvatar.setOnClickListener { showRoleSheet() }
        // Pulling the list up past its end opens the role sheet too.
        binding.root.setCallback { showRoleSheet() }
    }

    private fun showRoleSheet() {
        // The sheet is told whether the chat already holds a photo row.
        val hasPhoto = viewModel.messages().any { it.type == "photo" }
        val dialog = RoleInfoDialogFragment.newInstance(roleId, hasPhoto)
        childFragmentManager.beginTransaction().add(dialog, dialog.toString()).commitAllowingStateLoss()
    }

    private fun refreshPin() {
        // A role with no chat-list entry counts as unpinned.
        val pinned = (UserRoleListManager.findChatUser(roleId)?.sort ?: 0) > 0
        binding.ivPin.isSelected = pinned
        binding.tvPin.text = getString(if (pinned) R.string.cancel else R.string.pin_chat)
    }

    private fun expandMenu() {
        menuExpanded = true
        TransitionManager.beginDelayedTransition(binding.actionMenuButton, ChangeBounds())
        // A height of 130dp opens the menu and 0 closes it. beginDelayedTransition animates the
        // change with ChangeBounds.
        binding.actionMenuButton.layoutParams = binding.actionMenuButton.layoutParams.apply { height = SizeUtils.dp2px(130f) }
    }

    private fun collapseMenu() {
        menuExpanded = false
        TransitionManager.beginDelayedTransition(binding.actionMenuButton, ChangeBounds())
        binding.actionMenuButton.layoutParams = binding.actionMenuButton.layoutParams.apply { height = 0 }
    }

    private fun observeData() {
        // Fires after history loads and as messages arrive. The whole list is refreshed and
        // scrolled to its last row.
        viewModel.scrollToBottomEvent().observe(viewLifecycleOwner) {
            binding.lottieLoading.visibility = View.GONE
            adapter.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
        viewModel.refreshEvent().observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        // Receives the suggestions requested by ChatConfigManager.loadSuggest in initData, and any
        // later ones for this role.
        ChatConfigManager.suggest(roleId).observe(viewLifecycleOwner) { suggest ->
            recommendAdapter.update(suggest)
            binding.recommendTipList.visibility = if (recommendAdapter.itemCount > 0) View.VISIBLE else View.GONE
        }

        // change_chat_bg reloads the background from the saved config on every page.
        // edit_custom_role rebinds only the page whose role id matches the event's role_id.
        EventIntentLiveData.liveEvent.observe(viewLifecycleOwner) { event ->
            when (event.event) {
                "change_chat_bg" -> updateBackground(viewModel.role())
                "edit_custom_role" -> if ((event.data?.getStringExtra("role_id") ?: "") == roleId) {
                    UserRoleListManager.findRoleById(roleId)?.let {
                        viewModel.setRole(it)
                        bindRole(it)
                    }
                }
            }
        }

        VipInfoManager.instance().vipState.observe(viewLifecycleOwner) { vip ->
            binding.tvUnreadCount.visibility = if (vip) View.GONE else View.VISIBLE
            // Becoming VIP hides the quota counter and calls viewModel.unlockVip for this chat.
            if (vip) viewModel.unlockVip()
        }

        // The counter shows x followed by the count, for example x3, or + more at zero or below.
        ChatTimesManager.remainingTimesLiveData().observe(viewLifecycleOwner) { times ->
            binding.tvUnreadCount.text = if (times <= 0) "+ more" else "x$times"
            // Two questions left: the cold-start ad is loaded ahead for non-VIP users.
            if (times == 2 && !VipInfoManager.instance().isVip()) {
                AdManager.preload(BaseApplication.appContext, "ad_scenes_req_cold_start")
            }
        }
    }
}
