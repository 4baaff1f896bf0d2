/*
 * Chooses which figure get space asks for; key is sent as type.
 */
package com.lanlevan.ambarella.type;

public enum EnumSpace {
    TOTAL("total"),
    FREE("free");

    public final String key;

    EnumSpace(String key) {
        this.key = key;
    }
}
