// Stand-in for the vivo push SDK's pass-through message (outside service, not served); the stand-in never delivers one.
package com.vivo.push.model;

public class UnvarnishedMessage {
    private String message;

    public String getMessage() { return message; }
}
