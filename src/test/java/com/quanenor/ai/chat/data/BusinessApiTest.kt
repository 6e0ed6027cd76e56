/*
 * Runs the app's repositories and APIs against StubBackend's server after a visitor login. Each
 * test makes real calls through ChatApi or a repository, takes the first value of each flow, and
 * checks what comes back or what the server stored.
 */
package com.quanenor.ai.chat.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.repository.http.model.common.ResponseErrorException
import com.quanenor.ai.chat.data.remote.ChatApi
import com.quanenor.ai.chat.data.remote.UploadPhotoRemoteDataSource
import com.quanenor.ai.chat.data.repository.DownloadRepository
import com.quanenor.ai.chat.data.repository.FeedbackRepository
import com.quanenor.ai.chat.data.repository.VipRepository
import com.quanenor.ai.chat.data.request.AddCustomRoleParams
import com.quanenor.ai.chat.data.request.AddFeedbackMessage
import com.quanenor.ai.chat.data.request.AddFeedbackParams
import com.quanenor.ai.chat.data.request.ChatRoleHotParams
import com.quanenor.ai.chat.data.request.DeleteCustomRoleParams
import com.quanenor.ai.chat.data.request.FeedbackListParams
import com.quanenor.ai.chat.data.request.ObtainUrlParams
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quanenor.ai.chat.testing.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessApiTest {

    @Before
    fun setUp() {
        StubBackend.initApp(ApplicationProvider.getApplicationContext())
        // Every test starts from a logged-in visitor, which the requests below rely on.
        StubBackend.loginAsVisitor()
    }

    @Test
    fun visitorLoginGivesAUserThatLaterRequestsCarry() = runBlocking {
        val user = BaseAuthManager.currentUser!!
        // The token the client holds matches the one the server recorded for the same uid.
        assertEquals(user.token, StubBackend.server.userById(user.uid).token)
        // A new visitor is not VIP.
        assertFalse(VipRepository.getInstance().getVipStatus().first().isVip())
    }

    @Test
    fun hotRolesWithAKeyword() = runBlocking {
        // With this interest and keyword, only "Kai" matches.
        val roles = ChatApi.getInstance().chatRoleHot(ChatRoleHotParams(interest = "2", keyword = "sailor")).first().chatList
        assertEquals(listOf("Kai"), roles.map { it.roleName })
        // Role images are served from the same server URL.
        assertTrue(roles[0].roleImage.startsWith(StubBackend.server.url()))
    }

    @Test
    fun customRoleUpdateThenList() = runBlocking {
        val api = ChatApi.getInstance()
        // A call without a roleId creates a role. The returned roleId is then used for the update.
        val role = api.addCustomRole(AddCustomRoleParams(roleName = "Nova", gender = "2", prologue = "Hi")).first().role
        // Passing an existing roleId makes `addCustomRole` update that role rather than add
        // another.
        api.addCustomRole(AddCustomRoleParams(roleId = role.roleId, roleName = "Nova Prime")).first()
        // `single` fails if the role is listed twice, so the update must not have created a copy.
        val mine = api.chatRole().first().chatList.single { it.roleId == role.roleId }
        assertEquals("Nova Prime", mine.roleName)
        assertTrue(mine.isCustomRole)
    }

    @Test
    fun signUrlThenUploadThenTheFileIsServed() = runBlocking {
        // The server returns a pair of URLs: one for uploading and one for viewing.
        val urls = FeedbackRepository.getInstance().getUploadUrl(ObtainUrlParams("feedback", "jpg")).first()
        val file = File.createTempFile("shot", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Returns true when the upload is accepted.
        assertTrue(UploadPhotoRemoteDataSource().uploadPhotoSuspend(urls.upload_url, file.path))
        val served = DownloadRepository.getInstance().downloadFile(urls.view_url).first().bytes()
        // Reading the view URL returns exactly the four bytes that were uploaded.
        assertArrayEquals(file.readBytes(), served)
    }

    @Test
    fun feedbackSendThenList() = runBlocking {
        val feedback = FeedbackRepository.getInstance()
        // "c1" is the key under which the message is sent and then listed.
        feedback.addFeedback(AddFeedbackParams("c1", mutableListOf(AddFeedbackMessage(text = "The app froze")))).first()
        val messages = feedback.getFeedbackList(FeedbackListParams("c1")).first().messages
        assertEquals("The app froze", messages.last().text)
        // The sent message comes back last, marked as coming from the user.
        assertEquals("user", messages.last().messageType)
    }

    @Test
    fun anErrorCodeBecomesResponseErrorException() = runBlocking {
        // `runCatching` captures the failure, so the test can check the exception rather than
        // crash.
        val error = runCatching { ChatApi.getInstance().deleteCustomRole(DeleteCustomRoleParams("missing")).first() }.exceptionOrNull()
        // Deleting an id that does not exist makes the server's error code surface as a
        // ResponseErrorException with state 4.
        assertEquals(4, (error as ResponseErrorException).state())
    }
}
