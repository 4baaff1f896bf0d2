/*
 * Compresses the image named by the "imgPath" extra, shows it in a clipping layout, and on the
 * menu tap either writes the crop to the "NeedPath" file or saves it as the user's head image and
 * uploads it. The compression callback passes the file to compressResultHandle, which decodes it
 * into the bitmap field. The back button and onDestroy recycle that bitmap if it is still live. In
 * the upload path the "hadUpload" preference is set to false before the work starts and to true at
 * the end. Result code 1 is returned with the path or the list of saved paths.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.sp.ActiveSpBean;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.AvatarUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.R;
import com.dalvedor.soft.android.Utility.ImageUtil;
import com.dalvedor.soft.android.Utility.imagecompress.ImageCompress;
import com.dalvedor.soft.android.Utility.imagecompress.OnCompressListener;
import com.dalvedor.soft.android.userdefinedControls.ClipImageLayout;
import com.dalvedor.soft.android.userdefinedControls.DalvedorProgressDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class CropImageActivity extends BaseAppcompatActivity {

    private TitleBar mTitleBar;
    private ClipImageLayout mClipImageLayout;
    private Bitmap bitmap;
    /**
     * Each saveHeadImg call appends the head image path here; the list is handed to uploadHeadImg
     * and returned in the result intent.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * When non-empty, the crop is written to this file and nothing is uploaded.
     */
    private String NeedPath = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image);
        String path = getIntent().getStringExtra("imgPath");
        NeedPath = getIntent().getStringExtra("NeedPath");
        mTitleBar = (TitleBar) findViewById(com.dalvedor.optimize.R.id.title_bar);
        mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);

        // Compression uses a 640 by 640 size setting. Success passes the new file path and error
        // passes null, and both go through compressResultHandle.
        ImageCompress.with().setPath(path).setSize(640, 640).setOnCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String newPath) {
                compressResultHandle(newPath);
            }

            @Override
            public void onError(String path) {
                compressResultHandle(null);
            }
        }).launch();
        // Recycles the decoded bitmap before leaving, unless it was never decoded or is already
        // recycled.
        mTitleBar.setOnBackClickListener(() ->  {
            if (bitmap!=null&&!bitmap.isRecycled()){
                bitmap.recycle();
            }
            finish();
        });
        mTitleBar.setOnMenuClickListener(() -> {
            // Prevents a second tap while saving. The upload path and a failed write re-enable it.
            mTitleBar.setMenuEnabled(false);
            // This local holds the cropped result and shadows the bitmap field, which still holds
            // the full decoded image.
            final Bitmap bitmap = mClipImageLayout.clip();
            if (null != NeedPath && NeedPath.length() > 0) {

                // The stream is closed by try-with-resources. The crop is written as JPEG at
                // quality 100, and the file path is returned under "Path" with result code 1.
                try (FileOutputStream out = new FileOutputStream(NeedPath)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    Intent intent = new Intent();
                    intent.putExtra("Path", NeedPath);
                    setResult(1, intent);
                    finish();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    mTitleBar.setMenuEnabled(true);
                    ToastUtils.showWarnMsg(this, null, "保存图片失败!");
                }
                return;
            }
            // Set to false before the upload starts; the final step sets it back to true whatever
            // the outcome.
            getSharedPreferences("SharedPreference", MODE_PRIVATE).edit().putBoolean("hadUpload", false).apply();
            // A one-element array lets the io-thread step record success for the later main-thread
            // step.
            final boolean[] uploaded = {false};
            DalvedorProgressDialog loading;
            loading = new DalvedorProgressDialog(this, R.style.DalvedorAlertDialog);
            loading.setMessage("上传头像...");
            // The loading dialog is shown on the main thread, saving, uploading and database
            // updates run on the io scheduler, and the result handling returns to the main thread.
            Observable.just(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(success -> loading.show())
                    .observeOn(Schedulers.io())
                    .doOnNext(success -> {
                        if (saveHeadImg(bitmap)) {
                            String photoPath = ImageUtil.uploadHeadImg(paths);
                            if (photoPath != null && !photoPath.isEmpty()) {
                                // Both the returned photo path and the user key are passed through
                                // escapeSql before being formatted into the two UPDATE statements,
                                // one for each table that stores the photo path.
                                String sqls = String.format("UPDATE SNSUsers SET  HeadFolder='%s' WHERE PKUser='%s'", escapeSql(photoPath), escapeSql(Session.getPKUser()));
                                String sql = String.format("UPDATE UserModel SET  PhotoPath='%s' WHERE PKUser='%s'", escapeSql(photoPath), escapeSql(Session.getPKUser()));
                                AvatarUtils.Companion.updatePhoto(photoPath, Session.getPKUser());
                                SQLiteManager.execSQL(sqls);
                                SQLiteManager.execSQL(sql);
                                uploaded[0] = true;
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(success -> {
                        // Runs for both outcomes: the dialog closes, the menu is re-enabled, and
                        // both the full bitmap and the crop are recycled.
                        loading.cancel();
                        mTitleBar.setMenuEnabled(true);
                        this.bitmap.recycle();
                        bitmap.recycle();
                        // On success the stored flags mark the head image as uploaded and changed,
                        // and the launching intent is returned with the saved paths under "paths".
                        if (uploaded[0]) {
                            ActiveSpBean activeSpBean = SharePrefManager.Companion.getActiveSpBean();
                            activeSpBean.setHadUploadHeadImg(true);
                            activeSpBean.setHasMyPhotoChanged(true);
                            SharePrefManager.Companion.setActiveSp(activeSpBean);
                            Intent intent = getIntent();
                            intent.putStringArrayListExtra("paths", paths);
                            setResult(1, intent);
                        } else {
                            ToastUtils.showWarnMsg(this, null, "上传头像失败!");
                        }
                        getSharedPreferences("SharedPreference", MODE_PRIVATE).edit().putBoolean("hadUpload", true).apply();
                        finish();
                    }).subscribe(RxKtSchedulers.getObservable());
        });
    }

    // 转义 SQL 字符串字面量中的单引号
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * A null path or a missing file means compression failed, so the screen shows a warning and
     * closes before any decode.
     */
    private  void compressResultHandle(String newPath) {
        if (newPath==null || !new File(newPath).exists()){
            ToastUtils.showWarnMsg(this,null,"该图片已损坏!");
            finish();
            return;
        }
        bitmap = BitmapFactory.decodeFile(newPath);

        mClipImageLayout.setImage(bitmap);
    }

    @Override
    protected void onDestroy() {
        if (bitmap!=null&&!bitmap.isRecycled()){
            bitmap.recycle();
        }
        super.onDestroy();
    }

    /**
     * 保存头像
     */
    private boolean saveHeadImg(Bitmap bitmap) {
        String userKey = Session.getPKUser();
        String headDir = Session.getBaseFileDir() + "/Head/";
        File headDirFolder = new File(headDir);
        if (!headDirFolder.exists())
            headDirFolder.mkdirs();
        String headName = String.format("%s.jpg", userKey);
        paths.add(headDir + headName);
        return ImageUtil.saveBitmap(bitmap, headDir, headName, 640, 640, false);
    }
}
