/*
 * Reply to get device info. Gson fills the snake_case fields by their JSON names, and the getters
 * return them unchanged.
 */
package com.lanlevan.ambarella.enitity;

public class AResDeviceInfo extends AResBase {
    public String machine_id;
    public String fw_version;
    public String fw_build_version;

    public String getMachine_id() {
        return machine_id;
    }

    public String getFw_version() {
        return fw_version;
    }

    public String getFw_build_version() {
        return fw_build_version;
    }
}
