/*
 * Simple XML maps a Function element's Cmd and Status children onto these two ints.
 */
package com.lanlevan.sp800.function;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 功能:XML Message
 */
@Root(name = "Function")
public class FunctionMessage {
    @Element(name = "Cmd")
    public int cmd;
    @Element(name = "Status")
    public int status;
}
