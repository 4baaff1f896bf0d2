/*
 * Maps a command string to its HZCameraEvent, with kUnknown when none matches, and turns bytes
 * into UTF-8 text.
 */
package com.bralelor.camera.library.common;

import com.bralelor.camera.library.cameramanager.HZCameraEvent;

import java.nio.charset.Charset;

public class ProtocolUtils {

    public static HZCameraEvent toEvent(String command) {
        // The first constant in declaration order whose command matches wins.
        for (HZCameraEvent event : HZCameraEvent.values()) {
            if (event.getCommand().equals(command)) {
                return event;
            }
        }
        return HZCameraEvent.kUnknown;
    }

    public static String decodeText(byte[] data) {
        return new String(data, Charset.forName("utf-8"));
    }
}
