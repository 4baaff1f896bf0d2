// Stand-in for the vivo push SDK's notification message (outside service, not served); the SDK fills it from a tapped
// notification (a test does with setSkipContent).
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String skipContent;

    public String getSkipContent() { return skipContent; }

    public void setSkipContent(String skipContent) { this.skipContent = skipContent; }
}
