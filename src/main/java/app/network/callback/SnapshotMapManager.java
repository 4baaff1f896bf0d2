/*
 * Drives the capture pipeline against the camera. It fetches and unpacks the merge data archive,
 * triggers a capture, downloads the two returned images, merges them with the native image
 * routine, then rescales, saves and uploads the result. State is shared through public fields that
 * the observer classes read and write: the parser, the listener list, the paths and the two
 * download flags. Both entry points need rootPath; when it is null they send a setup request first
 * and re-enter themselves on its success.
 */
package app.network.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import com.belnofen.libimage.Command;
import com.belnofen.libimage.ImageUtil;
import com.belnofen.libimage.Methods;
import com.belnofen.libimage.XCamStatusInterface;
import com.belnofen.libimage.base.BaseFunction;
import com.belnofen.libimage.base.CurrentStatusFunction;
import com.belnofen.libimage.base.PhotoFileFunction;
import com.belnofen.libimage.base.SXmlPullParser;

import app.network.private_.ApiClient;
import app.network.abstract_.AppUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 拍照
 */
public class SnapshotMapManager {
    /**
     * Application context taken in the constructor; it is passed to each subscriber and to the
     * preference store.
     */
    public Context appContext = null;
    public ImageUtil imageUtil = null;
    public SXmlPullParser xmlParser = null;
    // 保存质量
    public int jpegQuality = 100;
    /**
     * When true, scaleAndSaveImage also writes a small_ prefixed copy next to photoFilePath at
     * JPEG quality 10 and uploads it.
     */
    public boolean generateThumbnail = true;
    // 原始图片路径
    public String photoFilePath = null;
    // 缩略图路径
    public String smallPhotoPath = null;
    /**
     * Final output size in pixels; scaleAndSaveImage stretches the decoded bitmap to exactly these
     * values, scaling each axis on its own.
     */
    public int targetWidth = 8000;
    public int targetHeight = 4000;
    // 拼接缓存图片路径
    public String rootPath = null;
    public String pendingPath = null;
    /**
     * Local file name of the merge data archive, downloaded into rootPath and unpacked there.
     */
    public String mapsZipName = "maps.zip";
    /**
     * Fixed local names for the two downloaded halves; downloadImage compares the saved file's
     * name against them to choose which flag to set, so the two names must differ.
     */
    public String imageName1 = "image_1.jpg";
    public String imageName2 = "image_2.jpg"; // 相机下载回来的文件名
    /**
     * Camera-side paths of the two images from the latest capture reply; stored in preferences
     * once both downloads finish.
     */
    public String firstPhotoPath;
    public String secondPhotoPath;

    /**
     * Every notification in this class and in the observers loops over this list; with no
     * listeners, results are dropped.
     */
    public List<XCamStatusInterface> callbacks = new ArrayList<>();
    /**
     * Replaced by each parseSnapshotXml call; null when the reply could not be parsed as a capture
     * result.
     */
    public PhotoFileFunction photoFileFunction = null; // 1001 拍照返回

    /**
     * Set by the two download callbacks; the merge starts only when both are true, and
     * parseSnapshotXml clears them before new downloads start.
     */
    public boolean firstDownloaded = false;
    public boolean secondDownloaded = false;

    public int lastProgress = -1;
    /**
     * Only the application context is kept, so no shorter-lived context is held by the manager.
     */
    public SnapshotMapManager(Context context) {
        appContext = context.getApplicationContext();
        init();
    }

    /**
     * Creates fresh utility and parser instances; it is final, so a subclass cannot change what
     * the constructor calls.
     */
    public final void init() {
        Log.i("XCam", "init");
        imageUtil = new ImageUtil();
        xmlParser = new SXmlPullParser();
    }

