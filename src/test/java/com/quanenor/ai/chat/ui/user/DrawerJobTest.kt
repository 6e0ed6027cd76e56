/*
 * Tests each entry of the Home drawer (UserFragment) against the stub server. Each test starts
 * Home through AppFlow.startHome, then either opens a settings row by its title or taps a view,
 * and works the activity or dialog that opens. It then checks the app's prefs, its chat database
 * and the user record stored on the server. openEntry finds rows by their text, so their order
 * does not matter. dialogOf looks for dialogs in the drawer's child fragment manager. field reads
 * private fields by reflection to get adapter data the views don't show. tearDown logs out, so
 * each test begins as a new visitor.
 */
package com.quanenor.ai.chat.ui.user

import Elsator.ChatUserInfo
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bribeza.base.auth.BaseAuthManager
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.util.LocaleHelper
import com.quanenor.ai.chat.data.ChatDataBase
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.data.WhisperMessageInfo
import com.quanenor.ai.chat.data.response.ChatItem
import com.quanenor.ai.chat.data.response.FeedbackMessage
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.dialog.ClearCacheDialog
import com.quanenor.ai.chat.ui.dialog.GenderPreferenceDialog
import com.quanenor.ai.chat.ui.dialog.SelectLanguageDialog
import com.quanenor.ai.chat.ui.main.HomeActivity
import com.quanenor.ai.chat.ui.main.fragment.ExploreFragment
import com.quanenor.ai.chat.ui.main.fragment.UserFragment
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.net.URL

/** The drawer's entries: account linking, language, feedback, clear cache, profile avatar, gender preference. */
@RunWith(AppTestRunner::class)
class DrawerJobTest {
    /**
     * Application used for string lookups, cache files, permissions and the clipboard.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The stub server, read for the user records the app saved.
     */
    private val server = StubServer.shared()

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = AppFlow.logout()

    /** Opens the drawer on Home and taps the settings row titled [title]. */
    private fun openEntry(home: HomeActivity, title: Int) {
        // Tapping the profile button opens the drawer; single() fails the test if there is not
        // exactly one UserFragment.
        home.findViewById<View>(R.id.user_profile_button).performClick()
        val drawer = home.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
        val list = drawer.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Searches every adapter position for the row whose name equals the string resource; first
        // throws if no row has that title.
        val index = (0 until list.adapter!!.itemCount).first {
            AppFlow.row(list, it).findViewById<TextView>(R.id.tv_name).text == app.getString(title)
        }
        AppFlow.row(list, index).performClick()
        AppFlow.await { true }
    }

    /**
     * Dialogs opened from the drawer live in its child fragment manager; single() expects exactly
     * one of type D.
     */
    private inline fun <reified D : DialogFragment> dialogOf(home: HomeActivity): D =
        home.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<D>().single()

