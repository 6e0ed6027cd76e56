/*
 * Lets the user edit or delete a stored custom role, found by the role id in the launching intent.
 * onCreate looks up the role, then wires the listeners, fills the form from the role and starts
 * collecting save results, in that order; if no role is found, none of these three steps run. A
 * picked image goes from the picker contract to UCrop and comes back in onActivityResult. There
 * the shared isCircleCrop flag and cropOutputPath decide whether the cropped file becomes the
 * avatar or a new photo. Saving copies the form into AddCustomRoleViewModel, while deleting calls
 * ChatRepository directly and then clears local files and role lists.
 */
package com.quanenor.ai.chat.ui.role

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.util.UriUtils
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.DeleteCustomRoleParams
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.ActivityEditCustomRoleBinding
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.ui.adapter.CustomPhotoListAdapter
import com.quanenor.ai.chat.ui.dialog.CommonAlertDialogBuilder
import com.quanenor.ai.chat.ui.dialog.EditCustomRoleInfoDialog
import com.quanenor.ai.chat.util.AlbumPermissionHelper
import com.quanenor.ai.chat.util.GlideUtil
import com.quanenor.ai.chat.util.RolePhotoDir
import com.quanenor.ai.chat.util.PickImageContract
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.viewmodel.AddCustomRoleViewModel
import com.quanenor.ai.chat.widgets.ToastHelper
import com.quanenor.ai.chat.widgets.LoadingDialog
import com.yalantis.ucrop.UCrop
import com.bribeza.base.app.BaseApplication
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class EditCustomRoleActivity : BaseActivity() {

  private lateinit var binding: ActivityEditCustomRoleBinding
  private val photoAdapter by lazy { CustomPhotoListAdapter() }

  /**
   * Every photo item except the first gets kSpacing on its left, so three items give two 12dp gaps
   * and no leading gap; the right offset is set to 0 for every position.
   */
  private val itemDecoration = object : RecyclerView.ItemDecoration() {

    private val kSpacing = SizeUtils.dp2px(12f)

    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      val position = parent.getChildAdapterPosition(view)
      outRect.left = if (position == 0) 0 else kSpacing
      outRect.right = if (position == photoAdapter.itemCount - 1) 0 else 0
    }
  }

  /**
   * A missing extra becomes the empty string, which makes onCreate skip the role lookup and makes
   * onSaveClick do nothing.
   */
  private val roleId by lazy { intent.getStringExtra("role_id") ?: "" }
  private val viewModel: AddCustomRoleViewModel by viewModels()
  /**
   * Set only by loadAvatar and sent as the avatar on save; onSaveClick refuses to save while it is
   * empty.
   */
  private var avatarPath = ""
  private var loadingDialog: LoadingDialog? = null
  /**
   * True when the avatar view started the pick and false when the photo list's add tile did;
   * cropImage reads it to style the crop, and onActivityResult reads it to route the output.
   */
  private var isCircleCrop = false
  /**
   * Set by cropImage before UCrop starts; onActivityResult returns early while it is still null.
   */
  private var cropOutputPath: String? = null

  /**
   * The picked uri is resolved to a file path, and a null or empty path from UriUtils ends the
   * flow without cropping.
   */
  private val pickImageLauncher =
    registerForActivityResult(PickImageContract()) { uri ->
      val path = UriUtils.getPathFromUri(BaseApplication.appContext, uri)
      if (!path.isNullOrEmpty()) {
        cropImage(path)
      }
    }

  override fun onContentCreate(savedInstanceState: Bundle?) {}

  private var roleItem: RoleItem? = null

  /**
   * Only a successful crop with data is used, and its output is read from the path saved in
   * cropOutputPath, not from the result intent. UCrop.RESULT_ERROR shows an error toast, and any
   * other result does nothing.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
      val outputPath = cropOutputPath ?: return
      if (isCircleCrop) {
        loadAvatar(outputPath)
      } else {
        photoAdapter.addPhoto(outputPath)
      }
    } else if (resultCode == UCrop.RESULT_ERROR) {
      ToastHelper.show(getString(R.string.error_tip), isSuccess = false)
    }
  }

  /**
   * Both system back and the back button ask for confirmation; only the positive button calls
   * finish.
   */
  override fun onBackPressed() {
    CommonAlertDialogBuilder(this)
      .setMessage(getString(R.string.quit_edit_custom_role_title))
      .setPositiveButton(getString(R.string.quit_button)) { finish() }
      .setNegativeButton(getString(R.string.cancel)) {}
      .show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityEditCustomRoleBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // 获取 roleItem
    if (roleId.isNotEmpty()) {
      roleItem = UserRoleListManager.findCustomRoleById(roleId)
    }

    // Status bar and insets are set before the role check, so even a screen with no matching role
    // is laid out with them.
    BarUtils.setStatusBarColor(this, 0)
    ViewUtils.applyWindowInsets(binding.backButton, true)
    ViewUtils.applyWindowInsets(binding.root, true)
    ViewUtils.applyWindowInsets(binding.saveButton, true)

    // Without a role there are no listeners, filled fields or result collection, so the form stays
    // empty and only back still works.
    if (roleItem == null) {
      return
    }

    setupListeners()
    populateFields()
    initEvent()
  }

  /**
   * Collects on the lifecycle scope. When a result's first value is true, an edit_custom_role
   * event carrying the role id is posted and the screen closes; otherwise the user stays on the
   * form.
   */
  private fun initEvent() {
    lifecycleScope.launch {
      viewModel.resultFlow().collect { result ->
        // The save is over either way, so the loading dialog closes.
        loadingDialog?.dismissDialog()
        if (result.first) {
          EventIntentLiveData.post(
            EventWrapper("edit_custom_role",
                         Intent().apply { putExtra("role_id", roleId) }))
          finish()
        }
      }
    }
  }

  private fun populateFields() {
    // 回显数据
    val role = roleItem ?: return
    binding.nameEdit.setText(role.roleName)
    binding.descriptionEdit.setText(role.roleSystem)
    binding.greetingEdit.setText(role.prologue.text)

    // avatar
    val path = role.roleIcon.replace("file://", "")
    loadAvatar(path)

    // photos
    role.roleAvatars.forEach { path ->
      if (path.isNotEmpty()) {
        // Empty entries are skipped, so the adapter receives only non-empty paths.
        photoAdapter.addPhoto(path.replace("file://", ""))
      }
    }

    // gender
    if (role.gender == Gender.MALE.value) {
      // Any gender value other than MALE selects female. selectGender also pushes the choice into
      // the view model, which is the only way save gets a gender.
      selectGender(binding.maleButton)
    } else {
      selectGender(binding.femaleButton)
    }
  }

  private fun setupListeners() {
    binding.backButton.setOnClickListener { onBackPressed() }
    binding.deleteButton.setOnClickListener(::onDeleteClick)
    binding.femaleButton.setOnClickListener(::onFemaleClick)
    binding.maleButton.setOnClickListener(::onMaleClick)

    binding.recyclerView.addItemDecoration(itemDecoration)
    // Clearing the flag makes the next crop a 1:2 photo, and it is set before permission is
    // requested and the picker opens.
    photoAdapter.setOnAddClickListener {
      isCircleCrop = false
      AlbumPermissionHelper.requestPermissionsWithDialog(true) { pickImageLauncher.launch(null) }
    }
    binding.recyclerView.adapter = photoAdapter

    binding.avatarView.setOnClickListener(::onAvatarClick)
    binding.saveButton.setOnClickListener(::onSaveClick)
    binding.greetingEdit.setOnClickListener(::onGreetingClick)
    binding.descriptionEdit.setOnClickListener(::onPromptClick)
  }

  /**
   * Opens a dialog seeded with the current text and hint, and its callback writes the edited text
   * back into the field. Fast repeat clicks are ignored.
   */
  private fun onPromptClick(view: View) {
    if (ViewUtils.isFastClick(view)) return
    val lastContent = binding.descriptionEdit.text.toString()
    val dialog = EditCustomRoleInfoDialog.newInstance(
      text = lastContent,
      showSymbol = true,
      hint = binding.descriptionEdit.hint.toString())
    dialog.setCallback { text -> binding.descriptionEdit.setText(text) }
    ViewUtils.showDialog(dialog, supportFragmentManager)
  }

  private fun onGreetingClick(view: View) {
    if (ViewUtils.isFastClick(view)) return
    val lastContent = binding.greetingEdit.text.toString()
    val dialog = EditCustomRoleInfoDialog.newInstance(
      text = lastContent,
      showSymbol = false,
      hint = binding.greetingEdit.hint.toString())
    dialog.setCallback { text -> binding.greetingEdit.setText(text) }
    ViewUtils.showDialog(dialog, supportFragmentManager)
  }

  /**
   * The role is deleted only from the dialog's positive button.
   */
  private fun onDeleteClick(view: View) {
    if (ViewUtils.isFastClick(view)) return
    CommonAlertDialogBuilder(this)
      .setMessage(getString(R.string.delete_custom_role_tip))
      .setPositiveButton(getString(R.string.delete)) {
        deleteRole()
      }
      .setNegativeButton(getString(R.string.cancel)) { }.show()
  }

  /**
   * Shows a loading dialog, then collects the repository's delete flow; on error it dismisses the
   * dialog and shows a retry toast. On success it deletes the role's local photo files and removes
   * its conversation and list entries. It then posts delete_custom_role, shows a toast and
   * finishes.
   */
  private fun deleteRole() {
    val role = roleItem ?: return
    val dialog = LoadingDialog.newInstance()
    dialog.show(supportFragmentManager)
    lifecycleScope.launch {
      ChatRepository.getInstance().deleteCustomRole(DeleteCustomRoleParams(role.roleId))
        .catch {
          withContext(Dispatchers.Main) {
            dialog.dismiss()
            ToastHelper.show("Oops, delete fail, please try again", isSuccess = false)
          }
        }
        .collect {
          withContext(Dispatchers.Main) {
            dialog.dismiss()

            //遍历本地存储的文件，如果存在就删除
            role.roleAvatars.forEach { photoPath ->
              val file = File(photoPath.replace("file://", ""))
              if (file.exists()) {
                file.delete()
              }
            }
            // Failures in local cleanup are swallowed, so the event, toast and finish still run
            // after the server delete has succeeded.
            try {
              ChatRepository.getInstance().deleteConversation(role.roleId)
              UserRoleListManager.removeChatUser(role.roleId)
              UserRoleListManager.removeCustomRole(role)
            } catch (e: Throwable) {
              //ignore
            }
            EventIntentLiveData.post(EventWrapper("delete_custom_role"))
            ToastHelper.show(getString(R.string.delete_success))
            finish()
          }
        }
    }
  }

  /**
   * Acts only when both the id and the role exist. Checks run in order: name, greeting,
   * description, avatar, then photos. The first failing check shows its toast and stops, so an
   * empty name with no photos reports only the name.
   */
  private fun onSaveClick(view: View) {
    if (ViewUtils.isFastClick(view)) return
    val id = roleId
    val role = roleItem
    if (id.isNotEmpty() && role != null) {
      // Blank paths are dropped before the photo check, so a list holding only blanks counts as
      // empty.
      val photos = photoAdapter.photos().filter { it.isNotEmpty() }
      if (binding.nameEdit.length() <= 0) {
        ToastHelper.show(getString(R.string.custom_name_error1), isSuccess = false)
        return
      }

      if (binding.greetingEdit.length() <= 0) {
        ToastHelper.show(getString(R.string.custom_greeting_error1), isSuccess = false)
        return
      }

      if (binding.descriptionEdit.length() <= 0) {
        ToastHelper.show(getString(R.string.custom_description_error1), isSuccess = false)
        return
      }

      if (avatarPath.isEmpty()) {
        ToastHelper.show(getString(R.string.custom_avatar_error1), isSuccess = false)
        return
      }

      if (photos.isEmpty()) {
        ToastHelper.show(getString(R.string.custom_photo_error1), isSuccess = false)
        return
      }

      viewModel.setRoleId(id)
      viewModel.setName(binding.nameEdit.text.toString())
      viewModel.setGreeting(binding.greetingEdit.text.toString())
      viewModel.setDescription(binding.descriptionEdit.text.toString())
      viewModel.setAvatar(avatarPath)
      viewModel.setPhotos(photos)

      // The dialog cannot be cancelled; the collector in initEvent dismisses it when a result
      // arrives.
      loadingDialog = LoadingDialog.newInstance()
      loadingDialog?.showDialog(supportFragmentManager, cancelable = false)
      // saveRole runs on the IO dispatcher, and its outcome comes back only through resultFlow.
      lifecycleScope.launch(Dispatchers.IO) {
        viewModel.saveRole()
      }
    }
  }

  private fun onAvatarClick(view: View) {
    // Circle mode is set before the picker opens, so the crop that follows is a square avatar;
    // unlike other handlers this one has no fast-click guard.
    isCircleCrop = true
    AlbumPermissionHelper.requestPermissionsWithDialog(true) { pickImageLauncher.launch(null) }
  }

  private fun onFemaleClick(view: View) {
    selectGender(binding.femaleButton)
  }

  private fun onMaleClick(view: View) {
    selectGender(binding.maleButton)
  }

  /**
   * Exactly one button ends up selected. selectedGender reads the male button's state, so the view
   * model gets the gender the views show.
   */
  private fun selectGender(selectedView: View) {
    updateSelection(binding.femaleButton, binding.femaleButton == selectedView)
    updateSelection(binding.maleButton, binding.maleButton == selectedView)
    viewModel.setGender(selectedGender())
  }

  private fun updateSelection(view: View, selected: Boolean) {
    view.isSelected = selected
  }

  private fun selectedGender(): Int {
    return if (binding.maleButton.isSelected) Gender.MALE.value else Gender.FEMALE.value
  }

  private fun cropImage(imagePath: String) {
    // Names the output after the current millis, as IMG_<millis>.jpg in the role photo directory.
    // The path is stored before UCrop starts because onActivityResult needs it.
    val outputFile = File(RolePhotoDir.getPhotoDir(BaseApplication.appContext),
                          "IMG_" + System.currentTimeMillis() + ".jpg")
    cropOutputPath = outputFile.absolutePath
    val options = UCrop.Options()
    if (isCircleCrop) {
      options.setCircleDimmedLayer(true)
      options.setCropFrameColor(Color.TRANSPARENT)
      options.setDimmedLayerColor(Color.parseColor("#99000000"))
      options.setRootViewBackgroundColor(Color.WHITE)
    } else {
      options.setCircleDimmedLayer(false)
      options.setCropFrameColor(Color.WHITE)
      options.setCropFrameStrokeWidth(SizeUtils.dp2px(3f))
      options.setRootViewBackgroundColor(Color.BLACK)
    }

    // These options apply to both modes; the dimmed-layer colour set here replaces the one from
    // the circle branch.
    options.setHideBottomControls(true)
    options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
    options.setStatusBarColor(Color.WHITE)
    options.setActiveControlsWidgetColor(Color.WHITE)
    options.setDimmedLayerColor(Color.parseColor("#99000000"))
    options.setToolbarTitle("")
    options.setCropGridColor(Color.TRANSPARENT)

    // The avatar is cropped square at 1:1 and capped at 200x200 pixels, while photos are 1:2 width
    // to height with no size cap.
    if (isCircleCrop) {
      UCrop.of(Uri.fromFile(File(imagePath)), Uri.fromFile(outputFile))
        .withAspectRatio(1f, 1f)
        .withMaxResultSize(200, 200)
        .withOptions(options)
        .start(this)
    } else {
      UCrop.of(Uri.fromFile(File(imagePath)), Uri.fromFile(outputFile))
        .withAspectRatio(1f, 2f)
        .withOptions(options)
        .start(this)
    }
  }

  private fun loadAvatar(imagePath: String) {
    // The path is recorded before loading, so save uses it even if Glide fails. Values starting
    // with http load as URLs and all others load as Files, both with a circle crop.
    avatarPath = imagePath
    val source: Any = if (imagePath.startsWith("http")) imagePath else File(imagePath)
    GlideUtil.with(binding.avatarView)
      .load(source)
      .placeholder(R.mipmap.whisper_ic_avatar_loading_dark)
      .apply(RequestOptions.bitmapTransform(CircleCrop()))
      .into(binding.avatarView)
  }

  companion object {

    fun start(context: Context, roleId: String) {
      // The id goes in the role_id extra, which roleId reads lazily.
      val intent = Intent(context, EditCustomRoleActivity::class.java)
      intent.putExtra("role_id", roleId)
      context.startActivity(intent)
    }
  }
}
