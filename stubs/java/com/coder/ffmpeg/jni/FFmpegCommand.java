// Stand-in for com.coder.ffmpeg's FFmpegCommand (native ffmpeg, not served): the work is native and not
// included, so every command reports an error to its callback.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.CommonCallBack;

public class FFmpegCommand {
    public static void runCmd(String[] cmd, CommonCallBack callBack) {
        if (callBack != null) callBack.onError(-1, "ffmpeg is not available: the native library is not included");
    }
}
