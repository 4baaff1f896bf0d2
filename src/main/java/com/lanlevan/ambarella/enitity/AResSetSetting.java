package com.lanlevan.ambarella.enitity;

/**
 * Reply to a set setting: the setting's name and the value the camera now holds.
 */
public class AResSetSetting extends AResParam {
    public String type;
}
