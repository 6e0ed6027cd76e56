/*
 * Runs the first-run setup wizard end to end under Robolectric against the shared StubServer. Each
 * test cold-starts the app into SetupActivity, waits for the visitor login to yield a uid, then
 * moves through the pager's fragments by finding views and clicking them. The page helper polls
 * until a fragment of the wanted type has a view, so steps can be written in order without knowing
 * when the pager creates each page. Tests check toasts, started intents and the profile the stub
 * server stored. The last test swaps the update endpoint's handler and puts it back, and clears
 * the static pendingRoleId, in a finally block, since both outlive the test.
 */
package com.quanenor.ai.chat.ui.setup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bribeza.base.auth.BaseAuthManager
import com.bytejourney.and.whisper.R
import com.facebook.login.LoginManager
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.model.Gender
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.user.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(AppTestRunner::class)
class SetupJobTest {
    /**
     * One server object shared by every test, so a handler registered here stays in place for
     * later tests unless it is put back.
     */
    private val server = StubServer.shared()
    /**
     * Assigned by openSetupFromColdStart; each test calls that first, since reading an unassigned
     * lateinit property throws.
     */
    private lateinit var setup: SetupActivity

    /**
     * Polls with AppFlow.await until some fragment of type F attached to the setup activity has
     * created its view, then returns that view.
     */
    private inline fun <reified F : Fragment> page(): View {
        var view: View? = null
        AppFlow.await { view = setup.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view; view != null }
        return view!!
    }

    /**
     * Text of the latest toast as shown in the app's own toast layout; null when no toast was
     * shown or its view has no such text view.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_content)?.text?.toString()

    /**
     * Fills the first page's name field and presses next; the caller checks what happens after
     * that.
     */
    private fun enterName(name: String) {
        val page = page<Setup1Fragment>()
        page.findViewById<EditText>(R.id.input_edit).setText(name)
        page.findViewById<View>(R.id.next_button).performClick()
    }

    private fun openSetupFromColdStart() {
        // Starts the app as a fresh cold start; the activity it lands on is kept as the setup
        // screen.
        setup = AppFlow.launch(AppFlow.coldStart())
        AppFlow.await { !BaseAuthManager.currentUser?.uid.isNullOrEmpty() } // the app's visitor login
    }

    @Test
    fun nameWithHashIsRefused() {
        openSetupFromColdStart()
        enterName("Amy#1")
        // A refused name gives an error toast, and the pager stays on the first page (index 0).
        assertEquals("Error, can not input #", toast())
        assertEquals(0, setup.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun aFacebookSignInOfANewAccountFillsTheName() {
        openSetupFromColdStart()
        // The unique mail (nanoTime) keeps each run's Facebook account new to the server, so the
        // name has to come from the sign-in.
        LoginManager.getInstance().setUserForTests("Mia Rossi", "mia.${System.nanoTime()}@example.com") // an account the server has not seen
        page<Setup1Fragment>().findViewById<View>(R.id.login_button).performClick() // "Already have an account? Log in"
        // The request is kept so the login result can be sent back to setup for that same intent.
        val request = AppFlow.nextIntent()
        val login = AppFlow.launch<LoginActivity>(request)
        login.findViewById<View>(R.id.facebook_button).performClick()
        AppFlow.await { login.isFinishing }
        // Hands LoginActivity's result code and intent to setup as its activity result, as the
        // system would after the login screen finishes.
        shadowOf(setup).receiveResult(request, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        assertEquals("Mia Rossi", page<Setup1Fragment>().findViewById<EditText>(R.id.input_edit).text.toString())
    }

    @Test
    fun fullSetupReachesPaywallAndRetriesAfterAFailedUpdate() {
        val path = "/api/v1/chat/user/update"
        val update = server.handler("POST", path)
        val failed = AtomicBoolean()
        // The first call finds the flag false, sets it and answers 500; from then on getAndSet
        // returns true and calls go to the original handler, so exactly one update fails.
        server.register("POST", path) { if (failed.getAndSet(true)) update.handle(it) else throw StubServer.ApiError(500, "busy") }
        try {
            openSetupFromColdStart()
            enterName("Amy")
            page<Setup2Fragment>().findViewById<View>(R.id.boy_button).performClick()
            page<Setup3Fragment>().findViewById<View>(R.id.she_button).performClick()
            val next = page<Setup4Fragment>().findViewById<TextView>(R.id.next_button)
            // The role list has to be loaded before the default (first) role can be read.
            AppFlow.await { !UserRoleListManager.userRoleListLiveData.value.isNullOrEmpty() }
            val role = UserRoleListManager.userRoleListLiveData.value!!.first().roleId // chosen by default

            next.performClick()
            // After the failed update an error toast shows and next is enabled again, so the
            // second click can retry.
            AppFlow.await { toast() == setup.getString(R.string.error_tip) && next.isEnabled }
            next.performClick()

            val paywall = AppFlow.nextIntent()
            assertEquals(PurchaseActivity::class.java.name, paywall.component!!.className)
            assertEquals("guide_page", paywall.getStringExtra("enter_from"))
            // the server's JSON values, read as text (gson is loaded twice: server side and app side)
            val profile: Map<String, Any> = server.userById(BaseAuthManager.currentUser!!.uid).profile
            // Strings come back with JSON quotes, so "Amy" reads as "\"Amy\"", while the gender
            // number has none.
            assertEquals("\"Amy\"", profile["name"].toString())
            assertEquals("${Gender.MALE.value}", profile["gender"].toString())
            assertEquals("\"$role\"", profile["role_id"].toString())
            assertEquals(role, SetupActivity.pendingRoleId)
        } finally {
            // Puts the original handler back even when an assertion fails, so later tests see a
            // normal update endpoint.
            server.register("POST", path, update)
            SetupActivity.pendingRoleId = ""
        }
    }
}
