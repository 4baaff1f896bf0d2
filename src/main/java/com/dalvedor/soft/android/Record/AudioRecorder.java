/*
 * Records voice to an MP3 file through Mp3Recorder behind the RecordStrategy interface. ready must
 * run first, because it builds a per-city, per-day folder under the base file directory and names
 * the file from the current time. It also creates the recorder that start, stop and getFilePath
 * then use.
 */
package com.dalvedor.soft.android.Record;

import android.util.Log;

import com.dalvedor.module.sdk.setting.Session;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AudioRecorder implements RecordStrategy {
    private Mp3Recorder mp3Recorder2;

    //格式 Chat/Voice/BeiJing/2017/1/2/
    @Override
    public void ready() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, and the day parts are not zero-padded.
        String subFolder = String.format(Locale.CHINA, "/Chat/Voice/%s/%d/%d/%d/",
                Session.getCityPinyin(),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        File audioDir = new File(Session.getBaseFileDir() + subFolder);
        // mkdirs creates every missing level of the dated path in one call.
        if (!audioDir.exists()) audioDir.mkdirs();

        String parent = audioDir.getAbsolutePath();
        // The name has second precision, for example 2017_01_02_153045 before the .mp3 suffix.
        String fileName = getCurrentDate();
        File file = new File(parent,fileName+".mp3");
        mp3Recorder2 = new Mp3Recorder(file);
    }

    @Override
    public void start() {
        try {
            mp3Recorder2.start();
        } catch (IOException e) {
            Log.d("VirtualPhoneMainActivity", "Start error");
        }
    }

    @Override
    public void stop() {
        mp3Recorder2.stop();
    }

    @Override
    public double getAmplitude() {
        // Returns 0 until ready has created the recorder; after that the recorder's volume is
        // scaled by 100.
        if (mp3Recorder2 == null) return 0;
        return mp3Recorder2.getRealVolume()*100;
    }

    @Override
    public String getFilePath() {
        return mp3Recorder2.getRecordFile().getAbsolutePath();
    }

    @Override
    public void deleteOldFile() {

    }

    private String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
        long currentTime = System.currentTimeMillis();
        return dateFormat.format(new Date(currentTime));
    }
}
