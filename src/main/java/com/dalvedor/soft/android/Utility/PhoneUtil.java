/*
 * Starts the system camera with a target file and reports the device's network type. Both public
 * openCamera overloads share one private version that takes either an Activity or a Fragment; it
 * returns the target file at once, but the photo is only written after the camera returns through
 * the requestCode result. checkNet always reports exactly one of the three STATE constants to its
 * listener.
 */
package com.dalvedor.soft.android.Utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.AppLike;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class PhoneUtil {

    /**
     * @return java.io.File 照片存储文件
     * @description: 调出摄像头拍照
     */
    private static File openCamera(Activity activity, Fragment fragment, int requestCode) {
        // The returned file is still empty when this returns. It is null when storage is not
        // mounted, the directory cannot be created, or no camera app handles the intent.
        File cameraFile = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Exactly one of activity or fragment is expected; the fragment path needs it to be
            // attached, or its context is null.
            Context context = activity != null ? activity : fragment.getContext();
            File captureDirFile = new File(context.getExternalFilesDir(null), "AndroidSoft");
            if (!captureDirFile.exists()) {
                if (!captureDirFile.mkdirs()) {
                    ToastUtils.showWarnMsg(activity != null ? activity : fragment.getActivity(), "创建路径失败！");
                    return null;
                }
            }
            //在创建的图片文件夹下创建一个发送图片，
            cameraFile = new File(captureDirFile, new SimpleDateFormat("yyyyMMdd_HHmmss").format(DateUtils.Companion.getDate()) + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.resolveActivity(context.getPackageManager());
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0及以上需通过FileProvider提供Uri
                uri = FileProvider.getUriForFile(context, "com.dalvedor.soft.android.Presentation.fileProvider", cameraFile);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));//设置系统相机拍摄照片完成后图片文件的存放地址
            }
            try {
                if (activity != null) {
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    Objects.requireNonNull(fragment, "activity或者fragment至少存在一个不为空");
                    fragment.startActivityForResult(intent, requestCode);
                }
            } catch (ActivityNotFoundException e) {
                return null;
            }
        } else {
            ToastUtils.showWarnMsg(activity != null ? activity : fragment.getActivity(), "请检查外存卡是否存在");
        }
        return cameraFile;
    }

    /**
     * @param activity
     * @param requestCode
     * @return java.io.File
     */
    public static File openCamera(Activity activity, int requestCode) {
        return openCamera(activity, null, requestCode);
    }

    /**
     * @param fragment
     * @param requestCode
     * @return java.io.File
     */
    public static File openCamera(Fragment fragment, int requestCode) {
        return openCamera(null, fragment, requestCode);
    }

    public static final int STATE_NO_NET = -100;
    public static final int STATE_WIFI = 1001;
    public static final int STATE_MOBILE = 1002;

    /**
     * @description: 检查网络状态
     */
    public static void checkNet(com.dalvedor.module.sdk.utils.PhoneUtil.OnCheckNetResultListener onCheckNetResultListener) {
        ConnectivityManager cm = (ConnectivityManager) AppLike.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null && wifiInfo.isAvailable()) {
                    boolean iswifiConnect = wifiInfo.isConnected();
                    if (iswifiConnect) {
                        onCheckNetResultListener.onCheckNetResult(STATE_WIFI);
                        return;
                    }
                }
                NetworkInfo gprsInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (gprsInfo != null && gprsInfo.isAvailable()) {
                    boolean gprsConnect = gprsInfo.isConnected();
                    if (gprsConnect) {
                        onCheckNetResultListener.onCheckNetResult(STATE_MOBILE);
                        return;
                    }
                }
            }
        }
        onCheckNetResultListener.onCheckNetResult(STATE_NO_NET);
    }

}
