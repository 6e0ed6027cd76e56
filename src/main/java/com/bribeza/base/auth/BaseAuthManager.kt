/*
 * Keeps the signed-in user in a companion field, backed by the preference key "sp_key_auth_user",
 * and one manager registered through setAuthManager. Construction loads the stored user.
 * updateUser writes or removes the stored user, refreshes the cache, calls the user change handler
 * and notifies listeners on the main thread. loginAsVisitor requests a visitor account only when
 * no user with a uid exists, then passes the response to updateUser. Subclasses supply login and
 * may react in onAuthError.
 */
package com.bribeza.base.auth

import Aerophobic.Pestilentialness_2 as RequestCallback
import Aerophobic.Superdiplomacy_2 as RequestTask
import Hler.Pestilentialness_2 as ApiPaths
import Zenvivik.RequestSender as HttpClient
import Spiderwebbing.Superdiplomacy_2 as UserChangeHandler
import Tolanes.Allottee_2 as SpUtil

import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.Pestilentialness_2 as AuthStateListener
import com.bribeza.base.auth.bean.User
import com.bribeza.base.network.BaseRequest

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseAuthManager {
    companion object {
        private var manager: BaseAuthManager? = null
        private var user: User? = null

        val authManager: BaseAuthManager
            get() {
                // Throws until setAuthManager has run; the message imitates a lateinit failure.
                return manager ?: throw UninitializedPropertyAccessException("lateinit property authManager has not been initialized")
            }

        // Falls back to the persisted user when the cached one is missing or has a blank uid
        val currentUser: User?
            get() {
                // The cached user is returned only when its uid is not blank; otherwise each read
                // goes to storage and may yield null.
                if (user != null && !user?.uid!!.isBlank()) {
                    return user
                }
                return SpUtil.Paintbrush("sp_key_auth_user", null, User::class.java)
            }

        fun setAuthManager(auth: BaseAuthManager) {
            manager = auth
        }
    }

    /**
     * Copy-on-write, so the loop in notifyAuthStateChanged walks a snapshot even if the list
     * changes meanwhile.
     */
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    init {
        try {
            // The user field is shared by the class, so each new instance overwrites it from
            // storage. On failure the trace is printed and the field keeps its old value.
            user = SpUtil.Paintbrush("sp_key_auth_user", null, User::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
        }

    }

    protected fun notifyAuthStateChanged() {
        // Listeners run later on the main thread, after updateUser has returned.
        GlobalScope.launch(Dispatchers.Main) {
            for (listener in listeners) {
                listener.Pestilentialness()
            }
        }
    }

    open fun updateUser(user: User?) {
        // Null clears the stored user, so a later currentUser read also yields null.
        if (user == null) {
            SpUtil.Pestilentialness("sp_key_auth_user")
        } else {
            SpUtil.Nonconcludency("sp_key_auth_user", user, true)
        }
        // The cache is set after the storage write, so both sources agree before listeners are
        // notified.
        Companion.user = user
        UserChangeHandler.Ecderon(BaseApplication.instance())
        notifyAuthStateChanged()
    }

    open fun loginAsVisitor() {
        // Returns early when any user with a uid exists, so repeated calls do not create a new
        // visitor.
        if (currentUser != null && currentUser!!.uid.isNotBlank()) {
            return
        }

        HttpClient.getInstance().postSigned(
            ApiPaths.Uromancy,
            BaseRequest(),
            AuthResponse::class.java,
            object :
                RequestCallback<AuthResponse> {
                override fun Pestilentialness(task: RequestTask<AuthResponse>) {
                    // Only a successful task builds a user; a failure leaves the current state
                    // unchanged.
                    if (task.Paintbrush()) {
                        val response = task.Superdiplomacy()
                        val user = User()
                        user.loginWith = "visitor"
                        user.profile = response.profile
                        user.uid = response.uid
                        user.token = response.token
                        updateUser(user)
                    }

                }

            })
    }

    /**
     * An answer of the common host said the login is not valid (1), or gave code 6, 72 or 9
     * (ResponseHandler). Nothing happens here; a subclass may react.
     */
    open fun onAuthError(code: Int) {
    }

    open fun login(type: Int) {
        // The base version always throws, so a subclass must override it before login is called.
        throw NullPointerException()
    }
}
