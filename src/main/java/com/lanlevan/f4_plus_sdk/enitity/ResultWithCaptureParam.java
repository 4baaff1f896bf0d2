package com.lanlevan.f4_plus_sdk.enitity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to a capture: one photo per lens, each with its path on the camera.
 */
public class ResultWithCaptureParam extends ResultBase {
    public List<CaptureParam> param = new ArrayList<>();

    public List<CaptureParam> getParam() {
        return param;
    }

    public static class CaptureParam {
        public String path;

        public String getPath() {
            return path;
        }
    }
}
