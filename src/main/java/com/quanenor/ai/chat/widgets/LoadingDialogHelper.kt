/*
 * Shows a LoadingDialog and dismisses it later. The dialog is added with a fragment transaction,
 * through the given manager or the top activity's. Only the latest dialog is kept, so dismiss
 * closes only the dialog from the most recent show.
 */
package com.quanenor.ai.chat.widgets

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.quanenor.ai.chat.widgets.LoadingDialog

class LoadingDialogHelper {

    fun show(
        fm: FragmentManager? = null,
        cancel: Boolean = true
    ): LoadingDialog {
        val dialog = LoadingDialog.newInstance()
        // Falls back to the top activity's fragment manager when none is given
        val fraManager: FragmentManager? =
            fm
                ?: (ActivityUtils.getTopActivity() as? FragmentActivity)?.supportFragmentManager
        val transaction = fraManager?.beginTransaction()
        dialog.isCancelable = cancel
        transaction?.add(dialog, dialog.toString())
        // Allowing state loss lets the dialog be added even after the activity has saved its
        // state, where a plain commit would throw.
        transaction?.commitAllowingStateLoss()
        loadingDialog = dialog
        return dialog
    }

    fun dismiss() {
        // Failures while dismissing are swallowed, and then the reference is not cleared.
        kotlin.runCatching {
            loadingDialog?.dismissAllowingStateLoss()
            loadingDialog = null
        }
    }

    companion object {
        fun create(): LoadingDialogHelper = LoadingDialogHelper()
    }

    private var loadingDialog: LoadingDialog? = null
}
