/*
 * BaseFragment inflates the layout from the resource id, and initData binds to that view, fills
 * the settings list and starts watching VIP state. onResume then refreshes the user header, the
 * cache size and the unread count, each time it runs after initData. Setting rows are built once
 * from ChatPrefs and matched on click by their title text. Every toggle writes ChatPrefs first and
 * then updates its row through the adapter, so the list never reads the preferences again. The
 * cache size and unread count load in coroutines tied to the view's lifecycle.
 */
package com.quanenor.ai.chat.ui.main.fragment

import Elsator.IconText
import Lordavio.ConsentManager
import Telmetia.ChatPrefs
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.iap.IapManager
import com.bumptech.glide.request.RequestOptions
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.data.RoleAnimationManager
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.repository.FeedbackRepository
import com.quanenor.ai.chat.data.request.FeedbackStatusParams
import com.quanenor.ai.chat.databinding.FragmentTabUserBinding
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.model.IconTextType
import com.quanenor.ai.chat.ui.adapter.SettingListAdapter
import com.quanenor.ai.chat.ui.dialog.ClearCacheDialog
import com.quanenor.ai.chat.ui.dialog.GenderPreferenceDialog
import com.quanenor.ai.chat.ui.dialog.SelectLanguageDialog
import com.quanenor.ai.chat.ui.main.FavoriteRoleListActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.ui.user.AccountDetailActivity
import com.quanenor.ai.chat.ui.user.FeedbackActivity
import com.quanenor.ai.chat.ui.user.UserProfileActivity
import com.quanenor.ai.chat.util.GlideUtil
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.widgets.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home screen's drawer: the user (name, avatar, uid, VIP state), the way to VIP, the settings
 * list and the privacy options. HomeActivity also calls onResume each time the drawer opens, so
 * what can change elsewhere (name, avatar, cache size, unread replies) is read again there.
 */
class UserFragment : BaseFragment(R.layout.fragment_tab_user) {

    /**
     * Bound in initData rather than onCreateView; onResume checks it before use.
     */
    private lateinit var binding: FragmentTabUserBinding
    private val adapter by lazy { SettingListAdapter() }

    override fun initData(savedInstanceState: Bundle?) {
        // The view already exists because it was inflated from the layout id passed to
        // BaseFragment, so it is bound, not inflated.
        binding = FragmentTabUserBinding.bind(requireView())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Switch states and the gender text are read from ChatPrefs only here. Later changes reach
        // the rows through the adapter's setters.
        adapter.setData(settingItems())
        adapter.setOnItemClickListener { onItemClick(it) }

        binding.headLayout.setOnClickListener {
            if (!ViewUtils.isFastClick(it)) UserProfileActivity.start(requireContext())
        }
        binding.vipAdView.setOnClickListener {
            if (!ViewUtils.isFastClick(it)) PurchaseActivity.start(requireContext(), "home_page", "")
        }
        binding.resetPrivacyButton.setOnClickListener {
            // Asks the consent SDK again; it shows its form where the user's region requires one
            ConsentManager.getInstance(requireContext()).gatherConsent(requireActivity(), { }, null)
        }
        // Tied to the view's lifecycle, so it stops when the view is destroyed. Any change in VIP
        // state redraws the header and the VIP banner.
        VipInfoManager.instance().vipState.observe(viewLifecycleOwner) { refreshUser() }
    }

    override fun onResume() {
        super.onResume()
        // onResume can run before initData has bound the view; reading the lateinit binding then
        // would throw, so the refresh is skipped.
        if (!::binding.isInitialized || view == null) return
        refreshUser()
        refreshCacheSize()
        refreshUnreadCount()
    }

    private fun settingItems(): List<IconText> {
        // Normal rows only open something, switch rows show isChecked, and content rows carry a
        // text value. That is why the cache row can take its size later through setCleanCacheDesc.
        val normal = IconTextType.TypeNormal.type
        val switch = IconTextType.TypeSwitch.type
        val content = IconTextType.TypeContent.type
        // The order of this list is the order the rows appear in.
        return listOf(
            IconText(R.mipmap.whisper_ic_me_account, getString(R.string.me_account), type = normal),
            IconText(R.mipmap.whisper_ic_me_favorite, getString(R.string.your_favorites), type = normal),
            IconText(
                R.mipmap.whisper_ic_me_gender, getString(R.string.gender_preference),
                genderPreferenceText(ChatPrefs.setupPronoun()), content
            ),
            IconText(R.mipmap.whisper_ic_me_language, getString(R.string.me_language), type = normal),
            IconText(
                R.mipmap.whisper_ic_me_auto_greeting, getString(R.string.me_auto_greeting),
                type = switch, isChecked = ChatPrefs.isAutoHello()
            ),
            IconText(
                R.mipmap.whisper_ic_me_translate, getString(R.string.setting_translate),
                type = switch, isChecked = ChatPrefs.isMessageTranslate()
            ),
            IconText(
                R.mipmap.whisper_ic_me_animate_bg, getString(R.string.me_animate_chat_bg),
                type = switch, isChecked = ChatPrefs.isVideoModelSwitch()
            ),
            IconText(R.mipmap.whisper_ic_me_sync, getString(R.string.setting_sync_across_devices), type = normal),
            IconText(R.mipmap.whisper_ic_me_clean_cache, getString(R.string.me_clean_cache), type = content),
            IconText(
                R.mipmap.whisper_ic_me_contact, getString(R.string.setting_contact_us),
                type = IconTextType.TypeUnread.type
            ),
            IconText(R.mipmap.whisper_ic_me_restore, getString(R.string.me_restore), type = normal),
        )
    }

