/*
 * Returns a random UUID as 32 hex characters without dashes.
 */
package com.quanenor.ai.chat.ui.chat.manager

import java.util.UUID

object ChatIdGenerator {

    fun generate(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
