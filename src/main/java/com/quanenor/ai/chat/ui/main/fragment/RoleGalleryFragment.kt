/*
 * Reads the role's conversations and their messages from ChatRepository on an IO thread, turns
 * each photo message into a gallery item and hands the list to the adapter on the main thread. The
 * click listener reads back the adapter's current items, so the photo viewer always receives the
 * same set the page shows. The role id reaches every step only through the arguments written by
 * newInstance.
 */
package com.quanenor.ai.chat.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.databinding.FragmentRoleGalleryBinding
import com.quanenor.ai.chat.model.RoleGalleryVo
import com.quanenor.ai.chat.ui.adapter.RoleGalleryListAdapter
import com.quanenor.ai.chat.ui.role.ChatRolePhotoActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The gallery page of the role sheet: the photos this role sent in its chats, oldest first. A
 * photo whose full version is not unlocked ("empty", the preview) stays locked for non-VIP users,
 * and tapping it opens the paywall; any other photo opens the photo viewer on it.
 */
class RoleGalleryFragment : BaseFragment() {

    companion object {
        fun newInstance(roleId: String) = RoleGalleryFragment().apply {
            arguments = Bundle().also { it.putString("role_id", roleId) }
        }
    }

    private lateinit var binding: FragmentRoleGalleryBinding

    /**
     * Falls back to an empty string when the fragment was not built through newInstance.
     */
    private val roleId by lazy { arguments?.getString("role_id") ?: "" }

    private val adapter = RoleGalleryListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRoleGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        adapter.setItemClickListener { item ->
            val activity = activity ?: return@setItemClickListener
            // The lock only matters without VIP; a VIP user opens even a locked photo in the
            // viewer.
            if (item.isLock && !VipInfoManager.instance().isVip()) {
                PurchaseActivity.start(activity, "view_img", roleId)
            } else {
                // Every "_preview" is removed from each URL, e.g. "a_preview.jpg" becomes "a.jpg".
                // The tapped URL is stripped the same way, so it still matches its entry in the
                // list.
                val photos = ArrayList(adapter.getItems().map { it.url.replace("_preview", "") })
                ChatRolePhotoActivity.start(activity, item.url.replace("_preview", ""), photos, roleId)
            }
        }
        loadPhotos()
    }

    private fun loadPhotos() {
        lifecycleScope.launch {
            val photos = withContext(Dispatchers.IO) {
                val repository = ChatRepository.getInstance()
                // Messages are concatenated in the order of their conversations. Only messages
                // from "photo" with at least one item are kept, and the first item's content
                // becomes the URL. Any state other than "success" marks the photo locked.
                repository.getConversations(roleId).flatMap { repository.getMessages(it.conversationId) }
                    .filter { it.from == "photo" && it.messageItems.isNotEmpty() }
                    .map { RoleGalleryVo(url = it.messageItems.first().content, isLock = it.state != "success") }
            }
            adapter.setData(photos)
        }
    }
}
