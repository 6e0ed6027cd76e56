/*
 * Checks media a role sends in chat (locked photo, video, voice, requested photo) and the chat
 * background chosen from the role sheet, each against the stub server and the VIP state that
 * AppFlow.grantVip sets. Chats are opened from Home through openChat, and questions go through
 * ask, which waits on ConversationViewModel's message list for a reply of the given type and
 * returns that message's row. The image-report handler is captured when the class is built so one
 * test can wrap it to record URLs, and tearDown puts the original back before logging out.
 * Backgrounds are checked in RoleConfigStore and in the Glide request tagged on the chat
 * background view.
 */
package com.quanenor.ai.chat.ui.role

import Telmetia.ChatPrefs
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.base.auth.BaseAuthManager
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.util.PathUtil
import com.quanenor.ai.chat.data.RoleAnimationManager
import com.quanenor.ai.chat.data.RoleConfigStore
import com.quanenor.ai.chat.data.repository.ChatRepository
import com.quanenor.ai.chat.data.request.AddCustomRoleParams
import com.quanenor.ai.chat.help.SoundHelper
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.dialog.RoleChatBgFragment
import com.quanenor.ai.chat.ui.dialog.RoleInfoDialogFragment
import com.quanenor.ai.chat.ui.main.fragment.RoleExploreFragment
import com.quanenor.ai.chat.ui.main.fragment.RoleGalleryFragment
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.viewmodel.ConversationViewModel
import com.google.gson.JsonParser
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Photos, videos and voice a role sends in chat, and the chat background from the role sheet. */
@RunWith(AppTestRunner::class)
class MediaJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StubServer.shared()
    /**
     * Path whose POST handler one test wraps to record each image_url sent to it.
     */
    private val reportPath = "/api/v1/chat/user/role/image"
    /**
     * The server's own handler, kept so tearDown can register it again; !! fails construction if
     * none is registered.
     */
    private val report = server.handler("POST", reportPath)!!

    @After
    fun tearDown() {
        // The server is shared across tests, so the handler a test replaced is restored here.
        server.register("POST", reportPath, report)
        AppFlow.logout()
    }

    /** From Home, the role's chat as the app opens it. */
    private fun openChat(roleId: String) = AppFlow.openChat(AppFlow.startHome(), roleId)

    /** Asks the role through the chat input; returns the row of the media ([type]) in the reply. */
    private fun ask(chat: RoleExploreFragment, question: String, type: String): View {
        chat.requireView().findViewById<EditText>(R.id.message_input).setText(question)
        chat.requireView().findViewById<View>(R.id.send_button).performClick()
        // The reply is found in the view model's message list, and its index there is used as the
        // row's adapter position.
        val messages = ViewModelProvider(chat)[ConversationViewModel::class.java].messages()
        // A longer wait limit, since the reply streams in.
        AppFlow.await(20_000) { messages.any { it.type == type } }
        return AppFlow.row(chat.requireView().findViewById(R.id.recycler_view), messages.indexOfFirst { it.type == type })
    }

    private fun sheet(chat: RoleExploreFragment): RoleInfoDialogFragment {
        // Tapping the role avatar opens RoleInfoDialogFragment as a child of the chat fragment.
        chat.requireView().findViewById<View>(R.id.iv_role_avatar).performClick()
        AppFlow.await { chat.childFragmentManager.fragments.any { it is RoleInfoDialogFragment } }
        return chat.childFragmentManager.fragments.filterIsInstance<RoleInfoDialogFragment>().single()
    }

    /** The image the chat's background shows (its Glide request's model). */
    private fun shownBackground(chat: RoleExploreFragment): String {
        // Idles so the background's Glide request is set on the view before its tag is read.
        ShadowLooper.idleMainLooper()
        val background = chat.requireView().findViewById<ViewGroup>(R.id.chat_background).getChildAt(0)
        // Glide keeps the request on its custom view target tag; its text contains "[model=<url>,"
        // which callers match.
        return background.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
    }

    @Test
    fun lockedPhotoOpensThePaywallAndOnceUnlockedItsViewIsReportedOnce() {
        val reported = CopyOnWriteArrayList<String>()
        // Records each image_url, then passes the request on to the original handler so the report
        // still succeeds.
        server.register("POST", reportPath) { req -> reported.add(req.str("image_url")); report.handle(req) }
        val photo = ask(openChat("r1001"), "Send me a photo", "photo").findViewById<View>(R.id.iv_photo)

        // Before VIP, tapping the locked photo starts the paywall with enter_from view_img instead
        // of the viewer.
        photo.performClick()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, paywall.component!!.className)
        assertEquals("view_img", paywall.getStringExtra("enter_from"))

        // With VIP the photo is unlocked: opened twice, its view is reported once.
        AppFlow.grantVip()
        // The photo is opened twice; each time the test waits for a resumed photo fragment and a
        // non-empty visitedPhotos before closing the viewer.
        repeat(2) {
            photo.performClick()
            val viewer = AppFlow.next(ChatRolePhotoActivity::class.java)
            AppFlow.await { viewer.supportFragmentManager.fragments.any { it is ChatRolePhotoFragment && it.isResumed } }
            AppFlow.await { ChatRolePhotoActivity.visitedPhotos().isNotEmpty() }
            viewer.finish()
        }
        Thread.sleep(500) // time for a second report to arrive, if one were sent
        ShadowLooper.idleMainLooper()
        // Exactly one report, for photo_1 of r1001.
        assertEquals(listOf("${server.url()}/files/roles/r1001/photo_1.png"), reported)
    }

    @Test
    fun savedVideoLandsInItsFileAndTheLocalVideoMap() {
        // Media and storage permissions are granted up front so the save is not stopped at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val chat = openChat("r1001")
        // VIP is granted before the tap so the video opens in ChatRoleVideoActivity.
        AppFlow.grantVip()
        ask(chat, "Can I see a video?", "video").findViewById<View>(R.id.iv_photo).performClick()
        val player = AppFlow.next(ChatRoleVideoActivity::class.java)
        val url = player.intent.getStringExtra("video_url")!!

        player.findViewById<View>(R.id.save_button).performClick()
        // The save maps url to a file path in ChatPrefs.localVideoMap; the test waits for that
        // entry.
        AppFlow.await { ChatPrefs.localVideoMap().videoUrlFileMap[url] != null }
        val file = File(ChatPrefs.localVideoMap().videoUrlFileMap[url]!!)
        // The file must sit directly in PathUtil.downloadDir() and hold exactly the bytes the
        // server serves at url.
        assertEquals(PathUtil.downloadDir(), file.parentFile)
        assertArrayEquals(URL(url).readBytes(), file.readBytes())
    }

    @Test
    fun backgroundChosenInTheRoleSheetIsSavedForTheRoleAndShownInItsChat() {
        val chat = openChat("r1001")
        chat.requireView().findViewById<View>(R.id.iv_role_avatar).performClick()
        AppFlow.await { chat.childFragmentManager.fragments.any { it is RoleInfoDialogFragment } }
        val sheet = chat.childFragmentManager.fragments.filterIsInstance<RoleInfoDialogFragment>().single()
        AppFlow.await { sheet.childFragmentManager.fragments.any { it is RoleChatBgFragment && it.isResumed } }
        val list = sheet.childFragmentManager.fragments.filterIsInstance<RoleChatBgFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)

        // The role's VIP image needs VIP.
        shadowOf(app).clearNextStartedActivities()
        // Without VIP, the tap opens the paywall with enter_from chat_setting.
        AppFlow.row(list, 2).performClick()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals("chat_setting", paywall.getStringExtra("enter_from"))

        // Row 1 needs no VIP and becomes imageUrl in the role's RoleConfigStore config at once.
        AppFlow.row(list, 1).performClick()
        val chosen = "${server.url()}/files/roles/r1001/avatar_2.png"
        assertEquals(chosen, RoleConfigStore.getRoleConfig("r1001").imageUrl)
        ShadowLooper.idleMainLooper()
        val background = (chat.requireView().findViewById<ViewGroup>(R.id.chat_background)).getChildAt(0)
        val request = background.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        // The request's text is the failure message, so a mismatch shows what was loaded.
        assertTrue("$request", request.toString().contains("[model=$chosen,"))
    }

    @Test
    fun voiceAndARequestedPhotoAreLockedUntilVipThenTheVoicePlaysAndThePhotoBecomesTheBackground() {
        val chat = openChat("r1001")
        val list = chat.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val messages = ViewModelProvider(chat)[ConversationViewModel::class.java].messages()
        // The voice bubble is the audio view's first child; before VIP a tap starts the paywall
        // with play_audio.
        val voice = ask(chat, "Let me hear your voice", "audio").findViewById<ViewGroup>(R.id.audio_message_view).getChildAt(0)
        voice.performClick()
        assertEquals("play_audio", shadowOf(app).nextStartedActivity.getStringExtra("enter_from"))

        // The request-photo button: the photo arrives locked and counts down; the gallery tab keeps it locked.
        chat.requireView().findViewById<View>(R.id.req_photo_button).performClick()
        AppFlow.await { messages.any { it.type == "photo" } }
        val photo = AppFlow.row(list, messages.indexOfFirst { it.type == "photo" })
        // Advances the main looper two seconds so the countdown has ticked; it must then read
        // 11:59:5 and one digit.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(photo.findViewById<TextView>(R.id.tv_count_down).text.matches(Regex("11:59:5\\d")))
        val sheet = sheet(chat)
        sheet.requireView().findViewById<View>(R.id.gallery_button).performClick()
        AppFlow.await { sheet.childFragmentManager.fragments.any { it is RoleGalleryFragment && it.isResumed } }
        val gallery = sheet.childFragmentManager.fragments.filterIsInstance<RoleGalleryFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The gallery holds only the requested photo, which stays locked, so a tap gives the
        // view_img paywall.
        AppFlow.await { gallery.adapter!!.itemCount == 1 }
        AppFlow.row(gallery, 0).performClick()
        assertEquals("view_img", shadowOf(app).nextStartedActivity.getStringExtra("enter_from"))
        sheet.dismissAllowingStateLoss()

        // With VIP the voice is downloaded into the cache and plays; its unread dot goes.
        AppFlow.grantVip()
        // The voice's URL is the content of the audio message's first part.
        val url = messages.first { it.type == "audio" }.messages.first().content
        // The role's cache file for this URL is deleted first, so its bytes can only come from the
        // download the tap starts.
        val cache = RoleAnimationManager.getCacheFile("r1001", url)!!.apply { delete() }
        // Registers the cache path with ShadowMediaPlayer as media 3000 ms long, so playback can
        // start on it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cache.absolutePath), ShadowMediaPlayer.MediaInfo(3000, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the fast-click guard
        voice.performClick()
        // SoundHelper.currentUrl is the URL now playing.
        AppFlow.await { SoundHelper.currentUrl == url }
        assertArrayEquals(URL(url).readBytes(), cache.readBytes())
        // Playing the voice hides its unread dot.
        assertEquals(View.GONE, AppFlow.row(list, messages.indexOfFirst { it.type == "audio" }).findViewById<View>(R.id.unread_view).visibility)

        // The unlocked photo opens in full and is set as the chat's background.
        photo.findViewById<View>(R.id.iv_photo).performClick()
        val viewer = AppFlow.next(ChatRolePhotoActivity::class.java)
        AppFlow.await { viewer.supportFragmentManager.fragments.any { it is ChatRolePhotoFragment && it.isResumed } }
        viewer.supportFragmentManager.fragments.filterIsInstance<ChatRolePhotoFragment>().first { it.isResumed }
            .requireView().findViewById<View>(R.id.set_background_button).performClick()
        val full = "${server.url()}/files/roles/r1001/avatar_2.png"
        // Set as background, the full URL goes into userSelectPath, while the sheet list sets
        // imageUrl, and the chat's Glide request then loads it.
        assertEquals(full, RoleConfigStore.getRoleConfig("r1001").userSelectPath)
        assertTrue(shownBackground(chat).contains("[model=$full,"))
    }

    @Test
    fun aBackgroundAddedFromTheGalleryIsCroppedOneToTwoUploadedAndBecomesTheRolesBackgroundThenIsDeleted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // A custom role saved before (as its create screens save it), with one picture.
        AppFlow.startHome()
        val uid = BaseAuthManager.currentUser!!.uid
        val avatar = "${server.url()}/files/roles/r1001/avatar_1.png"
        // Creates the role through ChatRepository directly, taking the role id of the first
        // emitted result, with the avatar as both icon and only picture.
        val id = runBlocking {
            ChatRepository.getInstance().addCustomRole(AddCustomRoleParams(roleName = "Mira", prologue = "Hi",
                roleIcon = avatar, roleAvatars = listOf(avatar))).first().role.roleId
        }
        // Reads the role's picture list from the server on every call, so polling sees uploads and
        // deletions.
        fun pictures() = JsonParser.parseString((server.userById(uid).customRoles as Map<*, *>)[id].toString())
            .asJsonObject.getAsJsonArray("role_avatars").map { it.asString }
        val chat = openChat(id)
        val sheet = sheet(chat)
        AppFlow.await { sheet.childFragmentManager.fragments.any { it is RoleChatBgFragment && it.isResumed } }
        val list = sheet.childFragmentManager.fragments.filterIsInstance<RoleChatBgFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)

        // The add tile: a 400x600 picture from the gallery goes through the crop and is uploaded.
        val picture = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = chat.requireActivity()
        // Row 0 of the background list is the add tile, which starts a pick for a result.
        AppFlow.row(list, 0).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = shadowOf(activity).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // The real UCropActivity's crop result goes back to the chat's activity, which uploads it.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // The upload puts the new picture first in role_avatars, giving two.
        AppFlow.await { pictures().size == 2 }
        val added = pictures().first()
        val uploaded = URL(added).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // A 1:2 crop means the height is twice the width, checked on the decoded upload.
        assertEquals(uploaded.width * 2, uploaded.height)

        // Chosen, it is the role's background in its chat; deleted (confirmed), the role loses it.
        AppFlow.await { list.adapter!!.itemCount == 3 }
        AppFlow.row(list, 1).performClick()
        assertEquals(added, RoleConfigStore.getRoleConfig(id).imageUrl)
        assertTrue(shownBackground(chat).contains("[model=$added,"))
        // Row 1, the new picture, is only deleted after AppFlow.confirm; the server list then
        // returns to the avatar alone and the list to two rows.
        AppFlow.row(list, 1).findViewById<View>(R.id.delete_button).performClick()
        AppFlow.confirm(activity)
        AppFlow.await { pictures() == listOf(avatar) && list.adapter!!.itemCount == 2 }
    }
}
