/*
 * Makes sure a model's resources are on disk before they are used. It reuses an unpacked resource
 * path if one is present, otherwise it unpacks a zip whose MD5 matches the model's code, and
 * otherwise it downloads the zip first and then unpacks it. loadFile wraps this in a
 * storage-permission check, a loading dialog and an error toast, while loadSync runs the same
 * checks on the calling thread and throws on failure. Archives are extracted into rootPath under
 * the app's internal files directory.
 */
package com.dalvedor.optimize;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.dalvedor.base.app.BaseApplication;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.IntentUtils;
import com.dalvedor.optimize.model.AbstractBaseOptimizeModel;
import com.zyq.easypermission.EasyPermissionHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileLoader {

    public static final String TAG = "FileLoader";

    /**
     * Built from the application's files directory, so BaseApplication.app must be set before this
     * is called.
     */
    public static String rootPath() {
        return BaseApplication.app.getFilesDir().getPath()+ File.separator+"dalvedor/file";
    }

    /**
     * Receives true once the resources are ready and false when the download, the check or the
     * unpacking failed.
     */
    public interface OnLoadingListener {
        void onResult(boolean checked);
    }

    /**
     * context must be a ComponentActivity because the dialog is created through a cast; without
     * both storage permissions the user is sent to the permission settings screen and nothing
     * loads.
     */
    public static void loadFile(Context context, AbstractBaseOptimizeModel target, OnLoadingListener v) {
        EasyPermissionHelper helper = EasyPermissionHelper.getInstance();
        if (helper.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE")) {
            String msg = "";
            DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create((ComponentActivity) context, msg);
            dialog.show();
            // On failure only the network toast is shown and v is not called; on success v is
            // called if it was given, and the dialog is dismissed in both cases.
            load(target, success -> {
                if (!success) {
                    Toast.makeText(context,"网络有问题，请退出重试",Toast.LENGTH_SHORT).show();
                } else {
                    if (v != null) {
                        v.onResult(success);
                    }
                }
                dialog.dismiss();
            });
        } else {
            IntentUtils.INSTANCE.jumpPermissionSetting(context,"读写存储权限");
        }

    }

    /**
     * Checks run from cheapest to costliest: an existing unpacked path first, then a verified
     * local zip, and only then a network download whose file is re-verified by MD5 before
     * unpacking.
     */
    private static void load(AbstractBaseOptimizeModel target, OnLoadingListener v) {
        if (FileLoader.checkResFileValidate(target)) {
            // Called synchronously, before load returns; the other branches call back later on the
            // main thread.
            v.onResult(true);
        } else if (FileLoader.checkZipFileValidate(target)) {
            readZip(target, v);
        } else {
            Downloader.download(target, new Downloader.OnDownLoadListener() {
                @Override
                public void OnResult(String path) {
                    if (TextUtils.isEmpty(path)) {
                        v.onResult(false);
                    } else if (checkZipFileValidate(target)) {
                        readZip(target, v);
                    } else {
                        v.onResult(false);
                    }
                }
            });
        }
    }

    /**
     * A zip counts as valid only if it exists and its MD5 digest in lowercase hex equals the
     * model's code after the code is lowercased.
     */
    private static boolean checkZipFileValidate(AbstractBaseOptimizeModel model) {
        File zipFile = new File(model.getZip());
        return zipFile.exists() && checkMD5(model.getMD5Code(), zipFile);
    }

    /**
     * A regular file passes if it exists, a directory passes only if it has at least one entry,
     * and a missing path fails.
     */
    private static boolean checkResFileValidate(AbstractBaseOptimizeModel target) {
        File file = new File(target.getPath());
        if (file.isFile()) {
            return file.exists();
        }
        if (file.isDirectory()) {
            return file.exists() && file.list().length > 0;
        }
        return false;
    }

    /**
     * When the zip is missing or fails the MD5 check, it is downloaded and re-verified, and the
     * resource path is deleted before unpacking; a verified zip is unpacked only when the resource
     * path is not already valid.
     */
    public static void loadSync(AbstractBaseOptimizeModel model) throws Exception {
        if (!checkZipFileValidate(model)) {
            Downloader.downloadSync(model);
            if (!checkZipFileValidate(model)) {
                // Thrown when the downloaded archive still fails the existence or MD5 check.
                throw new IOException("压缩文件异常");
            }
            File file = new File(model.getPath());
            file.delete();
            unzip(model);
            return;
        }
        if (!checkResFileValidate(model)) {
            unzip(model);
        }
    }

    public static void unzip(AbstractBaseOptimizeModel target)
            throws IOException {
        File file = new File(target.getZip());
        if (!file.exists()) {
            throw new IOException("压缩文件异常");
        }
        ZipUtil zipUtil = ZipUtil.INSTANCE;
        // The destination is always rootPath, whatever the model's own path; the zip must already
        // exist, or the IOException above is thrown first.
        zipUtil.unzip(target.getZip(), rootPath());
    }

    public static void readZip(AbstractBaseOptimizeModel target, OnLoadingListener v) {
        // Unpacks on the io scheduler and reports on the main thread: true after a successful
        // unzip and false if unzip throws.
        Observable.just(true)
                .doOnNext(value -> unzip(target))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(value -> {
                    v.onResult(value);
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        v.onResult(false);
                    }
                })
                .subscribe(new DefaultObserver<>());
    }

    /**
     * Renders each byte as two lowercase hex digits, adding a leading zero where needed, so 0x0A
     * becomes "0a" and 0xFF becomes "ff"; masking with 0xFF keeps negative bytes from becoming
     * "ffffffff".
     */
    private static String byte2HexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte temp : bytes) {
            String hexString = Integer.toHexString(temp & 0xFF);
            if (hexString.length() < 2) {
                builder.append(0);
            }
            builder.append(hexString);
        }
        return builder.toString();
    }


    /**
     * Streams the file through MD5 in reads of up to 1024 bytes; a missing algorithm or a read
     * error yields false rather than an exception.
     */
    private static boolean checkMD5(String code, File file) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                int len = -1, offset = 1024;
                byte[] buffer = new byte[offset];
                while ((len = fileInputStream.read(buffer, 0, offset)) != -1) {
                    messageDigest.update(buffer, 0, len);
                }
            }
            return code.toLowerCase().equals(byte2HexString(messageDigest.digest()));
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns a density folder name: below density 3 it is xhdpi when ITEM_2X is set and xxhdpi
     * otherwise; at 3 or above with finished_flight set, a screen area from 2,000,000 to 2,332,800
     * pixels gets xxhdpi-2000x1000, and everything else gets xxhdpi.
     */
    public static String getDensity(Context context, boolean ITEM_2X, boolean finished_flight) {
        float density = DisplayUtil.getScreenDensity(context);
        String density1;
        if (density < 3) {
            if (ITEM_2X) {
                density1 = "xhdpi";
            } else {
                density1 = "xxhdpi";
            }
        } else if (density >= 3 && finished_flight) {
            // The upper bound 2160 * 1080 is 2,332,800, so 1080x1920 (2,073,600) falls inside the
            // range, while 1440x2560 (3,686,400) falls outside and gets xxhdpi.
            if (2000000 <= DisplayUtil.getScreenHeight(context) * DisplayUtil.getScreenWidth(context) && DisplayUtil.getScreenHeight(context) * DisplayUtil.getScreenWidth(context) <= (2160 * 1080)) {
                density1 = "xxhdpi-2000x1000";
            } else {
                density1 = "xxhdpi";
            }
        } else {
            density1 = "xxhdpi";
        }
        return density1;
    }
}
