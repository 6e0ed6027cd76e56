package Unpropagated

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Lets a service method return `Flow<T>`: each collection runs the call once (on the IO
 * dispatcher) and emits the body. A non-2xx answer is thrown as [HttpException].
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        return BodyFlowAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class BodyFlowAdapter<T : Any>(private val type: Type) : CallAdapter<T, Flow<T>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<T>): Flow<T> = flow {
            val response = call.clone().execute()
            val body = response.body()
            if (!response.isSuccessful || body == null) throw HttpException(response)
            emit(body)
        }.flowOn(Dispatchers.IO)
    }
}
