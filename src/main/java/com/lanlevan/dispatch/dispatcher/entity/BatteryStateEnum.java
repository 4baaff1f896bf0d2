/*
 * Charging state carried by a battery reading.
 */
package com.lanlevan.dispatch.dispatcher.entity;

public enum BatteryStateEnum {
    BATTERY_CHARGE, BATTERY_NOT_CHARGE
}
