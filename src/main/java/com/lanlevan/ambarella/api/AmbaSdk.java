/*
 * A singleton facade that turns each camera operation into a CommandRequest and hands it to its
 * one CommandSession. Most public methods go through send, which builds the request with request
 * and passes it to sendCommand. request's handler decodes the reply with Gson into the given reply
 * class. It then calls the listener's onSuccess for rval 0 or onFailure otherwise, and then
 * onFinish. listFiles and putFile chain several such calls and read results that their inline
 * listeners store in one-element arrays, relying on each call having returned by the time the next
 * line runs. getContext returns null until init has run.
 */
package com.lanlevan.ambarella.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlevan.ambarella.checksum.FileMd5;
import com.lanlevan.ambarella.checksum.Logger;
import com.lanlevan.ambarella.enitity.AResAllSetting;
import com.lanlevan.ambarella.enitity.AResBase;
import com.lanlevan.ambarella.enitity.AResBatteryLevel;
import com.lanlevan.ambarella.enitity.AResDeviceInfo;
import com.lanlevan.ambarella.enitity.AResLs;
import com.lanlevan.ambarella.enitity.AResParam;
import com.lanlevan.ambarella.enitity.AResSetSetting;
import com.lanlevan.ambarella.enitity.AResSetting;
import com.lanlevan.ambarella.session.CommandRequest;
import com.lanlevan.ambarella.session.CommandSession;
import com.lanlevan.ambarella.session.StreamWriter;
import com.lanlevan.ambarella.type.EnumSetting;
import com.lanlevan.ambarella.type.EnumSpace;
import com.lanlevan.ambarella.type.MsgId;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Commands of the Twin 360 A camera: JSON over TCP port 7878 of CommandSession.getCameraIp(),
 * file data over port 8787, files and thumbnails over HTTP port 8989. Every command blocks until
 * the reply comes or times out, and its listener runs on the calling thread.
 */
public class AmbaSdk {
    /**
     * Application context stored by init; null until init runs.
     */
    private static Context context;
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile AmbaSdk instance;
    /**
     * The one connection pair that every command and file transfer of this instance uses.
     */
    private final CommandSession session = new CommandSession();
    /**
     * Shared by every reply handler built in request to decode replies.
     */
    private final Gson gson = new Gson();

