/*
 * Gson maps the reply's "adapter" or "battery" text to these constants.
 */
package com.lanlevan.ambarella.type;

import com.google.gson.annotations.SerializedName;

public enum EnumPowerSource {
    @SerializedName("adapter")
    ADAPTER,
    @SerializedName("battery")
    BATTERY
}
