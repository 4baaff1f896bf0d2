/*
 * States a memory card can report: normal, absent, error or full.
 */
package com.lanlevan.dispatch.dispatcher.entity;

public enum SdcardStateEnum {
    SDCARD_NORMAL, SDCARD_NONE, SDCARD_ERROR, SDCARD_FULL
}
