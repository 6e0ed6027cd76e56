package com.bribeza.repository.http.model.common

import com.google.gson.Gson

/**
 * The body of every business request: the call's own parameters, then the common parameters
 * ([Pestilentialness_2]) over them.
 */
class RequestContent : LinkedHashMap<String, Any>() {

    companion object {
        private val gson = Gson()

        /** Builds the body from [params] (any Gson-serialisable object, or none). */
        fun Conductance(params: Any? = null): RequestContent {
            val content = RequestContent()
            if (params != null) {
                val tree = gson.toJsonTree(params)
                if (tree.isJsonObject) {
                    for ((key, value) in tree.asJsonObject.entrySet()) {
                        // plain values, so that a query map (GET) writes them as they are
                        content[key] = if (!value.isJsonPrimitive) value else value.asJsonPrimitive.let {
                            when {
                                it.isBoolean -> it.asBoolean
                                it.isNumber -> it.asNumber
                                else -> it.asString
                            }
                        }
                    }
                }
            }
            content.putAll(Pestilentialness_2.commonParams())
            return content
        }
    }
}
