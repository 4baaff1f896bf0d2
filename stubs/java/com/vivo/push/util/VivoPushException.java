// Stand-in for the vivo push SDK's exception (outside service, not served).
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) { super(message); }
}
