package com.lanlevan.ambarella.enitity;

/**
 * Common part of every camera reply: the command it answers and its result code (0 is success).
 */
public class AResBase {
    public int rval;
    public int msg_id;

    public int getRval() {
        return rval;
    }
}
