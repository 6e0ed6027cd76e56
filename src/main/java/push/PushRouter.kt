package push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bytejourney.and.whisper.R
import com.google.firebase.messaging.RemoteMessage
import com.quanenor.ai.chat.ui.SplashActivity

/**
 * Shows a push message as a notification. Tapping it starts the app at the splash screen with the
 * message's data as extras ("roleid", "message"), which the splash hands on to the home screen,
 * where the chat with that role opens.
 */
object PushRouter {
    private const val CHANNEL_ID = "whisper_fcm"

    fun route(remoteMessage: RemoteMessage, context: Context) {
        val data = remoteMessage.data
        val intent = Intent(context, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            data.forEach { (key, value) -> putExtra(key, value) }
        }
        // One notification (and one pending intent) per role: a newer message replaces the older.
        val id = data["roleid"].orEmpty().hashCode()
        val contentIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.notify_channel_name_fcm),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(data["title"] ?: context.getString(R.string.app_name))
            .setContentText(data["message"].orEmpty())
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        manager.notify(id, notification)
    }
}
