package com.lanlevan.dispatch.dispatcher.entity;

/**
 * The camera's access point band. commandOf() is the channel the camera is set to; channels above
 * 14 are in the 5 GHz band.
 */
public enum WifiFreqEnum {
    FREQ_2_4(6, "2.4G"),
    FREQ_5(149, "5G");

    private final int channel;
    private final String value;

    WifiFreqEnum(int channel, String value) {
        this.channel = channel;
        this.value = value;
    }

    public int commandOf() {
        return channel;
    }

    public String valueOf() {
        return value;
    }

    public static WifiFreqEnum toWifiFreqEnum(int channel) {
        return channel > 14 ? FREQ_5 : FREQ_2_4;
    }
}
