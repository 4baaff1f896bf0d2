package com.lanlevan.dispatch.dispatcher.entity;

/**
 * The text of each value is what the settings menu shows.
 */
public enum WBEnum {
    WB_AUTO("Auto"),
    WB_DAYLIGHT("Daylight"),
    WB_CLOUDY("Cloudy"),
    WB_TUNGSTEN("Tungsten"),
    WB_FLUORESCENT("Fluorescent");

    private final String value;

    WBEnum(String value) {
        this.value = value;
    }

    public String valueOf() {
        return value;
    }
}
