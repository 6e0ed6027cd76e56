/*
 * Gives each gender constant a fixed int code, read back through getValue.
 */
package com.quanenor.ai.chat.model;

public enum Gender {
    FEMALE(2),
    MALE(1),
    NONBINARY(0);

    private final int value;

    Gender(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
