/*
 * Shows a bottom-anchored dialog with three toggleable cleanup options and runs the selected
 * cleanups when the user confirms. Each option's selection state lives only in the isSelected flag
 * of its second child view. toggleOption flips that flag and isOptionSelected reads it. On
 * confirm, the click handler shows a loading dialog and runs the cleanups on the IO dispatcher. It
 * then returns to Main to close both dialogs, show a toast and invoke the listener. initView needs
 * the binding, so it runs from onViewCreated, after onCreateView has inflated the layout.
 */
package com.quanenor.ai.chat.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.ChatDataBase
import com.quanenor.ai.chat.data.RoleAnimationManager
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.databinding.DialogClearCacheBinding
import com.quanenor.ai.chat.widgets.LoadingDialog
import com.quanenor.ai.chat.widgets.ToastHelper
import Elsator.ChatUserInfo as RoleEntry
import Elsator.ChatUserResponse
import Telmetia.ChatPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 清理缓存弹框
 * 支持清理图片缓存、视频缓存和聊天记录，提供确认和取消按钮
 */
class ClearCacheDialog : DialogFragment() {
    private lateinit var binding: DialogClearCacheBinding
    private var loadingDialog: LoadingDialog? = null
    /**
     * Defaults to a no-op so the completion step can call it unconditionally when no listener was
     * set.
     */
    private var cleanCallback: () -> Unit = {}

    companion object {
        /**
         * 创建 ClearCacheDialog 实例
         * @return ClearCacheDialog
         */
        fun newInstance(): ClearCacheDialog {
            val dialog = ClearCacheDialog()
            return dialog
        }
    }

    /**
     * 设置清理完成后的回调
     */
    fun setOnCleanListener(listener: () -> Unit) {
        cleanCallback = listener
    }

    /**
     * 判断选项是否被选中（第二个子View的选中状态）
     */
    private fun isOptionSelected(optionView: FrameLayout): Boolean {
        // Assumes each option layout has an indicator at child index 1; with fewer children
        // getChildAt returns null and this line throws.
        val indicatorView = optionView.getChildAt(1)
        return indicatorView.isSelected
    }

    /**
     * 初始化视图与交互
     */
    private fun initView() {
        // 取消按钮点击事件
        binding.closeButton.setOnClickListener {
            // 关闭弹框不清理数据
            dismissAllowingStateLoss()
        }

        // 确认按钮点击事件
        binding.saveButton.setOnClickListener {
            // 显示加载弹窗
            loadingDialog = LoadingDialog.newInstance()
            loadingDialog?.show(childFragmentManager)

            // 清理缓存
            val cleanImageCache = isOptionSelected(binding.imageCacheButton)
            val cleanVideoCache = isOptionSelected(binding.videoCacheButton)
            val cleanChatHistory = isOptionSelected(binding.chatHistoryButton)

            lifecycleScope.launch(Dispatchers.IO) {
                if (cleanImageCache) {
                    RoleAnimationManager.clearGlideCache()
                }
                if (cleanVideoCache) {
                    RoleAnimationManager.clearVideoCache()
                }
                if (cleanChatHistory) {
                    // Keeps only entries whose roleInfo is a custom role, clearing lastMessage and
                    // resetting sort to 0. Entries with a null roleInfo or a non-custom role are
                    // dropped. For example, [custom A, preset B, null-role C] becomes [A] with an
                    // empty lastMessage.
                    val cleaerRoles = ArrayList<RoleEntry>()
                    UserRoleListManager.chatUserList.value?.let { roles ->
                        for (item in roles) {
                            item.roleInfo?.apply {
                                if (isCustomRole) {
                                    item.lastMessage = ""
                                    item.sort = 0
                                    cleaerRoles.add(item)
                                }
                            }
                        }
                    }
                    // postValue is used because this runs on an IO thread. The same filtered list
                    // is then written to prefs before all stored conversations are deleted.
                    UserRoleListManager.chatUserList.postValue(cleaerRoles)
                    ChatPrefs.setChatUserList(ChatUserResponse(cleaerRoles))
                    ChatDataBase.getInstance().chatDao().deleteAllConversations()
                }

                // UI work must run on the main thread. This block starts only after every selected
                // cleanup above has returned, so the callback fires after the data is cleared.
                lifecycleScope.launch(Dispatchers.Main) {
                    // 关闭Loading
                    loadingDialog?.dismissDialog()

                    // 显示Toast提示
                    ToastHelper.show(getString(R.string.success))

                    // 关闭弹框
                    dismissAllowingStateLoss()

                    // 回调清理方法
                    cleanCallback()
                }
            }
        }

        // Every child of buttonLayout must be a FrameLayout or the cast throws. The initial toggle
        // flips each indicator once, so an option declared unselected in the layout starts
        // selected.
        repeat(binding.buttonLayout.childCount) { index ->
            val optionView = binding.buttonLayout.getChildAt(index) as FrameLayout
            toggleOption(optionView)
            optionView.setOnClickListener {
                toggleOption(optionView)
            }
        }
    }

    private fun initExtras() {

    }

    /**
     * 切换选项状态
     */
    private fun toggleOption(optionView: FrameLayout) {
        val indicatorView = optionView.getChildAt(1)
        indicatorView.isSelected = !indicatorView.isSelected
    }

    // ================ Fragment 生命周期方法 ================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 透明Dialog
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogClearCacheBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // 显示方式：底部
        dialog?.window?.let { window ->
            val params = window.attributes
            // Anchors the dialog to the bottom at full width with wrap-content height. The
            // attributes are reapplied on every onStart.
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(R.style.animate_dialog)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initExtras()
    }
}
