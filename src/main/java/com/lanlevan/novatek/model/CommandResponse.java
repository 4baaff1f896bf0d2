package com.lanlevan.novatek.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Status reply of a camera command; a non-zero status marks a failure.
 */
@Root(name = "Function")
public class CommandResponse {
    /**
     * Zero means success; any other value is delivered through onError.
     */
    @Element(name = "Status")
    public int status;
    /**
     * Becomes the callback's cmd when the reply only parses as a bare status.
     */
    @Element(name = "Cmd")
    public int cmd;
}
