/*
 * Lets the user pick album photos, crop each into a tall 1:2 JPEG and collect them in a horizontal
 * list before saving a custom role. A picked URI is turned into a file path, cropped by UCrop into
 * a file under RolePhotoDir, and the cropped path is added to the adapter. After every change the
 * adapter's list is copied into the activity-scoped view model. Save sends non-VIP users to the
 * purchase screen; for VIP users it shows a blocking loading dialog and uploads off the main
 * thread. The dialog is closed, and the activity is finished, only when the view model's
 * roleItemResult flow emits.
 */
package com.quanenor.ai.chat.ui.main.fragment

import Evtario.DetailedEvents
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.base.util.UriUtils
import com.quanenor.ai.chat.databinding.FragmentAddCustomRole5Binding
import com.quanenor.ai.chat.ui.adapter.CustomPhotoListAdapter
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.ui.role.AddCustomRoleActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.util.AlbumPermissionHelper
import com.quanenor.ai.chat.util.PickImageContract
import com.quanenor.ai.chat.util.RolePhotoDir
import com.quanenor.ai.chat.viewmodel.AddCustomRoleViewModel
import com.quanenor.ai.chat.widgets.LoadingDialog
import com.quanenor.ai.chat.widgets.ToastHelper
import com.yalantis.ucrop.UCrop
import com.bribeza.base.app.BaseApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddCustomRole5Fragment :
    BaseFragment(R.layout.fragment_add_custom_role5) {

    companion object {
        fun newInstance() = AddCustomRole5Fragment()
    }

    private lateinit var binding: FragmentAddCustomRole5Binding

    /**
     * Scoped to the host activity, so photo URLs and role data survive moving between steps and
     * are seen by the other step fragments.
     */
    private val viewModel by activityViewModels<AddCustomRoleViewModel>()

    /**
     * Set by startCrop just before the crop screen opens and read in onActivityResult, so only the
     * most recent crop's target is remembered.
     */
    private var croppedPath: String? = null

    private val adapter by lazy {
        CustomPhotoListAdapter()
    }

    private var loadingDialog: LoadingDialog? = null

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val photoPicker = registerForActivityResult(PickImageContract()) {
        onPhotoPicked(it)
    }


    /**
     * Pads the outer edges more than the gaps between items. With three items the left offsets are
     * 28, 12, 12 dp and the right offsets 0, 0, 28 dp. A single item gets 28 dp on both sides.
     */
    private val itemDecoration: RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            private val edgeSpacing: Int = SizeUtils.dp2px(28f)
            private val itemSpacing: Int = SizeUtils.dp2px(12f)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                outRect.left = if (position == 0) {
                    edgeSpacing
                } else {
                    itemSpacing
                }

                if (position == adapter.itemCount - 1) {
                    outRect.right = edgeSpacing
                } else {
                    outRect.right = 0
                }
            }
        }


    /**
     * If the host is not AddCustomRoleActivity, nothing happens.
     */
    private fun onPrevClicked(ignore: View) {
        (activity as? AddCustomRoleActivity)?.goToStep(3)
    }

    private fun onSaveClicked(ignore: View) {
        DetailedEvents.logEvent(
            "ud_costom_role_click_save",
            "70_click_save"

        )
        save()
    }

    /**
     * 点击save :
     * 1. 已订阅：保存角色并显示loading
     * 2. 未订阅：打开订阅界面
     */
    private fun save() {
        // Once the fragment is detached there is no activity, so the click is ignored.
        val act = activity ?: return

        // Returns before the view model is touched, so a non-VIP tap neither syncs photos nor
        // starts an upload.
        if (VipInfoManager.instance().isVip().not()) {
            PurchaseActivity.start(act, "custom_role", "")
            return
        }

        // Syncs first so the upload works from the list currently shown.
        viewModel.replacePhotoUrls(adapter.photos())

        // Stored in a field so the roleItemResult collector in initEvent can dismiss it. Making it
        // non-cancelable stops the user from leaving it while the upload runs.
        loadingDialog = LoadingDialog.newInstance().apply {
            showDialog(this@AddCustomRole5Fragment.parentFragmentManager, cancelable = false)
        }

        // The outcome is not read here. It arrives through roleItemResult.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.uploadAvatar()
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
    }


    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Adds the photo only when the crop succeeded. A cancelled crop falls through both
        // branches without any message.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            croppedPath?.let {
                adapter.addPhoto(it)
                viewModel.replacePhotoUrls(adapter.photos())
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastHelper.show(getString(R.string.error_tip), isLong = false)
        }
    }

    private fun onPhotoPicked(uri: Uri?) {
        val inputPath =
            UriUtils.getPathFromUri(
                BaseApplication.appContext,
                uri
            )
        // If no path comes back, the pick is dropped without a message.
        if (inputPath.isNullOrEmpty()) {
            return
        }
        startCrop(inputPath)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddCustomRole5Binding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the picker and crop screens.
        KeyboardUtils.hideSoftInput(binding.root)
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView attaches the adapter before loadExistingPhotos fills it. initEvent starts
        // collecting before any save can emit.
        initView()
        initEvent()
        loadExistingPhotos()
    }

    private fun initEvent() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.roleItemResult
                .collect {
                    // The save is over either way, so the loading dialog closes.
                    loadingDialog?.dismissDialog()
                    // first is the success flag. second is the saved role, which is only used to
                    // open its conversation.
                    if (it.first) {
                        DetailedEvents.logEvent(
                            "ud_costom_role_save_status",
                            "80_save_success"
                        )
                    } else {
                        DetailedEvents.logEvent(
                            "ud_costom_role_save_status",
                            "81_save_fail",
                            errorCode = viewModel.errorMessage
                        )
                    }


                    if (it.first) {

                        // When roleId is empty, the new role's conversation opens before
                        // the activity finishes. Otherwise the activity only finishes.
                        if (viewModel.roleId.isEmpty()) {
                            // return@collect skips only this emission and leaves the collector
                            // running.
                            val act = activity ?: return@collect

                            val role = it.second ?: return@collect

                            RoleConversationActivity.start(act, role.roleId)
                            act.finish()

                        } else {
                            activity?.finish()
                        }
                    }
                }
        }

    }

    private fun initView() {
        // The decoration reads adapter.itemCount each time it lays out, so the last-item padding
        // follows additions.
        binding.recyclerView.addItemDecoration(itemDecoration)

        adapter.setOnAddClickListener {
            AlbumPermissionHelper.requestPermissionsWithDialog(true) {
                // Any exception from launching the picker is swallowed, so a failed launch does
                // nothing.
                kotlin.runCatching {
                    photoPicker.launch(null)
                }
            }
        }

        binding.recyclerView.setAdapter(adapter)


        binding.backButton.setOnClickListener(::onPrevClicked)

        binding.saveButton.setOnClickListener(::onSaveClicked)
    }


    private fun startCrop(path: String) {
        // Using the current time in milliseconds gives each crop its own file, so earlier crops
        // are not overwritten.
        val cropResultFile = File(
            RolePhotoDir.getPhotoDir(BaseApplication.appContext),
            "IMG_${System.currentTimeMillis()}.jpg"
        )
        croppedPath = cropResultFile.absolutePath

        val uCrop = UCrop
            .of(
                Uri.fromFile(File(path)),
                Uri.fromFile(cropResultFile)
            )
            .withAspectRatio(1f, 2f)
            .withOptions(UCrop.Options().apply {
                setCircleDimmedLayer(false)
                setCropFrameColor(Color.WHITE)
                setCropFrameStrokeWidth(SizeUtils.dp2px(3f))
                setRootViewBackgroundColor(Color.BLACK)
                setHideBottomControls(true)
                setCompressionFormat(
                    Bitmap.CompressFormat.JPEG
                )
                setStatusBarColor(Color.WHITE)
                setActiveControlsWidgetColor(Color.WHITE)
                setDimmedLayerColor(Color.parseColor("#99000000"))
                setToolbarTitle("")
                setCropGridColor(Color.TRANSPARENT)
            })

        activity?.let {
            // Starting with the fragment routes the crop result to this fragment's
            // onActivityResult instead of the activity's.
            uCrop.start(it, this)
        }
    }

    /**
     * Merges the view model's photos into the adapter, skipping any already shown, so coming back
     * to this step does not duplicate entries.
     */
    private fun loadExistingPhotos() {
        if (viewModel.photoUrls
                .isEmpty()
                .not()
        ) {
            val shown = adapter.photos()
            viewModel.photoUrls
                .forEach {
                    if (it !in shown) {
                        adapter.addPhoto(it)
                    }
                }
        }
    }
}
