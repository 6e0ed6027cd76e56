/*
 * Lets the user choose the chat background for one role from that role's avatar images, where each
 * image may carry a matching animation video. The user can also switch animated backgrounds on or
 * off, and on custom roles add or delete their own pictures. onViewCreated calls initView to wire
 * the adapter's listeners, then loadRole to fill the list, then initEvent so that each upload or
 * delete result from the shared view model reloads the list. A new picture is picked, handed to
 * startCrop, then uploaded in onActivityResult once UCrop returns. The path of the cropped file is
 * kept between those two steps in cropOutputPath. A chosen item is saved to the role config store
 * by applyBackground, which then posts a "change_chat_bg" event.
 */
package com.quanenor.ai.chat.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import Elsator.BgItem as ChatBgItem
import Telmetia.ChatPrefs as ChatSettings
import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.base.util.UriUtils
import com.quanenor.ai.chat.data.RoleConfigStore as ChatBgManager
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.FragmentRoleChatBgBinding
import com.quanenor.ai.chat.ui.adapter.RoleChatBgListAdapter
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.util.RolePhotoDir
import com.quanenor.ai.chat.util.AlbumPermissionHelper
import com.quanenor.ai.chat.util.PickImageContract
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.viewmodel.AddCustomRoleViewModel
import com.quanenor.ai.chat.widgets.LoadingDialog
import com.quanenor.ai.chat.widgets.ToastHelper
import com.yalantis.ucrop.UCrop
import com.bribeza.base.app.BaseApplication
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import java.io.File
import kotlinx.coroutines.launch

class RoleChatBgFragment : BaseFragment() {

