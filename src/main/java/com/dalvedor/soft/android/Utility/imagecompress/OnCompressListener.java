/*
 * ImageCompress.launch calls onStart, then either onSuccess with the new file or onError with the
 * source path.
 */
package com.dalvedor.soft.android.Utility.imagecompress;

public interface OnCompressListener {

    void onStart();

    void onSuccess(String newPath);

    void onError(String path);
}
