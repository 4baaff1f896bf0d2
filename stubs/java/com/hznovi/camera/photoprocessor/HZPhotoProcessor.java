// Stand-in for the hznovi panorama stitcher (camera SDK with native code, not served): stitching is native and
// not included, so every request reports onStitchFailed (on the main thread).
package com.hznovi.camera.photoprocessor;

import android.os.Handler;
import android.os.Looper;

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
        if (result != null) main.post(() -> result.onStitchFailed(-1));
    }
}
