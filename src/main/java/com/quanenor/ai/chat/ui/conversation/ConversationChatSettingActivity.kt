/*
 * Builds a list of background choices from the role's images, marks the saved choice as selected
 * and previews it. Taps on the list and the animation switch both go through preview, and save
 * writes the selected item into the role's config. The switch itself is not clickable: the button
 * on its row toggles it, so a non-VIP user is sent to the paywall before the value changes.
 */
package com.quanenor.ai.chat.ui.conversation

import Elsator.BgItem
import Elsator.BgUtils
import Telmetia.ChatPrefs
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.RoleConfigStore
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.databinding.ActivityConversationChatSettingBinding
import com.quanenor.ai.chat.ui.adapter.RoleChatBgListAdapter
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.util.ViewUtils
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

/**
 * The chat settings of the older chat screen: pick the chat background among the role's images
 * (VIP images need VIP), preview it, and switch the animated background (the video model, VIP
 * only; pref sp_key_main_video_model_switch). Save stores the role's background and tells the
 * chat screens (change_chat_bg).
 */
class ConversationChatSettingActivity : BaseActivity() {

    companion object {
        fun start(context: Context, roleId: String) {
            context.startActivity(Intent(context, ConversationChatSettingActivity::class.java).apply {
                putExtra("role_id", roleId)
            })
        }
    }

    private lateinit var binding: ActivityConversationChatSettingBinding

    private val roleId by lazy { intent?.getStringExtra("role_id") ?: "" }

    private val adapter by lazy { RoleChatBgListAdapter(roleId) }

    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityConversationChatSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewUtils.applyWindowInsets(binding.backButton, true)

        binding.backButton.setOnClickListener { finish() }
        binding.videoModelSwitch.isChecked = ChatPrefs.isVideoModelSwitch()
        binding.videoModelSwitch.isClickable = false
        binding.videoModelButton.setOnClickListener { toggleVideoModel() }
        binding.saveButton.setOnClickListener { save() }
        VipInfoManager.instance().vipState.observe(this) { vip ->
            binding.ivPro.visibility = if (vip) View.GONE else View.VISIBLE
        }

        // A locked VIP image leaves the selection and the preview unchanged and only opens the
        // paywall.
        adapter.setItemClickListener { index, item ->
            if (item.isVip && !VipInfoManager.instance().isVip()) {
                PurchaseActivity.start(this, "chat_setting", roleId)
                return@setItemClickListener
            }
            adapter.setSelectedIndex(index)
            preview(item)
        }
        binding.recyclerView.adapter = adapter
        loadBackgrounds()
    }

    /** The role's images (then its VIP images), each with the animation at the same position. */
    private fun loadBackgrounds() {
        val role = UserRoleListManager.findRoleById(roleId) ?: return
        val items = mutableListOf<BgItem>()
        // Role images come first and are never VIP. The VIP images follow, and they count as VIP
        // only for a built-in role. Animations are then matched to items by position across the
        // combined list: with 2 images, 1 VIP image and 4 animations, items 0 to 2 get animations
        // 0 to 2, and the fourth animation is dropped.
        role.roleAvatars.forEach { items.add(BgItem(url = it, isVip = false)) }
        role.vipRoleAvatars.forEach { items.add(BgItem(url = it, isVip = !role.isCustomRole)) }
        (role.roleAnimations + role.vipRoleAnimations).forEachIndexed { index, animation ->
            items.getOrNull(index)?.videoUrl = animation
        }
        val saved = ChatPrefs.roleConfig().data[roleId]
        if (saved != null && saved.userSelectPath.isNotEmpty()) {
            // The user's own photo is put in front, which shifts every role image one place. That
            // is why the selection lookup below runs after this insert.
            items.add(0, BgItem(userSelectPath = saved.userSelectPath))
        }
        // With no saved config, the first item is selected. Otherwise it is the first item
        // matching the saved photo path or the saved image URL, falling back to 0 when nothing
        // matches and indexOfFirst returns -1.
        val selected = if (saved == null) 0 else items.indexOfFirst {
            (saved.userSelectPath.isNotEmpty() && it.userSelectPath == saved.userSelectPath) || it.url == saved.imageUrl
        }.coerceAtLeast(0)
        // The tiles follow the stored animation setting, which is the same value the switch was
        // set from in onContentCreate.
        adapter.setUseVideo(ChatPrefs.isVideoModelSwitch())
        adapter.setData(items)
        adapter.setSelectedIndex(selected)
        items.getOrNull(selected)?.let { preview(it) }
    }

    private fun toggleVideoModel() {
        // The switch's current state decides the direction: turning it on needs VIP, turning it
        // off does not.
        val enable = !binding.videoModelSwitch.isChecked
        if (enable && !VipInfoManager.instance().isVip()) {
            PurchaseActivity.start(this, "chat_setting", roleId)
            return
        }
        binding.videoModelSwitch.isChecked = enable
        ChatPrefs.setVideoModelSwitch(enable)
        adapter.setUseVideo(enable)
        // The preview is redrawn for the selected tile, so it shows the animation or falls back to
        // the image straight away.
        adapter.selectedItem()?.let { preview(it) }
    }

    private fun preview(item: BgItem) {
        // The animation plays only when the switch is on and the item has one. The image from
        // BgUtils.imageUrl is passed to the video view as well, and is used alone otherwise.
        if (binding.videoModelSwitch.isChecked && item.videoUrl.isNotEmpty()) {
            binding.coverPreview.showVideo(roleId, item.videoUrl, BgUtils.imageUrl(item))
        } else {
            binding.coverPreview.showImage(BgUtils.imageUrl(item))
        }
    }

    private fun save() {
        // With nothing selected, the screen closes without saving.
        val item = adapter.selectedItem() ?: return finish()
        val config = RoleConfigStore.getRoleConfig(roleId)
        // A photo of the user's and a role image exclude each other.
        config.imageUrl = if (item.userSelectPath.isEmpty()) item.url else ""
        config.animationUrl = if (item.userSelectPath.isEmpty()) item.videoUrl else ""
        config.userSelectPath = item.userSelectPath
        // The VIP flag is stored with the choice. RoleExploreFragment's dropVipBackground later
        // replaces such a choice for non-VIP users.
        config.isVip = item.isVip
        RoleConfigStore.saveRoleConfig(roleId, config)
        // The event carries an empty Intent. RoleExploreFragment reacts to the event name alone by
        // reloading its background from the saved config.
        EventIntentLiveData.post(EventWrapper("change_chat_bg", Intent()))
        finish()
    }
}
