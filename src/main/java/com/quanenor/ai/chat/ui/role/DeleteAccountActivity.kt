/*
 * Shows the account-deletion screen: three tip lines, each built from a pair of string resources
 * whose first part is drawn bold and white, plus back and delete buttons. onContentCreate inflates
 * the binding before initViews touches any view. The delete button reads the current user from
 * BaseAuthManager and, when there is no user or its uid is empty, shows a tip dialog saying there
 * is no account.
 */
package com.quanenor.ai.chat.ui.role

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.databinding.ActivityDeleteAccountBinding
import com.quanenor.ai.chat.ui.dialog.CommonTipDialog
import com.bribeza.base.auth.BaseAuthManager

class DeleteAccountActivity : BaseActivity() {

    /**
     * Assigned in onContentCreate; initViews and applyTipStyle read views from it, so they must
     * run after inflation.
     */
    private lateinit var binding: ActivityDeleteAccountBinding

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DeleteAccountActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        // Each pair is head to tail; applyTipStyle emphasises only the head part.
        val tip1Strings = getString(R.string.delete_account_2) to getString(R.string.delete_account_3)
        val tip2Strings = getString(R.string.delete_account_4) to getString(R.string.delete_account_5)
        val tip3Strings = getString(R.string.delete_account_6) to getString(R.string.delete_account_7)
        applyTipStyle(tip1Strings.first,tip1Strings.second,binding.tvTip1)
        applyTipStyle(tip2Strings.first,tip2Strings.second,binding.tvTip2)
        applyTipStyle(tip3Strings.first,tip3Strings.second,binding.tvTip3)
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.deleteButton.setOnClickListener {
            val user = BaseAuthManager.currentUser
            // A null user, a null uid and an empty uid all count as no account; comparing with ==
            // true turns the nullable result into false when anything is null.
            val hasAccount = user?.uid?.isNotEmpty() == true
            if (!hasAccount) {
                val dialog = CommonTipDialog.create().apply {
                    setTitle(this@DeleteAccountActivity.getString(R.string.no_account))
                    setDesc(this@DeleteAccountActivity.getString(R.string.no_account_content))
                }
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(dialog, dialog.toString())
                // commitAllowingStateLoss lets the dialog be added even after the activity state
                // has been saved, where commit would throw.
                transaction.commitAllowingStateLoss()
            }
        }
    }
    private fun applyTipStyle(head: String, tail: String, view: TextView) {
        val spannedStr = SpannableStringBuilder(head + tail)
        val spanStyle = StyleSpan(Typeface.BOLD)
        // Both spans cover indices 0 until head.length, so for a 6-character head only the first 6
        // characters become bold and white; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside the span.
        spannedStr.setSpan(spanStyle, 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannedStr.setSpan(ForegroundColorSpan(resources.getColor(R.color.white)), 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = spannedStr
    }
}
