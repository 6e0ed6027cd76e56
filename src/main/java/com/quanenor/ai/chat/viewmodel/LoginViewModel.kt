package com.quanenor.ai.chat.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.bytejourney.and.whisper.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.quanenor.ai.chat.WhisperAiApplication
import com.quanenor.ai.chat.data.remote.ChatRemoteDataSource
import com.quanenor.ai.chat.data.request.FacebookSignParams
import com.quanenor.ai.chat.data.response.ChatSignResponse
import com.quanenor.ai.chat.ui.dialog.CommonTipDialog
import com.quanenor.ai.chat.widgets.ToastHelper
import com.quanenor.ai.chat.widgets.LoadingDialogHelper
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.auth.bean.User
import com.bribeza.base.auth.bean.UserProfile
import com.bribeza.repository.http.model.common.ResponseErrorException
import Tolanes.Allottee_2
import Telmetia.ChatPrefs
import Evtario.GenericEvents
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

    private var loadingView: LoadingDialogHelper? = null

    /** Whether the loading dialog shows while the server sign-in runs. */
    private var loadingEnabled = true

    /** The server's answer to the last sign-in of this screen; null until one went through. */
    private var signResponse: ChatSignResponse? = null

    private var googleSignInClient: GoogleSignInClient? = null

    /** Emits the server's answer each time a sign-in or a link went through. */
    val loginFlow = MutableSharedFlow<ChatSignResponse>()

    /** Emits when the sign-in screen is done and should close. */
    val finishEvents = MutableSharedFlow<Unit>()

    private fun reportError(stopPhase: String, strippingPhase: String) {
        // No-op
    }

    private suspend fun handleSignResponse(response: ChatSignResponse?, errorType: Int, strippingPhase: String) {
        // Only error types of 3 or more reach the server-error path; the Facebook sign-in passes
        // 1.
        if (errorType < 3 && response != null) return onSignedIn(response)
        showServerError()
    }

    /**
     * The signed-in account becomes the app's user (its uid and token go with every request from now
     * on) and its linked platforms are kept for the account screen. Linked platforms the answer leaves
     * out are kept from the last answer for the same uid.
     */
    private suspend fun onSignedIn(response: ChatSignResponse) {
        hideLoading()
        val last = ChatPrefs.loginUserInfo()
        val info = if (last.uid == response.uid) {
            response.copy(google = response.google ?: last.google, facebook = response.facebook ?: last.facebook)
        } else response
        Allottee_2.Nonconcludency("sp_key_main_login_user_info", info, true)
        val account = response.facebook ?: response.google
        BaseAuthManager.authManager.updateUser(User().apply {
            uid = response.uid
            token = response.token
            loginWith = account?.plat ?: ""
            profile = UserProfile(account?.nickname ?: "", account?.avatar ?: "", account?.plat?.let { listOf(it) }, "0")
        })
        signResponse = response
        loginFlow.emit(response)
    }

    private fun toFacebookLogin(token: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            ChatRemoteDataSource.getInstance().signInWithFacebook(FacebookSignParams(token))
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
            val activity = ActivityUtils.getTopActivity()
            // Only a FragmentActivity has a support fragment manager; anything else means no
            // dialog is shown.
            if (activity is FragmentActivity) {
                val commonTipDialog: CommonTipDialog = CommonTipDialog.create()
                commonTipDialog.setTitle(activity.getString(R.string.already_linked_title))
                commonTipDialog.setDesc(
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
            if (!loadingEnabled) return@launch
            loadingView?.dismiss()
            loadingView = null
            loadingView = LoadingDialogHelper.create()
            loadingView?.show()
        }
    }

    private fun toast(stopPhase: String?) {
        if (stopPhase == null) return
        viewModelScope.launch(Dispatchers.Main) {
            ToastHelper.show(stopPhase, isSuccess = false)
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
                    WhisperAiApplication.foregroundEnabled = true
                    ToastHelper.show(stoppedPhase.getString(R.string.login_user_auth_deny), isSuccess = false)
                    reportError("facebook", "error_message: user cancel")
                }

                override fun onError(facebookException: FacebookException) {
                    WhisperAiApplication.foregroundEnabled = true
                    ToastHelper.show(stoppedPhase.getString(R.string.login_server_error), isSuccess = false)
                    reportError(
                        "facebook",
                        "error_message: ${facebookException.message}"
                    )
                }

                override fun onSuccess(loginResult: LoginResult) {
                    WhisperAiApplication.foregroundEnabled = true
                    val accessToken = loginResult.accessToken
                    val parameters = Bundle()
                    // Only id, name and email are requested from the Graph API.
                    parameters.putString("fields", "id,name,email")
                    val request = GraphRequest.newMeRequest(
                        accessToken
                    ) { jSONObject, graphResponse ->
                        var name = ""
                        if (graphResponse?.error != null) {
                            ToastHelper.show(stoppedPhase.getString(R.string.login_server_error), isSuccess = false)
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

    /** Where the sign-in was opened from ("setup", "setting", ...), reported as its page. */
    fun setFromSource(source: String) {
        reportPage(source)
    }

    /** Logs that a sign-in screen opened, with the page it belongs to. */
    fun reportPage(page: String) {
        GenericEvents.log("ud_login_page_show", page)
    }

    /** Whether the loading dialog shows while the next sign-in runs on the server. */
    fun setLoading(enabled: Boolean) {
        loadingEnabled = enabled
    }

    /** Readies both sign-ins (Google and Facebook) for [activity], whose results they report. */
    fun observeLoginState(activity: FragmentActivity) {
        setContext(activity)
        initGoogle(activity)
        initFacebook(activity)
    }

    /** Once the user is signed in, the sign-in screen [owner] is done. */
    fun observeUserInfo(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            loginFlow.collect { finishEvents.emit(Unit) }
        }
    }

    /** A sign-in that failed or never came back leaves no loading dialog behind when [owner] goes. */
    fun observeErrors(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Dismissed right here on the main thread, so a cleared viewModelScope cannot skip it.
                try {
                    loadingView?.dismiss()
                    loadingView = null
                } catch (e: Throwable) {
                }
            }
        })
    }

    /** For a screen that links accounts: its errors are shown on it. */
    fun initLoginListener(activity: FragmentActivity) {
        setContext(activity)
        observeErrors(activity)
    }

    fun initGoogle(activity: Activity) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(activity, options)
    }

    fun loginWithGoogle(activity: Activity) {
        googleLogin(activity)
    }

    /** Opens Google's sign-in; its result comes back to [activity] under request code 2001. */
    fun googleLogin(activity: Activity) {
        if (googleSignInClient == null) {
            initGoogle(activity)
        }
        val client = googleSignInClient ?: return
        // Leaving for the sign-in screen is no return from the background
        WhisperAiApplication.foregroundEnabled = false
        activity.startActivityForResult(client.signInIntent, 2001)
    }

    /** The result of Google's sign-in: no account means the user did not allow it. */
    fun handleSignInResult(data: Intent?) {
        WhisperAiApplication.foregroundEnabled = true
        val account = try {
            GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            reportError("google", "error_code: ${e.statusCode}")
            null
        }
        if (account == null) {
            toast(context?.getString(R.string.login_user_auth_deny))
            return
        }
        // The server has no Google sign-in (GoogleSignParams exists, but no call sends it), so the
        // Google account can be neither signed in nor linked: the user is told the sign-in failed.
        reportError("google", "no server sign-in")
        showServerError()
    }

    /** The account's name from the Facebook Graph, empty before a Facebook sign-in gave one. */
    fun signedInName(): String = if (::userName.isInitialized) userName else ""

    /** Null until a sign-in went through on this screen; then whether the server made a new user. */
    fun checkIsNewUser(): Boolean? {
        return signResponse?.let { it.isNewUser == 1 }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the context here means the ViewModel keeps no activity reference after it is
        // cleared.
        context = null
    }
}
