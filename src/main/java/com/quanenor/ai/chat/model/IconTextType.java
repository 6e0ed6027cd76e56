/*
 * Tags each constant with a fixed int type code from 0 to 3, read through getType.
 */
package com.quanenor.ai.chat.model;

public enum IconTextType {
    TypeNormal(0),
    TypeContent(1),
    TypeSwitch(2),
    TypeUnread(3);

    private final int type;

    IconTextType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