    private fun onItemClick(item: IconText) {
        val context = requireContext()
        // Rows are told apart by comparing their title with the same string resources used in
        // settingItems, so a row's title must stay identical in both places.
        when (item.title) {
            getString(R.string.me_account) -> AccountDetailActivity.start(context)
            getString(R.string.your_favorites) ->
                startActivity(Intent(context, FavoriteRoleListActivity::class.java))
            getString(R.string.gender_preference) -> {
                val dialog = GenderPreferenceDialog.newInstance()
                // The dialog's callback only updates the row's text from the chosen value.
                dialog.setOnGenderSelected { adapter.setGenderPreference(context, genderPreferenceText(it)) }
                ViewUtils.showDialog(dialog, childFragmentManager)
            }
            getString(R.string.me_language) ->
                ViewUtils.showDialog(SelectLanguageDialog.newInstance(), childFragmentManager)
            getString(R.string.me_auto_greeting) -> {
                // Each toggle flips the stored value and passes the new value to its row; for
                // example, stored true becomes false and the switch turns off.
                val autoHello = !ChatPrefs.isAutoHello()
                ChatPrefs.setAutoHello(autoHello)
                adapter.setAutoGreeting(context, autoHello)
            }
            getString(R.string.setting_translate) -> {
                val translate = !ChatPrefs.isMessageTranslate()
                ChatPrefs.setMessageTranslate(translate)
                adapter.setTranslateEnabled(context, translate)
            }
            getString(R.string.me_animate_chat_bg) -> {
                // Animated chat backgrounds are a VIP feature; turning them off is always allowed
                val animate = !ChatPrefs.isVideoModelSwitch()
                // Returning here leaves both the stored value and the switch unchanged.
                if (animate && !VipInfoManager.instance().isVip()) {
                    PurchaseActivity.start(context, "chat_setting", "")
                    return
                }
                ChatPrefs.setVideoModelSwitch(animate)
                adapter.setAnimateChatBg(context, animate)
            }
            getString(R.string.setting_sync_across_devices) -> UserRoleListManager.syncCustomRoleList()
            getString(R.string.me_clean_cache) -> {
                val dialog = ClearCacheDialog.newInstance()
                // Clearing is followed by measuring the caches again so the row shows the new
                // size.
                dialog.setOnCleanListener { refreshCacheSize() }
                ViewUtils.showDialog(dialog, childFragmentManager)
            }
            getString(R.string.setting_contact_us) -> FeedbackActivity.start(context)
            getString(R.string.me_restore) -> restore()
        }
    }

    private fun restore() {
        // Both restores start together and report on their own. Purchase restore shows a toast
        // only on success, while subscription restore always shows one, so a user can see two
        // toasts.
        IapManager.restorePurchases { success ->
            if (success) ToastHelper.show(getString(R.string.restore_successful))
        }
        IapManager.restoreSubscriptions { success ->
            val tip = if (success) R.string.sub_restore_success else R.string.sub_restore_no_transaction
            ToastHelper.show(getString(tip), isSuccess = success)
        }
    }

    /**
     * Any value other than female or male shows the "both" text.
     */
    private fun genderPreferenceText(gender: Int): String = when (gender) {
        Gender.FEMALE.value -> getString(R.string.setup_girl)
        Gender.MALE.value -> getString(R.string.setup_boy)
        else -> getString(R.string.setup_both)
    }

    private fun refreshUser() {
        binding.tvName.text = ChatPrefs.setupName()
        // Shows an empty id when there is no current user.
        binding.tvUserId.text = BaseAuthManager.currentUser?.uid ?: ""
        val avatar = ChatPrefs.setupUserAvatar()
        // With no stored avatar, the default image is shown; otherwise the same image is the
        // placeholder and the fallback on error.
        if (avatar.isNotEmpty()) {
            GlideUtil.with(binding.ivAvatar).asBitmap().load(avatar)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.whisper_ic_user_avatar)
                .error(R.mipmap.whisper_ic_user_avatar)
                .into(binding.ivAvatar)
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.whisper_ic_user_avatar)
        }
        val vip = VipInfoManager.instance().isVip()
        binding.ivVipFlag.isVisible = vip
        // The server's VIP state carries no lifetime flag, so the lifetime badge stays hidden
        binding.ivProLifetime.isVisible = false
        // The VIP banner is the inverse of the VIP flag, so only one of them shows.
        binding.vipAdView.isVisible = !vip
        // Shown only while the consent SDK reports that privacy options are required.
        binding.resetPrivacyButton.isVisible =
            ConsentManager.getInstance(requireContext()).isPrivacyOptionsRequired()
    }

    private fun refreshCacheSize() {
        // The view's scope cancels this if the view is destroyed while sizes are still being
        // measured on the IO thread.
        viewLifecycleOwner.lifecycleScope.launch {
            val size = withContext(Dispatchers.IO) {
                RoleAnimationManager.getImageCacheSize() + RoleAnimationManager.getVideoCacheSize()
            }
            // The two cache sizes, summed in bytes, are formatted into a readable memory unit for
            // the cache row.
            adapter.setCleanCacheDesc(ConvertUtils.byte2FitMemorySize(size), requireContext())
        }
    }

    /** The support replies the user has not read yet (newer than the last visit to the feedback chat). */
    private fun refreshUnreadCount() {
        // Uses the stored feedback conversation and the time of the last message seen there.
        val params = FeedbackStatusParams(ChatPrefs.feedbackConversationId(), ChatPrefs.feedbackLastMessageTime())
        viewLifecycleOwner.lifecycleScope.launch {
            // Errors are swallowed, so a failed request leaves the shown count as it was.
            FeedbackRepository.getInstance().getFeedbackUnread(params)
                .catch { }
                .collect { adapter.setContactUsCount(it.unread, requireContext()) }
        }
    }

    companion object {
        fun newInstance(): UserFragment = UserFragment()
    }
}
