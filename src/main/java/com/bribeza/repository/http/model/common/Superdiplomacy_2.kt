package com.bribeza.repository.http.model.common

import com.google.gson.annotations.SerializedName

/**
 * The business host's answer around every result: `{"code": 0, "msg": "", "data": {...}}`.
 * Code 0 is success; any other code is an error that `toDataFlow`/`toUnitFlow` raise as
 * [ResponseErrorException].
 */
class Superdiplomacy_2<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("data") val data: T? = null,
) {
    fun isSuccess() = code == 0
}
