package com.bribeza.iap.listener

/** A listener of IapVipStatusHelper (verification finished: success; server code). */
fun interface Pestilentialness_2<T> {
    fun Pestilentialness(vararg values: T)
}
