/*
 * Checks that values stored through ChatPrefs survive a fresh `Allottee_2.Uromancy` call.
 */
package Telmetia

import Tolanes.Allottee_2
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.quanenor.ai.chat.model.SearchHistoryVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPrefsTest {

    /**
     * Called before each test and again between writing and reading, so each assertion checks what
     * is read back after this call rather than within a single session.
     */
    private fun reopen() = Allottee_2.Uromancy(ApplicationProvider.getApplicationContext())

    @Before
    fun setUp() = reopen()

    @Test
    fun setupStateAndGeneratedNameSurviveANewStart() {
        val name = ChatPrefs.setupName()
        ChatPrefs.setUserHasSetup(true)
        reopen()
        // The generated name must be the fixed prefix plus four digits. It must also be the same
        // after reopening, so it is stored rather than generated again.
        assertTrue(name.matches(Regex("Whisper\\d{4}")))
        assertEquals(name, ChatPrefs.setupName())
        assertTrue(ChatPrefs.isUserHasSetup())
    }

    @Test
    fun objectsRoundTripAndClear() {
        ChatPrefs.setSearchHistory(SearchHistoryVo(mutableListOf("elf", "pirate")))
        reopen()
        assertEquals(listOf("elf", "pirate"), ChatPrefs.searchHistory().data)
        ChatPrefs.clearSearchHistory()
        // After clearing, the history comes back as an empty list, not as a missing object.
        assertTrue(ChatPrefs.searchHistory().data.isEmpty())
    }
}
