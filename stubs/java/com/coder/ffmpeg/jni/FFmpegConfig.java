// Stand-in for com.coder.ffmpeg's FFmpegConfig (native ffmpeg, not served): there is no native library to
// hand the font folder to, so it is ignored.
package com.coder.ffmpeg.jni;

import android.content.Context;

import java.util.Map;

public class FFmpegConfig {
    public static void setFontDir(Context context, String fontDir, Map<String, String> fontNames) {}
}
