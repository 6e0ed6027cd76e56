/*
 * Hosts the app's main screen: a two-page pager (explore and chat) driven by bottom buttons, plus
 * a start-side drawer holding a user menu that only opens from the profile button. onContentCreate
 * inflates the layout, stops early if IntegrityChecker.check fails, and otherwise wires the views,
 * runs the network, auto-message and launch-intent checks, asks for notification permission and
 * logs review info. Static flags in the companion let other code see whether an instance is set up
 * and whether the chat-page ad should be skipped.
 */
package com.quanenor.ai.chat.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.android.facebook.ads.ub30ub3eub27ub47ub15ub43ub37ub4dub23
import com.bytejourney.and.whisper.R
import com.blankj.utilcode.util.NetworkUtils
import com.quanenor.ai.chat.BaseActivity
import com.quanenor.ai.chat.WhisperAiApplication
import com.quanenor.ai.chat.data.MessageManager
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.databinding.ActivityHomeBinding
import com.quanenor.ai.chat.help.IntegrityChecker
import com.quanenor.ai.chat.help.AdConsentSetup
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.ui.main.fragment.ExploreFragment
import com.quanenor.ai.chat.ui.main.fragment.UserChatFragment
import com.quanenor.ai.chat.ui.main.fragment.UserFragment
import com.quanenor.ai.chat.util.ViewUtils

class HomeActivity : BaseActivity(R.layout.activity_home) {

