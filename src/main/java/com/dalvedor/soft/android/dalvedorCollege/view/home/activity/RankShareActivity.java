/*
 * Shows a ranking poster from the personalInfo intent extra and lets the user share it as an
 * image. initView fills the user name, rank text and total grade, draws a QR code and builds the
 * storage-permission request; no network call is made here. Tapping the title bar menu requests
 * storage permission, and only a grant calls share. share renders llContainer to a JPEG and sends
 * it through the channel sheet or system sharing.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.home.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvedor.module.sdk.app.BaseLoadingActivity;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.messages.MsgImage;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.net.apis.collegehome.PersonalInfo;
import com.dalvedor.module.sdk.setting.Session;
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
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.ShareToContactsActivity;
import com.google.zxing.WriterException;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.io.File;
import java.util.List;

/**
 * Description: 分享个人排名
 */
public class RankShareActivity extends BaseLoadingActivity {
    /**
     * Request code that tags this storage request in the EasyPermission callbacks.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 100;
    /**
     * Created by initPermission in initView before the menu listener is set; the listener
     * dereferences it on each tap.
     */
    private EasyPermission easyPermission;
    /**
     * Read without a presence check and dereferenced at once in initView, so the starting intent
     * must carry the personalInfo extra.
     */
    private PersonalInfo personalInfo;
    private ImageView ivHead;
    private TextView rankName;
    private TextView shareRank;
    private TextView shareScore;
    private ImageView qrCode;
    private TitleBar titleBar;
    /**
     * Root of the poster content that share renders into the image.
     */
    private LinearLayout llContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.module_mine_activity_rank_share;
    }

    @Override
    protected void initView() {
        personalInfo = getIntent().getParcelableExtra("personalInfo");
        ivHead = findViewById(R.id.rank_share_iv_head);
        rankName = findViewById(R.id.tv_rank_name);
        shareRank = findViewById(R.id.tv_rank_share_list);
        shareScore = findViewById(R.id.tv_rank_share_score);
        qrCode = findViewById(R.id.iv_rank_qr_code);
        titleBar = findViewById(R.id.rank_share_title_bar);
        llContainer = findViewById(R.id.llcontainer);
        // The head image comes from the logged-in user's Session key, while the name comes from
        // personalInfo.
        ImageUtil.Companion.loadHeadImageWithPkUser(ivHead, Session.getPKUser());
        rankName.setText(personalInfo.getUserName());
        // -1 means the user is not on the ranking list
        if (personalInfo.getRankNumTotal() == -1) {
            shareRank.setText("未上榜");

        } else {
            // Any value other than -1 is shown as a rank number, e.g. a rank of 3 is placed
            // between the fixed prefix and suffix.
            shareRank.setText("第" + personalInfo.getRankNumTotal() + "名");
        }
        // The total grade is shown as plain digits with no unit.
        shareScore.setText(String.valueOf(personalInfo.getTotalGrade()));

        // QR side is 55 dp in pixels; a WriterException leaves qrImage null, so the view gets no
        // bitmap.
        Bitmap qrImage = null;
        try {
            qrImage = EncodingHandler.createQRCode("https://cms.college.example/course/detail/1", DisplayUtil.dip2px(this, 55));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        qrCode.setImageBitmap(qrImage);

        // Must come before the first menu tap, because the listener below calls
        // easyPermission.requestPermission.
        initPermission();

        titleBar.setOnMenuClickListener(() ->
                easyPermission.requestPermission());

    }

    /**
     * Builds a read and write external storage request with an explanatory alert and the
     * auto-open-app-details option; building it does not prompt the user.
     */
    private void initPermission() {
        PermissionAlertInfo alertInfo = new PermissionAlertInfo("手机星橙需要存储权限",
                "手机星橙需要存储权限，以便您能够保存图片进行分享。拒绝或取消授权将影响以上功能，不影响使用其他服务");

        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_STORAGE_PERMISSION)
                .mAlertInfo(alertInfo)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // A grant is the only route into share; the other overrides keep the
                        // library defaults, so a denial ends without sharing.
                        share();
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

    /**
     * Saves the rendered poster as a JPEG named by the current milliseconds and stops without
     * sharing when the file is null or missing.
     */
    private void share() {
        Bitmap bitmap = ImageUtil.Companion.viewToBitmap(llContainer);

        File shareFile = ImageUtil.Companion.saveImageToGallery(this, bitmap, "AndroidSoft",
                System.currentTimeMillis() + ".jpg", false);
        if (shareFile != null && shareFile.exists()) {
            // Constants.isShareSameWithDalvedor decides between the channel sheet and
            // ToShare.Companion.system.
            if (Constants.isShareSameWithDalvedor()) {
                ShareEntity shareEntity = new ShareEntity(this, shareFile.getAbsolutePath());
                new DalvedorShareUtil.Channel(RankShareActivity.this)
                        .addFriend(() -> {
                            // Only the bounds are decoded, giving the contact message its width
                            // and height without loading pixels.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(shareFile.getAbsolutePath(), options);
                            ShareToContactsActivity
                                    .startContactActivity(RankShareActivity.this, new MsgImage(shareFile.getAbsolutePath(), options.outWidth, options.outHeight));
                            return null;
                        })
                        .addWeChat(() -> {
                            // Both image channels use one ShareEntity and log the same share
                            // record; only the first argument to ToShare.Companion.image differs.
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
                            // The local option hands the saved path to FileUtils for the gallery
                            // and logs SAVE_POSTER_TO_LOCAL.
                            FileUtils.INSTANCE.saveImageOrVideoToGallery(
                                    RankShareActivity.this,
                                    shareFile.getAbsolutePath(),
                                    true,

                                    true
                            );
                            StatisticsHelper.calculate(FunctionId.SAVE_POSTER_TO_LOCAL);
                            return null;
                        })
                        .build(false);
                // Counted as soon as the sheet is built, whether or not a channel is chosen
                // afterwards.
                StatisticsHelper.calculate(FunctionId.SHARE_POSTER);
            } else {
                // The system path logs the same share record before passing the file path in a
                // KtShareMessage.
                ShareManager.INSTANCE.addAgentShareRecord(4);
                KtShareMessage ktShareMessage = new KtShareMessage(1);
                ktShareMessage.imgUrl = shareFile.getPath();
                ToShare.Companion.system(this, ktShareMessage);
            }
        }
    }

}
