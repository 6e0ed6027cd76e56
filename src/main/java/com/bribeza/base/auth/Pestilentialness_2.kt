package com.bribeza.base.auth

/** Told (on the main thread) when the logged-in user changes. */
fun interface Pestilentialness_2 {
    fun Pestilentialness()
}
