/*
 * Checks that DownloadFileManager writes a file served by the shared StubServer to the requested
 * path. It starts the download, waits until the download's info flow replays a last state of 100
 * percent, then compares the file byte for byte with a direct fetch of the same URL.
 */
package com.quanenor.ai.chat.download

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quanenor.ai.chat.testing.AppFlow
import com.quanenor.ai.chat.testing.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadFileManagerTest {

    @Test
    fun aDownloadLandsInItsFile() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // initApp sets the app's server property to the shared StubServer, so the URL built next
        // is served locally.
        StubBackend.initApp(app)
        val url = StubBackend.server.url() + "/files/roles/r1001/clip_1.mp4"
        val file = File(app.cacheDir, "clip_1.mp4")
        DownloadFileManager.downloadFile(url, file.path)
        // the last state, 100, is told once the file is in place
        AppFlow.await { DownloadFileManager.getDownloadInfoFlow(url).replayCache.lastOrNull()?.percent == 100 }
        // Fetching the URL a second time gives the expected bytes without writing them into the
        // test; a truncated or partial file makes the arrays differ.
        assertArrayEquals(URL(url).readBytes(), file.readBytes())
    }
}