    companion object {
        private const val ARG_ROLE_ID = "role_id"

        /**
         * The role id goes into the arguments bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(roleId: String): RoleChatBgFragment {
            val fragment = RoleChatBgFragment()
            val bundle = Bundle()
            bundle.putString(ARG_ROLE_ID, roleId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so the arguments are read on first use. A missing argument gives an empty id.
     */
    private val roleId: String by lazy {
        arguments?.getString(ARG_ROLE_ID) ?: ""
    }

    /**
     * Set by showLoadingDialog and cleared by dismissLoadingDialog, which the upload and delete
     * flow collectors call.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Assigned in onCreateView. isBindingInitialized lets callers check this before they touch it.
     */
    lateinit var binding: FragmentRoleChatBgBinding
    private val viewModel: AddCustomRoleViewModel by activityViewModels()
    private val adapter: RoleChatBgListAdapter by lazy {
        RoleChatBgListAdapter(roleId)
    }

    private var roleItem: RoleItem? = null
    /**
     * Written in startCrop before the crop screen opens and read back in onActivityResult. UCrop
     * only reports success, so this is where the fragment learns which file was written.
     */
    private var cropOutputPath: String? = null
    /**
     * Registered when the fragment is constructed, as the Activity Result API requires before the
     * STARTED state. A URI that gives no file path, for example a cancelled pick, ends the flow
     * without cropping.
     */
    private val photoLauncher = registerForActivityResult(PickImageContract()) {
        val outputPath = UriUtils.getPathFromUri(BaseApplication.appContext, it)
        if (!outputPath.isNullOrEmpty()) {
            startCrop(outputPath)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    fun isBindingInitialized(): Boolean = ::binding.isInitialized

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRoleChatBgBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.applyWindowInsets(binding.root, true)

        // initView attaches the listeners and the adapter before loadRole hands it data. initEvent
        // comes last, so that reloads only start once the view is set up.
        initView()
        loadRole()
        initEvent()
    }

    private fun loadRole() {
        // If the role is not found, the method returns before the assignment runs, so roleItem
        // keeps any value set earlier.
        roleItem = UserRoleListManager.findRoleById(roleId) ?: return
        roleItem?.run {
            // Custom roles hide the video switch and force it off. They also put the adapter into
            // edit mode, which offers the add and delete actions.
            if (isCustomRole) {
                binding.switchLayout.visibility = View.GONE
                binding.videoModelSwitch.isChecked = false
                adapter.setEditState(true, true)
            } else {
                binding.videoModelSwitch.isChecked = ChatSettings.isVideoModelSwitch()
            }
            // The listener is set again on every reload and replaces the one before it.
            binding.switchButton.setOnClickListener {
                // Only turning animation on needs VIP; turning it off is always allowed. For
                // example, an unchecked switch tapped by a non-VIP user opens the purchase screen
                // and stays unchecked.
                val animationEnabled = !binding.videoModelSwitch.isChecked
                if (animationEnabled && !VipInfoManager.instance().isVip()) {
                    activity?.let {
                        PurchaseActivity.start(it, "chat_setting", this@RoleChatBgFragment.roleId)
                    }
                    return@setOnClickListener
                }
                binding.videoModelSwitch.isChecked = animationEnabled
                ChatSettings.setVideoModelSwitch(animationEnabled)
                adapter.setUseVideo(animationEnabled)
                // Applies the current selection again, so the missing-video toast check runs and
                // listeners get a change event.
                adapter.selectedItem()?.also {
                    applyBackground(it)
                }
            }
            bindAvatars(this)
        }
    }

    private fun initEvent() {
        // Both collectors are tied to the view lifecycle. Every emission closes the loading dialog
        // and rebuilds the list from the role.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uploadBgFlow().collect {
                dismissLoadingDialog()
                loadRole()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteBgFlow().collect {
                dismissLoadingDialog()
                loadRole()
            }
        }

        // Only edits to this fragment's own role trigger a reload.
        EventIntentLiveData.liveEvent.observe(viewLifecycleOwner) {
            when (it.event) {
                "edit_custom_role" -> {
                    val roleId = it.data?.getStringExtra("role_id") ?: ""
                    if (roleId == this.roleId) {
                        loadRole()
                    }
                }
            }
        }
    }

    private fun showLoadingDialog() {
        loadingDialog = LoadingDialog.newInstance().also {
            it.showDialog(childFragmentManager, false)
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismissDialog()
        loadingDialog = null
    }

    private fun bindAvatars(roleItem: RoleItem) {
        val avatarBgList = mutableListOf<ChatBgItem>()
        // runCatching means a failure partway through still leaves the items added so far.
        runCatching {
            roleItem.roleAvatars?.forEach { avatarUrl ->
                avatarBgList.add(ChatBgItem(avatarUrl, isVip = false))
            }
            roleItem.vipRoleAvatars?.forEach { avatarUrl ->
                avatarBgList.add(ChatBgItem(avatarUrl, isVip = true))
            }
            // Animations are matched to the avatars in order, regular ones first, then VIP ones
            var animationIndex = 0
            roleItem.roleAnimations?.forEachIndexed { _, animationUrl ->
                avatarBgList.getOrNull(animationIndex)?.videoUrl = animationUrl
                animationIndex++
            }
            roleItem.vipRoleAnimations?.forEachIndexed { _, animationUrl ->
                avatarBgList.getOrNull(animationIndex)?.videoUrl = animationUrl
                animationIndex++
            }
        }

        val userBgInfo = ChatSettings.roleConfig().data[roleId]
        // A non-custom role with a user-picked path gets that picture inserted at the front and
        // selected. Otherwise a saved config is matched by imageUrl, and a miss gives -1, which
        // becomes 0 below. With no config, the first item is selected.
        val index = if (userBgInfo != null && !roleItem.isCustomRole && userBgInfo.userSelectPath.isNotEmpty()) {
            avatarBgList.add(0, ChatBgItem(isVip = false, userSelectPath = userBgInfo.userSelectPath))
            0
        } else if (userBgInfo != null) {
            avatarBgList.indexOfFirst {
                it.url == userBgInfo.imageUrl
            }
        } else {
            0
        }
        // On custom roles every background is free to use.
        if (roleItem.isCustomRole) {
            avatarBgList.forEach { it.isVip = false }
        }
        // An empty list leaves the adapter's earlier data in place.
        if (avatarBgList.isEmpty()) {
            ToastHelper.show(
                "${roleItem.roleName ?: ""} don't have the background photos now",
                isSuccess = false
            )
            return
        }
        // The selection and video mode are set before setData, so the new list draws with them.
        adapter.setSelectedIndex(if (index >= 0) index else 0)
        adapter.setUseVideo(ChatSettings.isVideoModelSwitch())
        adapter.setData(avatarBgList)
    }

    private fun startCrop(tmpFile: String) {
        val destFile = RolePhotoDir.getPhotoDir(BaseApplication.appContext)
        // The millisecond timestamp names the file, so each crop writes a new file in the role
        // photo directory.
        val outputUri = File(destFile, "IMG_${System.currentTimeMillis()}.jpg")
        cropOutputPath = outputUri.absolutePath
        val ucr = UCrop.Options().apply {
            setCircleDimmedLayer(false)
            setCropFrameColor(0xffffffff.toInt())
            setCropFrameStrokeWidth(SizeUtils.dp2px(3f))
            // -0x1000000 equals 0xFF000000, which is opaque black.
            setRootViewBackgroundColor(-0x1000000)
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setStatusBarColor(Color.WHITE)
            setActiveControlsWidgetColor(0xffffffff.toInt())
            setDimmedLayerColor(Color.parseColor("#99000000"))
            setToolbarTitle("")
            setCropGridColor(Color.TRANSPARENT)
        }
        activity?.let {
            // The crop is locked to a 1:2 width-to-height ratio. Passing this fragment to start()
            // sends the result to this fragment's onActivityResult.
            UCrop.of(Uri.fromFile(File(tmpFile)), Uri.fromFile(outputUri))
                .withAspectRatio(1f, 2f)
                .withOptions(ucr)
                .start(it, this)
        }
    }

    private fun initView() {
        binding.recyclerView.addItemDecoration(RoleChatBgDecoration())
        adapter.setItemClickListener { index, bgItem ->
            if (bgItem.isVip && !VipInfoManager.instance().isVip()) {
                activity?.let {
                    PurchaseActivity.start(it, "chat_setting", roleId)
                }
                return@setItemClickListener
            }
            applyBackground(bgItem)
            adapter.setSelectedIndex(index)
        }
        adapter.setAddBackgroundListener {
            // The picker only opens after the album permission request succeeds.
            AlbumPermissionHelper.requestPermissionsWithDialog(true) {
                photoLauncher.launch(Unit)
            }
        }
        adapter.setDeleteListener { bgItem ->
            val item = roleItem ?: return@setDeleteListener
            activity?.let {
                CommonAlertDialogBuilder(it)
                    .setMessage(getString(R.string.delete_background_tip))
                    .setPositiveButton(getString(R.string.delete)) {
                        showLoadingDialog()
                        viewModel.deleteCustomBackground(item, bgItem.url)
                    }
                    .setNegativeButton(getString(R.string.cancel)) {
                    }
                    .show()
            }
        }
        binding.recyclerView.setAdapter(adapter)
    }

    private fun applyBackground(
        bgItem: ChatBgItem,
    ) {
        // A missing video only shows a toast; the image is still saved below.
        if (binding.videoModelSwitch.isChecked && bgItem.videoUrl.isEmpty()) {
            ToastHelper.show(getString(R.string.animate_video_no))
        }
        val bgInfo = ChatBgManager.getRoleConfig(roleId)
        // A user-picked path and a remote url are never stored together: setting one clears the
        // other.
        if (bgItem.userSelectPath.isNotEmpty()) {
            bgInfo.imageUrl = ""
            bgInfo.animationUrl = ""
            bgInfo.userSelectPath = bgItem.userSelectPath
        } else {
            bgInfo.imageUrl = bgItem.url
            bgInfo.animationUrl = bgItem.videoUrl
            bgInfo.userSelectPath = ""
        }
        bgInfo.isVip = bgItem.isVip
        ChatBgManager.saveRoleConfig(roleId, bgInfo)
        // The intent is empty, so listeners get only the event name and must read the saved config
        // themselves.
        EventIntentLiveData.post(
            EventWrapper("change_chat_bg", Intent())
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Upload runs only for a successful crop with result data, and it uses the path kept in
        // cropOutputPath. A crop error shows a toast; a cancelled crop is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            val tmpFile = cropOutputPath
            if (tmpFile != null && roleItem != null) {
                showLoadingDialog()
                viewModel.uploadCustomBackground(roleItem!!, tmpFile)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastHelper.show(getString(R.string.error_tip), isSuccess = false)
        }
    }

}
