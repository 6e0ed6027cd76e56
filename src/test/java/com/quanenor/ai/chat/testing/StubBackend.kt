package com.quanenor.ai.chat.testing

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.app.BaseConfig
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.repository.http.model.common.Pestilentialness_2 as CommonParams
import com.quanenor.ai.base.util.LocaleHelper
import com.bytejourney.and.whisper.R
import stubserver.StubServer

/**
 * The stand-in server for tests: one per test JVM on a free loopback port, with the app's hosts
 * pointed at it, and what the Application does at start for the http and auth modules.
 */
object StubBackend {
    val server: StubServer by lazy { StubServer.shared() }

    fun initApp(app: Application) {
        System.setProperty(Investigator.Conductance_2.SERVER_URL_PROPERTY, server.url())
        Utils.init(app)
        BaseApplication.attach(app)
        Tolanes.Allottee_2.Uromancy(app)
        val host = Investigator.Conductance_2
        BaseConfig.init("AES_KEY_PLACEHOLDER", "AES_KEY_PLACEHOLDER", "SIGN_KEY_PLACEHOLDER", R.raw.gpt, R.raw.gpt_common,
            host.Superdiplomacy(), host.Pestilentialness(), "", R.raw.chat_fb, false)
        Jejuna.Paintbrush_2.Allottee("AES_KEY_PLACEHOLDER", host.Conductance(), "AES_KEY_PLACEHOLDER", R.raw.gpt,
            host.Pestilentialness(), "SIGN_KEY_PLACEHOLDER", R.raw.gpt_common)
        BaseAuthManager.setAuthManager(Personificator.Pestilentialness_2.Hematonic())
        CommonParams.Conductance(object : CommonParams.Pestilentialness_3 {
            override fun Pestilentialness(): MutableMap<String, Any> {
                val user = BaseAuthManager.currentUser
                return mutableMapOf<String, Any>("uid" to (user?.uid ?: ""), "token" to (user?.token ?: ""), "locale" to LocaleHelper.currentLanguage())
                    .mapValues { (_, v) -> if (v == "") "empty" else v }.toMutableMap()
            }
        })
    }

    /** Logs in as a visitor, as the app does at start, unless a user is logged in. */
    fun loginAsVisitor() {
        BaseAuthManager.authManager.loginAsVisitor()
        AppFlow.await { !BaseAuthManager.currentUser?.uid.isNullOrEmpty() }
    }
}
