/*
 * Records microphone PCM on a background thread and writes it through LameUtil into recordFile as
 * mp3. start opens the file and sets up AudioRecord and the encoder. The thread then loops read,
 * calcVolume, encode and write while isRecording holds. stop only clears that flag, and the thread
 * itself flushes the encoder, closes the file and releases both. A later start waits for the
 * previous thread, so one recording's resources are freed before the next is set up.
 */
package com.dalvedor.soft.android.Record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * 录音并用 LAME 直接编码为 mp3 文件（单声道 44.1kHz，32kbps）。录音在独立线程中进行，
 * getRealVolume 返回最近一段 PCM 的音量（0~1）。
 */
public class Mp3Recorder {

    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 32;
    private static final int QUALITY = 7;

    private final File recordFile;
    private AudioRecord audioRecord;
    /**
     * Both fields are volatile because the record thread and callers touch them from different
     * threads; without it the loop might never see stop().
     */
    private volatile boolean isRecording = false;
    private volatile double realVolume;
    private Thread recordThread;

    public Mp3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    public File getRecordFile() {
        return recordFile;
    }

    public double getRealVolume() {
        return realVolume;
    }

    public void start() throws IOException {
        if (isRecording) return;
        if (recordThread != null) {
            try {
                // Waits for a stopped recording's thread to finish its flush and release before
                // the file, AudioRecord and encoder are set up again.
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException();
            }
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        final short[] pcm = new short[bufferSize];
        // LAME's worst case output for n samples is 1.25n + 7200 bytes.
        final byte[] mp3 = new byte[(int) (7200 + pcm.length * 2 * 1.25)];
        final FileOutputStream out;
        try {
            out = new FileOutputStream(recordFile);
        } catch (IOException e) {
            // Released here because no thread exists yet whose finally block would release it.
            audioRecord.release();
            throw e;
        }
        LameUtil.init(SAMPLE_RATE, 1, SAMPLE_RATE, BIT_RATE, QUALITY);
        audioRecord.startRecording();
        isRecording = true;
        recordThread = new Thread(() -> {
            try {
                while (isRecording) {
                    int read = audioRecord.read(pcm, 0, pcm.length);
                    if (read > 0) {
                        calcVolume(pcm, read);
                        int encoded = LameUtil.encode(pcm, pcm, read, mp3);
                        if (encoded > 0) out.write(mp3, 0, encoded);
                    }
                }
                // Runs once the loop ends and writes the frames the encoder still holds; skipping
                // it would cut off the end of the recording.
                int flushed = LameUtil.flush(mp3);
                if (flushed > 0) out.write(mp3, 0, flushed);
            } catch (IOException e) {
                // A write failure ends the recording, so a later start sees isRecording false and
                // can begin again.
                isRecording = false;
                e.printStackTrace();
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                audioRecord.stop();
                audioRecord.release();
                LameUtil.close();
            }
        }, "Mp3Recorder");
        recordThread.start();
    }

    public void stop() {
        isRecording = false;
    }

    /**
     * Root mean square of the samples, scaled so that full scale is 1.
     */
    private void calcVolume(short[] buffer, int read) {
        double sum = 0;
        for (int i = 0; i < read; i++) {
            sum += buffer[i] * buffer[i];
        }
        // Example: samples all ±16384 give 16384 / 32767 ≈ 0.5; a full run of -32768 gives
        // slightly over 1, which min caps at 1.
        realVolume = Math.min(1, Math.sqrt(sum / read) / Short.MAX_VALUE);
    }
}
