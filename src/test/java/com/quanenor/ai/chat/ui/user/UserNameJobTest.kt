/*
 * Tests the name editing screen against the stub server. openAndSave waits for the visitor's uid,
 * launches UserNameEditActivity, types the name and presses save. The tests then read the name the
 * server holds for that uid. An accepted name is trimmed, saved on the server and in prefs, and
 * the screen finishes. A refused name leaves the screen open and the server's name unchanged.
 */
package com.quanenor.ai.chat.ui.user

import android.content.Intent
import android.widget.EditText
import com.bribeza.base.auth.BaseAuthManager
import com.bytejourney.and.whisper.R
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class UserNameJobTest {

    /**
     * Returns the screen so the caller can check whether it finished.
     */
    private fun openAndSave(name: String): UserNameEditActivity {
        AppFlow.await { !BaseAuthManager.currentUser?.uid.isNullOrEmpty() }
        val screen = AppFlow.launch<UserNameEditActivity>(Intent(AppFlow.app, UserNameEditActivity::class.java))
        screen.findViewById<EditText>(R.id.name_edit).setText(name)
        screen.findViewById<android.view.View>(R.id.save_button).performClick()
        return screen
    }

    /**
     * Raw JSON text of the stored name, quoted for a string, or null when the profile has no name
     * key.
     */
    private fun serverName(): String? {
        val profile: Map<*, *> = StubServer.shared().userById(BaseAuthManager.currentUser!!.uid).profile
        return profile["name"]?.toString()
    }

    @Test
    fun aNewNameSavesOnTheServer() {
        // The leading and trailing spaces are trimmed, so "  Ann " is stored as "Ann".
        val screen = openAndSave("  Ann ")
        AppFlow.await { screen.isFinishing }
        assertEquals("\"Ann\"", serverName())
        assertEquals("Ann", Telmetia.ChatPrefs.setupName())
    }

    @Test
    fun aNameWithHashIsRefused() {
        val screen = openAndSave("Ann#1")
        // Refusal gives no event to wait for, so the test idles for 500 before checking that
        // nothing was saved.
        AppFlow.idle(500)
        assertFalse(screen.isFinishing)
        assertNull(serverName())
    }

    @Test
    fun aNameOfOnlySpacesIsRefused() {
        AppFlow.await { !BaseAuthManager.currentUser?.uid.isNullOrEmpty() }
        // The name before saving, possibly null, so the check holds whatever the visitor started
        // with.
        val before = serverName()
        val screen = openAndSave("   ")
        AppFlow.idle(500)
        assertFalse(screen.isFinishing)
        assertEquals(before, serverName())
    }
}
