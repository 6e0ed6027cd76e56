package com.quanenor.ai.chat.ui.role

import Telmetia.ChatPrefs
import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.base.auth.BaseAuthManager
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.util.PathUtil
import com.quanenor.ai.chat.data.RoleConfigStore
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.ui.dialog.RoleChatBgFragment
import com.quanenor.ai.chat.ui.dialog.RoleInfoDialogFragment
import com.quanenor.ai.chat.ui.main.fragment.RoleExploreFragment
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import com.quanenor.ai.chat.viewmodel.ConversationViewModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/** Photos and videos a role sends in chat (issue 11), and the chat background from the role sheet. */
@RunWith(AppTestRunner::class)
class MediaJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StubServer.shared()
    private val reportPath = "/api/v1/chat/user/role/image"
    private val report = server.handler("POST", reportPath)!!

    @After
    fun tearDown() {
        server.register("POST", reportPath, report)
        VipInfoManager.instance().setVipState(false)
        ShadowLooper.idleMainLooper() // the state is posted: it must land before the next test
        AppFlow.logout()
    }

    /** From Home, the role's chat as the app opens it. */
    private fun openChat(roleId: String): RoleExploreFragment {
        val home = AppFlow.startHome()
        RoleConversationActivity.start(home, roleId)
        val chat = AppFlow.next(RoleConversationActivity::class.java)
        AppFlow.await { chat.supportFragmentManager.fragments.any { it is RoleExploreFragment } }
        return chat.supportFragmentManager.fragments.filterIsInstance<RoleExploreFragment>().single()
    }

    private fun grantVip() {
        server.grantVip(BaseAuthManager.currentUser!!.uid)
        VipInfoManager.instance().attach(app)
        AppFlow.await { VipInfoManager.instance().isVip() }
    }

    /** Asks the role through the chat input; returns the row of the media ([type]) in the reply. */
    private fun ask(chat: RoleExploreFragment, question: String, type: String): View {
        chat.requireView().findViewById<EditText>(R.id.message_input).setText(question)
        chat.requireView().findViewById<View>(R.id.send_button).performClick()
        val messages = ViewModelProvider(chat)[ConversationViewModel::class.java].messages()
        AppFlow.await(20_000) { messages.any { it.type == type } }
        return AppFlow.row(chat.requireView().findViewById(R.id.recycler_view), messages.indexOfFirst { it.type == type })
    }

    @Test
    fun lockedPhotoOpensThePaywallAndOnceUnlockedItsViewIsReportedOnce() {
        val reported = CopyOnWriteArrayList<String>()
        server.register("POST", reportPath) { req -> reported.add(req.str("image_url")); report.handle(req) }
        val photo = ask(openChat("r1001"), "Send me a photo", "photo").findViewById<View>(R.id.iv_photo)

        photo.performClick()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, paywall.component!!.className)
        assertEquals("view_img", paywall.getStringExtra("enter_from"))

        // With VIP the photo is unlocked: opened twice, its view is reported once.
        grantVip()
        repeat(2) {
            photo.performClick()
            val viewer = AppFlow.next(ChatRolePhotoActivity::class.java)
            AppFlow.await { viewer.supportFragmentManager.fragments.any { it is ChatRolePhotoFragment && it.isResumed } }
            AppFlow.await { ChatRolePhotoActivity.visitedPhotos().isNotEmpty() }
            viewer.finish()
        }
        Thread.sleep(500) // time for a second report to arrive, if one were sent
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("${server.url()}/files/roles/r1001/photo_1.png"), reported)
    }

    @Test
    fun savedVideoLandsInItsFileAndTheLocalVideoMap() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val chat = openChat("r1001")
        grantVip()
        ask(chat, "Can I see a video?", "video").findViewById<View>(R.id.iv_photo).performClick()
        val player = AppFlow.next(ChatRoleVideoActivity::class.java)
        val url = player.intent.getStringExtra("video_url")!!

        player.findViewById<View>(R.id.save_button).performClick()
        AppFlow.await { ChatPrefs.localVideoMap().videoUrlFileMap[url] != null }
        val file = File(ChatPrefs.localVideoMap().videoUrlFileMap[url]!!)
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
        AppFlow.row(list, 2).performClick()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals("chat_setting", paywall.getStringExtra("enter_from"))

        AppFlow.row(list, 1).performClick()
        val chosen = "${server.url()}/files/roles/r1001/avatar_2.png"
        assertEquals(chosen, RoleConfigStore.getRoleConfig("r1001").imageUrl)
        ShadowLooper.idleMainLooper()
        val background = (chat.requireView().findViewById<ViewGroup>(R.id.chat_background)).getChildAt(0)
        val request = background.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue("$request", request.toString().contains("[model=$chosen,"))
    }
}
