/*
 * Lets the signed-in user view and edit their profile: name, avatar, gender, gender preference and
 * two copyable identifiers. To change the avatar, the user picks camera or gallery from a dialog,
 * and either route hands a local file path to startCrop. startCrop launches UCrop to produce a
 * square JPEG in the cache directory and stores its target in cropOutputPath, which
 * onActivityResult reads to start the upload through the view model and show a loading dialog.
 * initEvent collects the view model's results to dismiss that dialog, show a toast and, on
 * success, refresh. refreshUi rereads ChatPrefs and runs on create, on resume, after either gender
 * dialog and after a successful upload.
 */
package com.quanenor.ai.chat.ui.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bytejourney.and.whisper.R
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.request.RequestOptions
import Telmetia.ChatPrefs
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.WhisperAiApplication
import com.quanenor.ai.chat.databinding.ActivityUserProfileBinding
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.ui.dialog.GenderPreferenceDialog
import com.quanenor.ai.chat.ui.dialog.UserGenderSelectDialog
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.util.GlideUtil
import com.quanenor.ai.chat.util.AlbumPermissionHelper
import com.quanenor.ai.chat.util.PickImageContract
import com.quanenor.ai.chat.viewmodel.UserProfileViewModel
import com.quanenor.ai.chat.widgets.LoadingDialog
import com.quanenor.ai.chat.widgets.ToastHelper
import com.yalantis.ucrop.UCrop
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.BaseAuthManager
import Ostiarius.Ecderon_2 as IdUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserProfileActivity : BaseActivity() {
    companion object {
        /**
         * Builds a plain explicit intent with no extras or flags, so the caller's context decides
         * the task the activity joins.
         */
        fun start(context: Context) =
            context.startActivity(Intent(context, UserProfileActivity::class.java))
    }

    private val viewModel: UserProfileViewModel by viewModels()

    /**
     * A new dialog is created for each upload in onActivityResult, and the result collector
     * dismisses it; it is null until the first upload, so the safe call skips dismissal.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * startCrop writes this before launching UCrop, and onActivityResult reads it back, so a later
     * crop replaces the earlier target.
     */
    private var cropOutputPath: String? = null
    private lateinit var binding: ActivityUserProfileBinding

    /**
     * Registered in a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { onCameraResult(it) }

    /**
     * Path of the file the camera is asked to write into; onCameraResult passes it to startCrop.
     */
    private var cameraFilePath: String? = ""
    private fun openCamera() {
        // Any exception from building the file, the URI or the launch goes to onFailure, which
        // restores the foreground flag and shows an error toast.
        runCatching {
            // Re-enabled once the camera result comes back
            WhisperAiApplication.foregroundEnabled = false
            val directory = cacheDir
            val file = File(directory, "IMG_${System.currentTimeMillis()}.jpg")
            val captureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, "com.bytejourney.and.whisper.provider", file)
            } else {
                Uri.fromFile(file)
            }
            // Stored before launching so the result callback can find the file the camera wrote.
            cameraFilePath = file.absolutePath
            takePictureLauncher.launch(captureUri)
        }.onFailure {
            WhisperAiApplication.foregroundEnabled = true
            ToastHelper.show(getString(R.string.error_tip), isSuccess = false)
        }
    }

    private fun startCrop(path: String) {
        // The timestamp gives each crop its own file in the same cache directory the camera photos
        // use.
        val outputFile = File(BaseApplication.appContext.cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
        val options = UCrop.Options().apply {
            setCircleDimmedLayer(true)
            setCropFrameColor(Color.TRANSPARENT)
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setStatusBarColor(Color.WHITE)
            setActiveControlsWidgetColor(Color.WHITE)
            setDimmedLayerColor(Color.parseColor("#99000000"))
            setToolbarTitle("")
            setRootViewBackgroundColor(Color.WHITE)
            setCropGridColor(Color.TRANSPARENT)
        }
        cropOutputPath = outputFile.absolutePath
        // The 1:1 ratio and 200 by 200 limit make the result a square of at most 200 px a side;
        // start(this) delivers it to onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(Uri.fromFile(File(path)), Uri.fromFile(outputFile))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(200, 200)
            .withOptions(options)
            .start(this)
    }

    private fun onCameraResult(result: Boolean) {
        // Restored whatever the outcome, pairing with the flag cleared in openCamera.
        WhisperAiApplication.foregroundEnabled = true
        // TakePicture reports true only when an image was saved, so a cancelled capture skips
        // cropping.
        if (result) cameraFilePath?.let { startCrop(it) }
    }

    private val pickImageLauncher =
        registerForActivityResult(PickImageContract()) { onPickedImage(it) }


    private fun onPickedImage(uri: Uri?) {
        // A null uri, such as from a cancelled pick, or a uri that cannot be turned into a file
        // gives a null path, so no crop starts.
        val path = uri?.let { UriUtils.uri2File(it) }?.absolutePath
        if (!path.isNullOrEmpty()) startCrop(path)
    }

    private fun initEvent() {
        lifecycleScope.launch {
            // Each emitted pair's first value marks success, and collection lasts as long as the
            // activity's lifecycle scope.
            viewModel.resultFlow().collect {
                lifecycleScope.launch(Dispatchers.Main) {
                    loadingDialog?.dismiss()
                    if (it.first) {
                        ToastHelper.show(getString(R.string.success))
                        refreshUi()
                    } else {
                        ToastHelper.show(getString(R.string.error_tip), isSuccess = false)
                    }
                }
            }
        }
    }

    private fun initView() {
        // The uid row is hidden when there is no current user or the uid is empty.
        val currentUid = BaseAuthManager.currentUser?.uid
        if (currentUid != null && currentUid.isNotEmpty()) {
            binding.uidLayout.visibility = View.VISIBLE
            binding.tvUid.text = currentUid
        } else {
            binding.uidLayout.visibility = View.GONE
        }

        // The long-press handler on didLayout copies this text to the clipboard.
        binding.tvDid.text = IdUtil.Millimho(applicationContext)

        refreshUi()
        binding.backButton.setOnClickListener { onBackPressed() }

        binding.nameButton.setOnClickListener { UserNameEditActivity.start(this) }

        binding.ivAvatar.setOnClickListener {
            AlertDialog.Builder(this)
                .setItems(arrayOf(getString(R.string.camera), getString(R.string.gallery))) { _, which ->
                    when (which) {
                        // which indexes the items array: 0 is camera, 1 is gallery; if camera
                        // permission is denied, nothing happens.
                        0 -> PermissionUtils.permission(Manifest.permission.CAMERA).callback { granted, _, _, _ -> if (granted) openCamera() }.request()
                        // The picker is launched only from the helper's callback, after its
                        // permission handling.
                        1 -> AlbumPermissionHelper.requestPermissionsWithDialog(true) { pickImageLauncher.launch(null) }
                    }
                }
                .create().show()
        }

        binding.genderButton.setOnClickListener {
            // Dropping rapid repeat taps keeps a double tap from adding two dialogs.
            if (ViewUtils.isFastClick(it)) return@setOnClickListener
            val dialog = UserGenderSelectDialog.newInstance().apply {
                setOnGenderSelectedListener { refreshUi() }
            }
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // though such a dialog may be lost if the activity is restored.
            supportFragmentManager.beginTransaction().add(dialog, dialog.toString()).commitAllowingStateLoss()
        }

        binding.genderPreferenceButton.setOnClickListener {
            if (ViewUtils.isFastClick(it)) return@setOnClickListener
            val dialog = GenderPreferenceDialog.newInstance().apply {
                setOnGenderSelected { refreshUi() }
            }
            supportFragmentManager.beginTransaction().add(dialog, dialog.toString()).commitAllowingStateLoss()
        }

        // Returning true consumes the long click, so no ordinary click follows it.
        binding.uidLayout.setOnLongClickListener {
            ClipboardUtils.copyText(binding.tvUid.text.toString())
            ToastHelper.show(getString(R.string.toast_copied))
            true
        }

        binding.didLayout.setOnLongClickListener {
            ClipboardUtils.copyText(binding.tvDid.text.toString())
            ToastHelper.show(getString(R.string.toast_copied))
            true
        }
    }

    /**
     * Supplies the drawable used as Glide's placeholder and error image, and directly when there
     * is no avatar URL.
     */
    private fun avatarPlaceholder(gender: Int): Int = when (gender) {
        Gender.FEMALE.value -> R.mipmap.whisper_ic_user_avatar
        else -> R.mipmap.whisper_ic_user_avatar
    }

    private fun refreshUi() {
        // ChatPrefs is read on each call, so edits made by the name screen or the dialogs show on
        // the next refresh.
        val info = ChatPrefs

        binding.tvName.text = info.setupName()

        val gender = info.setupUserGender()
        val avatarUrl = info.setupUserAvatar()
        // With an empty URL, Glide is skipped and the placeholder is set directly.
        if (avatarUrl.isNotEmpty()) {
            GlideUtil.with(binding.ivAvatar).asBitmap()
                .load(avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(avatarPlaceholder(gender))
                .error(avatarPlaceholder(gender))
                .into(binding.ivAvatar)
        } else {
            binding.ivAvatar.setImageResource(avatarPlaceholder(gender))
        }

        // A gender value matching none of the three cases leaves the previous text in place.
        when (gender) {
            Gender.FEMALE.value -> binding.tvGender.setText(R.string.gender_female)
            Gender.MALE.value -> binding.tvGender.setText(R.string.gender_male)
            Gender.NONBINARY.value -> binding.tvGender.setText(R.string.gender_other)
        }

        when (info.setupPronoun()) {
            Gender.FEMALE.value -> binding.tvGenderPreference.setText(R.string.setup_girl)
            Gender.MALE.value -> binding.tvGenderPreference.setText(R.string.setup_boy)
            Gender.NONBINARY.value -> binding.tvGenderPreference.setText(R.string.setup_both)
        }
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {
        // binding must be assigned before initView, which reads it throughout.
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Upload the cropped avatar once UCrop finishes
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            // With no recorded crop path, the upload and loading dialog are skipped.
            cropOutputPath?.let {
                loadingDialog = LoadingDialog.newInstance()
                loadingDialog?.show(supportFragmentManager)
                viewModel.updateAvatar(it)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastHelper.show(getString(R.string.error_tip), isSuccess = false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume picks up a name changed in UserNameEditActivity.
        refreshUi()
    }
}
