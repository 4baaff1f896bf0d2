// Stand-in for com.coder.ffmpeg's FFmpegCommand (native ffmpeg): runs the command line with the machine's ffmpeg
// (standin.ffmpeg.FFmpegProcess) on the calling thread, reporting start, progress, completion or ffmpeg's error.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.CommonCallBack;

import standin.ffmpeg.FFmpegProcess;

public class FFmpegCommand {
    public static void runCmd(String[] cmd, CommonCallBack callBack) {
        if (callBack != null) callBack.onStart();
        String error = FFmpegProcess.run(cmd, (progress, time) -> { if (callBack != null) callBack.onProgress(progress, time); });
        if (callBack == null) return;
        if (error == null) callBack.onComplete();
        else if (FFmpegProcess.CANCELLED.equals(error)) callBack.onCancel();
        else callBack.onError(-1, error);
    }
}
