/*
 * Declares one no-argument callback, activityMethod, for implementers to supply.
 */
package com.dalvedor.module.biz.house.list.main;

public interface ActivityCallback {

     void activityMethod();
}
