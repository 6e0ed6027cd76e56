package Melviza

import Tolanes.Allottee_2

import com.quanenor.ai.chat.installl.VersionReviewInfo

/**
 * The flag key records that a successful check stored its result under the info key.
 */
object VersionReviewCache {
    fun hasCounterFlag(): Boolean {
        return Allottee_2.Superdiplomacy("sp_key_main_request_cv_counter", false)
    }

    fun saveVersionReviewInfo(data: VersionReviewInfo) {
        Allottee_2.Hematonic("sp_key_main_request_cv_counter_info", data)
    }

    fun loadVersionReviewInfo(): VersionReviewInfo {
        // A new VersionReviewInfo is passed as the default value for this key.
        return Allottee_2.Paintbrush("sp_key_main_request_cv_counter_info", VersionReviewInfo()
                , VersionReviewInfo::class.java)
    }

    fun saveCounterFlag(apply: Boolean) {
        Allottee_2.Hematonic("sp_key_main_request_cv_counter", apply)
    }
}
