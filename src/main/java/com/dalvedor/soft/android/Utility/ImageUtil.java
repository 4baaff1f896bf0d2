/*
 * Bitmap and image-file helpers: rounded bordered drawables, rotation, a check that a file
 * decodes, scaled saving to disk, sampled decoding to a target size, head-image upload and company
 * watermarking. saveBitmap writes through saveFile, and watermarkBitmap uses scaleBitmap for its
 * tiled mode. Several methods recycle bitmaps they create or receive, so a caller must track which
 * instance it still owns after each call.
 */
package com.dalvedor.soft.android.Utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import com.dalvedor.module.sdk.domain.sp.ActiveSpBean;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.setting.WeizhanInfo;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.soft.android.Helper.CompanyWatermarksHelper;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class ImageUtil {

    /**
     * @param color       背景颜色
     * @param strokeColor 线颜色
     * @param strokeWidth 线宽度
     * @param corner      圆角半径
     * @return android.graphics.drawable.GradientDrawable
     */
    public static GradientDrawable getDrawable(int color, int strokeColor, int strokeWidth, float corner) {
        // Fill, stroke and corner radius are all applied to one new shape; the stroke width and
        // corner radius are in pixels.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(color);
        gd.setStroke(strokeWidth, strokeColor);
        gd.setCornerRadius(corner);
        return gd;
    }

    /**
     * @description: 图片旋转
     */
    public static Bitmap getRotateBitmap(Bitmap bitmap, float rotate) {
        // The rotation is about the origin, but createBitmap recomputes the bounds, so a 90 degree
        // turn of a 400x300 bitmap gives 300x400. Filtering is off, so no smoothing is applied,
        // and the source bitmap is not recycled here.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    public static boolean checkIfDamaged(String imgPath) {
        // Only the header is read, so no pixel memory is allocated. A missing or unreadable file
        // leaves the bounds non-positive and is also reported as damaged.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        if (options.outHeight <= 0 || options.outWidth <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Scales to exactly width by height without keeping the aspect ratio, then saves; IO or
     * compression failure returns false.
     */
    public static boolean saveBitmap(Bitmap thumbBmp, String targetDirPath, String filenameString, int width, int height, boolean isPNG) {
        Bitmap bmp = Bitmap.createScaledBitmap(thumbBmp, width, height, true);
        try {
            saveFile(bmp, targetDirPath, filenameString, isPNG);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // createScaledBitmap can hand back the input itself, and only a separate copy may be
            // recycled here; the caller keeps ownership of thumbBmp.
            if (bmp != thumbBmp) {
                bmp.recycle();
            }
        }
        return true;
    }

    /**
     * targetDirPath must end with a separator because the file path is plain concatenation, e.g.
     * "/base/Head/" + "a.jpg". mkdir creates only the last directory level, so the parent must
     * already exist.
     */
    private static void saveFile(Bitmap bm, String targetDirPath, String filenameString, boolean isPNG) throws IOException {
        File targetDirFile = new File(targetDirPath);
        if (!targetDirFile.exists()) {
            targetDirFile.mkdir();
        }
        File myCaptureFile = new File(targetDirPath + filenameString);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            boolean compressed;
            if (isPNG) {
                // The quality argument has no effect for lossless PNG output; it matters only for
                // the JPEG branch.
                compressed = bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            } else {
                compressed = bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            }
            if (!compressed) {
                // Turning a false result into an IOException makes saveBitmap report false, while
                // the finally block still closes the stream.
                throw new IOException("Bitmap compression failed");
            }
            bos.flush();
        } finally {
            bos.close();
        }

    }

    /**
     * @description: 按目标尺寸采样读取图片
     */
    public static Bitmap compressImageFromFile(String srcPath, float pixWidth, float pixHeight) {
        // Two decoding passes: the first reads only the source dimensions so a sample size toward
        // pixWidth by pixHeight can be chosen, and the second decodes the pixels at that size. The
        // result is null if the file cannot be decoded.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inSampleSize = FileUtil.calculateInSampleSize(newOpts, (int) pixWidth, (int) pixHeight);
        newOpts.inPreferQualityOverSpeed = false;
        newOpts.inPurgeable = true;//同时设置才会有效
        newOpts.inInputShareable = true;//当系统内存不够时候图片自动被回收
        newOpts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(srcPath, newOpts);
    }

    /**
     * @param paths 头像图片路径，为空时使用默认头像路径
     * @return java.lang.String 上传后的头像地址，失败时为空串
     */
    public static String uploadHeadImg(ArrayList<String> paths) {
        // The result is the server-returned URL, or an empty string on any failure.
        String headImgUrl = "";
        // A null list falls back to the current user's default file, <base dir>/Head/<PKUser>.jpg.
        // Only the first entry is ever uploaded, so an empty list throws.
        if (paths == null) {
            paths = new ArrayList<String>();
            String strDirPath = Session.getBaseFileDir() + "/Head/";
            String imgPath = strDirPath + String.format("%s.jpg", Session.getPKUser());
            paths.add(imgPath);
        }
        WeizhanInfo weizhanInfo = SharePrefManager.Companion.getLoginSp().getPKBean(Session.getPKUser()).getWzInfo();

        File file = new File(paths.get(0));
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("PKUser", Session.getPKUser())
                .addFormDataPart("PKWeizhan", weizhanInfo.getPkWeizhan())
                .addFormDataPart("Head", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

        try {
            // execute() is a blocking network call, so this method must run off the main thread.
            Response<NetBean<String>> response = RxHttp.getInstance().getSyncServer().updateUserHeadUrl(builder.build()).execute();
            // Success needs both an HTTP success and an ok flag in the body; only then is the
            // photo-changed flag stored in the active preferences.
            if (response.isSuccessful() && response.body().isOk()) {
                headImgUrl = response.body().getData();

                ActiveSpBean activeSpBean = SharePrefManager.Companion.getActiveSpBean();
                activeSpBean.setHasMyPhotoChanged(true);
                SharePrefManager.Companion.setActiveSp(activeSpBean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return headImgUrl;
    }

    /**
     * @description: 添加水印
     */
    public static Bitmap watermarkBitmap(Bitmap src) {
        // On success the returned bitmap is new and src has been recycled; if anything throws, src
        // is returned untouched.
        if (src == null) {
            return null;
        }
        try {
            CompanyWatermarksHelper.WatermarksConfig watermarksConfig = CompanyWatermarksHelper.getCompanyWatermarks();
            int w = src.getWidth();
            int h = src.getHeight();
            // create the new blank bitmap
            Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
            Canvas cv = new Canvas(newb);
            // draw src into
            float canvasToImgScaleX = 1.0f * cv.getWidth() / w;
            float canvasToImgScaleY = 1.0f * cv.getHeight() / h;
            Matrix matrix = new Matrix();
            matrix.postScale(canvasToImgScaleX, canvasToImgScaleY);
            cv.drawBitmap(src, matrix, null);// 在 0，0坐标开始画入src

            Bitmap icon = BitmapFactory.decodeFile(CompanyWatermarksHelper.getWaterMarkPath());
            if (icon != null) {
                int iconW = icon.getWidth();
                int iconH = icon.getHeight();
                // The watermark is drawn only when it is strictly smaller than the image in both
                // dimensions; otherwise the image is returned unmarked.
                if (w > iconW && h > iconH) {
                    int alpha = 255;
                    Paint alphaPaint = new Paint();
                    // Transparence is a 0 to 100 percentage mapped to 0 to 255 alpha, e.g. 40
                    // gives 102.
                    alpha = (int) (watermarksConfig.Transparence * 2.55);
                    alphaPaint.setAlpha(alpha);

                    // Positions 0 to 8 form a 3x3 grid (top, middle, bottom rows; left, centre,
                    // right columns) with X and Y as margins from the nearest edge; for case 8
                    // with w=1000, iconW=200 and X=20, the icon starts at x=780. Any other value
                    // draws nothing.
                    switch (watermarksConfig.Position) {
                        case 0:
                            cv.drawBitmap(icon, watermarksConfig.X, watermarksConfig.Y, alphaPaint);
                            break;
                        case 1:
                            cv.drawBitmap(icon, (w - iconW) / 2, watermarksConfig.Y, alphaPaint);
                            break;
                        case 2:
                            cv.drawBitmap(icon, (w - iconW - watermarksConfig.X), watermarksConfig.Y, alphaPaint);
                            break;
                        case 3:
                            cv.drawBitmap(icon, watermarksConfig.X, (h - iconH) / 2, alphaPaint);
                            break;
                        case 4:
                            cv.drawBitmap(icon, (w - iconW) / 2, (h - iconH) / 2, alphaPaint);
                            break;
                        case 5:
                            cv.drawBitmap(icon, (w - iconW - watermarksConfig.X), (h - iconH) / 2, alphaPaint);
                            break;
                        case 6:
                            cv.drawBitmap(icon, watermarksConfig.X, (h - iconH - watermarksConfig.Y), alphaPaint);
                            break;
                        case 7:
                            cv.drawBitmap(icon, (w - iconW) / 2, (h - iconH - watermarksConfig.Y), alphaPaint);
                            break;
                        case 8:
                            cv.drawBitmap(icon, (w - iconW - watermarksConfig.X), (h - iconH - watermarksConfig.Y), alphaPaint);
                            break;
                        case 9:
                            // 水印过大时把短边缩到90像素
                            if (icon.getHeight() > 90 && iconW > 90) {
                                // The shorter side is brought to 90 pixels, e.g. a 180x120 icon
                                // scales by 0.75 to 135x90; scaleBitmap recycles the original
                                // icon.
                                float scale1 = Math.min(icon.getWidth(), icon.getHeight());
                                icon = scaleBitmap(icon, 90 / scale1);
                            }
                            iconW = icon.getWidth();
                            iconH = icon.getHeight();
                            double angle = 30.0;
                            double alpha1 = Math.toRadians(angle);
                            // The oversized layer lets the tiled pattern still cover the image
                            // after rotation; for w=800 and h=1000 this gives 2692 by 1554.
                            int newWidth = (int) (h * 2 + w * Math.cos(alpha1));
                            int newHeight = (int) (w / 2 + h / Math.cos(alpha1));
                            // 建立一个空的矩形位图
                            Bitmap rotaBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(rotaBitmap);
                            // 旋转画布
                            canvas.rotate((float) (0 - angle));
                            // 平铺水印，奇数行错开半个间距
                            int startX;
                            int startY = 0;
                            // Tiles are spaced icon size plus 270 pixels apart, and every odd row
                            // shifts right by 135 pixels so the rows stagger.
                            for (int k = 0; startY < newHeight; k++) {
                                if ((k & 1) != 0) {
                                    startX = 45 * 3;
                                } else {
                                    startX = 0;
                                }
                                for (int i = 0; i < newWidth; i += (iconW + 270)) {
                                    canvas.drawBitmap(icon, i + startX, startY, alphaPaint);
                                }
                                startY += (iconH + 270);
                            }
                            canvas.save();
                            canvas.restore();
                            // The rotated layer is drawn shifted left by h times tan 30, about 577
                            // pixels for h=1000, to line the tiled pattern up over the image.
                            double dis = h * Math.tan(alpha1);
                            cv.drawBitmap(rotaBitmap, (float) -dis, 0, new Paint());
                            break;
                    }
                }
            }
            cv.save();
            cv.restore();
            src.recycle();
            return newb;
        } catch (Exception e) {
            e.printStackTrace();
            return src;
        }
    }

    /**
     * Scales both axes by percent and recycles the input when a different bitmap comes back, so
     * the caller must only use the returned bitmap.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, Float percent) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.preScale(percent, percent);

        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        if (scaleBitmap == bitmap) {
            return scaleBitmap;
        } else {
            bitmap.recycle();
            return scaleBitmap;
        }
    }

}
