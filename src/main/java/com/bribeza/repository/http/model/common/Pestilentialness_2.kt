package com.bribeza.repository.http.model.common

/**
 * The common request parameters: the Application registers one provider (uid, token, locale, utm
 * fields, apk signature, review flag), and every [RequestContent] adds what it gives at that moment.
 */
object Pestilentialness_2 {

    /** Gives the common parameters; called again for every request. */
    interface Pestilentialness_3 {
        fun Pestilentialness(): MutableMap<String, Any>?
    }

    @Volatile
    private var provider: Pestilentialness_3? = null

    /** Registers the provider (the Application does this once at start). */
    fun Conductance(provider: Pestilentialness_3) {
        this.provider = provider
    }

    /** The common parameters now, empty when no provider is registered. */
    fun commonParams(): Map<String, Any> = provider?.Pestilentialness() ?: emptyMap()
}
