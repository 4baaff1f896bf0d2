package com.lanlevan.dispatch.dispatcher.entity;

/**
 * The text of each value is what the settings menu shows.
 */
public enum ExposureEnum {
    EV_N2("-2.0"),
    EV_N1("-1.0"),
    EV_0("0.0"),
    EV_P1("+1.0"),
    EV_P2("+2.0");

    private final String value;

    ExposureEnum(String value) {
        this.value = value;
    }

    public String valueOf() {
        return value;
    }
}
