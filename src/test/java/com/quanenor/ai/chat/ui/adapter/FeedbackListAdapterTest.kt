/*
 * Drives FeedbackListAdapter inside a real RecyclerView under the app theme, with Robolectric. It
 * adds a server reply and then a user message, and forces layout so that holders are created and
 * bound. It then checks the loading bar and the resend button before and after the message's state
 * is set to 2. The onResendClick callback is captured into a local, so the test can check that the
 * resend click hands back the sent message. layOut has to run after every adapter change, because
 * without a window RecyclerView binds rows only when it is measured and laid out.
 */
package com.quanenor.ai.chat.ui.adapter

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.data.response.FeedbackMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackListAdapterTest {

    /** The feedback screen's rows: the reply is the server's bubble; a sent message shows
     *  sending, then on failure (state 2) a resend button that hands the message back. */
    @Test
    fun sentMessageShowsSendingThenResendOnFailure() {
        // The theme wrapper lets row layouts that read theme attributes inflate, which the bare
        // application context cannot do.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = FeedbackListAdapter()
        var resent: FeedbackMessage? = null
        // Keeps whatever message the resend button hands back; the last assertion checks its text.
        adapter.onResendClick = { resent = it }
        list.adapter = adapter

        adapter.addAssistantMessage("How can we help?")
        // ids are the send time in ms: the user writes a moment after the reply shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(5)
        // The returned id is the key that updateState uses below to change this row.
        val id = adapter.addUserMessage("The chat does not load", false)
        layOut(list)
        val reply = list.findViewHolderForAdapterPosition(0) as FeedbackListAdapter.ServerTextHolder
        assertEquals("How can we help?", reply.binding.tvMessage.text.toString())
        // Row 1 may not have a holder yet, and findViewHolderForAdapterPosition returns null for a
        // row that is not laid out, so the list is scrolled and laid out again.
        list.scrollToPosition(1)
        layOut(list)
        val sent = list.findViewHolderForAdapterPosition(1) as FeedbackListAdapter.UserTextHolder
        assertEquals(View.VISIBLE, sent.binding.loadingBar.visibility)
        assertEquals(View.GONE, sent.binding.resendButton.visibility)

        // State 2 is the failure state, and the relayout rebinds row 1 with it.
        adapter.updateState(id, 2)
        layOut(list)
        val failed = list.findViewHolderForAdapterPosition(1) as FeedbackListAdapter.UserTextHolder
        assertEquals(View.GONE, failed.binding.loadingBar.visibility)
        // performClick returns true only when a click listener is attached, so this also checks
        // that the button is wired.
        assertTrue(failed.binding.resendButton.performClick())
        assertEquals("The chat does not load", resent!!.text)
    }

    /**
     * Measures the list at exactly 1080 by 1920 pixels and lays it out at that size, which makes
     * RecyclerView create and bind holders for the visible rows.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }
}
