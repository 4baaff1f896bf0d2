package com.lanlevan.dispatch.dispatcher.entity;

/**
 * getValue() is the text the camera takes for its power-save setting; valueOf() the menu text.
 */
public enum PowerOffEnum {
    POWER_OFF("off", "Off"),
    POWER_3MIN("3mins", "3min"),
    POWER_5MIN("5mins", "5min"),
    POWER_10MIN("10mins", "10min");

    private final String value;
    private final String text;

    PowerOffEnum(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public String valueOf() {
        return text;
    }
}
