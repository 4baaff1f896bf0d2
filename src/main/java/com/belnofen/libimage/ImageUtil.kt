package com.belnofen.libimage

class ImageUtil {
    /**
     * 合并图片
     */
    external fun nativeImageToJpeg(mJpegFile1: String, mJpegFile2: String,
                                    mMapsPath: String, mSavePath: String): Int

    companion object{
        /**
         * Loads the native library when the class is first initialized, so the external method
         * resolves before any call.
         */
        init {
            System.loadLibrary("native-lib")
        }
    }
}
