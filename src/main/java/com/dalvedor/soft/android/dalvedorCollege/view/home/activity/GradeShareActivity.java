/*
 * Shows an exam-result poster built from the submitExamRecord and totalGrade intent extras, then
 * lets the user share it as an image. initView fills the grade texts, the head image and a QR
 * code, computes percent, and builds the storage-permission request. initData then fetches the
 * rank ratio, and its response uses percent to pick the poster's background, title image and ratio
 * wording. Tapping the title bar menu requests storage permission, and only a grant calls share.
 * share renders llImageContainer to a JPEG and hands it to a channel sheet or to system sharing.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalvedor.module.sdk.app.BaseLoadingActivity;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.messages.MsgImage;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi;
import com.dalvedor.module.sdk.net.apis.collegehome.SubmitExamRecord;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * Description: 分享考试成绩
 */
public class GradeShareActivity extends BaseLoadingActivity {
    /**
     * Request code given to EasyPermission so its callbacks can identify this storage request.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 100;
    /**
     * Built by initPermission inside initView; the menu listener dereferences it on each tap, so
     * it must exist before the first click.
     */
    private EasyPermission easyPermission;
    private TitleBar title_bar;
    private LinearLayout clContainer;
    private ImageView iv_head;
    private ImageView ivSuperName;
    private TextView tvRatio;
    private TextView tvGrade;
    private TextView tvExamName;
    private TextView tvBestGrade;
    /**
     * Parcelable extra; stays null when the intent lacks it, and then no grade texts are set and
     * no rank request is made.
     */
    private SubmitExamRecord submitExamRecord;
    /**
     * Maximum score of the exam; 0 when the extra is missing, which forces percent to 0.0.
     */
    private int totalGrade;
    /**
     * Fraction of totalGrade achieved; a boxed Double that is null only when submitExamRecord is
     * null and totalGrade is non-zero, a case in which getGradeRankRatio never reads it.
     */
    private Double percent;
    private ImageView ivQrCode;
    /**
     * The view that share renders into the poster image; only its contents end up in the shared
     * file.
     */
    private LinearLayout llImageContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_share;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("submitExamRecord")) {
            submitExamRecord = intent.getParcelableExtra("submitExamRecord");
        }
        if (intent.hasExtra("totalGrade")) {
            totalGrade = intent.getIntExtra("totalGrade", 0);
        }
        // Checked first so a missing or zero total never reaches the division; the cast makes the
        // division floating point, e.g. 48 of 60 gives 0.8 rather than 0.
        if (totalGrade == 0) {
            percent = 0.0;
        } else if (submitExamRecord != null) {
            percent = submitExamRecord.getCurrentGrade() / (double) totalGrade;
        }
        title_bar = findViewById(R.id.grade_share_title_bar);
        clContainer = findViewById(R.id.cl_bg_container);
        iv_head = findViewById(R.id.iv_head_exam_show);
        tvGrade = findViewById(R.id.tv_get_grade);
        tvExamName = findViewById(R.id.tv_exam_name);
        tvBestGrade = findViewById(R.id.tv_best_grade);
        ivSuperName = findViewById(R.id.iv_text_super_name);
        tvRatio = findViewById(R.id.tv_win_ratio_agent);
        ivQrCode = findViewById(R.id.iv_grade_qr_code);
        llImageContainer = findViewById(R.id.llImageContainer);
        // The head image is loaded for the logged-in user from Session, not from the exam record.
        ImageUtil.Companion.loadHeadImageWithPkUser(iv_head, Session.getPKUser());


        // QR side is 55 dp converted to pixels; if encoding throws WriterException the bitmap
        // stays null and the image view is left without a picture.
        Bitmap qrImage = null;
        try {
            qrImage = EncodingHandler.createQRCode("https://cms.college.example/course/detail/1", DisplayUtil.dip2px(this, 55));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        ivQrCode.setImageBitmap(qrImage);


        // Current grade comes from getCurrentGrade and the best grade from getFinalGrade, with a
        // score unit appended.
        if (submitExamRecord != null) {
            tvGrade.setText(String.valueOf(submitExamRecord.getCurrentGrade()));
            tvExamName.setText("试卷：" + submitExamRecord.getExamName());
            tvBestGrade.setText(submitExamRecord.getFinalGrade() + "分");
        }

        // Must run before the menu listener can fire, since that listener calls
        // easyPermission.requestPermission.
        initPermission();

        // Sharing starts only through the permission flow: the tap asks for storage access, and
        // share runs from onPermissionsAccess.
        title_bar.setOnMenuClickListener(() ->
                easyPermission.requestPermission());

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base setup runs first; the request below reads submitExamRecord and percent, so it
        // relies on initView having set them.
        super.initData(savedInstanceState);

        getGradeRankRatio();
    }

    /**
     * Requests the rank ratio for this exam record on the io scheduler and applies the result on
     * the main thread in doOnNext; it does nothing when submitExamRecord is null.
     */
    private void getGradeRankRatio() {
        if (submitExamRecord != null) {
            ApiManager.Companion.getInstance()
                    .getApiMenu(Constants.CMS_SERVER, CourseTrainingApi.class)
                    .getGradeRankRatio(submitExamRecord.getCourseExamRecordID())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(netBean -> {

                        // ratio is used as a percentage in the text, while the tier itself is
                        // chosen from the local percent, not from ratio.
                        int ratio = netBean.getData().getRatio();
                        // Thresholds are inclusive: 54 of 60 gives 0.9 and takes the top style,
                        // and 48 of 60 gives 0.8 and takes the middle one.
                        if (percent >= 0.9) {
                            clContainer.setBackground(
                                    ContextCompat.getDrawable(this, R.drawable.super_greatest_bg_color));
                            ivSuperName.setImageDrawable(
                                    ContextCompat.getDrawable(this, R.drawable.text_super_greatest));
                            tvRatio.setTextColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.first_text_color));
                            tvRatio.setText("碾压全国" + ratio + "%的经纪人");
                        } else if (percent >= 0.6) {
                            clContainer.setBackground(
                                    ContextCompat.getDrawable(this, R.drawable.super_greater_bg_color));
                            ivSuperName.setImageDrawable(
                                    ContextCompat.getDrawable(this, R.drawable.text_super_greater));

                            tvRatio.setTextColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.second_text_color));
                            tvRatio.setText("碾压全国" + ratio + "%的经纪人");
                        } else {
                            // Below 0.6 the wording flips to the share of others ahead of the
                            // user, so a ratio of 30 is shown as 100 - 30 = 70.
                            clContainer.setBackground(
                                    ContextCompat.getDrawable(this, R.drawable.super_lowst_bg_color));
                            ivSuperName.setImageDrawable(
                                    ContextCompat.getDrawable(this, R.drawable.text_super_lower));
                            tvRatio.setTextColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.third_text_color));
                            tvRatio.setText("落后全国" + (100 - ratio) + "%的经纪人");
                        }
                    }).subscribe(RxKtSchedulers.getObservable());

        }
    }

    /**
     * Configures, without prompting yet, a request for read and write external storage with an
     * explanatory alert and the library's auto-open-app-details option enabled.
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
                        // A grant is the only route into share.
                        share();
                    }

                    // Denial and the remaining callbacks only defer to the library defaults, so a
                    // refused request ends without sharing.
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
     * Renders llImageContainer to a bitmap and saves it as a JPEG named by the current
     * milliseconds, so shares at different moments get separate files; a null or missing file
     * means nothing is shared.
     */
    private void share() {
        Bitmap bitmap = ImageUtil.Companion.viewToBitmap(llImageContainer);

        File shareFile = ImageUtil.Companion.saveImageToGallery(this, bitmap, "AndroidSoft",
                System.currentTimeMillis() + ".jpg", false);
        if (shareFile != null && shareFile.exists()) {

            // Chooses between the in-app channel sheet and the ToShare.Companion.system path.
            if (Constants.isShareSameWithDalvedor()) {
                // One ShareEntity on the saved path serves both image channels below.
                ShareEntity shareEntity = new ShareEntity(this, shareFile.getAbsolutePath());

                new DalvedorShareUtil.Channel(GradeShareActivity.this)
                        .addFriend(() -> {
                            // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight
                            // without loading pixels, giving the contact message its size cheaply.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(shareFile.getAbsolutePath(), options);
                            ShareToContactsActivity
                                    .startContactActivity(GradeShareActivity.this, new MsgImage(shareFile.getAbsolutePath(), options.outWidth, options.outHeight));
                            return null;
                        })
                        .addWeChat(() -> {
                            // The addWeChat and addWeChatCircle channels log the same share record
                            // and differ only in the first argument to ToShare.Companion.image.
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
                            // The local option passes the saved file's path to FileUtils for the
                            // gallery and then logs SAVE_POSTER_TO_LOCAL.
                            FileUtils.INSTANCE.saveImageOrVideoToGallery(
                                    GradeShareActivity.this,
                                    shareFile.getAbsolutePath(),
                                    true,

                                    true
                            );
                            StatisticsHelper.calculate(FunctionId.SAVE_POSTER_TO_LOCAL);
                            return null;
                        })
                        .build(false);
                // Logged as soon as the sheet is built, whether or not a channel is chosen
                // afterwards.
                StatisticsHelper.calculate(FunctionId.SHARE_POSTER);

            } else {
                // The system path logs the same share record as the channel sheet before passing
                // the file path in a KtShareMessage.
                ShareManager.INSTANCE.addAgentShareRecord(4);
                KtShareMessage ktShareMessage = new KtShareMessage(1);
                ktShareMessage.imgUrl = shareFile.getPath();
                ToShare.Companion.system(this, ktShareMessage);
            }
        }
    }

}
