/*
 * Levels of the G-sensor setting, from off to high.
 */
package com.lanlevan.dispatch.dispatcher.entity;

public enum GsensorEnum {
    GSENSOR_OFF, GSENSOR_LOW, GSENSOR_MID, GSENSOR_HIGH
}
