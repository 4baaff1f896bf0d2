/*
 * A battery reading: a level and a charging state.
 */
package com.lanlevan.dispatch.dispatcher.entity;

public class BatteryEntity {
    public int batteryValue;
    public BatteryStateEnum stateEnum;
}
