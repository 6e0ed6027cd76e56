/*
 * Hosts the purchase screen. start() packs the entry source and role id into extras.
 * onContentCreate inflates the layout, sets the status bar colour to 0 (fully transparent) and
 * adds one purchase fragment chosen by that source. The back key calls AdManager.showAd and then
 * routeAndFinish decides where to go next. The lazily read source string drives both the fragment
 * choice and the exit route, so both when blocks have to use the same source names.
 */
package com.quanenor.ai.chat.ui.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import ads.AdManager
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.databinding.ActivityVipPurchaseBinding
import com.quanenor.ai.chat.ui.main.HomeActivity

class PurchaseActivity : BaseActivity(R.layout.activity_subscription) {
    private lateinit var binding: ActivityVipPurchaseBinding
    /**
     * Read once, on first use; a missing intent or extra gives an empty string, which matches no
     * named case and falls to the else branches.
     */
    private val source: String by lazy { intent?.getStringExtra("enter_from") ?: "" }
    private val roleId: String by lazy { intent?.getStringExtra("role_id") ?: "" }

    companion object {
        /**
         * The two keys must match the ones read by source and roleId, because those properties
         * read them back here.
         */
        fun start(context: Context, enterFrom: String, roleId: String) {
            context.startActivity(
                Intent(context, PurchaseActivity::class.java).apply {
                    val bundle = Bundle().apply {
                        putString("enter_from", enterFrom)
                        putString("role_id", roleId)
                    }
                    putExtras(bundle)
                }
            )
        }
    }
    private fun routeAndFinish() {
        when (source) {
            "cold_start" -> {
                startActivity(
                    Intent(this, HomeActivity::class.java).apply {
                        // Inside apply, this is the new Intent, so the label is needed to reach
                        // the activity's own launch intent; all its extras, enter_from and role_id
                        // included, are copied to HomeActivity.
                        this@PurchaseActivity.intent.extras?.let {
                            putExtras(it)
                        }
                    }
                )
            }

            "guide_page" -> {
                // Coming from onboarding, the role list is requested again before HomeActivity
                // opens.
                UserRoleListManager.requestAllRoleList(false)
                HomeActivity.start(this)
            }

            else -> {

            }
        }
        // Runs for every source; for unlisted sources nothing is started, so the user lands on
        // whatever activity was beneath this one.
        finish()
    }

    private fun showPurchaseFragment() {
        // Only role_unlock, chat_setting, view_img, view_video and play_audio get
        // RoleUnlockPurchaseFragment; every other source, known or unknown, gets
        // DefaultPurchaseFragment with the same source and roleId arguments.
        when (source) {
            "cold_start" ->
                FragmentUtils.add(
                    supportFragmentManager,
                    DefaultPurchaseFragment.newInstance(source, roleId),
                    R.id.container
                )
            "guide_page" ->
                FragmentUtils.add(
                    supportFragmentManager,
                    DefaultPurchaseFragment.newInstance(source, roleId),
                    R.id.container
                )

            "home_page" ->
                FragmentUtils.add(
                    supportFragmentManager,
                    DefaultPurchaseFragment.newInstance(source, roleId),
                    R.id.container
                )
            "chat_page" ->
                FragmentUtils.add(
                    supportFragmentManager,
                    DefaultPurchaseFragment.newInstance(source, roleId),
                    R.id.container
                )

            "chat_time_limit" ->
                FragmentUtils.add(
                    supportFragmentManager,
                    DefaultPurchaseFragment.newInstance(source, roleId),
                    R.id.container
                )

            "custom_role" ->
                FragmentUtils.add(
                    supportFragmentManager,
                    DefaultPurchaseFragment.newInstance(source, roleId),
                    R.id.container
                )

            "role_unlock", "chat_setting", "view_img", "view_video", "play_audio" ->
                FragmentUtils.add(
                    supportFragmentManager,
                    RoleUnlockPurchaseFragment.newInstance(source, roleId),
                    R.id.container
                )
            else ->
                FragmentUtils.add(
                    supportFragmentManager,
                    DefaultPurchaseFragment.newInstance(source, roleId),
                    R.id.container
                )
        }
    }
    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityVipPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, 0)
        showPurchaseFragment()
    }

    /**
     * super is not called; the finish() at the end of routeAndFinish closes the screen instead,
     * after AdManager.showAd has been invoked.
     */
    override fun onBackPressed() {
        AdManager.showAd(this, 50)
        routeAndFinish()
    }
}
