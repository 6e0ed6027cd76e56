/*
 * Runs the sign-in screen: it builds the tappable privacy and terms text, starts Google or
 * Facebook login, and routes closing the screen by where it was opened from. The launch extra
 * "from_source" is handed to the view model before its observers start, and onBackPressed uses it
 * to choose between returning a result and restarting at HomeActivity. Login results come back
 * through onActivityResult to the view model. The view model ends the screen through finishEvents,
 * which reaches the same onBackPressed routing as the close button.
 */
package com.quanenor.ai.chat.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.bytejourney.and.whisper.R
import com.facebook.login.LoginManager
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.databinding.ActivityLoginBinding
import com.quanenor.ai.chat.ui.browser.BrowserActivity
import com.quanenor.ai.chat.ui.main.HomeActivity
import com.quanenor.ai.chat.util.ViewUtils
import com.quanenor.ai.chat.viewmodel.LoginViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity(R.layout.activity_login) {
    private lateinit var binding: ActivityLoginBinding

    /**
     * Read once on first use; a launch intent without the extra gives an empty string, which takes
     * the plain back path.
     */
    private val fromSource: String by lazy {
        intent?.getStringExtra("from_source") ?: ""
    }

    private var userName: String? = ""

    private val viewModel: LoginViewModel by viewModels()

    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        ViewUtils.applyClickEffect(binding.closeButton, true)
        // Any exception while building the spans is swallowed, and tvPrivacy then keeps the text
        // from the layout.
        runCatching {
            val privacyPolicy = getString(R.string.login_privacy_policy)
            val termsOfUse = getString(R.string.login_term_use)
            val privacyTip = getString(R.string.login_privacy_tip)
            // indexOf gives -1 when the phrase does not appear in the tip, and that span pair is
            // then skipped.
            val privacyPolicyIndex = privacyTip.indexOf(privacyPolicy)
            val termsOfUseIndex = privacyTip.indexOf(termsOfUse)
            var spanableInfo = SpannableString(privacyTip)
            // For example, a phrase found at index 10 with length 14 is underlined and made
            // clickable over characters 10 to 23.
            if (privacyPolicyIndex >= 0
                && privacyPolicyIndex < privacyTip.length
            ) {
                spanableInfo.setSpan(
                    UnderlineSpan(), privacyPolicyIndex,
                    privacyPolicyIndex + privacyPolicy.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spanableInfo.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val title = getString(R.string.main_privacy_policy)
                            BrowserActivity.start(
                                this@LoginActivity,
                                "https://app.example/privacy-policy.html", title
                            )
                        }

                        // The empty override drops ClickableSpan's default link colour and
                        // underline. The UnderlineSpan above supplies the only styling.
                        override fun updateDrawState(ds: TextPaint) {}
                    },
                    privacyPolicyIndex,
                    privacyPolicyIndex + privacyPolicy.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }

            if (termsOfUseIndex >= 0
                && termsOfUseIndex < privacyTip.length
            ) {
                spanableInfo.setSpan(
                    UnderlineSpan(), termsOfUseIndex,
                    termsOfUseIndex + termsOfUse.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spanableInfo.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val title = getString(R.string.main_terms_of_user)
                            BrowserActivity.start(
                                this@LoginActivity,
                                "https://app.example/terms_of_use.html", title
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {}
                    },
                    termsOfUseIndex,
                    termsOfUseIndex + termsOfUse.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }
            binding.tvPrivacy.text = spanableInfo
            // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
            binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        }
        // This is set before the observers start, so the view model knows the entry point before
        // any login state arrives.
        viewModel.setFromSource(fromSource)
        viewModel.observeLoginState(this)
        viewModel.observeUserInfo(this)
        viewModel.observeErrors(this)
        initEvent()
    }

    private fun initEvent() {
        // The collector runs until the activity's lifecycle ends. Every finish event goes through
        // onBackPressed, so the "setup" routing applies to it as well.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.finishEvents.collect {
                onBackPressed()
            }
        }
    }

    private fun initView() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.videoView.playVideo("assets://video/login/chat_login_bg.mp4")

        binding.googleLoginButton.setOnClickListener {
            viewModel.loginWithGoogle(this)
        }

        binding.facebookButton.setOnClickListener {
            LoginManager.getInstance()
                .logInWithReadPermissions(this, listOf("public_profile", "email"))
        }

        binding.closeButton.setOnClickListener {
            onBackPressed()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model's callback manager gets every result first, and a null manager skips this
        // step. The result then continues to the superclass and the request-code check.
        viewModel.callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 2001 go to handleSignInResult. Other codes are left to
        // the callback manager and super.
        if (requestCode == 2001) {
            viewModel.handleSignInResult(data)
        }
    }

    override fun onBackPressed() {
        if (fromSource.equals("setup")) {
            val isNewUser = viewModel.checkIsNewUser()
            // A null answer counts as a new user, so the caller gets RESULT_OK with the signed-in
            // name. A missing name becomes an empty string.
            if (isNewUser == null || isNewUser == true) {
                userName = viewModel.signedInName()
                val intent = Intent()
                intent.putExtra("name", userName?:"")
                setResult(Activity.RESULT_OK, intent)
                super.onBackPressed()
            } else {
                //goto home
                ActivityUtils.finishAllActivities()
                // The combined flags start HomeActivity as a new task with nothing beneath it.
                // This comes after every tracked activity has been finished.
                startActivity(Intent(this, HomeActivity::class.java).apply {
                    this.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                })
            }


        } else {
            super.onBackPressed()
        }

    }

}
