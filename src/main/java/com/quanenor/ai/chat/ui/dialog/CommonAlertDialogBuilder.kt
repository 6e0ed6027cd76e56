/*
 * Collects alert text and callbacks through chained setters. show then copies them into a new
 * CommonAlertDialog and adds it with a fragment transaction. Any part left unset stays as an empty
 * string or a no-op callback, and the dialog keeps that part out of view.
 */
package com.quanenor.ai.chat.ui.dialog

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils

class CommonAlertDialogBuilder(private val context: Context) {
    private var title: String = ""
    private var desc: String = ""
    private var positiveText: String = ""
    private var positiveCallback: () -> Unit = {}
    private var negativeText: String = ""
    private var negativeCallback: () -> Unit = {}

    fun setTitle(title: String): CommonAlertDialogBuilder {
        this.title = title
        return this
    }

    fun setMessage(description: String): CommonAlertDialogBuilder {
        this.desc = description
        return this
    }

    fun setPositiveButton(text: String, block: () -> Unit): CommonAlertDialogBuilder {
        this.positiveText = text
        this.positiveCallback = block
        return this
    }

    fun setNegativeButton(text: String, block: () -> Unit): CommonAlertDialogBuilder {
        this.negativeText = text
        this.negativeCallback = block
        return this
    }

    /**
     * If the context is not a FragmentActivity and the top activity is not one either,
     * fragmentManager is null and nothing is added. The dialog is still returned in that case, but
     * it is never attached.
     */
    fun show(): DialogFragment {
        val dialog = CommonAlertDialog()
        dialog.setTitle(title)
        dialog.setDesc(desc)
        dialog.setPositive(positiveText, positiveCallback)
        dialog.setNegative(negativeText, negativeCallback)

        // Fall back to the current top activity when the context is not a FragmentActivity
        val fragmentManager = if (context is FragmentActivity) {
            context.supportFragmentManager
        } else {
            (ActivityUtils.getTopActivity() as? FragmentActivity)?.supportFragmentManager
        }
        // The tag is the instance's own toString text. commitAllowingStateLoss avoids an exception
        // after state is saved, and the transaction is scheduled rather than run at once, so the
        // dialog is not yet attached when show returns.
        fragmentManager?.beginTransaction()?.add(dialog, dialog.toString())?.commitAllowingStateLoss()
        return dialog
    }
}
