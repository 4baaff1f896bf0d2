/*
 * Recorder steps for RecordButton: ready, start, sample amplitude, stop, then keep or delete the
 * file.
 */
package com.dalvedor.soft.android.Record;

public interface RecordStrategy {
    void ready();

    void start();

    double getAmplitude();

    void stop();

    String getFilePath();

    void deleteOldFile();
}
