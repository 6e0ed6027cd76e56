/*
 * Exercises CloudMessagingService with hand-built RemoteMessages in the real app. The first test
 * checks that a message carrying roleid and message posts one notification whose content intent
 * carries both values. It then launches that intent and follows the screens the app starts until
 * the role's conversation opens and the server records the message. The second test checks that a
 * message with no data posts no notification.
 */
package com.quanenor.ai.chat.fcm

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class PushJobTest {

    @Test
    fun pushNotificationOpensTheRolesChatWithTheMessageSent() {
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("roleid", "r1001"); putString("message", "Missed you today")
        }))

        val manager = AppFlow.app.getSystemService(NotificationManager::class.java)
        // single() fails if the message posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("r1001", opened.getStringExtra("roleid"))
        assertEquals("Missed you today", opened.getStringExtra("message"))

        // With setup marked done the cold start does not stop at setup; the wait that follows
        // needs a signed-in user before the chat can send.
        Telmetia.ChatPrefs.setUserHasSetup(true)
        AppFlow.await { !com.bribeza.base.auth.BaseAuthManager.currentUser?.uid.isNullOrEmpty() }
        val chat = AppFlow.follow(AppFlow.launch(opened),
            onScreen = { if (it is PurchaseActivity) it.onBackPressed() }) { it is RoleConversationActivity }
        // The conversation screen reads the role under the key role_id, not the push's roleid.
        assertEquals("r1001", chat.intent.getStringExtra("role_id"))
        // Passes only once the push's text has reached the server as a chat message.
        AppFlow.await { "Missed you today" in StubServer.shared().recordedMessages() }
    }

    @Test
    fun aMessageWithoutDataPostsNothing() {
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle()))
        val manager = AppFlow.app.getSystemService(NotificationManager::class.java)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
