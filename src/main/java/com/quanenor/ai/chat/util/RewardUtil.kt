/*
 * Shows the rewarded-ad unlock dialog for a role and, on success, adds free chat times and toasts
 * the added count.
 */
package com.quanenor.ai.chat.util

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.ui.chat.manager.ChatTimesManager
import com.quanenor.ai.chat.ui.dialog.RewardAdUnlockDialog
import com.quanenor.ai.chat.widgets.ToastHelper as AppToast

object RewardUtil {

    private val handler = Handler(Looper.getMainLooper())

    fun addChatTime(context: FragmentActivity, roleId: String) {
        val rewardDialog = RewardAdUnlockDialog.newInstance(
            "add_chat_times",
            "reached_limit",
            roleId
        )
        rewardDialog.setSuccessListener {
            // Runs on the main looper whichever thread reports success; "%d" in the tip is
            // replaced by the number addFreeTimes returns.
            handler.post {
                val addTimes = ChatTimesManager.addFreeTimes()
                val string = context.getString(R.string.add_chat_times_tip)
                AppToast.show(string.replace("%d", addTimes.toString()))
            }
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity saved its
        // state, where commit would throw.
        context.supportFragmentManager.beginTransaction().apply {
            add(rewardDialog, rewardDialog.toString())
        }.commitAllowingStateLoss()
    }

}
