package com.quanenor.ai.chat.testing

import Telmetia.ChatPrefs
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.base.auth.BaseAuthManager
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.UserRoleListManager
import com.quanenor.ai.chat.ui.SplashActivity
import com.quanenor.ai.chat.ui.dialog.CommonAlertDialog
import com.quanenor.ai.chat.ui.conversation.RoleConversationActivity
import com.quanenor.ai.chat.ui.main.HomeActivity
import com.quanenor.ai.chat.ui.main.fragment.RoleExploreFragment
import com.quanenor.ai.chat.ui.subscription.PurchaseActivity
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Drives the real app in job tests as the start command does: from the launcher, following the
 * screens the app starts, waiting for network answers, pressing confirm dialogs.
 */
object AppFlow {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Idles the main looper until [done] holds (network answers arrive on other threads). */
    fun await(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms; roles=${UserRoleListManager.userRoleListLiveData.value?.map { it.roleId }} users=${UserRoleListManager.chatUserList.value?.map { it.roleId + ":" + it.roleInfo?.roleName + ":" + it.lastMessage }} user=${BaseAuthManager.currentUser?.uid} top=${shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()}" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Lets [ms] of main-looper time (and some real time for IO threads) pass. */
    fun idle(ms: Long) {
        repeat((ms / 50).toInt()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Builds the activity the intent names and runs it to resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** The next activity the app starts (waiting for it). */
    fun nextIntent(): Intent {
        var next: Intent? = null
        await { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /** A cold start from the splash screen; returns the Intent of the screen it goes to. */
    fun coldStart(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return nextIntent()
    }

    /**
     * Starts each screen the app starts, from [first], until [done] holds for the newest screen;
     * [onScreen] may act on each new screen.
     */
    fun follow(first: Activity, seconds: Int = 20, onScreen: (Activity) -> Unit = {}, done: (Activity) -> Boolean): Activity {
        var current = first
        repeat(seconds * 10) {
            if (done(current)) return current
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) {
                current = launch(next)
                onScreen(current)
            }
        }
        error("stuck on ${current.javaClass.simpleName}")
    }

    /** Starts the next activity the app asked for, of the expected class. */
    fun <T : Activity> next(cls: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        var intent = shadowOf(app).nextStartedActivity
        while (intent != null && intent.component?.className != cls.name) intent = shadowOf(app).nextStartedActivity
        checkNotNull(intent) { "${cls.simpleName} was not started" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * From the launcher with Setup done (as SetupActivity leaves it): Splash -> paywall (non-VIP)
     * -> its back button -> Home. The process-wide role lists are emptied first (they outlive a test).
     */
    fun startHome(): HomeActivity {
        // A user left by an earlier test of another server instance: drop it and log in as the app's start does.
        if (BaseAuthManager.currentUser?.let { stubserver.StubServer.shared().userById(it.uid) } == null) {
            logout()
            BaseAuthManager.authManager.login(0)
        }
        dropLostPost(UserRoleListManager.userRoleListLiveData)
        dropLostPost(UserRoleListManager.chatUserList)
        UserRoleListManager.userRoleListLiveData.value = ArrayList()
        UserRoleListManager.chatUserList.value = ArrayList()
        ChatPrefs.setUserHasSetup(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication()
        await(15_000) { shadowOf(app).peekNextStartedActivity()?.component?.className == PurchaseActivity::class.java.name }
        next(PurchaseActivity::class.java).onBackPressed()
        val home = next(HomeActivity::class.java)
        await { BaseAuthManager.currentUser != null && UserRoleListManager.userRoleListLiveData.value.orEmpty().isNotEmpty() }
        return home
    }

    /**
     * A postValue whose runnable the previous test's looper never ran leaves LiveData thinking a
     * post is pending, so later posts would be dropped; this clears that (test sandbox only).
     */
    private fun dropLostPost(data: LiveData<*>) {
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(data, notSet)
    }

    /** VIP for the signed-in user, as the server keeps it after a verified purchase, refreshed into the app. */
    fun grantVip() {
        stubserver.StubServer.shared().grantVip(BaseAuthManager.currentUser!!.uid)
        VipInfoManager.instance().attach(app)
        await { VipInfoManager.instance().isVip() }
    }

    /** The chat of [roleId] as the app opens it from [home]; returns its page. */
    fun openChat(home: HomeActivity, roleId: String): RoleExploreFragment {
        await { UserRoleListManager.findRoleById(roleId) != null } // a custom role comes with the start's sync
        RoleConversationActivity.start(home, roleId)
        val chat = next(RoleConversationActivity::class.java)
        await { chat.supportFragmentManager.fragments.any { it is RoleExploreFragment && it.view != null } }
        return chat.supportFragmentManager.fragments.filterIsInstance<RoleExploreFragment>().single()
    }

    /** Drops the signed-in user and its VIP state (process-wide statics), so later tests start without them. */
    fun logout() {
        BaseAuthManager.authManager.updateUser(null)
        VipInfoManager.instance().setVipState(false)
        ShadowLooper.idleMainLooper() // the state is posted: it must land before the next test
        // and the Room database opened on this test's application (a static too)
        com.quanenor.ai.chat.data.ChatDataBase.currentInstance()?.close()
        com.quanenor.ai.chat.data.ChatDataBase::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
    }

    /** Row [position] of [list] as its adapter binds it (laid out, or bound here when off screen). */
    fun row(list: RecyclerView, position: Int): View {
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** Presses the confirm button of the app's confirm dialog shown on [activity]. */
    fun confirm(activity: FragmentActivity) {
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().last()
        dialog.requireView().findViewById<View>(R.id.confirm_button).performClick()
        ShadowLooper.idleMainLooper()
    }
}
