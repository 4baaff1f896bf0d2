/*
 * Carries out the Methods operations against the camera. Each operation builds a GET request
 * through the ApiClient singleton and hands the response to a subscriber made for that command,
 * and all of those subscribers share one SnapshotMapManager. Listeners registered through
 * setXCamStatusCallBack are kept in that manager's callbacks list. Within this class, only
 * changeMode notifies them directly, and only listeners registered before the call receive its
 * in-progress notice. Snapshots, map downloads and the root path are passed to the manager. Photo
 * downloads go through ApiClient.downloadFile rather than the Rx request path.
 */
package com.belnofen.libimage;

import android.content.Context;
import android.util.Log;

import app.network.callback.BatteryLevelObserver;
import app.network.callback.ChangeModeSubscriber;
import app.network.callback.DeleteAllFilesObserver;
import app.network.callback.DeleteFileSubscriber;
import app.network.callback.DiskFreeSpaceSubscriber;
import app.network.callback.DiskSpaceSubscriber;
import app.network.callback.EvSubscriber;
import app.network.callback.FileListSubscriber;
import app.network.callback.FirmwareVersionSubscriber;
import app.network.callback.FormatObserver;
import app.network.callback.HardwareCapacitySubscriber;
import app.network.callback.HdrSubscriber;
import app.network.callback.HeartbeatSubscriber;
import app.network.callback.ImageDownloadHandler;
import app.network.callback.IsoSubscriber;
import app.network.callback.PowerOffObserver;
import app.network.callback.SaturationSubscriber;
import app.network.callback.SharpnessSubscriber;
import app.network.callback.ShdrSubscriber;
import app.network.callback.SnapshotMapManager;
import app.network.callback.SsidStatusSubscriber;
import app.network.callback.WdrSubscriber;
import app.network.callback.XmlResponseSubscriber;
import app.network.private_.ApiClient;

import io.reactivex.schedulers.Schedulers;

/**
 * Every call is an HTTP GET to the camera host with custom=1 and cmd set to a Command id. Each
 * call subscribes a fresh subscriber bound to client and client.appContext, and the network
 * call is subscribed on the io scheduler.
 */
public class XCam implements Methods {
    /**
     * The single SnapshotMapManager, created in the constructor and passed, together with its
     * appContext, to every subscriber and download handler. Reassigning this public field affects
     * every request made after the change.
     */
    public SnapshotMapManager client = null;

    public XCam(Context context) {
        client = new SnapshotMapManager(context);
    }

    /**
     * 设置数据缩略图
     * @param isNeed
     */
    public void setUpDataThumbnail(boolean isNeed) {
        // Only stores the flag on the shared client. XCam does not read it, so it takes effect
        // wherever the client's own code checks it.
        client.generateThumbnail = isNeed;
    }

    public void setXCamStatusCallBack(XCamStatusInterface callBack) {
        // The contains check keeps each listener in the list once, so the loop in changeMode
        // notifies a given listener once per call even if it is registered repeatedly. The check
        // uses equals, not identity.
        if (!client.callbacks.contains(callBack)) {
            client.callbacks.add(callBack);
        }
    }

    public void unXCamStatusCallBack(XCamStatusInterface callBack) {
        // Because add refuses duplicates, a listener is in the list at most once, so one remove
        // takes it out completely. Removing a listener that was never added does nothing.
        if (client.callbacks.contains(callBack)) {
            client.callbacks.remove(callBack);
        }
    }

    @Override
    public void setISO(int iso) {
        // The argument is appended as a plain decimal with no range check, so
        // setISO(Command.ISO_400) sends par=3 and an out-of-range value still reaches the camera.
        // subscribeOn moves the request to the io scheduler, and no observeOn is applied here.
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3046&par=" + iso).subscribeOn(Schedulers.io())
                .subscribe(new IsoSubscriber(client, client.appContext));
    }


    @Override
    public void setEV(int ev) {
        // Sends ev as is. The documented camera range is 1 to 62, stepping from -2.0 EV to 2 EV,
        // and nothing here enforces it.
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3043&par=" + ev).subscribeOn(Schedulers.io())
                .subscribe(new EvSubscriber(client, client.appContext));
    }


    @Override
    public void setSHDR(int shdr) {
        // Expects 0 or 1. Other values are sent unchanged, and the camera decides how to handle
        // them.
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3041&par=" + shdr).subscribeOn(Schedulers.io())
                .subscribe(new ShdrSubscriber(client, client.appContext));
    }


    @Override
    public void setWDR(int wdr) {
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3042&par=" + wdr).subscribeOn(Schedulers.io())
                .subscribe(new WdrSubscriber(client, client.appContext));
    }

    @Override
    public void setSharpness(int sharpness) {
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3044&par=" + sharpness).subscribeOn(Schedulers.io())
                .subscribe(new SharpnessSubscriber(client, client.appContext));
    }

    @Override
    public void setSaturation(int saturation) {
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3045&par=" + saturation).subscribeOn(Schedulers.io())
                .subscribe(new SaturationSubscriber(client, client.appContext));
    }

    @Override
    public void setHDR(int hdr) {
        // The par value encodes the shot count after a leading 1: for example, 14 requests 4 shots
        // and 116 requests 16.
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=2004&par=" + hdr).subscribeOn(Schedulers.io())
                .subscribe(new HdrSubscriber(client, client.appContext));
    }

