package com.lanlevan.dispatch.dispatcher.entity;

/**
 * The text of each value is what the settings menu shows.
 */
public enum VideoResolutionEnum {
    RESOLUTION_AVALID(""),
    RESOLUTION_3040_1520_30P("3040x1520 30P"),
    RESOLUTION_2048_1024_30P("2048x1024 30P"),
    RESOLUTION_1440_720_30P("1440x720 30P");

    private final String value;

    VideoResolutionEnum(String value) {
        this.value = value;
    }

    public String valueOf() {
        return value;
    }
}
