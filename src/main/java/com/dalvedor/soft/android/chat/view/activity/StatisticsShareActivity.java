/*
 * Shows a statistics poster that the user can customise and share. enterActivity passes source,
 * rank, count and name as extras, which initData reads into the labels. initView binds the views
 * and loads the user's head image and a default poster, and initData then asks the presenter for
 * the QR code. The loading dialog and the disabled share menu stay until the view callback
 * setStatisticQrCodeUrl draws the code, or until onError ends loading. Sharing turns rlContainer
 * into a bitmap, saves it as a file, and offers either an in-app channel sheet or the system share
 * sheet.
 */
package com.dalvedor.soft.android.chat.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.messages.MsgImage;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil;
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage;
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity;
import com.dalvedor.module.sdk.utils.shareUtil.ShareManager;
import com.dalvedor.module.sdk.utils.shareUtil.ToShare;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.chat.presenter.StatisticSharePresenter;
import com.dalvedor.soft.android.chat.view.IStatistaicShareView;
import com.dalvedor.soft.android.presentation.ShareToContactsActivity;
import com.tortalor.android.imageloadercore.ImageLoader;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zyq.easypermission.EasyPermissionHelper;

import java.io.File;
import java.util.Locale;

/**
 * description 数据统计分享页
 */
public class StatisticsShareActivity
        extends BaseLazyActivity
        implements IStatistaicShareView {

    TitleBar mTitleBar;
    ImageView ivPoster;
    TextView tvClick;
    ImageView ivHead;
    TextView tvName;
    ImageView ivQcode;
    TextView tvNum;
    TextView tvRanking;
    RelativeLayout rlContainer;
    /**
     * Request code for the picture chooser, checked again in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_PIC = 100;
    private DalvedorLoadingDialog loadingDialog;
    private StatisticSharePresenter presenter;
    /**
     * rank, name, num and from are filled from the launch intent in initData and only used to fill
     * the labels.
     */
    private int rank;
    private String name;
    private int num;
    private int from;
    TextView tvLabel;
    TextView tvRankingLabel;

    /**
     * The extra keys here must match the ones initData reads; a missing "from" falls back to 1
     * there.
     */
    public static void enterActivity(Context context, int from, int rank, int num, String name) {
        Intent intent = new Intent(context, StatisticsShareActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("rank", rank);
        intent.putExtra("num", num);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_statistic_share;
    }


    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        ivPoster = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_poster);
        tvClick = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_click);
        ivHead = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_head);
        tvName = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_name);
        ivQcode = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_qcode);
        tvRankingLabel = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_ranking_label);
        tvRanking = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_ranking);
        // This id is looked up through a different module's R class, but it must still exist in
        // the inflated layout or tvLabel is null.
        tvLabel  = findViewById(com.dalvedor.dynamic.R.id.tv_label);
        tvNum = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_num);
        rlContainer = findViewById(com.dalvedor.soft.android.Presentation.R.id.rl_container);
        // The share menu stays disabled until setStatisticQrCodeUrl sets the QR image, so a poster
        // is never shared without its code.
        mTitleBar.setMenuEnabled(false);
        ImageUtil.Companion.loadHeadImageWithPkUser(ivHead, Session.getPKUser());
        // The default poster URL is built by formatting index 1 onto the base path. The same
        // drawable is used as placeholder and on error.
        ImageLoader.getInstance().with(this)
                .load(String.format(Locale.CHINA, "%s%d.jpg", "http://www.poster-host.example/download/mobile/weizhanshare/", 1))
                .error(com.dalvedor.dynamic.R.drawable.icon_house_default)
                .placeholder(com.dalvedor.dynamic.R.drawable.icon_house_default)
                .into(ivPoster);
        // This dialog is shown in initData and dismissed by both setStatisticQrCodeUrl and
        // onError.
        loadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
        presenter = new StatisticSharePresenter(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The dialog is shown before the QR request, so a callback that dismisses it always finds
        // it showing.
        loadingDialog.show();
        // Passes the stored QR path to the presenter; the outcome arrives through
        // setStatisticQrCodeUrl or onError.
        presenter.setStatisticQrCodeUrl(SharePrefManager.Companion.getSelfWeizhanQRCodePath());
        from = getIntent().getIntExtra("from",1);
        rank = getIntent().getIntExtra("rank", 0);
        num = getIntent().getIntExtra("num",0);
        name = getIntent().getStringExtra("name");

        // from == 2 picks the first label text; any other value, including the default 1, picks
        // the second.
        tvLabel.setText(from == 2 ? "今日微聊客户" : "今日专属分享");
        tvName.setText(name);
        tvNum.setText(String.valueOf(num));
        // A rank of 0 means no rank and shows "--"; a rank of 3 shows "3".
        tvRanking.setText(String.format(Locale.CHINA, "%s",rank == 0 ? "--" : String.valueOf(rank)));


    }

    @Override
    protected void initEvent() {
        tvClick.setOnClickListener(v -> {
            showPicSelector();
        });

        mTitleBar.setOnMenuClickListener(() -> {
            // Without both storage permissions the user gets a toast and nothing is hidden or
            // saved.
            boolean hasPermission = EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!hasPermission) {
                ToastUtils.showShortMsg(this, "手机示例需要读取存储权限");
                return;
            }
            // Hides the tap hint so it is not captured in the bitmap of rlContainer; each share
            // path shows it again.
            tvClick.setVisibility(View.GONE);

            if (Constants.isShareSameWithDalvedor()) {
                share();
            }else {
                shareBySystem();
            }
        });
    }

    private void shareBySystem() {
        // Renders the poster container as it currently appears on screen, including the chosen
        // poster and the QR code.
        Bitmap bitmap = ImageUtil.Companion.viewToBitmap(rlContainer);
        // The millisecond timestamp gives each saved poster its own file name.
        File file = ImageUtil.Companion.saveImageToGallery(this, bitmap, "AndroidSoft", System.currentTimeMillis() + ".jpg", false);
        if (file != null && file.exists()) {
            // A share record of type 4 is added only when the image file was actually written.
            ShareManager.INSTANCE.addAgentShareRecord(4);
            KtShareMessage message = new KtShareMessage(1);
            message.imgUrl = file.getPath();
            ToShare.Companion.system(this,message);
        }
        // The hint is shown again whether or not saving succeeded.
        tvClick.setVisibility(View.VISIBLE);
    }

    private void share() {
        // share() checks the permissions itself too, so it does not rely on its caller having
        // checked.
        boolean hasPermission = EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPermission) {
            ToastUtils.showShortMsg(this, "手机示例需要读取存储权限");
            return;
        }

        Bitmap bitmap = ImageUtil.Companion.viewToBitmap(rlContainer);

        File file = ImageUtil.Companion.saveImageToGallery(this, bitmap, "AndroidSoft", System.currentTimeMillis() + ".jpg", false);
        if (file != null && file.exists()) {
            ShareEntity shareEntity = new ShareEntity(this, file.getAbsolutePath());
            new DalvedorShareUtil.Channel(this)
                    .addFriend(() -> {
                        // inJustDecodeBounds reads only the image size without loading pixels;
                        // outWidth and outHeight give MsgImage its dimensions.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        ShareToContactsActivity.startContactActivity(this,
                                new MsgImage(file.getAbsolutePath(), options.outWidth, options.outHeight));
                        return null;
                    })
                    .addWeChat(() -> {
                        // The WeChat and WeChat-circle entries record the same share type 4; they
                        // differ only in the first argument to image, 0 or 1.
                        ShareManager.INSTANCE.addAgentShareRecord(4);
                        ToShare.Companion.image(0, shareEntity);
                        return null;
                    })
                    .addWeChatCircle(() -> {
                        ShareManager.INSTANCE.addAgentShareRecord(4);
                        ToShare.Companion.image(1, shareEntity);
                        return null;
                    })
                    .addLocal(() -> {
                        // The local option copies the saved poster into the gallery through
                        // FileUtils.
                        FileUtils.INSTANCE.saveImageOrVideoToGallery(this, file.getAbsolutePath(), true, true);
                        return null;
                    })
                    .build(false);
            // The hint is shown again right after the channel sheet is built, not after a channel
            // is picked, and only when the file was saved.
            tvClick.setVisibility(View.VISIBLE);
        }


    }
    /**
     * 选择图片
     */
    private void showPicSelector() {
        Intent intent = new Intent(this, ChoisePicActivity.class);
        // Sends the poster view's current pixel size to the chooser; it is 0 if the view has not
        // been laid out yet.
        intent.putExtra("width", ivPoster.getWidth());
        intent.putExtra("height", ivPoster.getHeight());
        startActivityForResult(intent, REQUEST_CODE_SELECT_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled; any other code, including the framework's RESULT_OK (-1),
        // returns early.
        if (resultCode != 1) {
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_PIC) {
            // The chooser returns either a web URL or a local file path under "PosterPath".
            String path = data.getStringExtra("PosterPath");
            if (TextUtils.isEmpty(path)) {
                return;
            } else {
                // Any path containing an http or https scheme is loaded through ImageLoader;
                // anything else is decoded as a local file.
                if (path.contains("http://") || path.contains("https://")) {
                    ImageLoader.getInstance().with(this)
                            .placeholder(com.dalvedor.dynamic.R.drawable.icon_house_default)
                            .error(com.dalvedor.dynamic.R.drawable.icon_house_default)
                            .load(path).into(ivPoster);
                } else {
                    // Decodes the file at full size; if it cannot be decoded, decodeFile returns
                    // null and the poster is cleared.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    ivPoster.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * 拿到二维码内容后生成二维码图片
     */
    @Override
    public void setStatisticQrCodeUrl(String qCodeUrl) {
        // Draws a square QR bitmap 98dp on a side, for example about 294 px at density 3.
        Bitmap bitmap = CodeUtils.createImage(qCodeUrl, DisplayUtil.dip2px(this, 98), DisplayUtil.dip2px(this, 98), null);
        ivQcode.setImageBitmap(bitmap);
        loadingDialog.dismiss();
        // The menu is enabled only here, once the QR code is in place.
        mTitleBar.setMenuEnabled(true);
    }

    @Override
    public void onError(String errMsg) {
        loadingDialog.dismiss();
        ToastUtils.showWarnMsg(this, errMsg);
        // On error the tap hint is hidden and the menu stays disabled, so the poster can no longer
        // be changed or shared.
        tvClick.setVisibility(View.GONE);
        mTitleBar.setMenuEnabled(false);
    }

    @Override
    public Context getViewContext() {
        // Gives the presenter the activity as its Context.
        return this;
    }
}
