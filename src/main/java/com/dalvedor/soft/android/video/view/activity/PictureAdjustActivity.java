/*
 * Lets the user rotate a picture material in 90° steps and set how long it shows, then hands the
 * result back to the editor. initData loads the picture's bitmap into mBitmap, each rotate tap
 * replaces mBitmap with a turned copy, and the confirm button saves mBitmap as a new JPEG. That
 * file becomes the material's first-frame image, and the updated material is posted in an
 * AddMaterialToEditEvent before the screen closes.
 */
package com.dalvedor.soft.android.video.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.event.AddMaterialToEditEvent;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;
import com.dalvedor.soft.android.video.view.widget.PictureDurationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PictureAdjustActivity extends BaseLazyActivity {
    PictureDurationView mPictureDurationView;
    ImageView mIvAdjust;
    private ExportMaterial material;
    /**
     * Cumulative rotation in degrees, kept in 0..270 and copied onto the material after every
     * turn.
     */
    private int rotateValue;
    private Bitmap mBitmap;

    public static void enterActivity(Activity from, ExportMaterial material, boolean isAdd) {
        Intent intent = new Intent(from, PictureAdjustActivity.class);
        intent.putExtra("pic_material", material);
        intent.putExtra("isAdd", isAdd);
        from.startActivity(intent);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mPictureDurationView = findViewById(R.id.pictureDurationView);
        mIvAdjust = findViewById(R.id.iv_adjust);
        findViewById(R.id.iv_adjust_back).setOnClickListener(view -> finish());
        findViewById(R.id.iv_adjust_rotate).setOnClickListener(view -> {
            // Each tap rotates the current bitmap rather than the original, so turns accumulate.
            mBitmap = TransformationUtils.rotateImage(mBitmap, 90);
            Glide.with(this).load(mBitmap).into(mIvAdjust);
            rotateValue += 90;
            // Wraps the angle: 270 + 90 = 360 becomes 0.
            if (rotateValue >= 360)
                rotateValue -= 360;
            material.setRotate(rotateValue);
        });
        findViewById(R.id.iv_adjust_ok).setOnClickListener(view -> {
            // The timestamp in the file name gives every confirm its own JPEG in the edit folder.
            String path = FileUtil.getLocalVideoEditPath("edit", System.currentTimeMillis() + ".jpg");
            ImageUtil.Companion.saveBitmapToLocal(mBitmap, path);

            // The material is marked local and pointed at the saved image, so the editor uses the
            // adjusted picture.
            material.setLocal(1);
            material.setFirstFrameImage(path);
            material.setDuration(mPictureDurationView.getPictureDuration());
            // An existing original path is kept, and only a material without one takes the new
            // file as its original.
            if (TextUtils.isEmpty(material.getOriginalPath()))
                material.setOriginalPath(path);
            List<ExportMaterial> list = new ArrayList<>();
            list.add(material);
            // The isAdd flag defaults to true when the launching intent did not set it.
            boolean isAdd = getIntent().getBooleanExtra("isAdd", true);
            EventBus.getDefault().post(new AddMaterialToEditEvent(list, isAdd, 3));
            finish();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        material = (ExportMaterial) getIntent().getSerializableExtra("pic_material");
        String path = VideoUploadUtils.returnPath(material.getFirstFrameImage(), false);
        // Starts from the material's stored rotation so further turns add to it; the loaded image
        // is assumed to already reflect that rotation.
        rotateValue = material.getRotate();
        mPictureDurationView.setImage(path);
        mPictureDurationView.setDuration(material.getDuration());
        DalvedorLoadingDialog mLoadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
        mLoadingDialog.show();
        // The bitmap is captured in mBitmap here so the rotate and confirm buttons have pixels to
        // work on. A failed load closes the screen after a toast.
        Glide.with(this).asBitmap().load(path).into(new CustomViewTarget<ImageView, Bitmap>(mIvAdjust) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mLoadingDialog.dismiss();
                mBitmap = resource;
                mIvAdjust.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortMsg(PictureAdjustActivity.this, "图片加载失败，请检查网络");
                finish();
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_picture_adjust;
    }
}
