/*
 * Shows a captured VR image and decides what happens to it. Saving posts an AddVRImageEvent
 * carrying the image path, a square thumbnail and the chosen space tag; discarding deletes the
 * image and thumbnail files. savedPath records the last posted image, so comparing it with desFile
 * tells whether the current image is already saved, and that decides whether the take and back
 * buttons ask first. A new capture goes through a bottom grid of space tags: picking one sets tag
 * and sends command 33 to the camera host. The activity either starts straight into that grid or
 * opens an existing image for preview.
 */
package com.dalvedor.soft.android.vr.view.preview.simple;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.list.AddVRImageEvent;
import com.dalvedor.module.sdk.domain.entity.HouseImageTags;
import com.dalvedor.module.sdk.ui.AlertDialogFragment;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.HouseImageTagHelper;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.house.adapter.VrSpaceGridAdapter;
import com.dalvedor.soft.android.userdefinedControls.BottomDialog;
import com.dalvedor.soft.android.vr.util.CameraHostFacade;
import com.dalvedor.soft.android.vr.util.VrBitmapUtils;
import com.dalvedor.soft.android.vr.util.WifiCameraUtil;
import com.dalvedor.soft.android.vr.view.preview.BaseVrPreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SimpleVrPreviewActivity extends BaseVrPreviewActivity {

    private TitleBar mTitleBar;

    private TextView mTvSetting;

    private TextView mTvSave;

    private View mViewTake;


    /**
     * Path of the VR image being previewed; this file is posted on save and deleted on discard.
     */
    private String desFile;

    /**
     * Where the square thumbnail is written on save, and which file is deleted on discard; it is
     * read from the intent together with desFile.
     */
    private String thumbPath;

    /**
     * Path last posted by passData. It starts empty, so nothing counts as saved until the first
     * post; when it equals desFile, the current image needs no further save.
     */
    private String savedPath = "";

    /**
     * Built lazily by initDialog on the first continueTakePic and reused after that.
     */
    private BottomDialog bottomDialog = null;

    /**
     * Space tags offered in the grid. It is filled once, since initDialog only runs while
     * bottomDialog is null.
     */
    private final List<HouseImageTags> mSpaceList = new ArrayList<>();

    /**
     * Name of the space picked in the grid, sent with the next image that is saved.
     */
    private String tag = "";

    private int takeOperation = 0; // 0 直接拍摄  1 保存后拍摄


    @Override
    protected void initVRView() {
        mTvSave = findViewById(R.id.mTvSave);
        mTvSetting = findViewById(R.id.mTvSetting);
        mViewTake = findViewById(R.id.mViewTake);
        mTitleBar = findViewById(com.dalvedor.dynamic.R.id.mTitleBar);

       // With a takePhoto extra the activity starts capturing instead of showing a file; a false
       // value does neither, and desFile stays as it was.
       if(getIntent().hasExtra("takePhoto")){
           if (getIntent().getBooleanExtra("takePhoto", false)) {
               continueTakePic();
           }
       }else{
           desFile = getIntent().getStringExtra("srcFilePath");
           thumbPath = getIntent().getStringExtra("thumbPath");
           loadVrImage(desFile);
       }




        if (getIntent().getBooleanExtra("hideSetting", false)) {
            mTvSetting.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvent() {
        mTvSave.setOnClickListener(v -> savePic());
        mViewTake.setOnClickListener(v -> showTakePhotoDialog());
        mTitleBar.setOnBackClickListener(this::showBackDialog);
        mTvSetting.setOnClickListener((View v) -> {
            //设置前检测是否连接相机
            if (!WifiCameraUtil.isConnectDalvedorCamera(this)) {
                ToastUtils.showShortMsg(this, "请先连接相机");
                return;
            }
            // Command code 34 goes to the camera host only after the connection check above
            // passes.
            CameraHostFacade.getInstance().execCommand(this, 34);
        });
    }

    @Override
    protected void onNewIntent(Intent intent){
       super.onNewIntent(intent);
       setIntent(intent);
       initVRView();
    }

    @Override
    public void onBackPressed() {//禁止使用系统返回键
    }

    @Override
    protected int getVRLayoutId() {
        return R.layout.activity_vr_simple_preview;
    }

    private boolean checkFile(String filePath) {
        // True when the path is missing, meaning there is no image to save.
        return filePath == null || TextUtils.isEmpty(filePath);
    }

    /**
     * 保存图片至房源并退出
     */
    private void savePic() {
        // With no image, any leftover thumbnail is removed before leaving, and the warning reports
        // a failed capture.
        if (checkFile(desFile)) {
            deleteTempVrImage();
            this.finish();
            ToastUtils.showWarnMsg(this, "拍摄失败，请重试");
        } else {
            passData();
            this.finish();
            ToastUtils.showWarnMsg(this, "已保存至房源");
        }
    }

    /**
     * 重新拍摄
     */
    private void remakePic() {
        // Drops the current image without posting it, then starts another capture that keeps the
        // previous tag.
        if (WifiCameraUtil.checkWifiCamera(this)) {
            deleteTempVrImage();
            CameraHostFacade.getInstance().execCommand(this, 33);
        }
    }

    /**
     * 继续拍摄
     */
    private void continueTakePic() {
        if (WifiCameraUtil.checkWifiCamera(this)) {
            if (null == bottomDialog) {
                initDialog();
            }
            bottomDialog.show();
        }
    }

    //回传数据给调用页面
    private void passData() {
        // Skipping a path that was already posted keeps one image from being added twice when save
        // is reached from more than one dialog.
        if (savedPath.equals(desFile)) {
            return;
        }
        savedPath = desFile;
        // getVRBitmap comes from the base class; the square picture is written to thumbPath before
        // the event is posted, so receivers can read the thumbnail right away.
        Bitmap bitmap = getVRBitmap(savedPath);
        VrBitmapUtils.saveAsSquarePicture(bitmap, 400, thumbPath);
        EventBus.getDefault().post(new AddVRImageEvent(desFile, thumbPath, tag));
    }

    //删除过渡图片
    private void deleteTempVrImage() {
        if (!TextUtils.isEmpty(thumbPath)) {
            File file = new File(thumbPath);
            if (file.exists()) {
                file.delete();
            }
        }
        if (!TextUtils.isEmpty(desFile)) {
            File file = new File(desFile);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 初始化底部弹出框
     */
    private void initDialog() {
        bottomDialog = new BottomDialog(this, R.layout.dialog_choose_vr_space);
        RecyclerView recyclerView = bottomDialog.getContentView().findViewById(R.id.rv_grid_space);
        mSpaceList.addAll(HouseImageTagHelper.getInstance().getHouseImageTags());
        // The all and none tags are removed, so the grid offers only concrete spaces.
        mSpaceList.remove(HouseImageTagHelper.getInstance().getHouseImageTagAll());
        mSpaceList.remove(HouseImageTagHelper.getInstance().getHouseImageTagNone());

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        VrSpaceGridAdapter adapter = new VrSpaceGridAdapter(this, mSpaceList, R.layout.item_grid_house_image_tag);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            if (!WifiCameraUtil.checkWifiCamera(this)) return;
            // In save-then-shoot mode the shown image is posted before tag changes, so it keeps
            // the tag it was captured with, and the new pick applies only to the next capture.
            if (takeOperation == 1 && !checkFile(desFile)) {
                passData();
            }
            bottomDialog.dismiss();
            tag = mSpaceList.get(position).name;
            CameraHostFacade.getInstance().execCommand(this, 33);
        });
    }

    /**
     * 显示提示弹框
     */
    private void showTakePhotoDialog() {
        // An image that is already saved needs no prompt, so capture goes on in direct mode.
        if (savedPath.equals(desFile)) {
            takeOperation = 0;
            continueTakePic();
            return;
        }
        // Positive marks save-then-shoot, so the current image is posted once a space is picked;
        // negative discards it and captures again at once.
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.Companion.newInstance("提示", "当前VR还未保存到房源内，是否要继续拍摄", new AlertDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveClick(AlertDialogFragment fragment) {
                fragment.dismiss();
                takeOperation = 1;
                continueTakePic();
            }

            @Override
            public void onNegativeClick(AlertDialogFragment fragment) {
                fragment.dismiss();
                remakePic();
            }
        });
        alertDialogFragment.setNegativeText("重新拍摄");
        alertDialogFragment.setPositiveText("保存后拍摄");
        alertDialogFragment.show(getSupportFragmentManager(), "simple_alert_dialog");
    }

    /**
     * 执行返回按钮点击事件
     */
    private void showBackDialog() {
        // Nothing is left unsaved, so the activity closes without asking.
        if (savedPath.equals(desFile)) {
            this.finish();
            return;
        }
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.Companion.newInstance("提示", "当前VR还未保存到房源内，确定要返回吗？", new AlertDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveClick(AlertDialogFragment fragment) {
                fragment.dismiss();
                // Saves only when an image exists; the activity closes either way.
                if (!checkFile(desFile)) {
                    passData();
                }
                SimpleVrPreviewActivity.this.finish();
            }

            @Override
            public void onNegativeClick(AlertDialogFragment fragment) {
                fragment.dismiss();
                deleteTempVrImage();
                SimpleVrPreviewActivity.this.finish();
            }
        });
        alertDialogFragment.setNegativeText("直接返回");
        alertDialogFragment.setPositiveText("保存并返回");
        alertDialogFragment.show(getSupportFragmentManager(), "simple_alert_dialog");
    }

}
