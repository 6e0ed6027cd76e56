/*
 * Checks the generated view bindings against the app's layouts under the app theme. It inflates
 * one binding by name and then finds every binding class on disk and calls `inflate` on each by
 * reflection. It also checks the error message that `bind` produces.
 */
package com.quanenor.ai.chat.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.bytejourney.and.whisper.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    /**
     * The theme wrapper lets themed attributes in the layouts resolve during inflation.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBindingInflatesItsOwnLayout() {
        val home = ActivityHomeBinding.inflate(inflater)
        // The home layout's root is its drawer layout.
        assertSame(home.root, home.drawerLayout)
        assertEquals(R.id.search_button, home.searchButton.id)

        // The binding classes are found through the directory holding ActivityHomeBinding.class,
        // so this only works when the classes sit in a folder rather than in a jar.
        val dir = File(javaClass.getResource("ActivityHomeBinding.class")!!.toURI()).parentFile!!
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }
        // The lower bound makes the test fail if the listing finds almost nothing, instead of
        // passing over an empty loop.
        assertTrue(names.size > 150)
        for (name in names) {
            val cls = Class.forName("com.quanenor.ai.chat.databinding." + name.removeSuffix(".class"))
            // Each class's static `inflate(LayoutInflater)` is called without a parent, so the
            // root must come back detached.
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            // The file name is used as the failure message, so a failure names the binding.
            assertTrue(name, binding.root.parent == null)
        }
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val e = assertThrows(NullPointerException::class.java) {
            // An empty layout lacks every required view, and `bind` reports the first one it
            // checks, back_button, in a NullPointerException.
            ActivityFavoriteRoleListBinding.bind(ConstraintLayout(context))
        }
        assertEquals("Missing required view with ID: com.bytejourney.and.whisper:id/back_button", e.message)
    }
}
