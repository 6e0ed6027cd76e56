/*
 * Requests storage permissions, or storage plus camera permissions, through PermissionUtils and
 * runs the caller's block once they are granted. When any permission is permanently denied, it
 * posts a prompt to the main thread. That prompt is an AlbumPermissionDialog added to the top
 * FragmentActivity, or, when showDialog is false, a toast with the album permission tip. Ordinary
 * denials do nothing, so the block is not run.
 */
package com.quanenor.ai.chat.util

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.ui.dialog.AlbumPermissionDialog
import com.quanenor.ai.chat.widgets.ToastHelper
import com.bribeza.base.app.BaseApplication

object AlbumPermissionHelper {
    private fun addAlbumDialog() {
        val fragment = AlbumPermissionDialog.newInstance()
        val activity = ActivityUtils.getTopActivity()
        // The dialog is added only when the top activity is a FragmentActivity; otherwise nothing
        // is shown. Committing with state loss allowed lets the add go through after the activity
        // has saved its state.
        if (activity is FragmentActivity) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.add(fragment, fragment.toString())
            transaction.commitAllowingStateLoss()
        }
    }

    private fun showDialogOrTip(showDialog: Boolean) {
        if (showDialog) {
            addAlbumDialog()
        } else {
            val string = BaseApplication.appContext.getString(R.string.album_permission_tips)
            ToastHelper.show(string)
        }
    }

    fun requestPermissions(block: () -> Unit) {
        PermissionUtils.permission(*PermissionUtil.INSTANCE.storagePermissions)
            .callback(object : PermissionUtils.FullCallback {
                override fun onDenied(
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    if (deniedForever.isNotEmpty()) {
                        ThreadUtils.getMainHandler().post { addAlbumDialog() }
                    }
                }

                override fun onGranted(granted: MutableList<String>) {
                    block()
                }
            }).request()
    }

    /**
     * showDialog defaults to false, so callers get the toast unless they ask for the dialog.
     */
    fun requestPermissionsWithDialog(showDialog: Boolean = false, block: () -> Unit) {
        PermissionUtils.permission(*PermissionUtil.INSTANCE.storageAndCameraPermissions)
            .callback(object : PermissionUtils.FullCallback {
                override fun onDenied(
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    if (deniedForever.isNotEmpty()) {
                        ThreadUtils.getMainHandler().post { showDialogOrTip(showDialog) }
                    }
                }

                override fun onGranted(granted: MutableList<String>) {
                    block()
                }
            }).request()
    }
}
