package com.lanlevan.dispatch.dispatcher.entity;

/**
 * The text of each value is what the settings menu shows.
 */
public enum IsoEnum {
    ISO_AUTO("Auto"),
    ISO_100("100"),
    ISO_200("200"),
    ISO_400("400"),
    ISO_800("800"),
    ISO_1600("1600");

    private final String value;

    IsoEnum(String value) {
        this.value = value;
    }

    public String valueOf() {
        return value;
    }
}
