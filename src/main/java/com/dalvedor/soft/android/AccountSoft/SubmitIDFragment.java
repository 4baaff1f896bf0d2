/*
 * Collects three identity pictures for the registration pager: the ID front, the ID back and the
 * business license. Tapping an area stores its slot in mCurPhotoType and asks for camera and
 * storage permissions. Once they are granted, a bottom popup offers the gallery or the camera, and
 * onActivityResult turns the result into a file path that setImageView stores and previews in that
 * slot. The title bar's back button posts a string that sends the pager back to the information
 * page. Its menu posts the three paths to SubmitInformationFragment, but only once all three are
 * chosen.
 */
package com.dalvedor.soft.android.AccountSoft;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.utils.PictureSelectorHelper;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyFragment;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.Utility.ImageLoad.ImageLoader;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitIDFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Slot values stored in mCurPhotoType; setImageView switches on them to know which picture a
     * result belongs to.
     */
    private final int PHOTO_FRONT_VIEW = 0; // 正面照
    private final int PHOTO_BACK_VIEW = 1; // 背面照
    private final int PHOTO_BUSINESS_LICENSE = 2;// 营业执照照
    /**
     * Request codes for startActivityForResult; onActivityResult tells gallery and camera results
     * apart by them.
     */
    private final int LOCAL_PHOTO = 100;     // 从相册选择
    private final int TAKE_PHOTO = 101;      // 拍照
    /**
     * Passed to EasyPermission as its request code.
     */
    private final int REQUEST_CAMERA_PERMISSION = 102; // 请求拍照的权限


    /**
     * Set by onClick before permissions are requested and read only later in setImageView. This
     * lets the chosen slot survive the permission dialog, the popup and the picker or camera round
     * trip.
     */
    private int mCurPhotoType;

    private TitleBar mTitleBar;

    private LinearLayout mLlFrontView;      // 正面照
    private LinearLayout mLlBackView;       // 背面照
    private LinearLayout mLlBusinessLicense;// 营业执照

    private ImageView mIvFrontView;
    private ImageView mIvBackView;
    private ImageView mIvBusinessLicense;

    private TextView mTvFrontViewReminder;
    private TextView mTvBackViewReminder;
    private TextView mTvBusinessLicenseReminder;

    private PopupWindowHelper mPopHelper;
    /**
     * Content URI of the MediaStore row made for the current camera shot; it is set in openCamera
     * and read or deleted in onActivityResult.
     */
    public Uri mPicUri;

    // 提交的图片路径
    private String mFrontImagePath;
    /**
     * Like mFrontImagePath, stays null until a picture is chosen for its slot; the title bar menu
     * refuses to submit until all three paths are non-empty.
     */
    private String mBackImagePath;
    private String mLicenseImagePath;


    public SubmitIDFragment() {

    }

    @Override
    public int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.fragment_submit_id;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findView(R.id.title_bar);
        mLlFrontView = (LinearLayout) findView(com.dalvedor.soft.android.Presentation.R.id.ll_submit_id_front_view);
        mLlBackView = (LinearLayout) findView(com.dalvedor.soft.android.Presentation.R.id.ll_submit_id_back_view);
        mLlBusinessLicense = (LinearLayout) findView(com.dalvedor.soft.android.Presentation.R.id.ll_submit_id_business_license);

        mIvFrontView = (ImageView) findView(com.dalvedor.soft.android.Presentation.R.id.iv_submit_id_front_view);
        mIvBackView = (ImageView) findView(com.dalvedor.soft.android.Presentation.R.id.iv_submit_id_back_view);
        mIvBusinessLicense = (ImageView) findView(com.dalvedor.soft.android.Presentation.R.id.iv_submit_id_business_license);

        mTvFrontViewReminder = (TextView) findView(com.dalvedor.soft.android.Presentation.R.id.tv_submit_id_front_view_reminder);
        mTvBackViewReminder = (TextView) findView(com.dalvedor.soft.android.Presentation.R.id.tv_submit_id_back_view_reminder);
        mTvBusinessLicenseReminder = (TextView) findView(com.dalvedor.soft.android.Presentation.R.id.tv_submit_id_business_license_reminder);

        // 初始化权限
        initPermission();
        // 设置布局的大小
        updateViewSize(mLlFrontView);
        updateViewSize(mLlBackView);
        updateViewSize(mLlBusinessLicense);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mTitleBar.setOnBackClickListener(() -> {
            // 返回到信息填写页面
            EventBus.getDefault().post("SubmitIDFragment2AddUserInformationActivity:backPage");
        });
        // The map goes out as an EventModel addressed to SubmitInformationFragment; this page does
        // not move the pager itself on submit.
        mTitleBar.setOnMenuClickListener(() -> {
            // 三张图片都选好后，把图片路径发给信息填写页面
            if (!TextUtils.isEmpty(mFrontImagePath) &&
                    !TextUtils.isEmpty(mBackImagePath) &&
                    !TextUtils.isEmpty(mLicenseImagePath)) {
                EventModel eventModel = new EventModel("SubmitIDFragment2SubmitInformationFragment:AddResetPasswordProfile",
                        getImageHashMap());
                EventBus.getDefault().post(eventModel);
            } else {
                ToastUtils.showWarnMsg(getContext(), "请完善证件信息!");
            }
        });
        mLlFrontView.setOnClickListener(this);
        mLlBackView.setOnClickListener(this);
        mLlBusinessLicense.setOnClickListener(this);
    }

    public static Fragment newInstance() {
        return new SubmitIDFragment();
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view do nothing.
        switch (v.getId()) {
            case com.dalvedor.soft.android.Presentation.R.id.ll_submit_id_front_view:// 正面照
                mCurPhotoType = PHOTO_FRONT_VIEW;
                //申请动态权限
                easyPermission.requestPermission();
                break;
            case com.dalvedor.soft.android.Presentation.R.id.ll_submit_id_back_view: // 背面照
                mCurPhotoType = PHOTO_BACK_VIEW;
                //申请动态权限
                easyPermission.requestPermission();
                break;
            case com.dalvedor.soft.android.Presentation.R.id.ll_submit_id_business_license:// 营业执照
                mCurPhotoType = PHOTO_BUSINESS_LICENSE;
                //申请动态权限
                easyPermission.requestPermission();
                break;
        }
    }

    private EasyPermission easyPermission;

    /**
     * 权限策略
     */
    private void initPermission() {
        // The dialog texts and the three permissions (camera, read storage and write storage) are
        // handed to EasyPermission.
        PermissionAlertInfo mAlertInfo = new PermissionAlertInfo("示例应用需要拍照、存储权限",
                "示例应用需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_CAMERA_PERMISSION)
                .mAlertInfo(mAlertInfo)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    // Only a full grant leads anywhere, by opening the source popup; the other
                    // callbacks just keep the library's default behavior.
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        showPopWindow();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permission) {
                        super.onPermissionsDismiss(requestCode, permission);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> permission) {
                        return super.onDismissAsk(requestCode, permission);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                });
    }

    // 设置弹框
    private void showPopWindow() {
        // The popup is built once and reused on later taps. Its listener opens the gallery for
        // first_item and the camera for last_item.
        if (mPopHelper == null) {
            mPopHelper = new PopupWindowHelper(mActivity, PopupWindowHelper.Attached.BottomPop);
            // 移除标题
            mPopHelper.removeBottomTitle();
            // 设置弹出框的标签
            mPopHelper.setViewContent(com.dalvedor.dynamic.R.id.first_item, "本地照片");
            mPopHelper.setViewContent(com.dalvedor.dynamic.R.id.last_item, "立即拍照");
            // 设置点击回调
            mPopHelper.setOnItemClickListener(new PopupWindowHelper.IPopClickListener() {
                @Override
                public void onPopClick(int id) {
                    if (id == com.dalvedor.dynamic.R.id.first_item) {
                        openLocalImages();// 从相册选择图片
                    } else if (id == com.dalvedor.dynamic.R.id.last_item) {
                        // 通过调用系统相机直接照相
                        openCamera();
                    }
                }
            });
        }
        mPopHelper.showPopupBottom();
    }

    /**
     * 调用系统相机拍照，照片写入媒体库
     */
    private void openCamera() {
        // An empty row is inserted in the shared image store first, and its URI is passed as
        // EXTRA_OUTPUT so the camera app writes the full picture there.
        mPicUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 保存图片
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    private void openLocalImages() {
        // The result comes back through onActivityResult with request code LOCAL_PHOTO.
        PictureSelectorHelper.INSTANCE.openGallery(this, 1, LOCAL_PHOTO);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results need RESULT_OK and non-null data; only the first returned path is used.
        if (requestCode == LOCAL_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            //从相册返回的数据
            String[] paths = ImageUtil.Companion.getRealPathFromAlbum(data);
            if (paths.length > 0) {
                //得到图片的全路径
                setImageView(paths[0]);
            }
        } else if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            //照相返回的数据
            if (mPicUri == null) {
                // Without the URI there is no row to read the picture's path from.
                return;
            }
            //设置图片
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Reads the file path back from the DATA column of the row the camera wrote to.
            Cursor cursor = mActivity.getContentResolver().query(mPicUri,
                    filePathColumn, null, null, null);
            // The cursor is closed on both branches; a null cursor or an empty row leaves the slot
            // unchanged.
            if (cursor != null && cursor.moveToFirst()) {
                String imgPath = cursor
                        .getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                if (!TextUtils.isEmpty(imgPath)) {
                    setImageView(imgPath);
                } else {
                    //没有获取到路径
                    ToastUtils.showShortMsg(mActivity, "获取图片失败");
                    return;
                }
            } else if (cursor != null) {
                cursor.close();
            }
        } else if (requestCode == TAKE_PHOTO && mPicUri != null) {
            // No photo was taken, so the empty row created in openCamera is removed.
            mActivity.getContentResolver().delete(mPicUri, null, null);
        }
    }

    private void setImageView(String imgPath) {
        // Empty paths are dropped, so the slot keeps its previous picture.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        // Writes the path into the slot chosen before the picker opened, hides that slot's
        // reminder text, and shows the preview scaled and center-cropped to the area.
        switch (mCurPhotoType) {
            case PHOTO_FRONT_VIEW:
                mFrontImagePath = imgPath;
                mTvFrontViewReminder.setVisibility(View.GONE);
                mIvFrontView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance()
                        .load(new File(imgPath))
                        .resize(mLlFrontView.getWidth(), mLlFrontView.getHeight())
                        .centerCrop()
                        .into(mIvFrontView);
                break;
            case PHOTO_BACK_VIEW:
                mTvBackViewReminder.setVisibility(View.GONE);
                mIvBackView.setVisibility(View.VISIBLE);
                mBackImagePath = imgPath;
                ImageLoader.getInstance()
                        .load(new File(imgPath))
                        .resize(mLlFrontView.getWidth(), mLlFrontView.getHeight())
                        .centerCrop()
                        .into(mIvBackView);
                break;
            case PHOTO_BUSINESS_LICENSE:
                mTvBusinessLicenseReminder.setVisibility(View.GONE);
                mIvBusinessLicense.setVisibility(View.VISIBLE);
                mLicenseImagePath = imgPath;
                ImageLoader.getInstance()
                        .load(new File(imgPath))
                        .resize(mLlFrontView.getWidth(), mLlFrontView.getHeight())
                        .centerCrop()
                        .into(mIvBusinessLicense);
                break;
        }
    }

    /**
     * 设置布局大小
     */
    private void updateViewSize(View view) {
        // 获取屏幕的宽度，设置拍照区域的大小
        int screenWidth = DisplayUtil.getScreenWidth(mActivity) * 3 / 5;
        // 3 : 4
        int screenHeight = screenWidth * 3 / 4;
        // Width is three fifths of the screen and height three quarters of that, with integer
        // division: a 1080-pixel-wide screen gives 648 by 486. The view must already have layout
        // params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 已选图片的路径
     */
    public HashMap<String, String> getImageHashMap() {
        // Keys name each slot. initEvent calls this only after all three paths are set, so none of
        // the values is null there.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("FrontImagePath", mFrontImagePath);
        hashMap.put("BackImagePath", mBackImagePath);
        hashMap.put("LicenseImagePath", mLicenseImagePath);
        return hashMap;
    }
}
