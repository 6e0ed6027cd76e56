/*
 * Enumerates four like and favorite actions, each with a fixed integer code returned by getValue.
 */
package com.quanenor.ai.chat.data.request;

public enum RoleAction {
    LIKE(1),
    FAVORITE(2),
    CANCEL_LIKE(3),
    CANCEL_FAVORITE(4);

    private final int value;

    RoleAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
