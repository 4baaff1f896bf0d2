package com.bralelor.camera.library.protocol;

/**
 * A reply on the command channel. TYPE_DISCONNECTED stands for the reply a pending command gets
 * when the connection drops; TYPE_JSON replies are JsonReply.
 */
public class CommandReply implements Message.Response {
    public static final int TYPE_DISCONNECTED = 0;
    public static final int TYPE_JSON = 5;
    private final String command;
    private final int type;

    public CommandReply(String command, int type) {
        this.command = command;
        this.type = type;
    }

    @Override
    public String getCommand() {
        return command;
    }

    public int getType() {
        return type;
    }
}
