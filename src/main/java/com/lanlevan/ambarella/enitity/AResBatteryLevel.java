package com.lanlevan.ambarella.enitity;

import com.lanlevan.ambarella.type.EnumPowerSource;

/**
 * Reply to get battery level: the level in percent and whether the camera runs on its adapter.
 */
public class AResBatteryLevel extends AResBase {
    public int param;
    public EnumPowerSource type;

    public int getBatteryLevel() {
        return param;
    }

    public EnumPowerSource getPowerSource() {
        return type;
    }
}