    /**
     * Downloads and unpacks the merge data archive into rootPath, reporting start, progress,
     * unpack and success to listeners.
     */
    public void downloadMaps() {
        // Without rootPath a setup request is sent first, and this method is re-entered from its
        // success callback; a setup failure reports the SSID error code for the maps command.
        if (rootPath == null) {
            SetupCallback callback = new SetupCallback() {
                @Override
                public void onSuccess() {
                    downloadMaps();
                }

                @Override
                public void onFailure() {
                    for (XCamStatusInterface callback : callbacks) {
                        callback.statusCallback(Command.WIFIAPP_CMD_MAPS, Methods.XCAM_STATE_FAILED, Methods.WIFIAPP_SSID_ERROR, null);
                    }
                }
            };
            // The request is subscribed on the IO scheduler, so the re-entry and the failure
            // notice run on an IO thread, not the caller's.
            ApiClient.getInstance().requestData("http://192.168.1.254/?custom=1&cmd=3029")
                    .subscribeOn(Schedulers.io()).subscribe(new SsidSetupSubscriber(this, appContext, callback));
            // Returns at once; the download itself can only start from the setup callback.
            return;
        }
        // Listeners get the in-progress state before the transfer begins.
        for (XCamStatusInterface callback : callbacks) {
            callback.statusCallback(Command.WIFIAPP_CMD_MAPS, Methods.XCAM_STATE_ING, 0, null);
        }
        ApiClient.getInstance()
                .downloadFile("http://192.168.1.254/Maps.zip", rootPath, mapsZipName, new ApiClient.DownloadListener() {
                    @Override
                    public void onSuccess(File file) {
                        Log.i("XCam", "downloadMaps  onSuccess   getAbsolutePath:" + file.getAbsolutePath());
                        // The unpack state is sent before unzipping, so listeners can show that
                        // phase apart from the transfer.
                        for (XCamStatusInterface callback : callbacks) {
                            callback.statusCallback(Command.WIFIAPP_CMD_MAPS, Methods.XCAM_STATE_UNPACK, 0, null);
                        }
                        String zipFileString = file.getAbsolutePath();
                        try {
                            Log.i("XCam", "unZipFolder   path:" + zipFileString + "    ,ROOT_PATH:" + rootPath);
                            // An unzip failure is reported as an error, and 200 is not sent.
                            AppUtils.unzip(zipFileString, rootPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("XCam", "unZipFolder  onFail");
                            notifyError(SnapshotMapManager.this, Command.WIFIAPP_CMD_MAPS);
                            return;
                        }
                        for (XCamStatusInterface callback : callbacks) {
                            callback.statusCallback(Command.WIFIAPP_CMD_MAPS, Methods.XCAM_STATE_SUCCESSFUL, 0, null);
                        }
                    }

                    // Progress is passed through unchanged; its range is whatever the download
                    // client reports.
                    @Override
                    public void onProgress(int progress) {
                    for (XCamStatusInterface callback : callbacks) {
                        callback.downloadData(Command.WIFIAPP_CMD_MAPS, Methods.XCAM_STATE_ING, progress);
                    }
                }
                    // Any download failure is reported as the not-connected code for the maps
                    // command, whatever the message says.
                    @Override
                    public void onError(Call call, String message) {
                        Log.e("XCam", "downloadMaps  onFail   e:" + message);
                        notifyError(SnapshotMapManager.this, Command.WIFIAPP_CMD_MAPS);
                    }
                });
    }

    /**
     * Shared failure path used by this class and the observers: every listener gets a failed state
     * with the not-connected code and no data. It is static, so callers pass the manager
     * explicitly.
     */
    public static void notifyError(SnapshotMapManager manager, int commandId) {
        for (XCamStatusInterface callback : manager.callbacks) {
            callback.statusCallback(commandId, Methods.XCAM_STATE_FAILED, Methods.WIFIAPP_NOT_CONNECTION_ERROR, null);
        }
    }

    /**
     * Starts a capture only after rootPath is known and both the local Maps folder and its
     * vignet.txt exist; only then are quality and output path stored and the capture request sent.
     */
    public void startSnapshot(final String filePath, final int quality) {
        if (rootPath == null) { // 本地路径空时去获取rootPath
            Log.i("XCam", " snapshot--ROOT_PATH == null");
            SetupCallback setupCallback = new SetupCallback() {
                @Override
                public void onSuccess() {
                    // The retry passes the same path and quality, so a call made before setup
                    // behaves as if setup had been done first.
                    startSnapshot(filePath, quality);
                }

                @Override
                public void onFailure() {
                    for (XCamStatusInterface callback : callbacks) {
                        callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_FAILED, Methods.WIFIAPP_SSID_ERROR, null);
                    }
                }
            };
            ApiClient.getInstance().requestData("http://192.168.1.254/?custom=1&cmd=3029")
                    .subscribeOn(Schedulers.io()).subscribe(new SsidSetupSubscriber(this, appContext, setupCallback));
            return;
        }

        // 检查合并数据是否存在
        final String mapPath = rootPath + "Maps/";
        String configPath = rootPath + "Maps/vignet.txt";
        File mapFile = new File(mapPath);
        // A missing Maps folder or vignet.txt both fail with the no-data code before anything is
        // sent to the camera, so the merge data has to be present locally first.
        if (!mapFile.exists()) {
            for (XCamStatusInterface callback : callbacks) {
                callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_FAILED, Methods.WIFIAPP_NO_DATA_ERROR, null);
            }
            Log.e("XCam", "合并数据不存在---");
            return;
        }

