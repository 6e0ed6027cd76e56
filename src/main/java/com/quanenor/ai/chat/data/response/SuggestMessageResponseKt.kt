/*
 * Appends another SuggestMessage's lists onto this one, keeping existing entries and duplicates.
 */
@file:JvmName("SuggestMessageResponseKt")

package com.quanenor.ai.chat.data.response

fun SuggestMessage.copy(source: SuggestMessage) {
    one.addAll(source.one)
    two.addAll(source.two)
}
