package com.lanlevan.ambarella.enitity;

/**
 * Reply whose result is one text value.
 */
public class AResParam extends AResBase {
    public String param;

    public String getParam() {
        return param;
    }
}
