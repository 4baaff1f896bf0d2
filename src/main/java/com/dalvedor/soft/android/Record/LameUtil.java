package com.dalvedor.soft.android.Record;

/**
 * No handle is passed to these native calls, so they act on the encoder held on the native side.
 * Call init before encode or flush, and close when done.
 */
public class LameUtil {
    static {
        // Runs on first use of the class. A missing library throws UnsatisfiedLinkError.
        System.loadLibrary("foowwMp3lame");
    }

    /**
     * 初始化lame
     *
     * @param inSamplerate  采样率
     * @param inChannel     通道
     * @param outSamplerate 输出采样率
     * @param outBitrate    比特率
     * @param quality       质量
     */
    public static native void init(int inSamplerate, int inChannel, int outSamplerate,
                                   int outBitrate, int quality);

    /**
     * 编码 short[] -> byte[]的 .mp3数据
     *
     * @param buffer_l    left channel
     * @param buffer_r    right channel
     * @param samples     每个通道读取的数据长度
     * @param mp3buf      编码输出的byte数组
     * @return            编码后的数据长度。
     */
    public static native int encode(short[] buffer_l, short[] buffer_r,
                                                          int samples, byte[] mp3buf);

    /**
     * 录制结束, 将剩余的数据冲进 mp3buf
     *
     * @param mp3buf byte array
     * @return 冲出来的数据长度
     */
    public static native int flush(byte[] mp3buf);

    /**
     * 结束编码并释放资源
     */
    public static native void close();
}