        File configFile = new File(configPath);
        if (!configFile.exists()) {
            for (XCamStatusInterface callback : callbacks) {
                callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_FAILED, Methods.WIFIAPP_NO_DATA_ERROR, null);
            }
            Log.e("XCam", "vignet.txt不存在--");
            return;
        }

        // These are stored only after the checks pass, so a rejected call keeps the previous
        // quality and path; scaleAndSaveImage reads both later.
        jpegQuality = quality;
        photoFilePath = filePath;
        for (XCamStatusInterface callback : callbacks) {
            callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_ING, 0, null);
        }
        // The reply goes to SnapshotObserver, which hands its body to parseSnapshotXml.
        ApiClient.getInstance().requestData("http://192.168.1.254/?custom=1&cmd=1001")
                .subscribeOn(Schedulers.io()).subscribe(new SnapshotObserver(this, appContext));
    }

    /**
     * Validates a capture reply and, when it lists at least two files, records their camera paths
     * and starts both downloads.
     */
    public static void parseSnapshotXml(SnapshotMapManager manager, String xml) {
        // A null result is handled just below; a result of another type throws on the cast, which
        // the calling observer catches.
        manager.photoFileFunction = (PhotoFileFunction) manager.xmlParser.xmlParsing(Command.WIFIAPP_CMD_CAPTURE, xml);
        if (manager.photoFileFunction == null) {
            Log.e("XCam", " SnapshotonError mPhotoFileFunction == null");
            for (XCamStatusInterface callback : manager.callbacks) {
                callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_FAILED, Methods.WIFIAPP_DATA_ERROR, null);
            }
            return;
        }
        // A negative camera status is forwarded as the failure code; zero and positive statuses
        // continue.
        if (manager.photoFileFunction.getStatus() < 0) {
            for (XCamStatusInterface callback : manager.callbacks) {
                callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_FAILED, manager.photoFileFunction.getStatus(), null);
            }
            return;
        }
        // The merge needs two images, so a list of zero or one entry fails with the data-error
        // code; entries after the second are ignored.
        if (manager.photoFileFunction.getList().size() <= 1) {
            Log.e("XCam", " SnapshotonError size() <= 1");
            for (XCamStatusInterface callback : manager.callbacks) {
                callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_FAILED, Methods.WIFIAPP_DATA_ERROR, null);
            }
            return;
        }

        manager.firstPhotoPath = manager.photoFileFunction.getList().get(0).getFilePath();
        manager.secondPhotoPath = manager.photoFileFunction.getList().get(1).getFilePath();
        // Clearing the flags before either download starts keeps a flag left over from a previous
        // capture from triggering a merge after only one new image.
        manager.firstDownloaded = false;
        manager.secondDownloaded = false;
        // The merge runs in the callback of whichever download the flags show as completing
        // second.
        manager.downloadImage(manager.firstPhotoPath, manager.imageName1);
        manager.downloadImage(manager.secondPhotoPath, manager.imageName2);
    }

    /**
     * Downloads one camera file into rootPath under the given local name. Once both halves are
     * present, it derives the output name, stores both camera paths in preferences, merges the
     * halves, rescales the result, uploads it and reports the outcome.
     */
    public final void downloadImage(final String path, final String imageName) {
        Log.i("XCam", "downloadImage  start   path:" + path);
        ApiClient.getInstance().downloadFile("http://192.168.1.254/" + path, rootPath, imageName, new ApiClient.DownloadListener() {
            @Override
            public void onSuccess(File file) {
                Log.i("XCam", "downloadImage  onSuccess   getAbsolutePath:" + file.getAbsolutePath());
                // The saved file's name, not the camera path, decides which half arrived, so this
                // needs downloadFile to keep imageName as the file name.
                if (file.getName().equals(imageName1)) {
                    firstDownloaded = true;
                }
                if (file.getName().equals(imageName2)) {
                    secondDownloaded = true;
                }
                Log.i("XCam", "downloadImage -- downloadImage1:" + firstDownloaded + " ,   downloadImage2:" + secondDownloaded);
                if (firstDownloaded && secondDownloaded) {

                    // The output name comes from the camera path of the download that completed
                    // second: the text after Photo/, with an A or B before .JPG removed. For
                    // example, a path ending in Photo/IMG01A.JPG gives IMG01.JPG, and a path
                    // without Photo/ leaves the name empty.
                    String imageName = "";
                    int position = path.indexOf("Photo/");
                    if (position >= 0) {
                        imageName = path.substring(position + 6);
                        Log.e("XCam", "mergeImage--imageName.substring:" + imageName);
                        if (imageName.indexOf("A.JPG") >= 0) {
                            imageName = imageName.replace("A.JPG", ".JPG");
                        }
                        if (imageName.indexOf("B.JPG") >= 0) {
                            imageName = imageName.replace("B.JPG", ".JPG");
                        }
                    }
                    Log.e("XCam", "mergeImage--imageName:" + imageName);
                    // Both camera paths are stored under the output name plus A or B, so IMG01.JPG
                    // gives the keys IMG01.JPGA and IMG01.JPGB.
                    AppUtils.saveToPrefs(appContext, imageName + "A", firstPhotoPath);
                    AppUtils.saveToPrefs(appContext, imageName + "B", secondPhotoPath);

                    String pFileName1 = rootPath + imageName1;
                    String pFileName2 = rootPath + imageName2;
                    String pMapPath = rootPath + "Maps/";
                    String pVignetPath = rootPath + "Maps/vignet.txt";
                    String savePath;
                    // An empty name falls back to a fixed opp.JPG under rootPath.
                    if (TextUtils.isEmpty(imageName)) {
                        savePath = rootPath + "opp.JPG";
                    } else {
                        savePath = rootPath + imageName;
                    }
                    // The name comes from the camera reply, so a value such as ../x.JPG would
                    // resolve outside rootPath; such a name fails with the data-error code before
                    // the merge.
                    if (!isInsideFolder(rootPath, savePath)) {
                        Log.e("XCam", "mergeImage--invalid imageName:" + imageName);
                        for (XCamStatusInterface callback : callbacks) {
                            callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_FAILED, Methods.WIFIAPP_DATA_ERROR, null);
                        }
                        return;
                    }
                    File mapFile = new File(pMapPath);
                    // Without the Maps folder, the two downloaded halves are deleted and only a
                    // log line records it.
                    if (!mapFile.exists()) {
                        // 删除文件
                        File file1 = new File(pFileName1);
                        if (file1.exists()) {
                            file1.delete();
                        }
                        File file2 = new File(pFileName2);
                        if (file2.exists()) {
                            file2.delete();
                        }

                        Log.e("XCam", "合并数据不纯在--");
                    } else {
                        Log.i("XCam", "开始合并--  pMapPath:" + pMapPath);
                        Log.i("XCam", "-----  pFileName1:" + pFileName1);
                        Log.i("XCam", "-----  pFileName2:" + pFileName2);
                        Log.i("XCam", "-----  pVignetPath:" + pVignetPath);
                        Log.i("XCam", "开始合并-----  savePath:" + savePath);
                        // 合并
                        int mergeResult = imageUtil.nativeImageToJpeg(pFileName1, pFileName2, pMapPath, savePath);
                        Log.e("XCam", "合并数据  --ret:" + mergeResult);
                        if (mergeResult >= 0) {
                            // 删除已合并的两张原图
                            File file1 = new File(pFileName1);
                            if (file1.exists()) {
                                file1.delete();
                            }
                            File file2 = new File(pFileName2);
                            if (file2.exists()) {
                                file2.delete();
                            }

                            File lastFile = new File(savePath);
                            if (!mapFile.exists()) {
                                Log.e("XCam", "合并数据失败--");
                                for (XCamStatusInterface callback : callbacks) {
                                    callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_FAILED, -100, null);
                                }
                            } else {
                                Log.d("XCam", "getSnapshottBitmap--  start");
                                // The merged file is rescaled into photoFilePath. Its upload is
                                // tried only when saving succeeded, and an upload error is only
                                // logged, so listeners still get success.
                                boolean saved = scaleAndSaveImage(lastFile.getPath());
                                Log.e("XCam", "getSnapshottBitmap--  b:" + saved);
                                if (saved) {
                                    try {
                                        // The response is returned directly, so the success notice
                                        // below waits for the upload to finish.
                                        String response = ApiClient.getInstance().uploadImage(photoFilePath);//上传
                                        Log.e("XCam", "上传图片--aa:" + response);
                                    } catch (Exception e) {
                                        Log.e("XCam", "上传图片--IOException：" + e.getMessage());
                                        e.printStackTrace();
                                    }
                                }
                                if (saved) {
                                    for (XCamStatusInterface callback : callbacks) {
                                        // Success carries photoFilePath, the rescaled output, as
                                        // the data argument.
                                        callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_SUCCESSFUL, 0, photoFilePath);
                                    }
                                } else {
                                    for (XCamStatusInterface callback : callbacks) {
                                        callback.statusCallback(Command.WIFIAPP_CMD_CAPTURE, Methods.XCAM_STATE_FAILED, -100, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onProgress(int progress) {
                Log.i("XCam", "downloadImage  progress=" + progress);
            }

            @Override
            public void onError(Call call, String message) {
                Log.e("XCam", "downloadImage  onFail  e:" + message);
                notifyError(SnapshotMapManager.this, Command.WIFIAPP_CMD_CAPTURE);
            }
        });
    }

    /**
     * Resolves both paths canonically, which removes . and .. segments, then does a prefix match
     * that ends in a separator, so /root2/x does not count as inside /root. For example, base /a/b
     * with path /a/b/../c.JPG gives /a/b/ against /a/c.JPG, which is false. An IOException during
     * resolution also counts as outside.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Decodes the merged image, stretches it to the target size, writes it to photoFilePath at
     * jpegQuality, optionally writes and uploads a thumbnail, then deletes the merged source.
     * Returns false only when writing the main file throws IOException.
     */
    public final boolean scaleAndSaveImage(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        // 修改Bitmap的采样率,降低质量
        int inSampleSize = 1;
        // Subsampling applies only above 8000 by 4000. The two ratios are rounded and the smaller
        // is used: for example, 12000 by 5000 gives a width ratio of 2 and a height ratio of
        // round(1.25) = 1, so inSampleSize is 1.
        if (outHeight > 4000 || outWidth > 8000) {
            final int heightRatio = Math.round((float) outHeight / 4000);
            final int widthRatio = Math.round((float) outWidth / 8000);
            // 取较小的比例作为采样率
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        options.inSampleSize = inSampleSize;

        options.inJustDecodeBounds = false;
        Bitmap newBitmap = BitmapFactory.decodeFile(imagePath, options);
        Log.d("XCam", "getSnapshottBitmap--  start---1  mFilePath:" + photoFilePath);
        int width = newBitmap.getWidth();
        int height = newBitmap.getHeight();
        // Each axis gets its own factor so the output hits the target exactly. With the defaults,
        // 4000 by 2000 gets factors 2 and 2, while 6000 by 4000 gets about 1.33 and 1 and is
        // stretched sideways.
        float scaleWidth = (float) targetWidth / width;
        float scaleHeight = (float) targetHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, width, height, matrix, true);
        // Any file already at photoFilePath is removed before the new one is written.
        File newFile = new File(photoFilePath);
        if (newFile.exists()) {
            newFile.delete();
        }
        // 生成缩略图
        if (generateThumbnail) {
            // Inserts small_ after the last slash, so /dir/pic.jpg becomes /dir/small_pic.jpg; a
            // path with no slash gets the prefix at the start.
            smallPhotoPath = photoFilePath.substring(0, photoFilePath.lastIndexOf("/") + 1) + "small_" + photoFilePath.substring(photoFilePath.lastIndexOf("/") + 1);
            File file = new File(smallPhotoPath);
            if (file.exists()) {
                file.delete();
            }
            Log.i("XCam", "getSnapshottBitmap  --缩略图   mSmall_FilePath:" + smallPhotoPath);
            Bitmap smallBitmap = null;
            try {
                // The thumbnail has the same pixel size as the scaled bitmap; only JPEG quality 10
                // makes it smaller.
                smallBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight());
                FileOutputStream smallFos = new FileOutputStream(file);
                smallBitmap.compress(Bitmap.CompressFormat.JPEG, 10, smallFos);
                smallFos.flush();
                smallFos.close();
            } catch (IOException e) {
                // 缩略图保存失败时继续
            } finally {
                if (smallBitmap != null && !smallBitmap.isRecycled()) {
                    smallBitmap.recycle();
                }
            }
            // The thumbnail upload is tried even when writing the thumbnail failed, and its errors
            // are only logged.
            try {
                String response = ApiClient.getInstance().uploadImage(smallPhotoPath);
                Log.e("XCam", "上传缩略图--aa:" + response);
            } catch (Exception e) {
                Log.e("XCam", "上传缩略图--IOException：" + e.getMessage());
                e.printStackTrace();
            }

        }
        try {
            FileOutputStream fos = new FileOutputStream(newFile);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos);
            fos.flush();
            fos.close();
            // The merged source is deleted only after the main file was written, so a failed write
            // leaves it on disk.
            File file = new File(imagePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (IOException e) {
            return false;
        } finally {
            // The scaled bitmap is recycled on every path, including a failed write.
            if (newBitmap != null && !newBitmap.isRecycled()) {
                newBitmap.recycle();
            }
            System.gc();
        }
        return true;
    }

    /**
     * Walks the status XML with a pull parser, pairing each Cmd element with the Status element
     * that follows it into a BaseFunction and collecting the pairs in document order; listeners
     * then get the list.
     */
    public static void parseCurrentStatus(SnapshotMapManager manager, String xml) throws IOException, XmlPullParserException {
        BaseFunction mData = null;
        XmlPullParser pull = manager.xmlParser.getXmlPullParser(xml);
        CurrentStatusFunction currentStatusFunction = null;

        int eventCode = pull.getEventType();
        Log.i("XCam", "xmlSnapshoton event:" + eventCode);
        while (eventCode != XmlPullParser.END_DOCUMENT) {
            switch (eventCode) {
                case XmlPullParser.START_DOCUMENT:
                    // The result object exists only after START_DOCUMENT, so the null check below
                    // covers a parser that never reports that event.
                    currentStatusFunction = new CurrentStatusFunction();
                    break;
                case XmlPullParser.START_TAG:
                    if (pull.getName().equals("Cmd")) {
                        mData = new BaseFunction();
                        // Integer.valueOf throws NumberFormatException on non-numeric text, which
                        // reaches the caller along with the declared parser exceptions.
                        mData.setCmd(Integer.valueOf(pull.nextText()));
                    } else if (pull.getName().equals("Status")) {
                        // Status is attached to the most recent Cmd; a Cmd with no following
                        // Status is never added to the list.
                        mData.setStatus(Integer.valueOf(pull.nextText()));
                        currentStatusFunction.getListStatus().add(mData);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
            }
            eventCode = pull.next();
        }
        if (currentStatusFunction == null) {
            for (XCamStatusInterface callback : manager.callbacks) {
                callback.currentStatusCallback(Methods.XCAM_STATE_FAILED, null);
            }
        } else {
            for (XCamStatusInterface callback : manager.callbacks) {
                callback.currentStatusCallback(Methods.XCAM_STATE_SUCCESSFUL, currentStatusFunction.getListStatus());
            }
        }
    }
}
