/*
 * Extension that returns false for any ChatSignResponse; JvmName exposes it to Java as
 * ChatSignResponseKt.
 */
@file:JvmName("ChatSignResponseKt")

package com.quanenor.ai.chat.data.response

fun ChatSignResponse.isNewUser(): Boolean = false
