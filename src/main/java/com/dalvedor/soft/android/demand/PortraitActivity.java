/*
 * Shows a portrait path passed in by the caller and lets the user replace it with a gallery pick
 * or a new camera photo, then returns the chosen path on leaving. initData loads the incoming path
 * and builds the permission request, and the title bar menu fires that request. When permission is
 * granted, a bottom popup offers gallery and camera items. Both results come back through
 * onActivityResult, which calls setPortrait, and onBackPressed returns mPortraitPath under
 * RESULT_PORTRAIT. mPicUri carries the camera target across that round trip and is kept in
 * instance state.
 */
package com.dalvedor.soft.android.demand;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalvedor.module.sdk.app.BaseLoadingActivity;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.utils.PictureSelectorHelper;
import com.dalvedor.soft.android.Presentation.R;
import com.tortalor.android.imageloadercore.ImageLoader;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.List;

public class PortraitActivity extends BaseLoadingActivity {

    /**
     * Intent extra keys: callers put the current path under REQUEST_PORTRAIT and the mode under
     * REQUEST_CODE, and read the final path back from RESULT_PORTRAIT.
     */
    public static final String REQUEST_PORTRAIT = "REQUEST_PORTRAIT";
    public static final String RESULT_PORTRAIT = "RESULT_PORTRAIT";
    public static final String REQUEST_CODE = "REQUEST_CODE";

    /**
     * LOCAL_PHOTO and TAKE_PHOTO must stay distinct, because onActivityResult tells the gallery
     * result from the camera result only by these codes.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    private static final int LOCAL_PHOTO = 101;
    private static final int TAKE_PHOTO = 102;

    /**
     * Holds the last path passed to setPortrait, even if that image failed to load, and is what
     * onBackPressed hands back.
     */
    private String mPortraitPath;

    private TitleBar mTitleBar;
    private AppCompatImageView mIvPortrait;
    private PopupWindowHelper mPopHelper;
    private EasyPermission easyPermission;

    @Override
    protected void initView() {
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        mIvPortrait = findViewById(R.id.iv_portrait);
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        Intent intent = getIntent();
        // A missing REQUEST_CODE extra counts as 10, the only value that keeps the menu image; a
        // caller passing 11, for example, gets the image removed.
        int requestCode = intent.getIntExtra(REQUEST_CODE, 10);
        String portraitPath = intent.getStringExtra(REQUEST_PORTRAIT);

        if (requestCode != 10) {
            mTitleBar.setMenuImageDrawable(null);
        }

        setPortrait(portraitPath);
        // Must run before the first menu click, because the listener set in initEvent reads
        // easyPermission when it is clicked, not when it is registered.
        initPermission();
    }

    @Override
    protected void initEvent() {
        mTitleBar.setOnMenuClickListener(() -> easyPermission.requestPermission());
        mTitleBar.setOnBackClickListener(this::onBackPressed);
    }

    private void initPermission() {
        PermissionAlertInfo info = new PermissionAlertInfo(
                "手机示例需要拍照、存储权限",
                "手机示例需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务");

        // Asks for camera and both storage permissions under REQUEST_CAMERA_PERMISSION. Only
        // onPermissionsAccess adds behaviour here, by showing the popup; the other callbacks just
        // defer to EasyPermissionResult.
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_CAMERA_PERMISSION)
                .mAlertInfo(info)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        showPopWindow();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, @NonNull List<String> permissions) {
                        return super.onDismissAsk(requestCode, permissions);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                });
    }

    private void showPopWindow() {
        // The popup is built on first use and kept, so later grants reuse the same helper and
        // listener instead of building another popup.
        if (mPopHelper == null) {
            mPopHelper = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop);
            mPopHelper.removeBottomTitle();

            mPopHelper.setViewContent(com.dalvedor.dynamic.R.id.first_item, "本地照片");
            mPopHelper.setViewContent(com.dalvedor.dynamic.R.id.last_item, "立即拍照");

            mPopHelper.setOnItemClickListener(new PopupWindowHelper.IPopClickListener() {
                @Override
                public void onPopClick(int id) {
                    // first_item opens the gallery and last_item the camera; any other id is
                    // ignored.
                    if (id == com.dalvedor.dynamic.R.id.first_item) {
                        openLocalImages();
                    } else if (id == com.dalvedor.dynamic.R.id.last_item) {
                        openCamera();
                    }
                }
            });
        }

        mPopHelper.showPopupBottom();
    }

    public Uri mPicUri;
    private void openCamera() {
        ContentValues values = new ContentValues();
        // The inserted empty image row gives the camera a content URI to write into.
        // onActivityResult later reads that row, or removes it when the result is not RESULT_OK.
        mPicUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri);

        startActivityForResult(intent, TAKE_PHOTO);
    }

    private void openLocalImages() {
        PictureSelectorHelper.INSTANCE.openGallery(this, 1, LOCAL_PHOTO);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_portrait;
    }

    private void setPortrait(String path) {
        mPortraitPath = path;
        ImageLoader.getInstance()
                .with(this)
                .load(path)
                .error(R.mipmap.drawable_portrait)
                .placeholder(R.mipmap.drawable_portrait)
                .into(mIvPortrait);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_PORTRAIT, mPortraitPath);
        // Result code 1 is used rather than Activity.RESULT_OK. The result is set on every back
        // press, so the caller gets the original path back when nothing changed.
        setResult(1, intent);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册返回
        if (requestCode == LOCAL_PHOTO) {
            // This branch checks data rather than resultCode, and uses only the first of the
            // returned paths.
            if (data != null) {
                String[] photos = ImageUtil.Companion.getRealPathFromAlbum(data);
                if (photos.length > 0) {
                    setPortrait(photos[0]);
                }
            }
        //照相返回
        }else if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            final String[] pathColumn = { MediaStore.Images.Media.DATA };
            if (mPicUri != null) {
                // Reads the DATA column of the row the camera wrote to, turning the content URI
                // into a file path. The cursor is closed on every branch.
                Cursor cursor = getContentResolver().query(mPicUri, pathColumn, null,null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(pathColumn[0]);
                    String filePath = cursor.getString(columnIndex);
                    // When the path is empty, the old portrait is kept and a short failure toast
                    // is shown.
                    if (TextUtils.isEmpty(filePath)) {
                        cursor.close();
                        ToastUtils.showShortMsg(this, "获取图片失败");
                        return;
                    }
                    setPortrait(filePath);
                    cursor.close();
                } else if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (requestCode == TAKE_PHOTO && mPicUri != null) {
            // No photo was taken, so the empty row created in openCamera is removed.
            getContentResolver().delete(mPicUri, null, null);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target URI in case the activity is recreated while the camera is open,
        // so onActivityResult can still query or delete the row.
        outState.putParcelable("mPicUri", mPicUri);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPicUri = savedInstanceState.getParcelable("mPicUri");
    }
}
