/*
 * Constants for a result code and the extra names carrying key status, count and description.
 */
package com.dalvedor.soft.android.keymanagement.common;

public class KeyResult {

    public static final int RESULT_OK = 0x56;
    public static final String KEY_STATUS = "keyStatus";
    public static final String KEY_COUNT = "keyCount";
    public static final String KEY_DESCRIPTION = "keyDescription";
}
