/*
 * Base screen for poster editing, generic over a layout type L and a model type M that subclasses
 * supply along with an array of thumbnail drawables. initView puts the subclass layout into the
 * poster frame, builds one thumbnail per drawable and opens the main panel. initEvent then wires
 * listeners onto the thumbnails initView added, so it relies on initView having run first. Two
 * panels alternate. On the main panel, the title bar menu asks for storage permission and, once
 * granted, renders the poster to an image and opens share options. On the cut panel, thumbnail
 * taps change the model's current index; cancel restores the index saved on entry, and confirm
 * keeps the new one.
 */
package com.dalvedor.soft.android.poster;

import android.Manifest;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.messages.MsgImage;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil;
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage;
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity;
import com.dalvedor.module.sdk.utils.shareUtil.ShareManager;
import com.dalvedor.module.sdk.utils.shareUtil.ToShare;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.poster.layout.PosterLayout;
import com.dalvedor.soft.android.poster.model.PosterModel;
import com.dalvedor.soft.android.presentation.ShareToContactsActivity;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.io.File;
import java.util.List;

public abstract class AbstractPosterActivity<L extends PosterLayout, M extends PosterModel> extends BaseLazyActivity {
    /**
     * Tags the storage permission request built in initPermission.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 100;

    private TitleBar mTitleBar;
    private FrameLayout posterFrame;
    private LinearLayout moduleViewsLayout;
    private LinearLayout cutPanel;
    private LinearLayout mainPanel;
    private TextView editModuleTv;
    private TextView cutModuleTv;
    private ImageButton cancelIb;
    private ImageButton confirmIb;
    /**
     * Subclass poster view; its content view is what share renders.
     */
    protected L posterLayout;
    /**
     * Drawable ids, one per thumbnail; thumbnail i carries tag i, which is the value written into
     * the model as the current index.
     */
    private int[] thumbRes;
    /**
     * Model index saved when the cut panel opens, so cancel can put it back.
     */
    private int current;
    /**
     * True while the main panel shows; onBackPressed uses it to choose between leaving the screen
     * and cancelling the cut panel.
     */
    private boolean isMainPanel;

