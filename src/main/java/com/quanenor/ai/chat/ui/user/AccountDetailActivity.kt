/*
 * Shows the account screen, which either lists Google and Facebook as linked or unlinked entries
 * for a signed-in user or shows the login buttons otherwise. Google sign-in goes through
 * googleLogin. Facebook sign-in goes through the Facebook LoginManager. The buttons and a tap on
 * an unlinked list entry both start these same paths. Each emission on loginFlow switches the
 * screen to the signed-in state and rebuilds the list. onActivityResult hands activity results
 * back to the Facebook callback manager and to LoginViewModel.
 */
package com.quanenor.ai.chat.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytejourney.and.whisper.R
import com.facebook.login.LoginManager
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.WhisperAiApplication
import com.quanenor.ai.chat.databinding.ActivityAccountDetailBinding
import com.quanenor.ai.chat.model.AccountLoginInfo
import com.quanenor.ai.chat.ui.role.DeleteAccountActivity
import com.quanenor.ai.chat.viewmodel.LoginViewModel
import com.bribeza.base.auth.BaseAuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountDetailActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AccountDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAccountDetailBinding
    private val loginViewModel: LoginViewModel by viewModels()

    private val adapter by lazy { PlatAccountListAdapter() }
    /**
     * Set from the current user's uid in onContentCreate, and set to true whenever
     * initWhenUserLogin runs.
     */
    private var isLoggedIn = false

    private fun initView() {
        binding.backButton.setOnClickListener { onBackPressed() }

        binding.deleteAccountButton.setOnClickListener {
            DeleteAccountActivity.start(this)
        }

        findViewById<View>(R.id.tv_tip).setOnClickListener { }

        binding.recyclerView.adapter = adapter

        binding.googleLoginButton.setOnClickListener {
            loginViewModel.setLoading(true)
            loginViewModel.googleLogin(this)
        }

        binding.facebookButton.setOnClickListener {
            loginViewModel.setLoading(true)
            WhisperAiApplication.foregroundEnabled = false
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }
    }

    private fun initEvent() {
        // Collection runs on the main dispatcher, so each loginFlow value can touch views
        // directly; any emitted value counts as a login, whatever its content.
        lifecycleScope.launch(Dispatchers.Main) {
            loginViewModel.loginFlow.collect {
                initWhenUserLogin()
            }
        }
    }

    private fun initWhenUserLogin() {
        isLoggedIn = true
        binding.loginLayout.visibility = View.GONE
        findViewById<View>(R.id.tv_tip).visibility = View.VISIBLE

        // The list is rebuilt from scratch on every call, with exactly two entries, Google then
        // Facebook.
        val target = arrayListOf<AccountLoginInfo>()
        val google = AccountLoginInfo("Google")
        val facebook = AccountLoginInfo("Facebook")
        val chatSignResponse = Telmetia.ChatPrefs.loginUserInfo()
        chatSignResponse.google?.let {
            var mail = it.mail
            // If a platform is bound but has no mail, the placeholder text is shown instead; for
            // Google the "%@" in already_linked_to_xx becomes "Google".
            if (mail.isEmpty()) {
                mail = getString(R.string.already_linked_to_xx).replace("%@", google.type)
            }
            google.email = mail
            google.isBind = true
        }
        chatSignResponse.facebook?.let {
            var mail = it.mail
            if (mail.isEmpty()) {
                mail = getString(R.string.already_linked_to_xx).replace("%@", facebook.type)
            }
            facebook.email = mail
            facebook.isBind = true
        }

        // Only the first plat entry decides isLogin. For ["Facebook", "Google"] only Facebook is
        // marked, and a null or empty list gives "", which marks neither.
        BaseAuthManager.currentUser?.profile?.let {
            val plat = it.plat?.firstOrNull() ?: ""
            if (plat == "Google") {
                google.isLogin = true
            } else if (plat == "Facebook") {
                facebook.isLogin = true
            }
        }

        target.add(google)
        target.add(facebook)
        adapter.updateData(target)

        // Only platforms that are not bound yet start a login to link them
        adapter.setOnItemClickListener {
            if (it.isBind) {
                return@setOnItemClickListener
            }
            when (it.type) {
                "Google" -> {
                    loginViewModel.setLoading(true)
                    loginViewModel.googleLogin(this)
                }
                "Facebook" -> {
                    loginViewModel.setLoading(true)
                    WhisperAiApplication.foregroundEnabled = false
                    LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
                }
            }
        }
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        // A null user, or a uid that is null or empty, counts as logged out.
        isLoggedIn = BaseAuthManager.currentUser?.uid.isNullOrEmpty().not()

        // INVISIBLE rather than GONE keeps the tip's layout space while it is hidden.
        findViewById<View>(R.id.tv_tip).visibility = if (isLoggedIn) View.VISIBLE else View.INVISIBLE

        if (isLoggedIn) {
            initWhenUserLogin()
        } else {
            binding.loginLayout.visibility = View.VISIBLE
        }

        loginViewModel.reportPage("setting")
        // The Google, Facebook and login-listener setup runs after the initial state is drawn.
        // Login results only arrive once initEvent starts collecting.
        loginViewModel.initGoogle(this)
        loginViewModel.initFacebook(this)
        loginViewModel.initLoginListener(this)
        initEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook callback manager gets every result first; if it is null, the safe call
        // skips it.
        loginViewModel.callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Results for request code 2001 go to handleSignInResult, and the data intent passed
            // on may be null.
            2001 -> {
                loginViewModel.handleSignInResult(data)
            }
        }
    }
}
