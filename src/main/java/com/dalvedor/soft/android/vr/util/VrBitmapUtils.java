package com.dalvedor.soft.android.vr.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * VR图片缩略图工具
 */
public class VrBitmapUtils {

    /**
     * 从图片中间截取正方形，缩放为 size×size 后以JPEG保存到 path（父目录不存在时创建）。
     * bitmap 为空时什么也不做。
     */
    public static boolean saveAsSquarePicture(Bitmap bitmap, int size, String path) {
        if (bitmap == null) {
            return false;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        Bitmap scaled = Bitmap.createScaledBitmap(square, size, size, true);
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (square != bitmap) {
                square.recycle();
            }
            if (scaled != square && scaled != bitmap) {
                scaled.recycle();
            }
        }
    }
}
