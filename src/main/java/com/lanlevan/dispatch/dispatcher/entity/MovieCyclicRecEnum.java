package com.lanlevan.dispatch.dispatcher.entity;

/**
 * The text of each value is what the settings menu shows.
 */
public enum MovieCyclicRecEnum {
    MOVIE_CYCLICREC_3MIN("3min"),
    MOVIE_CYCLICREC_5MIN("5min"),
    MOVIE_CYCLICREC_10MIN("10min");

    private final String value;

    MovieCyclicRecEnum(String value) {
        this.value = value;
    }

    public String valueOf() {
        return value;
    }
}
