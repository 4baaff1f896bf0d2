package com.lanlevan.dispatch.dispatcher.entity;

/**
 * The text of each value is what the settings menu shows.
 */
public enum PhotoResolutionEnum {
    RESOLUTION_AVALID(""),
    RESOLUTION_3040_1520("3040x1520"),
    RESOLUTION_2048_1024("2048x1024");

    private final String value;

    PhotoResolutionEnum(String value) {
        this.value = value;
    }

    public String valueOf() {
        return value;
    }
}
