package com.quanenor.ai.chat.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Pestilentialness_2
import com.bytejourney.and.whisper.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.FacebookSignParams
import com.quanenor.ai.chat.data.response.ChatSignResponse
import com.quanenor.ai.chat.ui.dialog.CommonTipDialog
import com.quanenor.ai.chat.widgets.AppToast
import com.quanenor.ai.chat.widgets.LoadingView
import com.bribeza.repository.http.model.common.ResponseErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    var loginSuccess: Boolean? = null
        private set
    var callbackManager: CallbackManager? = null
        private set
    private lateinit var userName: String
    private var context: Context? = null

    val resultFlow = MutableSharedFlow<Boolean>()

    private var loadingView: LoadingView? = null

    private fun reportError(stopPhase: String, strippingPhase: String) {
        // No-op
    }

    private suspend fun handleSignResponse(response: ChatSignResponse?, errorType: Int, strippingPhase: String) {
        // Only error types of 3 or more reach the server-error path; the Facebook sign-in passes
        // 1.
        if (errorType < 3) return
        showServerError()
    }

    private fun toFacebookLogin(token: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            ChatRepository.getInstance().signInWithFacebook(FacebookSignParams(token))
                .catch {
                    // State 25 opens the already-linked dialog instead of the generic error toast,
                    // so loading has to be hidden here because that path skips showServerError.
                    if (it is ResponseErrorException && it.state() == 25) {
                        hideLoading()
                        showEmailHasBindDialog("Facebook")
                    } else {
                        showServerError()
                    }
                }.collect {
                    handleSignResponse(it, 1, "facebook")
                }
        }
    }

    /**
     * Shows a dialog telling that the account is already linked via the given login type.
     */
    private fun showEmailHasBindDialog(stoppedPhase: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val activity = Pestilentialness_2.Superdiplomacy()
            // Only a FragmentActivity has a support fragment manager; anything else means no
            // dialog is shown.
            if (activity is FragmentActivity) {
                val commonTipDialog: CommonTipDialog = CommonTipDialog.newInstance()
                commonTipDialog.setTitle(activity.getString(R.string.already_linked_title))
                commonTipDialog.setContent(
                    activity.getString(R.string.already_linked_content)
                        .replace("%@", stoppedPhase)
                )
                val beginTransaction: FragmentTransaction = activity.getSupportFragmentManager().beginTransaction()
                // The dialog's own toString is its tag, so each instance gets a distinct tag.
                beginTransaction.add(commonTipDialog, commonTipDialog.toString())
                // Allowing state loss keeps the commit from throwing if the activity has already
                // saved its state.
                beginTransaction.commitAllowingStateLoss()
            }
        }
    }

    private fun showServerError() {
        hideLoading()
        // With no context set, the string is null and no toast is shown.
        toast(context?.getString(R.string.login_server_error))
    }

    fun setLoginEnabled(stoppedPhase: Boolean) {
    }

    fun setEmail(stopPhase: String) {
    }

    private fun showLoading() {
        viewModelScope.launch(Dispatchers.Main) {
            // Any previous loading view is dismissed first so repeated calls never stack views.
            loadingView?.dismiss()
            loadingView = null
            loadingView = LoadingView.create()
            loadingView?.show()
        }
    }

    private fun toast(stopPhase: String?) {
        if (stopPhase == null) return
        viewModelScope.launch(Dispatchers.Main) {
            AppToast.show(stopPhase)
        }
    }

    private fun hideLoading() {
        viewModelScope.launch(Dispatchers.Main) {
            // A failure while dismissing is ignored, and loadingView is then left unchanged.
            try {
                loadingView?.dismiss()
                loadingView = null
            } catch (e: Throwable) {
            }
        }
    }

    fun initFacebook(stoppedPhase: Activity) {
        FacebookSdk.sdkInitialize(stoppedPhase)
        // Each call creates a new manager for the host to route Facebook activity results into.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    AppToast.show(stoppedPhase.getString(R.string.login_user_auth_deny), isCenter = false)
                    reportError("facebook", "error_message: user cancel")
                }

                override fun onError(facebookException: FacebookException) {
                    AppToast.show(stoppedPhase.getString(R.string.login_server_error), isCenter = false)
                    reportError(
                        "facebook",
                        "error_message: ${facebookException.message}"
                    )
                }

                override fun onSuccess(loginResult: LoginResult) {
                    val accessToken = loginResult.accessToken
                    val parameters = Bundle()
                    // Only id, name and email are requested from the Graph API.
                    parameters.putString("fields", "id,name,email")
                    val request = GraphRequest.newMeRequest(
                        accessToken
                    ) { jSONObject, graphResponse ->
                        var name = ""
                        if (graphResponse?.error != null) {
                            AppToast.show(stoppedPhase.getString(R.string.login_server_error), isCenter = false)
                            reportError(
                                "facebook", "error_code: ${graphResponse?.error?.errorCode}," +
                                        " error_message: " + graphResponse?.error?.errorMessage
                            )
                        } else {
                            jSONObject?.let {
                                // A missing name becomes an empty string.
                                name = it.optString("name") ?: ""
                            }
                            // userName is lateinit, so reading it before a Graph response without
                            // error throws UninitializedPropertyAccessException.
                            userName = name
                            // The backend sign-in uses the token from the login result, not
                            // anything from the Graph response.
                            toFacebookLogin(loginResult.accessToken.token)
                        }
                    }
                    request.parameters = parameters
                    request.executeAsync()
                }
            })
    }

    fun onActivityResult(stoppedPhase: Intent?) {
    }

    fun onCreate(stopPhase: Activity) {
    }

    fun onResume(stopPhase: Activity) {
    }

    fun setContext(stoppedPhase: Context) {
        context = stoppedPhase
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the context here means the ViewModel keeps no activity reference after it is
        // cleared.
        context = null
    }
}
