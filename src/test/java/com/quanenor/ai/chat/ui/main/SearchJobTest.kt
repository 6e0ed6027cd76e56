/*
 * Drives the role search screen in Robolectric, checking a keyword search answered by the server
 * and the keyword history kept in ChatPrefs. Each test opens SearchActivity through openSearch,
 * types a keyword, then starts the search with the button or the IME search action. It reads
 * results from the pager's SearchResultFragment and history from ChatPrefs.searchHistory().
 * tearDown logs out after every test so the signed-in user does not carry into the next.
 */
package com.quanenor.ai.chat.ui.main

import Telmetia.ChatPrefs
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import com.quanenor.ai.chat.ui.main.fragment.SearchHistoryListFragment
import com.quanenor.ai.chat.ui.main.fragment.SearchResultFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** Role search: results from the server by keyword, the saved history. */
@RunWith(AppTestRunner::class)
class SearchJobTest {

    @After
    fun tearDown() = AppFlow.logout()

    /**
     * Starts SearchActivity from the Home activity that AppFlow.startHome returns, then takes the
     * activity that this launch produced.
     */
    private fun openSearch(): SearchActivity {
        SearchActivity.start(AppFlow.startHome())
        return AppFlow.next(SearchActivity::class.java)
    }

    @Test
    fun keywordFindsTheMatchingRolesAndIsSavedInHistory() {
        val search = openSearch()
        search.findViewById<EditText>(R.id.search_edit).setText("poet")
        search.findViewById<View>(R.id.search_button).performClick()
        ShadowLooper.idleMainLooper() // the pager lays out its results page (and creates its fragment) on the next pass
        val result = search.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
        val list = result.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Results arrive asynchronously, so the test polls until the list has rows before
        // asserting the exact count.
        AppFlow.await { list.adapter!!.itemCount > 0 }
        assertEquals(1, list.adapter!!.itemCount) // only Elias, the poet, of the server's twelve roles
        assertEquals("Elias", AppFlow.row(list, 0).findViewById<TextView>(R.id.tv_role_name).text.toString())
        AppFlow.await { ChatPrefs.searchHistory().data == listOf("poet") }
    }

    @Test
    fun historyKeepsTwelveNewestFirstAndClearsAfterTheConfirm() {
        val search = openSearch()
        val edit = search.findViewById<EditText>(R.id.search_edit)
        // Thirteen searches is one more than the history keeps, so the oldest keyword has to be
        // evicted.
        for (i in 1..13) {
            edit.setText("word$i")
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Idling after each search lets its history save run before the next keyword replaces
            // the text.
            ShadowLooper.idleMainLooper()
        }
        // Expected history: word13 down to word2, twelve entries with the newest first.
        AppFlow.await { ChatPrefs.searchHistory().data == (13 downTo 2).map { "word$it" } } // word1 dropped

        val history = search.supportFragmentManager.fragments.filterIsInstance<SearchHistoryListFragment>().single().requireView()
        // The click only opens the confirm, so the size check below still sees all twelve.
        history.findViewById<View>(R.id.clear_button).performClick()
        assertEquals(12, ChatPrefs.searchHistory().data.size) // nothing cleared before the confirm
        AppFlow.confirm(search)
        assertEquals(emptyList<String>(), ChatPrefs.searchHistory().data)
        // After the confirm the history is empty in ChatPrefs and its layout is hidden.
        assertEquals(View.GONE, history.findViewById<View>(R.id.history_layout).visibility)
    }
}
