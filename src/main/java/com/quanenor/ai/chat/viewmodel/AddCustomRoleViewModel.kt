/*
 * Backs the screen that creates or edits a custom chat role. It holds the form fields, turns each
 * local picture into an uploaded access URL, and sends the role to ChatRepository.addCustomRole. A
 * save runs saveRole, then uploadAvatar, then uploadBackground, then save; any picture failure
 * stops the chain and emits false on roleItemResult. photoMap is the state these steps share,
 * because save reads the access URLs the uploads cached there. A second path edits an existing
 * RoleItem's picture list directly and reports on urlResult when adding and urlStatus when
 * removing.
 */
package com.quanenor.ai.chat.viewmodel

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.repository.UploadPhotoRemoteDataSourceHolder
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.AddCustomRoleParams
import com.quanenor.ai.chat.data.request.UploadPhotoParams
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.data.response.UploadPhotoUrlResp
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.util.ensureData
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch

class AddCustomRoleViewModel : ViewModel() {
    /**
     * Only updateRoleId and its setRoleId alias change this. It is sent to addCustomRole as it
     * stands and is empty by default.
     */
    var roleId: String = ""
        private set

    var name: String = ""

    var gender: Int = Gender.NONBINARY.value

    var prologue: String = ""

    var avatarFile: String = ""

    var description: String = ""

    /**
     * Holds local paths or remote URLs in display order. replacePhotoUrls drops empty entries, and
     * save sends the entries in this order after mapping them through photoMap.
     */
    var photoUrls = mutableListOf<String>()

    // Maps a local file path (or remote URL) to its uploaded access URL.
    private val photoMap = mutableMapOf<String, String>()

    /**
     * These flows are MutableSharedFlows with no replay, so a value emitted while nothing is
     * collecting is dropped. The screen must already be collecting before it starts an upload or a
     * save.
     */
    val roleItemResult = MutableSharedFlow<Pair<Boolean, RoleItem?>>()

    /**
     * Holds the text of the last failure, to be read after a false result. Upload failures set a
     * fixed text, and thrown errors append their message.
     */
    var errorMessage = ""

    val urlResult = MutableSharedFlow<Pair<Boolean, String>>()

    val urlStatus = MutableSharedFlow<Pair<Boolean, String>>()

    fun updatePrologue(greeting: String) {
        this.prologue = greeting
    }

    fun isFormEmpty(): Boolean {
        // True only when every field the user can fill is blank. Gender is not checked because it
        // always holds a value.
        return name.isEmpty() && prologue.isEmpty() && avatarFile.isEmpty() && description.isEmpty() && photoUrls.isEmpty()
    }

    fun replacePhotoUrls(photoUrls: List<String>) {
        this.photoUrls.clear()
        photoUrls.forEach {
            if (it.isNotEmpty()) {
                this.photoUrls.add(it)
            }
        }
    }

    fun updateAvatarFile(avatarFile: String) {
        this.avatarFile = avatarFile
    }

