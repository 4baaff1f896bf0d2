// Stand-in for the hznovi panorama stitcher (camera SDK with native code, not served): the turns of a photo that the
// camera's download put in its folder (0.jpg, 1.jpg, ...) are joined side by side by the machine's ffmpeg
// (standin.ffmpeg.FFmpegProcess) into mosaic_8k.jpg there, where the camera's album looks for it; the lenses' projection
// is native and not done here. It runs on a thread of its own and answers on the main thread: ffmpeg's progress, then
// onStitchSucceed with the joined picture's path, or onStitchFailed(-1) where the folder holds no turns or ffmpeg fails.
package com.hznovi.camera.photoprocessor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import standin.ffmpeg.FFmpegProcess;

public class HZPhotoProcessor {
    private static final HZPhotoProcessor INSTANCE = new HZPhotoProcessor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface IProcessorStitchPhotoResult {
        void onStitchSucceed(String path);
        void onStitchProgress(int percent);
        void onStitchFailed(int errorCode);
    }

    public static HZPhotoProcessor sharedProcessor() { return INSTANCE; }

    public void genPanoramaPhoto(String path, IProcessorStitchPhotoResult result) {
        new Thread(() -> {
            File dir = new File(path);
            File[] turns = dir.listFiles((d, name) -> name.matches("\\d+\\.jpg"));
            File panorama = new File(dir, "mosaic_8k.jpg");
            String error = "no turns";
            if (turns != null && turns.length > 0) {
                Arrays.sort(turns, Comparator.comparingInt(f -> Integer.parseInt(f.getName().replace(".jpg", ""))));
                List<String> cmd = new ArrayList<>(Arrays.asList("-y"));
                for (File turn : turns) cmd.addAll(Arrays.asList("-i", turn.getPath()));
                if (turns.length > 1) cmd.addAll(Arrays.asList("-filter_complex", "hstack=inputs=" + turns.length));
                cmd.addAll(Arrays.asList("-frames:v", "1", "-update", "1", "-q:v", "2", panorama.getPath()));
                error = FFmpegProcess.run(cmd.toArray(new String[0]), (percent, timeUs) -> {
                    if (result != null) main.post(() -> result.onStitchProgress(percent));
                });
            }
            if (result == null) return;
            if (error == null) main.post(() -> result.onStitchSucceed(panorama.getPath()));
            else main.post(() -> result.onStitchFailed(-1));
        }, "HZPhotoProcessor").start();
    }
}
