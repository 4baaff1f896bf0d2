/*
 * Parses a preview stream description. The text before '?' becomes the codec, and the W, H, BR and
 * FPS pairs of the query set width, height, bitrate and frame rate.
 */
package com.dalvedor.vrcamera.iJoy.bean;

/**
 * A preview stream setting as the camera reports it, e.g. "MJPG?W=1920&H=960&BR=5000000&FPS=30".
 */
public class StreamInfo {
    public String mediaCodecType = "";
    public int width;
    public int height;
    public int bitrate;
    /**
     * Stays 30 unless the text gives a readable FPS. Width, height and bitrate stay 0 when absent.
     */
    public int fps = 30;

    public static StreamInfo convertToStreamInfo(String text) {
        StreamInfo info = new StreamInfo();
        int query = text.indexOf('?');
        // Without '?', the whole text is the codec and no number is set.
        info.mediaCodecType = query < 0 ? text : text.substring(0, query);
        if (query >= 0) {
            for (String pair : text.substring(query + 1).split("&")) {
                String[] kv = pair.split("=");
                // Pairs such as "W" or "W=1=2" are skipped.
                if (kv.length != 2) {
                    continue;
                }
                try {
                    // A value that isn't an integer is ignored, and unknown keys fall through the
                    // switch, so neither ends the parse.
                    int value = Integer.parseInt(kv[1].trim());
                    switch (kv[0].trim()) {
                        case "W":
                            info.width = value;
                            break;
                        case "H":
                            info.height = value;
                            break;
                        case "BR":
                            info.bitrate = value;
                            break;
                        case "FPS":
                            info.fps = value;
                            break;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return info;
    }
}