    /**
     * getDeclaredField finds only fields declared on the object's own class, not inherited ones;
     * the unchecked cast fails only when the value is used as the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(obj: Any, name: String): T =
        obj.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(obj) as T

    @Test
    fun facebookSignInLinksTheAccountOnTheServerAndShowsInAccountDetail() {
        // Home is started with a visitor account, whose uid must survive the linking.
        val home = AppFlow.startHome()
        val uid = BaseAuthManager.currentUser!!.uid
        openEntry(home, R.string.me_account)
        val detail = AppFlow.next(AccountDetailActivity::class.java)
        val accounts = detail.findViewById<RecyclerView>(R.id.recycler_view)
        // Row 1 is the Facebook account, which shows link_now until it is linked.
        assertEquals(app.getString(R.string.link_now), AppFlow.row(accounts, 1).findViewById<TextView>(R.id.tv_email).text)

        AppFlow.row(accounts, 1).performClick() // Facebook, not linked yet
        // Waits until both the server user and the locally saved login info have a Facebook entry.
        AppFlow.await { server.userById(uid).facebookId != null && Telmetia.ChatPrefs.loginUserInfo().facebook != null }
        // The row's text changes only after the linking result reaches the screen.
        AppFlow.await { AppFlow.row(accounts, 1).findViewById<TextView>(R.id.tv_email).text != app.getString(R.string.link_now) }
        // The visitor's account is the one linked; the server gave no mail, so the row says it is linked
        assertEquals(uid, BaseAuthManager.currentUser!!.uid)
        assertEquals("Linked to Facebook", AppFlow.row(accounts, 1).findViewById<TextView>(R.id.tv_email).text.toString())
        // The profile's platform list now holds only Facebook.
        assertEquals(listOf("Facebook"), BaseAuthManager.currentUser!!.profile!!.plat)
    }

    @Test
    fun aLanguageChangeRecreatesHomeInThatLanguage() {
        // Registered before Home starts, so every activity created from here on, including a
        // recreated Home, is recorded.
        val created = mutableListOf<Activity>()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { created += a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        val home = AppFlow.startHome()
        val uid = BaseAuthManager.currentUser!!.uid
        openEntry(home, R.string.me_language)
        val dialog = dialogOf<SelectLanguageDialog>(home)
        val languages = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Selects the first language in the list, then saving applies it.
        AppFlow.row(languages, 0).performClick() // "ar", the first of the list
        dialog.requireView().findViewById<View>(R.id.save_button).performClick()

        // A language change recreates Home, which shows up as a newly created HomeActivity that is
        // not the original instance.
        AppFlow.await { created.lastOrNull() is HomeActivity && created.last() !== home }
        val recreated = created.last() as HomeActivity
        assertEquals("ar", LocaleHelper.currentLanguage())
        // Arabic is a right-to-left language, so the recreated Home uses an RTL layout direction.
        assertEquals("ar", recreated.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, recreated.window.decorView.layoutDirection)
        // The new locale is also stored on the server, as a JSON string.
        assertEquals("\"ar\"", server.userById(uid).profile["locale"].toString())
    }

    @Test
    fun feedbackTextAndImageArriveOnTheServerAndComeBackInTheHistory() {
        // Writes a 300x200 PNG to the cache directory to serve as the picked image.
        val picture = File(app.cacheDir, "feedback.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val home = AppFlow.startHome()
        openEntry(home, R.string.setting_contact_us)
        val screen = AppFlow.next(FeedbackActivity::class.java)
        screen.findViewById<EditText>(R.id.message_input).setText("The app is great")
        // The text is sent first, then an image is picked.
        screen.findViewById<View>(R.id.send_button).performClick()
        screen.findViewById<View>(R.id.picture_button).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The picture button asks for content through ACTION_GET_CONTENT; the result hands back a
        // file Uri to the PNG.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The activity's adapter is a Kotlin lazy property, kept in the field adapter$delegate;
        // its value holds the messages list being read.
        val shown = { a: FeedbackActivity ->
            field<List<FeedbackMessage>>(field<Any>(a, "adapter\$delegate").let { (it as Lazy<*>).value!! }, "messages")
        }
        // Waits up to 20000 for two user messages, the text and the image, with a state other than
        // 0.
        AppFlow.await(20_000) { shown(screen).count { it.messageType == "user" && it.state != 0 } == 2 }
        assertEquals(0x89.toByte(), picture.readBytes()[0]) // the user's own PNG is not rewritten

        // A new visit reads the history from the server: the text and the uploaded (recompressed) image
        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        AppFlow.await { shown(again).any { it.messageType == "user" } }
        val mine = shown(again).filter { it.messageType == "user" }
        // The image message has empty text.
        assertEquals(listOf("The app is great", ""), mine.map { it.text })
        val image = mine[1].image
        // The uploaded image is served from the stub server's feedback files path.
        assertTrue(image, image.startsWith(server.url() + "/files/feedback/"))
        val bytes = URL(image).readBytes()
        assertEquals(0xFF.toByte(), bytes[0]) // JPEG, as the app recompresses it
        // The history ends with the app's automatic reply.
        assertEquals(app.getString(R.string.feedback_auto_reply), shown(again).last().text)
    }

    @Test
    fun clearCacheEmptiesTheChatHistoryButKeepsCustomRoles() {
        val home = AppFlow.startHome()
        // A custom role that the clear-cache step must keep.
        val custom = RoleItem(roleId = "custom-role-0001", roleName = "Mira", isCustomRole = true)
        UserRoleListManager.addCustomRole(custom)
        // Two chats, as the chat list keeps them: a server role and the custom role
        UserRoleListManager.chatUserList.value!!.apply {
            add(ChatUserInfo("r1002", lastMessage = "Hi", roleInfo = UserRoleListManager.findRoleById("r1002")))
            add(ChatUserInfo(custom.roleId, lastMessage = "Hello", roleInfo = custom))
        }
        // Each chat also gets one stored message, which clearing must remove.
        val dao = ChatDataBase.getInstance().chatDao()
        for (conversation in listOf("r1002", custom.roleId)) {
            dao.insertMessage(WhisperMessageInfo(conversationId = conversation, messageItems = arrayListOf(ChatItem(content = "Hi"))))
        }

        openEntry(home, R.string.me_clean_cache)
        // Confirms the clear-cache dialog.
        dialogOf<ClearCacheDialog>(home).requireView().findViewById<View>(R.id.save_button).performClick()
        // The list starts with the two chats added above; clearing leaves one.
        AppFlow.await { UserRoleListManager.chatUserList.value!!.size == 1 }

        assertEquals(custom.roleId, UserRoleListManager.chatUserList.value!!.single().roleId)
        // The custom role's chat stays listed, but with its last message cleared to an empty
        // string.
        assertEquals("", UserRoleListManager.chatUserList.value!!.single().lastMessage)
        // The saved chat list in prefs matches, and both conversations' messages are gone from the
        // database.
        assertEquals(listOf(custom.roleId), Telmetia.ChatPrefs.chatUserList().userList.map { it.roleId })
        assertTrue(dao.getMessages("r1002").isEmpty() && dao.getMessages(custom.roleId).isEmpty())
        assertNotNull(UserRoleListManager.findCustomRoleById(custom.roleId))
    }

    @Test
    fun aGalleryAvatarIsCroppedSquareUploadedSavedOnTheServerAndShownInTheProfile() {
        // Grants the media and camera permissions up front, so the avatar picker opens without
        // asking.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.CAMERA)
        // A 400x600 PNG, taller than wide, so the crop step has to cut it square.
        val picture = File(app.cacheDir, "portrait.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val home = AppFlow.startHome()
        val uid = BaseAuthManager.currentUser!!.uid
        home.findViewById<View>(R.id.user_profile_button).performClick()
        home.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single().requireView()
            .findViewById<View>(R.id.head_layout).performClick()
        val profile = AppFlow.next(UserProfileActivity::class.java)
        // The profile screen shows the uid, and a long click copies it to the clipboard.
        assertEquals(uid, profile.findViewById<TextView>(R.id.tv_uid).text.toString())
        profile.findViewById<View>(R.id.uid_layout).performLongClick() // copies the UID
        assertEquals(uid, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        // Opens the avatar source dialog; item 1 is the gallery.
        profile.findViewById<View>(R.id.iv_avatar).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // gallery
        // The gallery pick returns the PNG's file Uri, then the app starts uCrop; that crop
        // activity is really run and its result passed back to the profile screen.
        val pick = shadowOf(profile).nextStartedActivityForResult
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = shadowOf(profile).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        // The upload runs in the background, so the test waits up to 20000 for the saved avatar
        // URL.
        AppFlow.await(20_000) { Telmetia.ChatPrefs.setupUserAvatar().isNotEmpty() }
        val avatar = Telmetia.ChatPrefs.setupUserAvatar()
        // The avatar is stored on the stub server under the user's uid, and the same URL is saved
        // in the profile as avatar_url.
        assertTrue(avatar, avatar.startsWith(server.url() + "/files/user_avatar/$uid/"))
        assertEquals("\"$avatar\"", (server.userById(uid).profile as Map<*, *>)["avatar_url"].toString())
        val bytes = URL(avatar).readBytes()
        // inJustDecodeBounds reads only the image's width and height, not its pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, size)
        assertEquals(200 to 200, size.outWidth to size.outHeight) // the 400x600 picture cut 1:1, at most 200 px
        // Glide keeps its request on the view's tag; its text names the loaded model, so the check
        // passes once the URL is what the view shows.
        val shown = { profile.findViewById<ImageView>(R.id.iv_avatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) }
        AppFlow.await { "${shown()}".contains("[model=$avatar,") }
    }

    @Test
    fun theGenderPreferenceIsSavedOnTheServerAndExploreThenShowsOnlyThoseRoles() {
        val home = AppFlow.startHome()
        val uid = BaseAuthManager.currentUser!!.uid
        val pager = home.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single()
            .requireView().findViewById<ViewPager2>(R.id.view_pager)
        // Role ids in the Explore pager's adapter, read from its private data field; empty until
        // an adapter is set.
        val explore = { pager.adapter?.let { field<List<RoleItem>>(it, "data").map { r -> r.roleId } }.orEmpty() }
        AppFlow.await { explore().size == 12 } // no preference yet: every role
        openEntry(home, R.string.gender_preference)
        val dialog = dialogOf<GenderPreferenceDialog>(home)
        // Chooses the she option and saves.
        dialog.requireView().findViewById<View>(R.id.she_button).performClick()
        dialog.requireView().findViewById<View>(R.id.save_button).performClick()
        AppFlow.await { !dialog.isAdded } // closes once the server took it (after its 3 s of loading)

        // The pronoun is stored as a number, so its JSON text has no quotes.
        assertEquals("2", (server.userById(uid).profile as Map<*, *>)["pronoun"].toString())
        val drawerList = home.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The drawer row's description now shows the chosen preference.
        val row = (0 until drawerList.adapter!!.itemCount).map { AppFlow.row(drawerList, it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text == app.getString(R.string.gender_preference) }
        assertEquals(app.getString(R.string.setup_girl), row.findViewById<TextView>(R.id.tv_desc).text.toString())
        // Only the six female roles remain, out of the twelve shown before.
        assertEquals(listOf("r1001", "r1003", "r1005", "r1007", "r1009", "r1011"), explore()) // the female roles
    }
}