    public static void init(Context ctx) {
        // Storing the application context rather than ctx keeps an Activity passed in from being
        // held for the life of the process.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static AmbaSdk getInstance() {
        // The first check runs without locking to keep later calls cheap; the second check inside
        // the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AmbaSdk.class) {
                if (instance == null) {
                    instance = new AmbaSdk();
                }
            }
        }
        return instance;
    }

    public void connect(OnInitializeListener listener) {
        session.connect(listener);
    }

    public void registerNotificationListener(NotificationListener listener) {
        session.addListener(listener);
    }

    public void unRegisterNotificationListener(NotificationListener listener) {
        session.removeListener(listener);
    }

    public void openSession(CommandRequestListener<AResParam> listener) {
        send(MsgId.SESSION_START_SESSION, null, null, AResParam.class, listener);
    }

    /**
     * Ends the session and closes the command socket, and the data socket too if closeStream.
     */
    public void stopSession(boolean closeStream) {
        // The stop command goes out first, while the command socket is still open to carry it;
        // closing the socket first would leave nothing to send it on.
        stopSessionWithoutCloseSocket();
        session.closeJsonSocket();
        if (closeStream) {
            session.closeStreamSocket();
        }
    }

    public void stopSessionWithoutCloseSocket() {
        // Sent with no listener, so the reply is decoded and then dropped, and a failure is not
        // reported to anyone.
        send(MsgId.SESSION_STOP_SESSION, null, null, AResBase.class, null);
    }

    public void destroyStreamSocket() {
        session.closeStreamSocket();
    }

    public void setClientInfo(String ip, CommandRequestListener<AResBase> listener) {
        // Sent with the literal type "TCP" and the phone's address as param.
        send(MsgId.SET_CLIENT_INFO, "TCP", ip, AResBase.class, listener);
    }

    public void getStorageStatus(CommandRequestListener<AResParam> listener) {
        send(MsgId.GET_STORAGE_STATUS, null, null, AResParam.class, listener);
    }

    public void getSetting(EnumSetting setting, CommandRequestListener<AResSetting> listener) {
        // setting.key becomes the command's type field; for example, WORK_MODE sends "work_mode".
        send(MsgId.GET_SETTING, setting.key, null, AResSetting.class, listener);
    }

    public void setSetting(EnumSetting setting, String value, CommandRequestListener<AResSetSetting> listener) {
        // value is sent as param text, and the AResSetSetting reply carries the value the camera
        // now holds.
        send(MsgId.SET_SETTING, setting.key, value, AResSetSetting.class, listener);
    }

    public void getAllSettings(CommandRequestListener<AResAllSetting> listener) {
        send(MsgId.GET_ALL_SETTINGS, null, null, AResAllSetting.class, listener);
    }

    public void getDeviceInfo(CommandRequestListener<AResDeviceInfo> listener) {
        send(MsgId.GET_DEVICE_INFO, null, null, AResDeviceInfo.class, listener);
    }

    public void getBatteryLevel(CommandRequestListener<AResBatteryLevel> listener) {
        send(MsgId.GET_BATTERY_LEVEL, null, null, AResBatteryLevel.class, listener);
    }

    public void getRecordTime(CommandRequestListener<AResParam> listener) {
        send(MsgId.GET_RECORD_TIME, null, null, AResParam.class, listener);
    }

    public void getStorageSpace(EnumSpace space, CommandRequestListener<AResParam> listener) {
        // space.key is sent as type, so FREE asks for "free" and TOTAL asks for "total".
        send(MsgId.GET_SPACE, space.key, null, AResParam.class, listener);
    }

    public void getLensParamFromCamera(CommandRequestListener<AResParam> listener) {
        send(MsgId.GET_LENS_PARAM, null, null, AResParam.class, listener);
    }

    public void takePhoto(CommandRequestListener<AResParam> listener) {
        send(MsgId.TAKE_PHOTO, null, null, AResParam.class, listener);
    }

    public void startRecordVideo(CommandRequestListener<AResBase> listener) {
        send(MsgId.VIDEO_START_RECORD, null, null, AResBase.class, listener);
    }

    public void stopRecordVideo(CommandRequestListener<AResParam> listener) {
        send(MsgId.VIDEO_STOP_RECORD, null, null, AResParam.class, listener);
    }

    public void resetVf(CommandRequestListener<AResBase> listener) {
        // Sends the literal param "none_force"; stopVf sends no param.
        send(MsgId.RESET_VF, null, "none_force", AResBase.class, listener);
    }

    public void stopVf(CommandRequestListener<AResBase> listener) {
        send(MsgId.STOP_VF, null, null, AResBase.class, listener);
    }

    public void systemFormat(CommandRequestListener<AResBase> listener) {
        send(MsgId.FORMAT, null, "C", AResBase.class, listener);
    }

    public void systemRestart(CommandRequestListener<AResBase> listener) {
        send(MsgId.SYSTEM_RESTART, null, null, AResBase.class, listener);
    }

    public void checkFirmwareUpdate(CommandRequestListener<AResBase> listener) {
        send(MsgId.CHECK_FW_UPDATE, null, null, AResBase.class, listener);
    }

    public void getWifiSetting(CommandRequestListener<AResParam> listener) {
        send(MsgId.GET_WIFI_SETTING, null, null, AResParam.class, listener);
    }

    public void setWifiApSetting(String ssid, CommandRequestListener<AResBase> listener) {
        send(MsgId.SET_WIFI_AP, null, ssid, AResBase.class, listener);
    }

    public void setWifiChannel(int channel, CommandRequestListener<AResBase> listener) {
        // The channel number goes out as text; for example, 6 becomes "6".
        send(MsgId.SET_WIFI_CHANNEL, null, String.valueOf(channel), AResBase.class, listener);
    }

    public void setWifiStaSsid(String ssid, CommandRequestListener<AResBase> listener) {
        send(MsgId.SET_WIFI_STA_SSID, null, ssid, AResBase.class, listener);
    }

    public void setWifiStaPassword(String password, CommandRequestListener<AResBase> listener) {
        send(MsgId.SET_WIFI_STA_PASSWORD, null, password, AResBase.class, listener);
    }

    public void setRtmpServerAddr(String url, CommandRequestListener<AResBase> listener) {
        send(MsgId.SET_RTMP_SERVER, null, url, AResBase.class, listener);
    }

    public void cd(String path, CommandRequestListener<AResBase> listener) {
        // Changes the camera's current directory, which the next LS lists; listDir depends on this
        // order.
        send(MsgId.CD, null, path, AResBase.class, listener);
    }

    public void deleteFile(String path, CommandRequestListener<AResBase> listener) {
        send(MsgId.DELETE_FILE, null, path, AResBase.class, listener);
    }

    /**
     * Lists dir and, below it, every folder (a name ending in '/'), adding each file with its full
     * path to files; the listener gets files once the whole tree is read.
     */
    public void listFiles(ArrayList<AResLs.FileInfo> files, String dir, GetFilesListener listener) {
        // files is filled in place, so after a failure it can still hold the entries read before
        // the folder that failed.
        if (listDir(files, dir)) {
            listener.onGetFiles(files);
        } else {
            listener.onGetFilesFailed();
        }
    }

    private boolean listDir(final List<AResLs.FileInfo> files, String dir) {
        // Adds a trailing slash so that child names join cleanly; for example, "/tmp/SD0" plus
        // "DCIM/" gives "/tmp/SD0/DCIM/".
        final String folder = dir.endsWith("/") ? dir : dir + "/";
        // One-element arrays let the anonymous listeners store results that are read right after
        // each call returns.
        final AResLs[] reply = new AResLs[1];
        final boolean[] entered = new boolean[1];
        cd(folder, new CommandRequestListener<AResBase>() {
            @Override
            public void onSuccess(AResBase response) {
                entered[0] = true;
            }
        });
        // Only onSuccess sets entered, so a failed or missing cd reply stops the walk before LS
        // can list the wrong directory.
        if (!entered[0]) {
            return false;
        }
        send(MsgId.LS, null, null, AResLs.class, new CommandRequestListener<AResLs>() {
            @Override
            public void onSuccess(AResLs response) {
                reply[0] = response;
            }
        });
        // reply stays null unless LS succeeded with rval 0.
        if (reply[0] == null) {
            return false;
        }
        // Recursing changes the camera's current directory, but this folder's listing is already
        // held in reply[0], so the loop keeps working from it.
        for (AResLs.FileInfo info : reply[0].getFiles()) {
            if (info.getFileName().endsWith("/")) {
                // A subfolder that fails makes the whole walk fail.
                if (!listDir(files, folder + info.getFileName())) {
                    return false;
                }
            } else {
                // A file gets folder plus name as its path; for example, "/tmp/SD0/DCIM/" and
                // "P1.JPG" give "/tmp/SD0/DCIM/P1.JPG".
                info.setFilePath(folder + info.getFileName());
                files.add(info);
            }
        }
        return true;
    }

    /**
     * Sends a file (a firmware image) to the camera: announces its name, size and md5, then writes
     * it on the data socket.
     */
    public void putFile(String path, FileSendListener listener) {
        File file = new File(path);
        final boolean[] accepted = new boolean[1];
        // request builds the command without sending it, so size, md5sum and offset can be added
        // first; in the JSON they follow param, which holds the file name.
        CommandRequest cmd = request(MsgId.PUT_FILE, null, file.getName(), AResBase.class, new CommandRequestListener<AResBase>() {
            @Override
            public void onSuccess(AResBase response) {
                accepted[0] = true;
            }
        });
        cmd.extra.put("size", file.length());
        cmd.extra.put("md5sum", FileMd5.getFileMd5(file));
        cmd.extra.put("offset", 0);
        // Sent here rather than through send, because send would build a new request without the
        // extra fields.
        session.sendCommand(cmd, true);
        // Read after the command returns; a null writer means no data socket is open.
        StreamWriter writer = session.streamWriter;
        // No data is written unless the camera accepted PUT_FILE with rval 0.
        if (!accepted[0] || writer == null) {
            listener.onFailed();
            return;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            long sent = 0;
            int n;
            // read returns -1 at end of file, so an empty file skips the loop and reports success
            // without any progress call.
            while ((n = in.read(buffer)) > 0) {
                writer.write(buffer, 0, n);
                sent += n;
                // The percent is computed in long from the bytes sent; for example, 8192 of 16384
                // bytes gives 50. Math.max keeps the divisor at least 1.
                listener.onProgress((int) (sent * 100 / Math.max(1, file.length())));
            }
            listener.onSuccess();
        } catch (IOException e) {
            Logger.log("put file failed :" + e.getMessage());
            listener.onFailed();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public String getRtspAddr() {
        // No port is given, so the default RTSP port of the camera's address is used.
        return "rtsp://" + CommandSession.getCameraIp() + "/live";
    }

    /**
     * A camera path such as /tmp/SD0/DCIM/P1.JPG is served as http://camera:8989/SD0/DCIM/P1.JPG.
     */
    public String getTwinsAmbaFileUrl(String path) {
        return httpBase() + path.replace("/tmp", "");
    }

    public String getTwinsAmbaPlaybackUrl(String path) {
        return "rtsp://" + CommandSession.getCameraIp() + path.replace("/tmp", "");
    }

    public String getThumbUrlPhoto(String path) {
        return httpBase() + "/SD0" + path + "?type=thumb";
    }

    public String getThumbUrlVideo(String path) {
        // Builds exactly the same URL form as getThumbUrlPhoto.
        return httpBase() + "/SD0" + path + "?type=thumb";
    }

    private static String httpBase() {
        // The camera's address is read on each call, so a changed address shows up in URLs built
        // afterwards.
        return "http://" + CommandSession.getCameraIp() + ":8989";
    }

    private <T extends AResBase> void send(MsgId id, String type, Object param, Class<T> cls, CommandRequestListener<T> listener) {
        // Builds and sends in one step, for commands that need no extra fields.
        session.sendCommand(request(id, type, param, cls, listener), true);
    }

    private <T extends AResBase> CommandRequest request(MsgId id, String type, Object param, final Class<T> cls, final CommandRequestListener<T> listener) {
        CommandRequest cmd = new CommandRequest(id);
        // A null type or param is left out of the JSON entirely.
        cmd.settingType = type;
        cmd.param = param;
        cmd.handler = new CommandRequest.ResponseHandler() {
            @Override
            public void handleMessage(String response) {
                T res = null;
                try {
                    res = gson.fromJson(response, cls);
                } catch (RuntimeException e) {
                    Logger.log("bad reply :" + response);
                }
                // With no listener, the reply is decoded and then dropped.
                if (listener != null) {
                    // Success needs a decoded reply with rval 0. A decoded reply with a non-zero
                    // rval goes to onFailure with the reply, so callers can read the code.
                    if (res != null && res.getRval() == 0) {
                        listener.onSuccess(res);
                    } else {
                        listener.onFailure(res);
                    }
                    listener.onFinish();
                }
            }

            @Override
            public void handlerFailed(String response) {
                if (listener != null) {
                    listener.onFailure(null);
                    listener.onFinish();
                }
            }
        };
        return cmd;
    }

    /**
     * Results of listFiles, delivered on the thread that called it.
     */
    public interface GetFilesListener {
        void onGetFiles(List<AResLs.FileInfo> files);

        void onGetFilesFailed();
    }
}
