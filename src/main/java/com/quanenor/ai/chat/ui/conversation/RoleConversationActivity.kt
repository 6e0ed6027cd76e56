/*
 * Opens a chat page for one role by hosting a RoleExploreFragment in the container, with the role
 * id taken from the intent. On creation it may first show an ad. If HomeActivity reports ads as
 * not skipped and AdManager has one ready, the view is built only after the ad closes, which also
 * sets the skip flag. Otherwise the view is built at once. initView inflates the layout, logs a
 * page-show event, wires up the back button and subscribes to app events, finishing when a custom
 * role is deleted.
 */
package com.quanenor.ai.chat.ui.conversation

import adcallback.AdShowCallback
import ads.AdManager
import Evtario.RoleEvents as EventTracker

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.databinding.ActivityRoleConversationBinding
import com.quanenor.ai.chat.ui.main.HomeActivity
import com.quanenor.ai.chat.ui.main.fragment.RoleExploreFragment
import com.quanenor.ai.chat.util.RtlUtils
import com.bribeza.live.event.EventIntentLiveData

/**
 * role conversation
 */
class RoleConversationActivity : BaseActivity() {

    /**
     * This is empty when the extra is missing, and it is passed to the fragment as is.
     */
    private val roleId by lazy { intent.getStringExtra("role_id") ?: "" }

    private lateinit var binding: ActivityRoleConversationBinding

    companion object {
        fun start(context: Context, roleId: String) {
            context.startActivity(
                Intent(context, RoleConversationActivity::class.java).apply {
                    putExtra("role_id", roleId)
                }
            )
        }
    }

    private fun initEvent() {
        EventIntentLiveData.liveEvent.observe(this) {
            // Other event names are ignored.
            if (it.event == "delete_custom_role") {
                finish()
            }
        }
    }

    private fun initView() {
        binding = ActivityRoleConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, 0)
        RtlUtils.mirrorIfRtl(binding.backButton, true)

        EventTracker.logEvent(
            "ud_chat_page_show", "10_show_page", "chat_page"
        )

        binding.backButton.setOnClickListener {
            finish()
        }

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                RoleExploreFragment.newInstance(roleId, "chat_page")
            )
            .commitAllowingStateLoss()

        initEvent()
    }

    /**
     * Left empty because the view is built from onCreate instead, possibly after the ad.
     */
    override fun onContentCreate(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!HomeActivity.isAdSkipped()
            && AdManager.isAdReady(applicationContext)
        ) {
            AdManager.showAd(
                this, "ad_scene_close_chat_page",
                object : AdShowCallback {
                    override fun onAdShow(
                        source: String?,
                        type: String?,
                        id: String?
                    ) {

                    }

                    override fun onAdClosed(
                        source: String?,
                        type: String?,
                        id: String?
                    ) {
                        HomeActivity.setAdSkipped(true)
                        initView()
                    }

                    override fun onAdClick(
                        source: String?,
                        type: String?,
                        id: String?
                    ) {

                    }

                })
        } else {
            // The view is built immediately when ads are skipped or none is ready.
            initView()
        }
    }
}