    private EasyPermission easyPermission;

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_poster;
    }

    @Override
    protected void initView() {
        // Both come from the subclass first, because the layout is added to the frame and the
        // thumbnails are built from the array below.
        thumbRes = getThumbRes();
        posterLayout = getPosterLayout();
        mTitleBar = findViewById(R.id.title_bar);
        posterFrame = findViewById(com.dalvedor.soft.android.Presentation.R.id.poster_fragment);
        posterLayout.setLayoutParams(new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        posterFrame.addView(posterLayout);

        moduleViewsLayout = findViewById(com.dalvedor.soft.android.Presentation.R.id.list_module);
        cutPanel = findViewById(com.dalvedor.soft.android.Presentation.R.id.panel_cut_module);
        mainPanel = findViewById(com.dalvedor.soft.android.Presentation.R.id.panel_main);
        editModuleTv = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_edit_module);
        cutModuleTv = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_cut_module);
        cancelIb = findViewById(com.dalvedor.soft.android.Presentation.R.id.ib_cancel);
        confirmIb = findViewById(com.dalvedor.soft.android.Presentation.R.id.ib_confirm);


        // Child index i matches tag i, which lets the click handlers find a thumbnail by model
        // index through getChildAt.
        for (int i = 0; i < thumbRes.length; i++) {
            moduleViewsLayout.addView(createThumb(i));
        }
        // Start on the main panel, then prepare the permission request that the share menu fires.
        initMain();
        initPermission();
    }

    @Override
    protected void initEvent() {
        mTitleBar.setOnBackClickListener(this::onBackPressed);
        // The menu only asks for permission; sharing itself runs from the grant callback set in
        // initPermission.
        mTitleBar.setOnMenuClickListener(() -> easyPermission.requestPermission());

        for (int i = 0; i < moduleViewsLayout.getChildCount(); i++) {
            View view = moduleViewsLayout.getChildAt(i);

            // createThumb builds every child as an ImageView, so each thumbnail gets this handler.
            if (view instanceof ImageView) {
                // Moves the highlight from the model's current thumbnail to the tapped one, then
                // stores the tapped tag. With current 0 and a tap on the third thumbnail, child 0
                // goes clear, child 2 gets the blue tint and current becomes 2. Below API 21 the
                // tint is skipped, but the index still changes.
                view.setOnClickListener(v -> {
                    // 背景选择
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ((ImageView) moduleViewsLayout.getChildAt(getPosterModel().getCurrent())).setImageTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                        ((ImageView) v).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.blue_mengban)));
                    }
                    getPosterModel().setCurrent((int) v.getTag());
                });
            }
        }

        // What editing does is left to the subclass.
        editModuleTv.setOnClickListener(v -> {
            intentToEdit();

        });

        cutModuleTv.setOnClickListener(v -> {
            // Save the index before any thumbnail taps so cancel can return to it.
            current = getPosterModel().getCurrent();
            initCut();
        });

        // Clears the tint on the thumbnail chosen since entry, re-tints the saved one, writes the
        // saved index back to the model and returns to the main panel.
        cancelIb.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((ImageView) moduleViewsLayout.getChildAt(getPosterModel().getCurrent())).setImageTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                ((ImageView) moduleViewsLayout.getChildAt(current)).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.blue_mengban)));
            }
            getPosterModel().setCurrent(current);
            initMain();

        });

        // Confirm keeps whatever index the taps set; it only switches panels.
        confirmIb.setOnClickListener(v -> initMain());
    }

    /**
     * The handlers read and write the current index through repeated calls, so a selection carries
     * over only if each call returns the same model.
     */
    protected abstract M getPosterModel();

    /**
     * Its length sets how many thumbnails are created, and element 0 starts highlighted.
     */
    protected abstract int[] getThumbRes();

    /**
     * Called once in initView; the returned view is added to the poster frame and later rendered
     * by share.
     */
    protected abstract L getPosterLayout();


    /**
     * On the cut panel, back acts as the cancel button, restoring the saved index and showing the
     * main panel.
     */
    @Override
    public void onBackPressed() {
        if (isMainPanel) {
            super.onBackPressed();
        } else {
            cancelIb.performClick();
        }
    }

    /**
     * Builds the request once for read and write external storage. The menu fires it, and share
     * runs only from onPermissionsAccess.
     */
    private void initPermission() {
        PermissionAlertInfo info = new PermissionAlertInfo("手机棣诺需要存储权限", "手机棣诺需要存储权限，以便您能够保存图片进行分享。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_STORAGE_PERMISSION)
                .mAlertInfo(info)
                .setAutoOpenAppDetails(true)
                .mPerms(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // Access granted: render the poster layout's content view and share it.
                        share(posterLayout.getContentView());
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> permissions) {
                        return super.onDismissAsk(requestCode, permissions);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                });

    }

    protected abstract void intentToEdit();


    /**
     * Thumbnail i is tagged i, is at least 62 by 95 dp with 6 dp side margins, and is
     * center-cropped. On API 21 and up, the first starts with the blue overlay and the rest with a
     * transparent tint. SRC_ATOP draws the tint only over the image's opaque pixels.
     */
    private ImageView createThumb(int i) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DisplayUtil.dip2px(this, 6), 0, DisplayUtil.dip2px(this, 6), 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setTag(i);
        imageView.setMinimumHeight(DisplayUtil.dip2px(this, 95));
        imageView.setMinimumWidth(DisplayUtil.dip2px(this, 62));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(thumbRes[i]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (i == 0) {
                imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.blue_mengban)));
            } else {
                imageView.setImageTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            }
            imageView.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
        }
        return imageView;
    }

    /**
     * Main panel: title bar with the share menu shown, thumbnails and cut controls hidden.
     */
    private void initMain() {
        isMainPanel = true;
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setMenuText("分享");
        moduleViewsLayout.setVisibility(View.GONE);
        cutPanel.setVisibility(View.GONE);
        mainPanel.setVisibility(View.VISIBLE);

        // Height 0 with weight 1 lets the frame take the height the other children leave, here
        // with a 26 dp bottom margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        layoutParams.setMargins(0, 0, 0, DisplayUtil.dip2px(this, 26));
        posterFrame.setLayoutParams(layoutParams);
    }

    /**
     * Cut panel: title bar hidden, thumbnails and cancel/confirm shown, and the frame gets 24 dp
     * top and 21 dp bottom margins.
     */
    private void initCut() {
        isMainPanel = false;
        mTitleBar.setVisibility(View.GONE);
        moduleViewsLayout.setVisibility(View.VISIBLE);
        cutPanel.setVisibility(View.VISIBLE);
        mainPanel.setVisibility(View.GONE);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        layoutParams.setMargins(0, DisplayUtil.dip2px(this, 24), 0, DisplayUtil.dip2px(this, 21));
        posterFrame.setLayoutParams(layoutParams);
    }

    /**
     * Renders the view to a bitmap and saves it as a JPEG named after the current time in
     * milliseconds. Nothing happens if no file results. A constant flag chooses which share UI
     * appears.
     */
    private void share(View view) {
        Bitmap bitmap = ImageUtil.Companion.viewToBitmap(view);
        File file = ImageUtil.Companion.saveImageToGallery(this, bitmap, "AndroidSoft", System.currentTimeMillis() + ".jpg", false);
        if (file != null && file.exists()) {
            // Channel sheet with contacts, two ToShare.image targets (0 and 1) and saving to the
            // gallery. Each callback returns null to satisfy its Kotlin function type.
            if (Constants.isShareSameWithDalvedor()) {
                ShareEntity shareEntity = new ShareEntity(this, file.getAbsolutePath());
                new DalvedorShareUtil.Channel(this)
                        .addFriend(() -> {
                            //只读取图片尺寸，不加载像素
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            // The bounds-only decode fills outWidth and outHeight, which size the
                            // image message sent to contacts.
                            ShareToContactsActivity.startContactActivity(this, new MsgImage(file.getAbsolutePath(), options.outWidth, options.outHeight));
                            return null;
                        }).addWeChat(() -> {
                            // Both ToShare targets log the same share record before handing over
                            // the entity.
                            ShareManager.INSTANCE.addAgentShareRecord(4);
                            ToShare.Companion.image(0, shareEntity);
                            return null;
                        }).addWeChatCircle(() -> {
                            ShareManager.INSTANCE.addAgentShareRecord(4);
                            ToShare.Companion.image(1, shareEntity);
                            return null;
                        })
                        .addLocal(() -> {
                            // Copies the saved file into the gallery and counts a local save.
                            FileUtils.INSTANCE.saveImageOrVideoToGallery(this, file.getAbsolutePath(), true, true);
                            StatisticsHelper.calculate(FunctionId.SAVE_POSTER_TO_LOCAL);
                            return null;
                        })
                        .build(false);
                // Counted when the sheet is built, whether or not an option is picked.
                StatisticsHelper.calculate(FunctionId.SHARE_POSTER);
            } else {
                // Otherwise the saved file path goes to the system share flow.
                ShareManager.INSTANCE.addAgentShareRecord(4);
                KtShareMessage bean = new KtShareMessage(1);
                bean.imgUrl = file.getPath();
                ToShare.Companion.system(this, bean);
            }
        }
    }
}
