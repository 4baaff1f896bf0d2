package com.lanlevan.dispatch.dispatcher.entity;

/**
 * The text of each value is what the settings menu shows.
 */
public enum TimelapseEnum {
    TIMELAPSE_OFF("Off"),
    TIMELAPSE_1S("1s"),
    TIMELAPSE_5S("5s"),
    TIMELAPSE_10S("10s"),
    TIMELAPSE_30S("30s"),
    TIMELAPSE_60S("60s");

    private final String value;

    TimelapseEnum(String value) {
        this.value = value;
    }

    public String valueOf() {
        return value;
    }
}
