/*
 * Shows the purchase-success screen and decides where the user goes when it closes. start() stores
 * the caller's source under the key source. Both the close button and the back key run the same
 * onBackPressed routing before super.onBackPressed ends this activity.
 */
package com.quanenor.ai.chat.ui.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.databinding.ActivityPurchaseSuccessBinding
import com.quanenor.ai.chat.ui.main.HomeActivity

class PurchaseSuccessActivity : BaseActivity(R.layout.activity_purchase_success) {
    private lateinit var binding: ActivityPurchaseSuccessBinding

    private val source: String by lazy { intent.getStringExtra("source") ?: "" }

    companion object {
        fun start(context: Context, source: String) {
            val intent =
                Intent(context, PurchaseSuccessActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityPurchaseSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
    }

    override fun onBackPressed() {
        // From onboarding, the role list is refreshed and HomeActivity is started; from anywhere
        // else, HomeActivity is started only when isAlive() reports false, and otherwise no new
        // one is created.
        if (source == "guide_page") {
            UserRoleListManager.requestAllRoleList(false)
            HomeActivity.start(this)
        } else {
            if (!HomeActivity.isAlive()) {
                startActivity(
                    Intent(this, HomeActivity::class.java)
                )
            }
        }
        super.onBackPressed()
    }
}
