package com.lanlevan.dispatch.dispatcher.entity;

/**
 * The text of each value is what the settings menu shows.
 */
public enum FrequencyEnum {
    FR_50HZ("50Hz"),
    FR_60HZ("60Hz");

    private final String value;

    FrequencyEnum(String value) {
        this.value = value;
    }

    public String valueOf() {
        return value;
    }
}
