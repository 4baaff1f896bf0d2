// Stand-in for the vivo push SDK's notification message (outside service, not served); the stand-in never delivers one.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String skipContent;

    public String getSkipContent() { return skipContent; }
}
