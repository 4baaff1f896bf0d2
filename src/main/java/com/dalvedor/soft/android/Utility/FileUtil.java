/*
 * Helpers for image and file handling: saving bitmaps as JPEG, working out downscaling factors,
 * compressing, turning EXIF orientation into a rotation, uploading a file to a FastDFS endpoint,
 * copying or moving files, building server URLs, making watermarked local copies and video-edit
 * folders. The only shared state is storagePath, which caches the photo folder used by
 * saveBitmap(Bitmap). compressImage and saveBitmapWithRecycle always recycle the bitmap passed in,
 * and rotateBitmapByDegree does so for any non-zero angle, so callers must switch to the returned
 * bitmap or stop using theirs. getBitmapDegree is meant to feed rotateBitmapByDegree.
 */
package com.dalvedor.soft.android.Utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.model.FastDfsResponse;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.LogUtil;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.soft.android.Application.AppLike;
import com.dalvedor.soft.android.Helper.CompanyWatermarksHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * 相册路径
     */
    private static String storagePath = "";

    /**
     * 保存的确切位置
     */
    private static final String DST_FOLDER_NAME = "PlayCamera";

    /**
     * Builds the photo folder under Session.getBaseFileDir() on the first call and caches it. The
     * empty string marks "not built yet", so the folder is created only once, and a folder deleted
     * later is not recreated here.
     */
    private static String initPath() {
        if (storagePath.equals("")) {
            storagePath = Session.getBaseFileDir() + "/" + DST_FOLDER_NAME;
            File f = new File(storagePath);
            if (!f.exists())
                f.mkdirs();
        }
        return storagePath;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named by the current time in milliseconds inside the
     * cached folder. Returns the full path, or null when opening or writing the file throws
     * IOException. The bitmap is not recycled.
     */
    public static String saveBitmap(Bitmap b) {
        String path = initPath();
        long dataTake = System.currentTimeMillis();
        String jpegName = path + "/" + dataTake + ".jpg";
        try {
            FileOutputStream fout = new FileOutputStream(jpegName);
            BufferedOutputStream bos = new BufferedOutputStream(fout);
            b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            Log.e(TAG, "saveBitmap成功");
        } catch (IOException e) {
            jpegName = null;
            e.printStackTrace();
        }
        return jpegName;
    }

    /**
     * 保存图片到指定文件地址
     *
     * @param bitmap 图片
     * @param path   文件地址
     * @throws IOException 文件读写异常
     */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        // Overwrites any existing file at path. An IOException from opening or closing the file
        // goes to the caller, and the bitmap stays usable.
        FileOutputStream out = new FileOutputStream(new File(path));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
    }

    /**
     * 保存图片到指定地址并回收资源
     *
     * @param bitmap 图片
     * @param path   文件地址
     */
    public static void saveBitmapWithRecycle(Bitmap bitmap, String path) {
        // Errors are only printed. The finally block recycles the bitmap whether or not the write
        // succeeded, so the caller must treat it as used up in both cases.
        try {
            saveBitmap(bitmap, path);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (null != bitmap) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Deletes depth-first, because a directory can only be deleted once it is empty. Each delete
     * result is ignored. A path that does not exist matches neither branch and is left alone.
     */
    public static void deleteFile(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null on an I/O error. That case is handled like an empty folder,
            // so only the folder itself is tried.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (File childFile : childFiles) {
                deleteFile(childFile);
            }
            file.delete();
        }
    }

    /**
     * Calculate the minmum sample size
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return Minmum sample size
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Reads outWidth and outHeight, so options must come from a bounds-only decode. The factor
        // doubles while both half-dimensions divided by it still reach the request, which keeps
        // the decoded image at least the requested size. For 4000x3000 to 1000x750 the halves are
        // 2000x1500: factor 1 passes and becomes 2, then 1000>=1000 and 750>=750 passes and gives
        // 4, then 500<1000 stops, so the result is 4. An image already within bounds returns 1.
        int inSampleSize = 1;

        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        if (originalWidth > reqWidth || originalHeight > reqHeight) {
            int halfWidth = originalWidth / 2;
            int halfHeight = originalHeight / 2;
            while (halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 图片压缩并回收原图. <br>
     * quality > 0 时按指定质量压缩, 否则逐次降低质量直到图片不大于 150 kB.
     *
     * @param image   要压缩的图片
     * @param quality 压缩质量, 0-100
     * @return 压缩后的图片
     */
    public static Bitmap compressImage(Bitmap image, int quality) {
        // A null image is returned unchanged and nothing is recycled.
        if (null == image) {
            return image;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The quality-100 encoding is the starting size for the loop below. The quality>0 branch
        // discards it with reset.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (quality > 0) {
            baos.reset();// 重置baos即清空baos.
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 图片质量

        } else {
            // The loop tests whole kilobytes, so it runs while the data is at least 151 kB
            // (154,624 bytes). Passes re-encode at 100, 90, and so on down to 10. After that,
            // options reaches 0 and the loop ends even if the data is still larger.
            int options = 100;
            // 循环判断如果图片大于 150 kB进行压缩(避免在生成图片时溢出)
            while (baos.toByteArray().length / 1024 > 150 && options > 0) {
                baos.reset();// 重置baos即清空baos.
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 图片质量
                options -= 10;// 图片质量每次减少 10
            }
        }

        // The decoded bitmap carries the JPEG loss. decodeStream gives null if the bytes cannot be
        // decoded, and the source is recycled anyway.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据
        // baos 存放到 ByteArrayInputStream 中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把 ByteArrayInputStream 数据生成图片
        IOUtil.closeQuietly(baos, isBm);
        image.recycle();
        return bitmap;
    }

    /**
     * Returns the rotation needed to display the image upright. It is 0 when the file or its EXIF
     * data cannot be read, because the IOException is only printed.
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // For transpose and transverse only the rotation is kept and the mirroring is dropped.
            // Flip-vertical is treated as 180. Normal, undefined and flip-horizontal give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Angle 0 returns the same bitmap untouched. Otherwise a rotated, filtered copy is made (width
     * and height swap for 90 and 270) and the source is recycled.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        if (degree == 0) {
            return bm;
        }

        Bitmap returnBm = null;

        Matrix matrix = new Matrix();
        matrix.preRotate(degree);

        returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        if (returnBm == null) {
            returnBm = bm;
        }

        if (!bm.isRecycled()) {
            bm.recycle();
        }

        return returnBm;
    }

    /**
     * Called only after a successful upload, with the server path and size from the response.
     */
    public interface OnUploadImageCallback {
        void accept(String path, long size);
    }

    /**
     * 上传图片至 FastDFS
     *
     * @param file     上传文件
     * @param callback 接口回调
     * @return 是否上传成功
     */
    public static boolean uploadToFastDFS(File file, OnUploadImageCallback callback) {
        // Uses Retrofit's execute(), which blocks, so this must run off the Android main thread. A
        // null or missing file returns false without sending a request.
        if (file == null || !file.exists()) {
            return false;
        }
        //创建上传请求
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("FileExt", "jpg")
                .addFormDataPart("thumb", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
        try {

            Response<NetBean<FastDfsResponse>> response = FileUploadApiManager.Companion
                    .getInstance()
                    .getHouseFileUploadService()
                    .upload(builder.build()).execute();

            // Returns true only when the HTTP call succeeds and the body reports isOk(). The
            // callback runs on this thread before returning. HTTP errors, a failed flag or an
            // IOException return false without calling back.
            if (response.isSuccessful()) {
                NetBean<FastDfsResponse> netBean = response.body();
                if (netBean != null && netBean.isOk()) {
                    FastDfsResponse fastDfsResponse = netBean.getData();
                    callback.accept(fastDfsResponse.getPath(), fastDfsResponse.getSize());
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Moves by copying, then deleting the source. The target folder is the text up to the last
     * '/': "a/b/c.jpg" gives "a/b/". A missing folder is created, and false is returned if that
     * fails. A target with no '/' gives "", which can't be created, so the result is false. An
     * existing target is overwritten. A missing source or any exception returns false.
     */
    public static boolean moveFile(String fromFile, String toFile) {
        InputStream fosfrom = null;// 输入操作流
        FileOutputStream fosto = null;// 输出操作流
        try {
            File fromFile1 = new File(fromFile);// 源文件
            int n = 0;// 读取文件字节数
            String newPath = toFile.substring(0,
                    toFile.lastIndexOf('/') + 1);
            if (!new File(newPath).exists()) {// 如果不存在newPath文件夹
                if (!new File(newPath).mkdirs()) {
                    return false;
                }
            }

            if (fromFile1.exists()) {
                fosfrom = new FileInputStream(fromFile);
                fosto = new FileOutputStream(toFile);
                // 缓冲区至少 1 字节, 空文件时 read 才会返回 -1
                byte bt[] = new byte[Math.min(Math.max(fosfrom.available(), 1), 8192)];
                while ((n = fosfrom.read(bt)) != -1) {
                    fosto.write(bt, 0, n);
                }
                // 关闭输入、输出流
                fosfrom.close();
                fosto.close();
                // Both streams are closed before the delete. The delete result is ignored, so true
                // is returned even if the source stays in place.
                fromFile1.delete();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes again in case an exception skipped the explicit close. Closing an already
            // closed file stream has no effect.
            if (fosfrom != null) IOUtil.closeQuietly(fosfrom);
            if (fosto != null) IOUtil.closeQuietly(fosto);
        }
        return false;
    }

    /**
     * Same copy as the two-argument form, but the source is removed only when delOldFile is true,
     * so false leaves a plain copy. Exceptions are printed and fall through to false.
     */
    public static boolean moveFile(String fromFile, String toFile, boolean delOldFile) {
        InputStream fosfrom = null;// 输入操作流
        FileOutputStream fosto = null;// 输出操作流
        try {
            File fromFile1 = new File(fromFile);// 源文件
            int n = 0;// 读取文件字节数
            String newPath = toFile.substring(0,
                    toFile.lastIndexOf('/') + 1);
            if (!new File(newPath).exists()) {// 如果不存在newPath文件夹
                if (!new File(newPath).mkdirs()) {
                    return false;
                }
            }

            if (fromFile1.exists()) {
                fosfrom = new FileInputStream(fromFile);
                fosto = new FileOutputStream(toFile);
                // 缓冲区至少 1 字节, 空文件时 read 才会返回 -1
                byte bt[] = new byte[Math.min(Math.max(fosfrom.available(), 1), 8192)];
                while ((n = fosfrom.read(bt)) != -1) {
                    fosto.write(bt, 0, n);
                }
                // 关闭输入、输出流
                fosfrom.close();
                fosto.close();
                if (delOldFile) {
                    fromFile1.delete();
                }

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fosfrom != null) IOUtil.closeQuietly(fosfrom);
            if (fosto != null) IOUtil.closeQuietly(fosto);
        }
        return false;
    }

    /**
     * Any path containing "temp", in any letter case, is returned unchanged. Otherwise the path is
     * split at the first '/' and rejoined after Constants.FILE_SERVER: "group1/M00/a.jpg" gives
     * FILE_SERVER + "group1/M00/a.jpg". The path must contain '/'; otherwise substring(0, -1)
     * throws StringIndexOutOfBoundsException.
     */
    public static String getUrlByFastDFSPath(String path, boolean skipAddressBook) {
        if (path.toLowerCase().contains("temp"))
            return path;

        String container = path.substring(0, path.indexOf('/'));
        path = path.substring(path.indexOf('/') + 1);
        return Constants.FILE_SERVER + container + "/" + path;
    }

    /**
     * 获取带水印的图片路径
     *
     * @param path
     * @return 当前可用的图片路径
     */
    public synchronized static String getPathWithWaterMark(String path) {
        // The cache key keeps subfolders. ".../group1/M00/x.jpg" keeps "group1/M00/x.jpg" from
        // "group" onward. For "House", the word and the next character are skipped:
        // "/d/House/abc.jpg" gives "abc.jpg". Other paths keep only the file name. Being
        // synchronized stops two callers writing the same target file at once.
        String key;
        if (path.contains("group")) {
            key = path.substring(path.indexOf("group"));
        } else if (path.contains("House")) {
            key = path.substring(path.indexOf("House") + 6);
        } else {
            key = path.substring(path.lastIndexOf('/') + 1);
        }
        //检测是否带水印
        if (CompanyWatermarksHelper.hasWaterMark()) {
            CompanyWatermarksHelper.WatermarksConfig config = CompanyWatermarksHelper.getCompanyWatermarks();
            // The target is baseDir/House/<watermark version>/<position>/<key>, so a new version
            // or position gets a separate folder. An existing file there is not reused: every call
            // decodes, watermarks and rewrites it.
            String newPath = String.format(Locale.CHINA, "%s/House/%s/%s/%s",
                    Session.getBaseFileDir(),
                    CompanyWatermarksHelper.getWatermarkVer(),
                    config.Position,
                    key);
            //新文件夹
            File file = new File(newPath.substring(0, newPath.lastIndexOf('/')));
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    LogUtil.e("######", "文件夹创建失败");
                    return path;
                }
            }
            Bitmap bitmap;
            if (new File(path).exists()) {
                bitmap = BitmapFactory.decodeFile(path);
            } else {
                // When the path is not a local file, a path starting with "group" becomes a server
                // URL first. The image is downloaded straight into newPath and decoded from there.
                // The download result is only logged, so a failed download shows up as a null
                // bitmap below.
                if (path.startsWith("group")) {
                    path = Constants.FILE_SERVER + path;
                }
                Log.d("success", "success" + FileUtils.INSTANCE.downloadAndCorrectImage(path, newPath));
                bitmap = BitmapFactory.decodeFile(newPath);
            }

            if (bitmap == null) {
                // Returns path, which at this point may be the server URL built above rather than
                // the caller's value.
                return path;
            }
            //添加水印
            bitmap = ImageUtil.watermarkBitmap(bitmap);
            // The watermarked image overwrites newPath. newPath is returned only when that file
            // exists and is non-empty; otherwise path is returned.
            File newFile = com.dalvedor.module.sdk.utils.ImageUtil.Companion.bitmapToFile(bitmap, newPath);
            //获取路径
            if (newFile != null && newFile.exists() && newFile.length() > 0) {
                LogUtil.e("######", "水印图片创建成功");
                path = newPath;
            } else {
                LogUtil.e("######", "水印图片创建失败");
            }
        } else {
            LogUtil.e("######", "没有开启水印图片");
        }
        return path;
    }

    /**
     * 编辑视频的本地保存路径
     *
     * @param uesrId         用户id
     * @param videoClipModel 文件名，为空时返回所在目录
     * @return 路径
     */
    public static String getLocalVideoEditPath(String uesrId, String videoClipModel) {
        //外部存储app主目录/DalvedorVideo/userId/时间戳/文件名
        String dirPath = AppLike.app.getExternalFilesDir(null).getPath() + File.separator + "DalvedorVideo"
                + File.separator + uesrId + File.separator + DateUtils.Companion.getTimeNowByDevice();
        // Each call puts the current device time into the folder name, so calls at different times
        // get different folders. The mkdirs result is not checked. An empty videoClipModel returns
        // the folder itself.
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        if (TextUtils.isEmpty(videoClipModel)) {
            return dirFile.getAbsolutePath();
        } else {
            return dirFile.getAbsolutePath() + File.separator + videoClipModel;
        }
    }
}