    // Remote URLs are kept as they are; local files are uploaded once and their access URL cached.
    private suspend fun uploadPhoto(file: String): Boolean {
        // Any string starting with http, https included, counts as already uploaded and maps to
        // itself.
        if (file.startsWith("http")) {
            this.photoMap[file] = file
            return true
        }
        // A local file uploaded earlier in this ViewModel reuses its cached access URL, so a retry
        // after a later failure does not upload it again.
        val path = photoMap[file] ?: ""
        if (path.isNotEmpty()) {
            return true
        }
        val uploadPhotoReq = UploadPhotoParams().apply {
            businessType = "user_role"
            suffixName = ".jpg"
        }
        // Works in two steps: this call yields an uploadUrl to send the file to and the accessUrl
        // that gets cached. The !! turns a null response into a NullPointerException, which the
        // callers' runCatching reports.
        val uploadPhotoUrlResp: UploadPhotoUrlResp =
            UploadPhotoRemoteDataSourceHolder.getInstance().uploadPhoto(uploadPhotoReq)!!.ensureData()
        return UploadPhotoRemoteDataSourceHolder.getInstance().uploadPhotoSuspend(uploadPhotoUrlResp.uploadUrl, file)
            .let {
                if (it) {
                    // Preloading warms Glide's cache for the new URL. The map entry is written
                    // only on success, so a failed file is uploaded again on the next attempt.
                    Glide.with(BaseApplication.appContext).load(uploadPhotoUrlResp.accessUrl)
                        .preload()
                    photoMap[file] = uploadPhotoUrlResp.accessUrl
                    true
                } else {
                    errorMessage = "upload photo fail"
                    // Toasts must run on the main thread, while this may be called from
                    // Dispatchers.IO.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(BaseApplication.appContext, "upload photo fail", Toast.LENGTH_SHORT).show()
                    }
                    false
                }
            }
    }

    /**
     * Uploads photos in order and stops at the first failure. For example, with [a, b, c] and b
     * failing, c is never tried and false is emitted. On success it calls save(), which launches
     * its own coroutine, so this returns before the role is actually saved.
     */
    suspend fun uploadBackground() {
        runCatching {
            var result = true
            for (file in photoUrls) {
                if (!uploadPhoto(file)) {
                    result = false
                    break
                }
            }

            if (result) {
                save()
            } else {
                errorMessage = "upload photo fail"
                roleItemResult.emit(false to null)
            }
        }.onFailure {
            // Thrown errors, including the !! in uploadPhoto, land here and report the same false
            // result as a failed upload.
            errorMessage = "upload photo fail, ${it.message ?: ""}"
            roleItemResult.emit(false to null)
            withContext(Dispatchers.Main) {
                Toast.makeText(BaseApplication.appContext, it.message ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The avatar goes first, and the photos are uploaded only when it succeeds. uploadBackground
     * has its own runCatching, so errors thrown during the photo steps are handled there rather
     * than here.
     */
    suspend fun uploadAvatar() {
        runCatching {
            if (uploadPhoto(avatarFile)) {
                uploadBackground()
            } else {
                roleItemResult.emit(false to null)
            }
        }.onFailure {
            errorMessage = "upload photo fail, ${it.message ?: ""}"
            roleItemResult.emit(false to null)
            withContext(Dispatchers.Main) {
                Toast.makeText(BaseApplication.appContext, it.message ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun deleteRolePicture(customRole: RoleItem, url: String) {
        // Re-saves the whole role with every avatar equal to url removed; for example, [a, b, c]
        // minus b sends [a, c]. The other fields are copied from customRole, so they stay as they
        // were.
        viewModelScope.launch(Dispatchers.IO) {
            val addCustomRoleParams = AddCustomRoleParams()
            addCustomRoleParams.roleId = customRole.roleId
            addCustomRoleParams.roleName = customRole.roleName
            addCustomRoleParams.gender = customRole.gender.toString()
            addCustomRoleParams.roleSystem = customRole.roleSystem
            addCustomRoleParams.prologue = customRole.prologue.text
            addCustomRoleParams.roleIcon = customRole.roleIcon
            addCustomRoleParams.roleAvatars += customRole.roleAvatars.filter { it != url }

            // On error only urlStatus reports it, and customRole and UserRoleListManager keep the
            // picture.
            ChatRepository.getInstance().addCustomRole(addCustomRoleParams).catch {
                urlStatus.emit(false to url)
            }.collect {
                // The role kept in the lists loses the picture too, so a reload no longer shows it.
                customRole.roleAvatars = customRole.roleAvatars.filter { it != url }
                UserRoleListManager.updateRoleItem(customRole)
                urlStatus.emit(true to url)
            }
        }
    }

    fun uploadAndUpdateRolePicture(customRole: RoleItem, file: String) {
        // Uploads the file, then re-saves customRole with the new access URL in front of its
        // existing avatars; for example, [x, y] plus z sends [z, x, y].
        viewModelScope.launch(Dispatchers.IO) {
            // A thrown upload error goes to uploadAndUpdateRolePictureFailure on the main thread.
            // A plain false result reports errorMessage on urlResult instead.
            val uploaded = runCatching { uploadPhoto(file) }.getOrElse {
                withContext(Dispatchers.Main) { uploadAndUpdateRolePictureFailure(it) }
                return@launch
            }
            if (!uploaded) {
                urlResult.emit(false to errorMessage)
                return@launch
            }

            val addCustomRoleParams = AddCustomRoleParams()
            addCustomRoleParams.roleId = customRole.roleId
            addCustomRoleParams.roleName = customRole.roleName
            addCustomRoleParams.gender = customRole.gender.toString()
            addCustomRoleParams.roleSystem = customRole.roleSystem
            addCustomRoleParams.prologue = customRole.prologue.text
            addCustomRoleParams.roleIcon = customRole.roleIcon

            // After a successful uploadPhoto the map holds an entry for file, which for a remote
            // URL is the URL itself.
            val uploadFile = photoMap[file]

            if (uploadFile == null) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(BaseApplication.appContext, "upload photo fail", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }

            if (uploadFile.isNotEmpty()) {
                addCustomRoleParams.roleAvatars += uploadFile
            }

            addCustomRoleParams.roleAvatars += customRole.roleAvatars

            // Errors are reported on urlResult with their message. Each value the request emits
            // goes to UploadAndUpdateRolePictureCollector along with the role and the new URL.
            ChatRepository.getInstance().addCustomRole(addCustomRoleParams).catch {
                urlResult.emit(false to (it.message ?: ""))
            }.collect(
                UploadAndUpdateRolePictureCollector<Unit>(customRole, uploadFile, this@AddCustomRoleViewModel))
        }
    }

    /**
     * Builds the request from the form, trimming the name, description and prologue and replacing
     * each picture with its access URL from photoMap. Call this only after the uploads: any
     * picture missing from photoMap is sent as an empty string, both as roleIcon and as a photo
     * entry.
     */
    fun save() {
        // viewModelScope runs on the main dispatcher. A failed request sets errorMessage before
        // calling reportSaveError.
        viewModelScope.launch {
            val params = AddCustomRoleParams().apply {
                roleId = this@AddCustomRoleViewModel.roleId
                roleName = name.trim()
                gender = this@AddCustomRoleViewModel.gender.toString()
                roleSystem = description.trim()
                prologue = this@AddCustomRoleViewModel.prologue.trim()
                roleIcon = photoMap[avatarFile] ?: ""
                photoUrls.forEach {
                    val file = photoMap[it] ?: ""
                    roleAvatars += file
                }
            }
            ChatRepository.getInstance().addCustomRole(params).catch {
                errorMessage = it.message ?: ""
                reportSaveError(it)
            }.collect(SaveRoleCollector(this@AddCustomRoleViewModel, params))
        }
    }

    fun updateRoleId(roleId: String) {
        this.roleId = roleId
    }

    fun rename(name: String) {
        this.name = name
    }

    fun updateDescription(description: String) {
        this.description = description
    }

    // The names the screens call. The JvmNames keep the JVM getters and setters of the properties.
    @JvmName("nameValue") fun getName() = name
    @JvmName("nameUpdate") fun setName(name: String) = rename(name)
    @JvmName("genderUpdate") fun setGender(gender: Int) { this.gender = gender }
    fun getGreeting() = prologue
    fun setGreeting(greeting: String) = updatePrologue(greeting)
    @JvmName("descriptionValue") fun getDescription() = description
    @JvmName("descriptionUpdate") fun setDescription(description: String) = updateDescription(description)
    // The prompt is the description (the role's system text), as the edit screen's prompt field.
    fun getPrompt() = description
    fun setPrompt(prompt: String) = updateDescription(prompt)
    fun getAvatar() = avatarFile
    fun setAvatar(avatar: String) = updateAvatarFile(avatar)
    /**
     * avatarPath and saveAvatar are second names for the same avatarFile field that getAvatar and
     * setAvatar use.
     */
    fun avatarPath() = avatarFile
    fun saveAvatar(path: String) = updateAvatarFile(path)
    fun setPhotos(photos: List<String>) = replacePhotoUrls(photos)
    @JvmName("roleIdUpdate") fun setRoleId(roleId: String) = updateRoleId(roleId)

    /** Nothing entered means nothing to lose, so back closes without offering the draft. */
    fun isSaved() = isFormEmpty()

    /** Uploads the avatar, then the photos, then saves; the outcome arrives on [resultFlow]. */
    suspend fun saveRole() = uploadAvatar()

    /**
     * Exposes roleItemResult as a read-only SharedFlow, so screens can collect from it but not
     * emit.
     */
    fun resultFlow(): SharedFlow<Pair<Boolean, RoleItem?>> = roleItemResult

    // The chat background screen adds and removes the role's pictures.
    fun uploadCustomBackground(customRole: RoleItem, file: String) = uploadAndUpdateRolePicture(customRole, file)
    fun deleteCustomBackground(customRole: RoleItem, url: String) = deleteRolePicture(customRole, url)
    /**
     * uploadBgFlow reports picture additions, with failures carrying the error text. deleteBgFlow
     * reports removals, each paired with the URL that was removed.
     */
    fun uploadBgFlow(): SharedFlow<Pair<Boolean, String>> = urlResult
    fun deleteBgFlow(): SharedFlow<Pair<Boolean, String>> = urlStatus
}
