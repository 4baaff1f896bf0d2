/*
 * Lets the user attach images from the gallery or from a new camera shot and returns them as
 * attachment entities. showPopWindow offers the two sources, and each one launches an activity
 * with its own request code, so the host Activity must forward its onActivityResult here. Both
 * paths end in handleImage, which runs the file paths through ImageProcessor asynchronously and
 * passes the processed paths to the registered listener, one entity per path. The camera path
 * keeps its target URI in mPicUri between the launch and the result.
 */
package com.dalvedor.soft.android.keymanagement.common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dalvedor.dynamic.R;
import com.dalvedor.module.sdk.domain.entity.AttachmentsEntity;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module_common.utils.ImageProcessor;
import com.dalvedor.module_common.utils.PictureSelectorHelper;
import com.dalvedor.module_common.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AttachmentSelector {

    private Activity mActivity;
    private PopupWindowHelper mPopHelper;
    /**
     * Set by openCamera as the place the camera writes to; onActivityResult reads the photo's file
     * path from it, or deletes it if no photo was taken.
     */
    public Uri mPicUri;
    /**
     * Request codes that onActivityResult switches on; if another request in the host Activity
     * used the same value, its result would be handled here.
     */
    private static final int LOCAL_PHOTO = 101;
    private static final int TAKE_PHOTO = 102;
    /**
     * Passed only to the gallery picker; the camera branch always yields a single path.
     */
    private int maxSelectable = 1;
    private OnAttachmentSelectListener mOnAttachmentSelectListener;

    public AttachmentSelector(Activity activity) {
        this.mActivity = activity;

    }

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    /**
     * The popup is built on the first call and reused afterwards, so the labels and click listener
     * are set only once.
     */
    public void showPopWindow() {
        if (mPopHelper == null) {
            mPopHelper = new PopupWindowHelper(mActivity, PopupWindowHelper.Attached.BottomPop);
            mPopHelper.removeBottomTitle();
            mPopHelper.setViewContent(R.id.first_item, "本地照片");
            mPopHelper.setViewContent(R.id.last_item, "立即拍照");
            mPopHelper.setOnItemClickListener(new PopupWindowHelper.IPopClickListener() {
                @Override
                public void onPopClick(int viewId) {
                    if (viewId == R.id.first_item) {
                        openLocalImages();
                    } else if (viewId == R.id.last_item) {
                        openCamera();
                    }
                }
            });
        }
        mPopHelper.showPopupBottom();
    }

    private void openCamera() {
        // Inserting an empty MediaStore row gives a writable URI, and passing it as EXTRA_OUTPUT
        // makes the camera save the full image there.
        mPicUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri);
        mActivity.startActivityForResult(intent, TAKE_PHOTO);
    }

    private void openLocalImages() {
        // maxSelectable is read at each launch, so a setMaxSelectable call takes effect on the
        // next gallery open.
        PictureSelectorHelper.INSTANCE.openGallery(mActivity, maxSelectable, LOCAL_PHOTO);
    }

    /**
     * Request codes other than these two are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK && mPicUri != null) {
                    // The DATA column gives the file path behind the camera's row, which
                    // handleImage works on instead of the URI.
                    String[] pojo = {MediaStore.Images.Media.DATA};
                    Cursor cursor = mActivity.getContentResolver().query(mPicUri, pojo, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(pojo[0]);
                        String path = cursor.getString(columnIndex);
                        cursor.close();
                        // An empty path means no file is behind the row, so the user is told and
                        // no attachment is produced.
                        if (TextUtils.isEmpty(path)) {
                            ToastUtils.show("获取图片失败");
                            return;
                        }
                        List<String> pathList = new ArrayList<>();
                        pathList.add(path);
                        handleImage(pathList);
                    }
                } else if (mPicUri != null) {
                    // No photo was taken, so the empty row created in openCamera is removed.
                    mActivity.getContentResolver().delete(mPicUri, null, null);
                }
                break;
            case LOCAL_PHOTO:
                // A gallery pick that returns null data produces no callback.
                if (data != null) {
                    handleImage(Arrays.asList(ImageUtil.Companion.getRealPathFromAlbum(data)));
                }
                break;
        }
    }

    private void handleImage(List<String> pathList) {
        // Each processed path becomes an AttachmentsEntity that holds only its local path, in the
        // order received. If no listener is set, the result is dropped. Returning null satisfies
        // the Kotlin Unit return type from Java.
        ImageProcessor.processImagesAsync(mActivity, pathList, new Function1<List<String>, Unit>() {
            @Override
            public Unit invoke(List<String> files) {
                List<AttachmentsEntity> entityList = new ArrayList<>();
                for (String path : files) {
                    AttachmentsEntity attachmentsEntity = new AttachmentsEntity();
                    attachmentsEntity.setFileLocalPath(path);
                    entityList.add(attachmentsEntity);
                }
                if (mOnAttachmentSelectListener != null) {
                    mOnAttachmentSelectListener.onSelect(entityList);
                }
                return null;
            }
        });
    }

    public void setOnAttachmentSelectListener(OnAttachmentSelectListener listener) {
        this.mOnAttachmentSelectListener = listener;
    }

    public interface OnAttachmentSelectListener {
        void onSelect(List<AttachmentsEntity> attachmentsEntity);
    }
}
