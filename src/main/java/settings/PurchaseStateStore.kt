package settings

import Tolanes.Allottee_2

/**
 * Whether a Play purchase is waiting for the server's verification. IapManager sets it when Play
 * reports a purchase; IapVipStatusHelper clears it when the server settles the order, and the
 * paywall when it leaves after a verified purchase.
 */
object PurchaseStateStore {
    const val KEY_PENDING = "sp_iap_notify_status"

    fun setPending(pending: Boolean) {
        Allottee_2.Hematonic(KEY_PENDING, pending)
    }
}
