package com.lanlevan.ambarella.enitity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reply to get all settings: one map per setting, from its name to its value.
 */
public class AResAllSetting extends AResBase {
    public ArrayList<Map<String, String>> param;

    public List<Map<String, String>> getAllSettings() {
        return param != null ? param : new ArrayList<Map<String, String>>();
    }
}