    private lateinit var binding: ActivityHomeBinding
    /**
     * Lazily built so the adapter and its two fragments are created only when setupViews assigns
     * it to the pager.
     */
    private val pagerAdapter: PagerAdapter by lazy { PagerAdapter(this) }

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * the callback ignores the grant result.
     */
    private val permissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
    ) {

    }

    /**
     * Builds each page's fragment once in init and returns that same instance from createFragment,
     * so position 0 is always the explore page and 1 the chat page.
     */
    class PagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
        private val exploreFragment: Fragment
        private val chatFragment: Fragment

        init {
            exploreFragment = ExploreFragment.newInstance()
            chatFragment = UserChatFragment.newInstance()
        }

        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Any position other than 0 or 1 gets a blank Fragment, though getItemCount limits the
         * pager to those two.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> exploreFragment
                1 -> chatFragment
                else -> Fragment()
            }
        }
    }

    companion object {

        /**
         * Set true only after the integrity check passes in onContentCreate and cleared in
         * onDestroy.
         */
        private var alive = false

        @JvmStatic
        fun isAlive(): Boolean { return alive }

        /**
         * When true, tapping the chat button switches pages without trying to show the chat-page
         * ad.
         */
        private var adSkipped = false

        @JvmStatic
        fun setAdSkipped(value: Boolean) { adSkipped = value }

        @JvmStatic
        fun isAdSkipped(): Boolean { return adSkipped }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }
    }

    /**
     * Marks only the child whose index matches the page as selected; for example, page 1 selects
     * the second child and deselects all the others.
     */
    private fun selectTab(index: Int) {
        for (i in 0 until binding.homeTabLayout.childCount) {
            binding.homeTabLayout.getChildAt(i).isSelected = index == i
        }
    }

    /**
     * Compares the touch point with the view's bounds in window coordinates; for example, a 300x80
     * view at (10, 500) spans x 10..310 and y 500..580, so a touch at y 600 returns true. A null
     * view counts as not outside.
     */
    private fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        if (view != null) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            if (event.x.toInt() !in left..right || event.y.toInt() !in top..bottom) {
                return true
            }
        }
        return false
    }

    /**
     * Commits with state loss allowed, so the commit does not throw if state has already been
     * saved.
     */
    private fun setupMenuFragment() {
        val fragment = UserFragment.newInstance()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.menu_container, fragment)
        fragmentTransaction.commitAllowingStateLoss()

        // Locking the drawer closed stops swipe gestures from opening it; openDrawer from the
        // profile button still works.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) { }

            override fun onDrawerOpened(drawerView: View) {
                // Calls the menu fragment's onResume each time the drawer opens.
                fragment.onResume()
            }

            override fun onDrawerClosed(drawerView: View) { }

            override fun onDrawerStateChanged(newState: Int) { }
        })
    }

    private fun setupViews() {
        binding.exploreButton.setOnClickListener {
            binding.viewPager.setCurrentItem(0, false)
        }
        binding.chatButton.setOnClickListener {
            binding.viewPager.setCurrentItem(1, false)
            // The ad is shown only if it has not been skipped and AdManager reports one ready;
            // otherwise the tap just switches pages.
            if (!adSkipped) {
                if (ads.AdManager.isAdReady(applicationContext)) {
                    ads.AdManager.showAd(this, "ad_scene_chat_page", null)
                }
            }
        }
        binding.userProfileButton.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.START)
        }
        binding.searchButton.setOnClickListener {
            // isFastClick filters rapid repeat taps so the search screen is not started twice.
            if (!ViewUtils.isFastClick(it)) {
                SearchActivity.start(this)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the tab highlight in step with the page, whether the change came from a
                // button or from onResume.
                selectTab(position)
                if (position == 1) {
                    Evtario.RoleEvents.logEvent("ud_chat_page_click_chat_list", "81_click_chat_list", "home")
                }
            }
        })
        // Swiping is disabled, so pages change only through setCurrentItem calls.
        binding.viewPager.isUserInputEnabled = false
        // With a limit of 2, both pages stay attached once the pager lays them out.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter
        setupMenuFragment()
    }

    private fun placeholder() {
        MessageManager.requestAutoMessage()
    }

    /**
     * Acts only when both the roleid and message extras are non-empty and the role is found;
     * otherwise the intent is ignored.
     */
    private fun checkIntent() {
        intent.extras?.let {
            val roleId = it.getString("roleid", "")
            val message = it.getString("message", "")
            if (roleId.isNotEmpty() && message.isNotEmpty()) {
                val role = UserRoleListManager.findRoleById(roleId)
                if (role != null) {
                    MessageManager.addMessage(roleId, arrayListOf(message)) {
                        // The completion callback posts to the UI thread, so the conversation
                        // screen is started there whichever thread invokes it.
                        runOnUiThread {
                            RoleConversationActivity.start(this, role.roleId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Without a connection, messages are loaded from local storage.
     */
    private fun checkNetwork() {
        if (!NetworkUtils.isConnected()) {
            MessageManager.loadLocal()
        }
    }

    /**
     * Only on Android 13 and later, and only when POST_NOTIFICATIONS is not yet granted; both
     * rationale branches launch the same request.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                } else {
                    permissionLauncher.launch(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            }
        }
    }

    override fun onContentCreate(savedInstanceState: Bundle?) {
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The layout is already shown at this point, but a failed check leaves listeners, the
        // pager adapter and the alive flag unset.
        if (!IntegrityChecker.check(applicationContext)) {
            return
        }

        Melviza.ReviewStatusChecker.refresh()

        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        ViewUtils.applyClickEffect(binding.homeTabLayout, true)
        // Set before setupViews so isAlive reports true while the rest of setup runs.
        alive = true
        setupViews()
        checkNetwork()
        placeholder()
        checkIntent()
        requestNotificationPermission()

        WhisperAiApplication.foregroundEnabled = true
        var launched = WhisperAiApplication.sessionFlag
        val installFlag = Clustered.InstallInfoManager.isAuthorizedSource()
        val channel = Melviza.ReviewStatusChecker.isUnderReviewed()
        val buyChannel = Melviza.ReviewStatusChecker.counter()
        val userId = Melviza.Pestilentialness_2.Allottee()
        // Logs the session flag, install source, review state, counter and user id under the main
        // screen tag.
        Evtario.AppEvents.logReviewInfo("main", launched, installFlag, channel, buyChannel, userId)
        AdConsentSetup.start(this)
    }

    /**
     * On each press, looks two levels above the focused view for a LinearLayout tagged
     * input_layout and hides the keyboard when the press lands outside it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                val view = currentFocus?.parent?.parent
                if (view is LinearLayout) {
                    val targetView: LinearLayout = view
                    if (targetView.tag == "input_layout" && isTouchOutside(targetView, event)) {
                        hideKeyboard(targetView)
                    }
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does it fall through to the
     * default handling.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so isAlive reports false once this instance is torn down.
        alive = false
    }

    override fun onResume() {
        // Called with this activity before super.onResume.
        ub30ub3eub27ub47ub15ub43ub37ub4dub23.Mod(this)
        super.onResume()
        // When currentName holds the conversation screen's simple name, the chat page is shown
        // without animation.
        if (BaseActivity.currentName == RoleConversationActivity::class.java.simpleName) {
            binding.viewPager.setCurrentItem(1, false)
        }
    }
}
