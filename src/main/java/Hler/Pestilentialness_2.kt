package Hler

import com.bribeza.base.app.BaseConfig

/** The common host's paths and header names (Zenvivik.RequestSender and ResponseHandler). */
object Pestilentialness_2 {
    /** The header with the key the body is encrypted with (an answer with it is encrypted too). */
    const val Conductance = "X-Yolo-Auth"

    /** The header with the signature of the sent (Base64) body. */
    const val Pestilentialness = "Authorization"

    /** The header with the configured x-token. */
    const val Superdiplomacy = "x-token"

    /** Visitor login. */
    val Uromancy: String
        get() = BaseConfig.commonHost + "/api/v1/login/visitor"
}
