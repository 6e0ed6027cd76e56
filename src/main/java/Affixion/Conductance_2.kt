/*
 * Logs one Firebase Analytics event, iap_purchase, for a verified purchase, carrying its type,
 * product id, order id and a display price read from the product's Play details.
 */
package Affixion

import android.content.Context
import android.os.Bundle
import com.android.billingclient.api.ProductDetails
import com.google.firebase.analytics.FirebaseAnalytics

/** The revenue event of a purchase the server verified, logged to Firebase Analytics. */
object Conductance_2 {

    fun Superdiplomacy(context: Context, type: String, productDetails: ProductDetails, productId: String, orderId: String) {
        // The first pricing phase of the first subscription offer wins, else the one-time offer's
        // price; with neither, price is logged empty.
        val price = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            ?: productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        val params = Bundle().apply {
            putString("type", type)
            putString("product_id", productId)
            putString("order_id", orderId)
            putString("price", price)
        }
        FirebaseAnalytics.getInstance(context).logEvent("iap_purchase", params)
    }
}
