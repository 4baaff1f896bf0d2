package com.lanlevan.dispatch.dispatcher.entity;

/**
 * The text of each value is what the settings menu shows.
 */
public enum QualityEnum {
    PQ_HIGH("High"),
    PQ_MID("Middle"),
    PQ_LOW("Low");

    private final String value;

    QualityEnum(String value) {
        this.value = value;
    }

    public String valueOf() {
        return value;
    }
}
