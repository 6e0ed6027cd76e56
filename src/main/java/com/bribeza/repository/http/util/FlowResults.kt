package com.bribeza.repository.http.util

import com.bribeza.repository.http.model.common.ResponseErrorException
import com.bribeza.repository.http.model.common.Superdiplomacy_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** toDataFlow: the data of a successful answer; an error code is thrown as [ResponseErrorException]. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<Superdiplomacy_2<T>>.Pestilentialness(): Flow<T> = map { response ->
    if (!response.isSuccess()) throw ResponseErrorException(response.code, response.msg)
    response.data as T
}

/** toUnitFlow: Unit for a successful answer; an error code is thrown as [ResponseErrorException]. */
fun <T> Flow<Superdiplomacy_2<T>>.Conductance(): Flow<Unit> = map { response ->
    if (!response.isSuccess()) throw ResponseErrorException(response.code, response.msg)
}
