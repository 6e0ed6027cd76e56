/*
 * Checks the process-wide chat quota kept by ChatTimesManager. Starting from a reset count, ten
 * chats are allowed, addFreeTimes grants five more, and a VIP state lifts the limit. The count
 * lives in static LiveData, so the main looper is idled after each change to let observers run.
 * The VIP flag is set back in finally, so later tests see a non-VIP user.
 */
package com.quanenor.ai.chat.ui.chat.manager

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.quanenor.ai.chat.ui.subscription.VipInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTimesManagerTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tenFreeChatsFiveMorePerRewardUnlimitedForVip() {
        Tolanes.Allottee_2.Uromancy(ApplicationProvider.getApplicationContext())
        // a new user's count, as the app reads it at its next start (an earlier test may have chatted)
        ChatTimesManager.resetTimes()
        // The lazy delegate's private _value field is replaced by reflection with a fresh
        // MutableLiveData. That LiveData holds the count read from the store under
        // file_key_chat_remain_times, with 0 as the default. The test therefore sees a freshly
        // read value, not one cached by an earlier test.
        val count = ChatTimesManager::class.java.getDeclaredField("chatTimesLiveData\$delegate").apply { isAccessible = true }.get(null)
        count.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(count, MutableLiveData(Tolanes.Allottee_2.Ecderon("file_key_chat_remain_times", 0)))
        repeat(10) {
            assertTrue(ChatTimesManager.canChat())
            ChatTimesManager.useTime()
            idle()
        }
        assertFalse(ChatTimesManager.canChat())
        // Exhausting the ten free chats and then granting returns the number granted, 5 here,
        // which the next loop uses up.
        assertEquals(5, ChatTimesManager.addFreeTimes())
        idle()
        repeat(5) { assertTrue(ChatTimesManager.canChat()); ChatTimesManager.useTime(); idle() }
        assertFalse(ChatTimesManager.canChat())
        try {
            VipInfoManager.instance().setVipState(true)
            idle()
            assertTrue(ChatTimesManager.canChat())
        } finally {
            VipInfoManager.instance().setVipState(false)
            idle()
        }
    }
}
