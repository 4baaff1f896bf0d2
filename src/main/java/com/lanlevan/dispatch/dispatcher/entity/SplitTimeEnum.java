/*
 * Recording split lengths of three, five or ten minutes.
 */
package com.lanlevan.dispatch.dispatcher.entity;

public enum SplitTimeEnum {
    SPLIT_3MIN, SPLIT_5MIN, SPLIT_10MIN
}
