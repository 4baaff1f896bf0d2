/*
 * Holder for the Cmd, Status and Value read from one parsed XML reply.
 */
package com.belnofen.libimage.base;

public class BaseFunction {
    /**
     * Cmd and Status read 0, and Value reads null, until a matching tag sets them.
     */
    public int Cmd = 0;
    public int Status = 0;
    public String Value;

    public int getCmd() {
        return Cmd;
    }

    public int getStatus() {
        return Status;
    }

    public String getValue() {
        return Value;
    }

    public void setCmd(int cmd) {
        Cmd = cmd;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setValue(String value) {
        Value = value;
    }
}
