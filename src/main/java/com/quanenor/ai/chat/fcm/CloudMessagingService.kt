/*
 * Receives Firebase Cloud Messaging callbacks, passes messages that carry data to PushRouter, and
 * gives each refreshed registration token to TokenStore to save and sync.
 */
package com.quanenor.ai.chat.fcm

import push.PushRouter
import push.TokenStore

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CloudMessagingService: FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // A message whose data map is empty is dropped here.
        if (data.isNotEmpty()) {
            PushRouter.route(remoteMessage, this)
        }
    }



    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        TokenStore.saveToken(newToken)
        TokenStore.syncToken(newToken)
    }
}
