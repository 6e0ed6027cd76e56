/*
 * Walks AddCustomRoleActivity through its five step fragments (name, greeting, avatar,
 * description, photos), saves against the stub server, and deletes the role from
 * EditCustomRoleActivity; a second test covers the draft offered on back. Activities are started
 * by taking the next started intent from the shadow application and building it with Robolectric.
 * Each screen is measured and laid out by hand at 1080x2000 so its views get a size. Picture steps
 * go through pickAndCrop, which answers the gallery request with a generated PNG and hands back a
 * real UCropActivity's result. The server's stored role is read back as JSON text to check its
 * fields and that each uploaded picture is served.
 */
package com.quanenor.ai.chat.ui.role

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.base.auth.BaseAuthManager
import com.bytejourney.and.whisper.R
import com.google.gson.JsonParser
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.ui.main.fragment.AddCustomRole1Fragment
import com.quanenor.ai.chat.ui.main.fragment.AddCustomRole2Fragment
import com.quanenor.ai.chat.ui.main.fragment.AddCustomRole3Fragment
import com.quanenor.ai.chat.ui.main.fragment.AddCustomRole4Fragment
import com.quanenor.ai.chat.ui.main.fragment.AddCustomRole5Fragment
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Creating a custom role through its five steps, its draft, and deleting it from the edit screen. */
@RunWith(AppTestRunner::class)
class CustomRoleJobTest {
    /**
     * The test application; its shadow records the activities the app starts.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val server = StubServer.shared()

    @After
    fun tearDown() = AppFlow.logout() // user, VIP state and the chat database are statics of the sandbox

    /**
     * Pops the next started intent, asserts it targets [cls], and builds that activity with the
     * same intent through create, start and resume.
     */
    private fun <A : Activity> next(cls: Class<A>): A {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun openCreateScreen(): AddCustomRoleActivity {
        // Waits for sign-in to produce a uid before the create flow runs.
        AppFlow.await { BaseAuthManager.currentUser?.uid?.isNotEmpty() == true }
        // The bare Activity only serves as the launcher for start; next then takes and builds the
        // intent that start queued.
        AddCustomRoleActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get())
        return next(AddCustomRoleActivity::class.java).also { layout(it) }
    }

    private fun layout(activity: Activity) {
        val root = activity.window.decorView
        // Measures the whole window at exactly 1080x2000, lays it out and idles so posted work
        // runs; RecyclerView children such as the photo slots only exist after layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2000)
        ShadowLooper.idleMainLooper()
    }

    /**
     * The view of the step fragment of type F; single() fails if none or several of that step are
     * attached.
     */
    private inline fun <reified F : Fragment> FragmentActivity.step(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    /**
     * Text of the app's custom toast layout, or null when no toast has been shown.
     */
    private fun lastToast() =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_content)?.text?.toString()

    /** The picker answers with [picture]; the crop stand-in runs and its result goes back to the screen. */
    private fun pickAndCrop(activity: AddCustomRoleActivity, picture: File) {
        // The pick must be an ACTION_GET_CONTENT request for a result; it is answered with a file
        // URI to [picture].
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The crop request runs in a real UCropActivity, whose result code and intent go back to
        // the screen, which is then laid out again.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        layout(activity)
    }

    @Test
    fun aRoleIsCreatedThroughTheStepsOnlyWithVipAndOpensInChatThenIsDeleted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // A 400x600 PNG in the cache dir is the picked image for both picture steps.
        val picture = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val screen = openCreateScreen()