    @Override
    public void setPowerOff(int minute) {
        // Despite its name, minute is a POWER_* index: POWER_10MIN sends par=5.
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3007&par=" + minute).subscribeOn(Schedulers.io())
                .subscribe(new PowerOffObserver(client, client.appContext));
    }

    @Override
    public void changeMode(int mode) {
        // Notify listeners that the mode change is in progress
        for (XCamStatusInterface callBack : client.callbacks) {
            // Listeners are told synchronously, on the calling thread, with status XCAM_STATE_ING,
            // params 0 and null data, before the request is even built, so the in-progress state
            // always comes before any result from ChangeModeSubscriber. A listener that throws
            // here stops the loop, and the request is never sent.
            callBack.statusCallback(Command.WIFIAPP_CMD_MODECHANGE, XCAM_STATE_ING, 0, null);
        }
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3001&par=" + mode).subscribeOn(Schedulers.io())
                .subscribe(new ChangeModeSubscriber(client, client.appContext));
    }

    @Override
    public void formattingPhoto() {
        // Always sends par=1, the format value. No method in this class sends the cancel value 0.
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3010&par=1").subscribeOn(Schedulers.io())
                .subscribe(new FormatObserver(client, client.appContext));
    }

    @Override
    public void getFirmwareVersion() {
        // This and the following query commands send only cmd, with no par, and differ only in the
        // id and in which subscriber reads the reply.
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3012").subscribeOn(Schedulers.io())
                .subscribe(new FirmwareVersionSubscriber(client, client.appContext));
    }

    @Override
    public void getFileList() {
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3015").subscribeOn(Schedulers.io())
                .subscribe(new FileListSubscriber(client, client.appContext));
    }

    @Override
    public void heartbeat() {
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3016").subscribeOn(Schedulers.io())
                .subscribe(new HeartbeatSubscriber(client, client.appContext));
    }

    @Override
    public void getDiskFreeSpace() {
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3017").subscribeOn(Schedulers.io())
                .subscribe(new DiskFreeSpaceSubscriber(client, client.appContext));
    }

    @Override
    public void getBatteryLevel() {
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3019").subscribeOn(Schedulers.io())
                .subscribe(new BatteryLevelObserver(client, client.appContext));
    }

    @Override
    public void getHardwareCapacity() {
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3022").subscribeOn(Schedulers.io())
                .subscribe(new HardwareCapacitySubscriber(client, client.appContext));
    }

    @Override
    public void getSSID() {
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3029").subscribeOn(Schedulers.io())
                .subscribe(new SsidStatusSubscriber(client, client.appContext));
    }

    @Override
    public void queryCurrentStatus() {
        // This status query is handled by the general XmlResponseSubscriber rather than by a
        // subscriber made for that command.
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3014").subscribeOn(Schedulers.io())
                .subscribe(new XmlResponseSubscriber(client, client.appContext));
    }


    @Override
    public void getDiskSpace() {
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=3039").subscribeOn(Schedulers.io())
                .subscribe(new DiskSpaceSubscriber(client, client.appContext));
    }

    @Override
    public void getIOinfo() {

    }

    /**
     * 生成screennail和thumb
     *
     * @param filePath where the merged photo is saved
     * @param quality  JPEG quality of the saved photo, 0-100
     */
    @Override
    public void snapshot(String filePath, int quality) {
        // Passed on unchanged; the client decides how the path and the 0-100 quality are used.
        client.startSnapshot(filePath, quality);
    }


    /**
     * 缩略图   id
     *
     * @param id       缩略图 or screennail e.g. 137_0014
     * @param filePath 本地存储路径
     * @param fileName 本地存储文件名
     */
    @Override
    public void savePhoto(String id, String filePath, String fileName) {
        // Resets the shared progress value before each download, so the value left by an earlier
        // download is cleared before this download's handler starts reporting.
        client.lastProgress = -1;
        Log.i("XCam", "downloadImage  start   path:" + id);
        // id is appended directly after the host root, and the download runs through
        // ApiClient.downloadFile with an ImageDownloadHandler rather than through the Rx request
        // and io scheduler used above. The log line only records the id.
        ApiClient.getInstance().downloadFile("http://192.168.1.254/" + id, filePath, fileName, new ImageDownloadHandler(client));
    }

    @Override
    public void deleteFile(String path) {
        // path goes into the query as str without URL encoding, so it must already be in the form
        // the camera expects.
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=4003&str=" + path).subscribeOn(Schedulers.io())
                .subscribe(new DeleteFileSubscriber(client, client.appContext));
    }

    @Override
    public void deleteAllFile() {
        // Sends no par, so every stored image the camera allows is deleted in one request.
        ApiClient.getInstance().request("http://192.168.1.254/?custom=1&cmd=4004").subscribeOn(Schedulers.io())
                .subscribe(new DeleteAllFilesObserver(client, client.appContext));
    }

    /**
     * For example, a raw path A:\DCIM\0001.JPG loses its first two characters, becomes
     * /DCIM/0001.JPG and is appended to the camera host. A null rawUrl, or one shorter than two
     * characters, throws before any URL is built.
     */
    @Override
    public String getImageUrl(String rawUrl) {
        // Drop the drive prefix and turn backslashes into URL separators
        return "http://192.168.1.254" + rawUrl.substring(2).replace("\\", "/");
    }

    @Override
    public void downloadMaps() {
        // Map downloading happens entirely inside the client, not through the Rx request path used
        // by the other commands.
        client.downloadMaps();
    }

    public String getROOT_PATH(){
        // Returns whatever root path the client currently holds. This class never sets it.
        return client.rootPath;
    }
}
