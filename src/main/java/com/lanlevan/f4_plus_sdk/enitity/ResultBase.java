/*
 * Fields every reply carries: its result code and the message id it answers.
 */
package com.lanlevan.f4_plus_sdk.enitity;

public class ResultBase {
    public int rval;
    public int msg_id;
}
