package com.bribeza.iap.server.request

import com.bribeza.base.network.BaseRequest

/**
 * The body of a purchase verification (`{commonHost}/pay/gp`): the product, Play's purchase
 * token, the price shown, Play's order id and the type (0 subscription, 1 one-time purchase),
 * with the paywall's entrance and extra params. RequestSender adds the device and user fields.
 */
class VerifySubRequest(
    val product_id: String,
    val iap_token: String,
    val price: String,
    val order_id: String,
    val type: Int
) : BaseRequest() {
    var entrance: String = ""
    val extraParams: HashMap<String, String> = HashMap()
}
