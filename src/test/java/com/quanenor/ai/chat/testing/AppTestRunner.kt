package com.quanenor.ai.chat.testing

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubserver.StubServer
import java.lang.reflect.Method

/**
 * Runs a test in the real app (the manifest's Application) with the stand-in server started
 * before the app, so the app's hosts point at it. The server's classes are shared with the test,
 * so `StubServer.shared()` is the same server on both sides.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        StubServer.shared()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubserver.")
            .build()

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = Host::class.java

    /**
     * The host's part that Robolectric leaves out: the manifest's content providers are created
     * before the first screen, as Android does (androidx.startup's starts ProcessLifecycleOwner,
     * whose ON_START the Application observes).
     */
    class Host : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            val app = RuntimeEnvironment.getApplication()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>)
            }
        }

        /** The next test is a new process: androidx.startup and ProcessLifecycleOwner (statics of the sandbox) start afresh. */
        override fun afterTest(method: Method) {
            super.afterTest(method)
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            val owner = ProcessLifecycleOwner.get()
            fun set(name: String, value: Any) =
                ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
            mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true,
                "registry" to LifecycleRegistry(owner)).forEach { (name, value) -> set(name, value) }
        }
    }
}
