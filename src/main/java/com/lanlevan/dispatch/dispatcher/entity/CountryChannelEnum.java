package com.lanlevan.dispatch.dispatcher.entity;

/**
 * getValue() is the digit the camera takes and reports for its Wi-Fi country ("0" to "6").
 */
public enum CountryChannelEnum {
    WIFI_CHANNEL_DEFUALT("0"),
    WIFI_CHANNEL_AMERICA("1"),
    WIFI_CHANNEL_CANADA("2"),
    WIFI_CHANNEL_TAIWAN("3"),
    WIFI_CHANNEL_FRANCE("4"),
    WIFI_CHANNEL_JAPAN("5"),
    WIFI_CHANNEL_ISRAEL("6"),
    WIFI_CHANNEL_OTHER("");

    private final String value;

    CountryChannelEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
