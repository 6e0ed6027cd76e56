package com.quanenor.ai.chat.viewmodel

import Telmetia.ChatPrefs
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanenor.ai.base.util.LocaleHelper
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.repository.UserRepository
import com.quanenor.ai.chat.data.request.ChatUserUpdateParams
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.model.Gender
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The setup flow's answers (name, own gender, preferred role gender, chosen role), shared by the
 * setup pages, and the generation that sends them to the server as the user's profile.
 */
class SetupViewModel : ViewModel() {
    private var name = ""
    private var gender = Gender.FEMALE.value
    private var pronoun = Gender.FEMALE.value
    private var role: RoleItem? = null

    /** The roles to choose from: the app's role list as it loads. */
    val roles: LiveData<ArrayList<RoleItem>>
        get() = UserRoleListManager.userRoleListLiveData

    /**
     * One answer per generation: (true, null) once the profile is saved, (false, the error's
     * message) when the request failed.
     */
    val generateResult = MutableSharedFlow<Pair<Boolean, String?>>()

    /** Asks for the role list unless it is already there (the splash screen asks for it first). */
    fun loadData() {
        if (roles.value.isNullOrEmpty()) {
            UserRoleListManager.requestAllRoleList()
        }
    }

    fun setName(name: String) {
        this.name = name
    }

    fun name(): String = name

    fun setGender(gender: Int) {
        this.gender = gender
    }

    fun setPronoun(pronoun: Int) {
        this.pronoun = pronoun
    }

    fun selectRole(role: RoleItem?) {
        this.role = role
    }

    fun selectedRole(): RoleItem? = role

    /**
     * Sends the answers (POST /api/v1/chat/user/update). On success they are stored as the setup
     * answers and success is told; a failure is told with its message and nothing is stored, so a
     * retry sends them again.
     */
    fun startGeneration() {
        val role = role
        val params = ChatUserUpdateParams(
            name = name,
            pronoun = pronoun,
            roleId = role?.roleId.orEmpty(),
            roleName = role?.roleName.orEmpty(),
            roleImage = role?.roleImage.orEmpty(),
            isFirstOpen = true,
            locale = LocaleHelper.currentLanguage(),
            gender = gender,
        )
        viewModelScope.launch {
            UserRepository.getInstance().updateUser(params)
                .catch { generateResult.emit(false to (it.message ?: it.javaClass.simpleName)) }
                .collect {
                    ChatPrefs.setSetupName(params.name)
                    ChatPrefs.setSetupUserGender(params.gender)
                    ChatPrefs.setSetupPronoun(params.pronoun)
                    ChatPrefs.setSetupRoleId(params.roleId)
                    generateResult.emit(true to null)
                }
        }
    }
}
