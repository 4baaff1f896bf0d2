package com.lanlevan.ambarella.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanlevan.ambarella.enitity.AResParam;
import com.lanlevan.ambarella.enitity.AResSetting;
import com.lanlevan.ambarella.session.CommandSession;
import com.lanlevan.ambarella.type.EnumSetting;
import com.lanlevan.ambarella.type.RvalCode;
import com.lanlevan.dispatch.dispatcher.DispatcherException;
import com.lanlevan.dispatch.dispatcher.FwUpdateListener;
import com.lanlevan.dispatch.dispatcher.MainDispatcher;
import com.lanlevan.dispatch.dispatcher.NotificationType;
import com.lanlevan.dispatch.dispatcher.RequestOperator;
import com.lanlevan.dispatch.dispatcher.ambarella.AmbarellaCameraDispatcher;
import com.lanlevan.dispatch.dispatcher.entity.MovieCyclicRecEnum;
import com.lanlevan.dispatch.dispatcher.entity.VideoResolutionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import standin.camera.CameraStandIn;

/**
 * Session set-up, a get setting, a photo and its notification against the stand-in camera on 127.0.0.1; the
 * dispatcher's answer to a video resolution that the camera lacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmbaSdkTest {

    @Test
    public void commandRoundTrip() throws Exception {
        CameraStandIn.start(8099);
        CommandSession.setCameraIp("127.0.0.1");
        AmbaSdk.init(RuntimeEnvironment.getApplication());
        AmbaSdk sdk = AmbaSdk.getInstance();
        // Capacity 4: add throws IllegalStateException once four notices are waiting, so a burst
        // of notifications fails the test instead of being dropped.
        BlockingQueue<String> notices = new ArrayBlockingQueue<>(4);
        sdk.registerNotificationListener((type, message, tag) -> notices.add(type));
        // Slot 0 holds the connect outcome, slot 1 the VIDEO_QUALITY value and slot 2 the photo's
        // file name; an array is used because the anonymous listeners cannot assign a local
        // variable.
        String[] result = new String[3];
        sdk.connect(new OnInitializeListener() {
            @Override public void onInitialized() { result[0] = "ready"; }
            // On failure the slot holds the RvalCode's string, so a failed assert shows which code
            // the camera returned instead of a null.
            @Override public void onInitializeFailed(RvalCode rval) { result[0] = String.valueOf(rval); }
        });
        assertEquals("ready", result[0]);
        sdk.getSetting(EnumSetting.VIDEO_QUALITY, new CommandRequestListener<AResSetting>() {
            @Override public void onSuccess(AResSetting response) { result[1] = response.getParam(); }
        });
        assertEquals("sfine", result[1]);
        sdk.takePhoto(new CommandRequestListener<AResParam>() {
            @Override public void onSuccess(AResParam response) { result[2] = response.getParam(); }
        });
        assertTrue(result[2].endsWith(".JPG"));
        // Waits up to 5 seconds; on a timeout poll returns null and the equality check fails.
        assertEquals("capture_start", notices.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void aSplitLengthIsSetAsTheCamerasSplitTime() throws Exception {
        CameraStandIn.start(8099);
        CommandSession.setCameraIp("127.0.0.1");
        AmbaSdk.init(RuntimeEnvironment.getApplication());
        AmbaSdk sdk = AmbaSdk.getInstance();
        sdk.connect(new OnInitializeListener() {
            @Override public void onInitialized() { }
            @Override public void onInitializeFailed(RvalCode rval) { }
        });
        MainDispatcher.getInstance().init(RuntimeEnvironment.getApplication());
        AmbarellaCameraDispatcher dispatcher = new AmbarellaCameraDispatcher(RuntimeEnvironment.getApplication());
        // The dispatcher call runs inside Flowable.create with the emitter passed to its
        // RequestOperator, so it reports through that stream; test() subscribes at once and
        // assertNoErrors checks that no error was emitted.
        Flowable.create(e -> {
            RequestOperator operator = RequestOperator.newInstance();
            operator.setFlowableEmitter(e);
            dispatcher.setMovieCyclicRec(operator, MovieCyclicRecEnum.MOVIE_CYCLICREC_5MIN);
        }, BackpressureStrategy.BUFFER).test().assertNoErrors();
        String[] settings = new String[2];
        sdk.getSetting(EnumSetting.DT_VIDEO_SPLIT_TIME, new CommandRequestListener<AResSetting>() {
            @Override public void onSuccess(AResSetting response) { settings[0] = response.getParam(); }
        });
        sdk.getSetting(EnumSetting.DT_LOOP_ENC_SWITCH, new CommandRequestListener<AResSetting>() {
            @Override public void onSuccess(AResSetting response) { settings[1] = response.getParam(); }
        });
        // The five-minute cyclic recording shows up on the camera as split_5min, and the
        // loop-encoding setting reads back as an empty string.
        assertEquals("split_5min", settings[0]);
        assertEquals("", settings[1]);
    }

    @Test
    public void theBytesReceivedDuringAFirmwareUploadReachTheListenerAsProgress() throws Exception {
        CameraStandIn.start(8099);
        CommandSession.setCameraIp("127.0.0.1");
        AmbaSdk.init(RuntimeEnvironment.getApplication());
        AmbaSdk.getInstance().connect(new OnInitializeListener() {
            @Override public void onInitialized() { }
            @Override public void onInitializeFailed(RvalCode rval) { }
        });
        AmbarellaCameraDispatcher dispatcher = new AmbarellaCameraDispatcher(RuntimeEnvironment.getApplication());
        BlockingQueue<String> notices = new ArrayBlockingQueue<>(4);
        dispatcher.setNotificationListener((type, serial) -> notices.add(type + " " + serial));
        File firmware = File.createTempFile("firmware", ".bin");
        try {
            // A 2048-byte file of zeros, so the completion notice is expected to carry 2048, the
            // number of bytes received.
            Files.write(firmware.toPath(), new byte[2048]);
            dispatcher.startFwUpdate(RequestOperator.newInstance(), new FwUpdateListener() {
                @Override public void onSuccess() { }
                @Override public void onFailure() { }
                @Override public void onProgress(int percent) { }
            }, firmware.getPath());
            assertEquals(NotificationType.FWUPDATE_PUT_FILE_COMPLETE + " 2048", notices.poll(5, TimeUnit.SECONDS));
        } finally {
            // Runs whether or not the assert passed: it removes the listener so the queue receives
            // no more notices, and it deletes the temporary file.
            dispatcher.setNotificationListener(null);
            firmware.delete();
        }
    }

    @Test
    public void aVideoResolutionTheCameraLacksEndsTheRequestWithAnError() {
        AmbarellaCameraDispatcher dispatcher = new AmbarellaCameraDispatcher(RuntimeEnvironment.getApplication());
        Flowable.create(e -> {
            RequestOperator operator = RequestOperator.newInstance();
            operator.setFlowableEmitter(e);
            dispatcher.setVideoResolution(operator, VideoResolutionEnum.RESOLUTION_1440_720_30P);
        }, BackpressureStrategy.BUFFER).test().assertError(DispatcherException.class);
    }
}
