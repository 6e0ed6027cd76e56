/*
 * Lets the user choose an avatar image, crop it to a circle-masked square, and store it in the
 * shared AddCustomRoleViewModel before the activity moves on. A tap on the avatar asks for album
 * permission and opens the picker. The picked Uri becomes a file path and goes to UCrop, which
 * writes into a new file under RolePhotoDir. When cropping succeeds, onActivityResult makes that
 * file the current avatar. The save button then hands it to the view model and calls goToStep(3).
 * filePath and cropPath carry the state between these callbacks, and the view model lets a
 * recreated view show the earlier avatar again.
 */
package com.quanenor.ai.chat.ui.main.fragment

import Evtario.GenericEvents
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
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.base.util.UriUtils
import com.quanenor.ai.chat.databinding.FragmentAddCustomRole3Binding
import com.quanenor.ai.chat.ui.role.AddCustomRoleActivity
import com.quanenor.ai.chat.util.AlbumPermissionHelper
import com.quanenor.ai.chat.util.GlideUtil
import com.quanenor.ai.chat.util.PickImageContract
import com.quanenor.ai.chat.util.RolePhotoDir
import com.quanenor.ai.chat.viewmodel.AddCustomRoleViewModel
import com.quanenor.ai.chat.widgets.ToastHelper
import com.yalantis.ucrop.UCrop
import com.bribeza.base.app.BaseApplication
import java.io.File

class AddCustomRole3Fragment : BaseFragment(R.layout.fragment_add_custom_role3) {

    companion object {
        fun newInstance() = AddCustomRole3Fragment()
    }

    /**
     * Scoped to the activity, so every step fragment shares this instance and the saved avatar
     * outlives this fragment's view.
     */
    private val viewModel: AddCustomRoleViewModel by activityViewModels()
    private lateinit var binding: FragmentAddCustomRole3Binding
    /**
     * filePath is the avatar confirmed so far and is set only by a restore or a finished crop;
     * cropPath is the output file of the crop in progress.
     */
    private var filePath: String? = null
    private var cropPath: String? = null

    private val pickImageLauncher = registerForActivityResult(PickImageContract()) { uri ->
        val path = UriUtils.getPathFromUri(BaseApplication.appContext, uri)
        // A null or empty path ends the flow quietly, with no crop and no message.
        if (!path.isNullOrEmpty()) {
            startCrop(path)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAddCustomRole3Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        restoreSavedPhoto()
    }

    /**
     * 恢复已保存的头像
     */
    private fun restoreSavedPhoto() {
        val savedPath = viewModel.avatarPath()
        if (savedPath.isNotEmpty()) {
            filePath = savedPath
            showPhoto(savedPath)
        }
    }

    private fun showPhoto(path: String) {
        GlideUtil.with(binding.avatar)
            .asDrawable()
            .load(File(path))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.avatar)

        binding.ivCamera.visibility = android.view.View.VISIBLE
        // Logged on every display, so a restored avatar is counted as well as a freshly cropped
        // one.
        GenericEvents.log("ud_costom_role_upload_photo", "60_click_photo")
    }

    private fun startCrop(path: String) {
        // The current time in milliseconds names the file, so each crop writes a new file instead
        // of overwriting the last one.
        val crop = File(RolePhotoDir.getPhotoDir(BaseApplication.appContext), "IMG_${System.currentTimeMillis()}.jpg")
        // cropPath is set here, before cropping finishes, because onActivityResult shows the file
        // at this path rather than reading a location from the result intent.
        cropPath = crop.absolutePath

        val options = UCrop.Options()
        options.setCircleDimmedLayer(true)
        options.setCropFrameColor(Color.TRANSPARENT)
        options.setDimmedLayerColor(Color.parseColor("#99000000"))
        options.setRootViewBackgroundColor(Color.WHITE)
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setStatusBarColor(Color.WHITE)
        options.setActiveControlsWidgetColor(Color.WHITE)
        options.setDimmedLayerColor(Color.parseColor("#99000000"))
        options.setToolbarTitle("")
        options.setCropGridColor(Color.TRANSPARENT)

        // Together with the 1:1 aspect ratio, this caps the output: a 1000x1000 selection is saved
        // as 200x200 pixels.
        val maxSize = 200

        // If the fragment is detached, no crop is started and filePath keeps its earlier
        // value.
        activity?.let {
            // Passing the fragment to start sends the result to this fragment's onActivityResult
            // rather than the activity's.
            UCrop.of(Uri.fromFile(File(path)), Uri.fromFile(crop))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(maxSize, maxSize)
                .withOptions(options)
                .start(it, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled crop matches neither branch, so the earlier avatar stays and no toast
        // appears.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            cropPath?.let {
                filePath = it
                showPhoto(it)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastHelper.show(getString(R.string.error_tip), isSuccess = false)
        }
    }

    private fun initView() {
        // 点击头像区域选择图片
        binding.avatar.setOnClickListener {
            AlbumPermissionHelper.requestPermissionsWithDialog(true) {
                runCatching {
                    // Any exception from launch is discarded, so a failed launch does nothing
                    // visible.
                    pickImageLauncher.launch(null)
                }
            }
        }

        // 上一步
        binding.backButton.setOnClickListener {
            (activity as? AddCustomRoleActivity)?.goToStep(1)
        }

        // 保存头像并进入下一步
        binding.saveButton.setOnClickListener {
            val path = filePath
            // Without a confirmed avatar the step cannot be left forward; the user sees an error
            // toast and stays here.
            if (path.isNullOrEmpty()) {
                ToastHelper.show(getString(R.string.custom_avatar_error1), isSuccess = false)
                return@setOnClickListener
            }

            // 保存头像到 ViewModel
            viewModel.saveAvatar(path)
            (activity as? AddCustomRoleActivity)?.goToStep(3)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the picker or the cropper, so no
        // keyboard left over from an earlier step stays open.
        KeyboardUtils.hideSoftInput(binding.root)
    }
}
