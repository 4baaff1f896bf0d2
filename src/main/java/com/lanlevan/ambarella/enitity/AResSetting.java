package com.lanlevan.ambarella.enitity;

/**
 * Reply to a get setting: the setting's name and its current value.
 */
public class AResSetting extends AResParam {
    public String type;
}
