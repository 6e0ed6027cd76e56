package Personificator

import com.bribeza.base.auth.BaseAuthManager

/**
 * The app's auth manager (registered with BaseAuthManager.setAuthManager at start): logs in as a
 * visitor, and after an invalid-login answer (code 1) drops the user and logs in again.
 */
class Pestilentialness_2 private constructor() : BaseAuthManager() {

    override fun login(type: Int) {
        loginAsVisitor()
    }

    override fun onAuthError(code: Int) {
        if (code == 1) {
            updateUser(null)
            loginAsVisitor()
        }
    }

    companion object {
        private val instance by lazy { Pestilentialness_2() }

        /** The single instance. */
        fun Hematonic(): Pestilentialness_2 = instance
    }
}
