/*
 * Shows a read-only render of the poster and lets the user save or share it as an image. It works
 * on a new MinePosterModel built from MinePosterActivity's shared model. The picture path and
 * motto passed by EditMinePosterActivity are then laid over it, so unconfirmed edits appear here.
 * Tapping the title bar menu turns the poster view into a bitmap and saves it to the gallery. It
 * then offers either an in-app share sheet or the system share, depending on
 * Constants.isShareSameWithDalvedor().
 */
package com.dalvedor.soft.android.poster.minePoster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.messages.MsgImage;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil;
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage;
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity;
import com.dalvedor.module.sdk.utils.shareUtil.ShareManager;
import com.dalvedor.module.sdk.utils.shareUtil.ToShare;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.layout.MinePosterLayout;
import com.dalvedor.soft.android.poster.model.MinePosterModel;
import com.dalvedor.soft.android.presentation.ShareToContactsActivity;

import java.io.File;

public class MinePosterDisplayActivity extends BaseLazyActivity {

    MinePosterModel model;
    MinePosterLayout minePosterLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_poster_display;
    }

    @Override
    protected void initView() {
        minePosterLayout = findViewById(R.id.poster_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A separate instance, so the overrides below call setters on it and not on the shared
        // static model.
        model = new MinePosterModel(MinePosterActivity.model);
        minePosterLayout.bindModel(model);

        Intent intent = getIntent();
        String path = intent.getStringExtra("contentPicture");
        String motto = intent.getStringExtra("motto");
        // Empty or missing extras keep the values taken from the shared model; for example, when
        // no picture was chosen the stored background stays.
        if (!TextUtils.isEmpty(path)) {
            model.setPicture(path);
        }
        if (!TextUtils.isEmpty(motto)) {
            model.setMotto(motto);
        }
    }

    @Override
    protected void initEvent() {
        TitleBar titleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        titleBar.setOnMenuClickListener(() -> {
            Bitmap bitmap = ImageUtil.Companion.viewToBitmap(minePosterLayout.getContentView());
            // The file name is the current time in milliseconds plus .jpg, so each tap saves a new
            // file. If saving yields a null or missing file, nothing is shared.
            File file = ImageUtil.Companion.saveImageToGallery(this, bitmap, "AndroidSoft", System.currentTimeMillis() + ".jpg", false);
            if (file != null && file.exists()) {
                if (Constants.isShareSameWithDalvedor()) {
                    ShareEntity entity = new ShareEntity(this, file.getAbsolutePath());
                    new DalvedorShareUtil.Channel(this).addFriend(() -> {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Reading only the image bounds gives the width and height for the chat
                        // message without loading the pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        ShareToContactsActivity.startContactActivity(this, new MsgImage(file.getAbsolutePath(), options.outWidth, options.outHeight));
                        return null;
                    }).addWeChat(() -> {
                        ShareManager.INSTANCE.addAgentShareRecord(4);
                        ToShare.Companion.image(0, entity);
                        return null;
                    }).addWeChatCircle(() -> {
                        ShareManager.INSTANCE.addAgentShareRecord(4);
                        ToShare.Companion.image(1, entity);
                        return null;
                    }).addLocal(() -> {
                        // The local option hands the already-saved file to FileUtils for the
                        // gallery again and records the save statistic.
                        FileUtils.INSTANCE.saveImageOrVideoToGallery(this, file.getAbsolutePath(), true, true);
                        StatisticsHelper.calculate(FunctionId.SAVE_POSTER_TO_LOCAL);
                        return null;
                    }).build(false);
                    // Recorded once the sheet is built, whichever channel the user picks
                    // afterwards.
                    StatisticsHelper.calculate(FunctionId.SHARE_POSTER);
                } else {
                    // Without the in-app sheet, the saved file path goes straight to the system
                    // share.
                    ShareManager.INSTANCE.addAgentShareRecord(4);
                    KtShareMessage shareMessage = new KtShareMessage(1);
                    shareMessage.imgUrl = file.getPath();
                    ToShare.Companion.system(this, shareMessage);
                }
            }
        });
    }
}