        // Step 1: an empty name is refused with the screen's message.
        screen.step<AddCustomRole1Fragment>().findViewById<View>(R.id.save_button).performClick()
        // Save with an empty name shows custom_name_error1 and stays on step 1, as the next lines
        // reuse the step-1 fragment.
        assertEquals(app.getString(R.string.custom_name_error1), lastToast())
        screen.step<AddCustomRole1Fragment>().findViewById<EditText>(R.id.name_edit).setText("Mira")
        screen.step<AddCustomRole1Fragment>().findViewById<View>(R.id.save_button).performClick()
        screen.step<AddCustomRole2Fragment>().findViewById<EditText>(R.id.greeting_edit).setText("Hello there")
        screen.step<AddCustomRole2Fragment>().findViewById<View>(R.id.save_button).performClick()
        screen.step<AddCustomRole3Fragment>().findViewById<View>(R.id.avatar).performClick()
        pickAndCrop(screen, picture)
        screen.step<AddCustomRole3Fragment>().findViewById<View>(R.id.save_button).performClick()
        screen.step<AddCustomRole4Fragment>().findViewById<EditText>(R.id.desc_edit).setText("A calm guide")
        screen.step<AddCustomRole4Fragment>().findViewById<View>(R.id.save_button).performClick()
        // Laid out again so the step-5 photo list has a first child to click.
        layout(screen)
        val photos = screen.step<AddCustomRole5Fragment>().findViewById<RecyclerView>(R.id.recycler_view)
        // The first photo slot starts the same pick-and-crop flow as the avatar.
        photos.getChildAt(0).performClick()
        pickAndCrop(screen, picture)

        // Without VIP the save opens the paywall.
        val save = screen.step<AddCustomRole5Fragment>().findViewById<View>(R.id.save_button)
        save.performClick()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, paywall.component!!.className)
        assertEquals("custom_role", paywall.getStringExtra("enter_from"))

        // With VIP: pictures uploaded, the role saved on the server and its chat opened.
        val uid = BaseAuthManager.currentUser!!.uid
        AppFlow.grantVip()
        // Loops until nextStartedActivity returns null, leaving the queue empty.
        while (shadowOf(app).nextStartedActivity != null) Unit // screens started before this save
        save.performClick()
        // Peeks without consuming, so the conversation intent is still there for the next line.
        AppFlow.await { shadowOf(app).peekNextStartedActivity() != null }
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(RoleConversationActivity::class.java.name, chat.component!!.className)
        val roleId = chat.getStringExtra("role_id")!!
        // The server's Gson classes are not the test's: read its role as text.
        val role = JsonParser.parseString((server.userById(uid).customRoles as Map<*, *>)[roleId].toString()).asJsonObject
        assertEquals("Mira", role["role_name"].asString)
        // The icon from step 3 plus the one avatar from step 5, two pictures in all.
        val pictures = listOf(role["role_icon"].asString) + role["role_avatars"].asJsonArray.map { it.asString }
        assertEquals(2, pictures.size)
        // Each uploaded picture URL must answer HTTP 200 from the stub server.
        pictures.forEach { assertEquals(200, (URL(it).openConnection() as HttpURLConnection).responseCode) }
        assertTrue(UserRoleListManager.findCustomRoleById(roleId) != null)

        // Delete from the edit screen: confirm, then gone locally and on the server.
        EditCustomRoleActivity.start(screen, roleId)
        val edit = next(EditCustomRoleActivity::class.java)
        edit.findViewById<View>(R.id.delete_button).performClick()
        // Idles so the confirm dialog is attached; it is then taken as the last fragment added.
        ShadowLooper.idleMainLooper()
        edit.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.confirm_button).performClick()
        AppFlow.await { edit.isFinishing }
        assertNull(UserRoleListManager.findCustomRoleById(roleId))
        // The role is gone both locally and from the server's map of the user's custom roles.
        assertFalse((server.userById(uid).customRoles as Map<*, *>).containsKey(roleId))
    }

    @Test
    fun backOffersTheDraftAndTheNextOpenRestoresIt() {
        val screen = openCreateScreen()
        screen.step<AddCustomRole1Fragment>().findViewById<EditText>(R.id.name_edit).setText("Draft name")
        // With a name typed, back opens a confirm dialog instead of finishing at once.
        screen.onBackPressed()
        ShadowLooper.idleMainLooper()
        screen.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.confirm_button).performClick()
        assertTrue(screen.isFinishing)

        // A fresh create screen must show the name saved as a draft.
        val again = openCreateScreen()
        assertEquals("Draft name", again.step<AddCustomRole1Fragment>().findViewById<EditText>(R.id.name_edit).text.toString())
    }
}
