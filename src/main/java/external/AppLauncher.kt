package external

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an app's page in the store. */
object AppLauncher {
    /**
     * Opens [packageName]'s store page in the store app, or on the store's web site when no store
     * app is there.
     */
    fun open(context: Context, packageName: String) {
        try {
            context.startActivity(view(Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(view(Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    private fun view(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
