/*
 * A SurfaceView that adds only getSurfaceHolder, which returns the view's own holder, so callers
 * can reach the surface for camera preview output.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 相机预览画面
 */
public class CameraSurfaceView extends SurfaceView {

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceHolder getSurfaceHolder() {
        return getHolder();
    }
}
