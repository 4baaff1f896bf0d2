/*
 * Runs the shift-punch correction form: initView sets up the shift rows, initData fills in the
 * date and applicant, and initPhoto builds the photo strip over mImgPathList, whose last entry is
 * the "add" marker. Submitting runs tryAddCardApplication, then, if photos were picked, uploads
 * them and records them with addImage, and finally submitApproval; all stages share the
 * PKAbsenceApplication key. The loading dialog opens before the first stage, and each stage closes
 * it when it stops the chain or, for submitApproval, when its request ends.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.apply.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.dynamic.R;
import com.dalvedor.module.sdk.domain.entity.AttendanceTimesEntity;
import com.dalvedor.module.sdk.domain.model.ApprovalModel;
import com.dalvedor.module.sdk.net.SendSystemMessageToUser;
import com.dalvedor.module.sdk.net.apis.approval.ObjectImageModel;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.FileUtil;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.PictureSelectorHelper;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.module_common.utils.toast.ToastUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.viewmodel.PunchViewModel;
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter;
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description: 补卡申请。选择漏打的班次（四次打卡时四个，否则上班、下班两个），填写理由，可附3张照片，
 * 提交类型13的审批；有审批人时由 NotifyCardApprovers 给审批人发消息。
 */
public class ApplyCardActivity extends BaseLazyActivity {

    /**
     * Request code for the gallery picker, matched again in onActivityResult.
     */
    private static final int LOCAL_PHOTO = 1;//本地图片

    /**
     * Slots for all four layout rows; only indices below shiftCount are in use, and the rest are
     * hidden.
     */
    private final CheckBox[] checkBoxes = new CheckBox[4];
    private final TextView[] tvShifts = new TextView[4];
    /**
     * Either 2 or 4, set in initView; getAbsenceWord and submitApproval read only the checkboxes
     * below it.
     */
    private int shiftCount;
    private TextView tvDate;
    private EditText etReason;
    private DalvedorLoadingDialog mLoadingDialog;

    /**
     * Chosen local photo paths followed by the "add" marker. The marker is never removed from this
     * list, so a list of size n holds n-1 photos.
     */
    private final ArrayList<String> mImgPathList = new ArrayList<>();
    private CommonRecyclerViewAdapter<String> mPhotoAdapter;
    /**
     * Image records for the uploaded photos, refilled on each upload and sent by addImage.
     */
    private final ArrayList<ObjectImageModel> list = new ArrayList<>();
    /**
     * Created anew for each submission attempt, so a retry produces a fresh key.
     */
    private UUID PKAbsenceApplication;
    /**
     * Date of the missed punches, taken from the intent or set to today.
     */
    private String date;

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_card_apply;
    }

    @Override
    protected void initView() {
        // The three id arrays are parallel: index i names the row, checkbox and label of shift i.
        int[] llIds = {com.dalvedor.soft.android.Presentation.R.id.ll_attendance_apply1, com.dalvedor.soft.android.Presentation.R.id.ll_attendance_apply2,
                com.dalvedor.soft.android.Presentation.R.id.ll_attendance_apply3, com.dalvedor.soft.android.Presentation.R.id.ll_attendance_apply4};
        int[] cbIds = {com.dalvedor.soft.android.Presentation.R.id.cb_attendance_apply1, com.dalvedor.soft.android.Presentation.R.id.cb_attendance_apply2,
                com.dalvedor.soft.android.Presentation.R.id.cb_attendance_apply3, com.dalvedor.soft.android.Presentation.R.id.cb_attendance_apply4};
        int[] tvIds = {com.dalvedor.soft.android.Presentation.R.id.tv_attendance_apply1, com.dalvedor.soft.android.Presentation.R.id.tv_attendance_apply2,
                com.dalvedor.soft.android.Presentation.R.id.tv_attendance_apply3, com.dalvedor.soft.android.Presentation.R.id.tv_attendance_apply4};
        // 四次打卡时补四个班次，其余两个
        AttendanceTimesEntity timesEntity = PunchViewModel.getTimeEntity();
        // A missing times entity counts as the two-shift schedule.
        boolean four = timesEntity != null && timesEntity.getSignType() == AttendanceTimesEntity.SIGN_TYPE_FOUR;
        String[] shifts = four ? new String[]{"上午上班", "上午下班", "下午上班", "下午下班"} : new String[]{"上班", "下班"};
        shiftCount = shifts.length;
        // All four rows are looked up. Rows past the shift count are hidden, and a tap anywhere on
        // a shown row toggles its checkbox.
        for (int i = 0; i < 4; i++) {
            checkBoxes[i] = findViewById(cbIds[i]);
            tvShifts[i] = findViewById(tvIds[i]);
            LinearLayout ll = findViewById(llIds[i]);
            if (i < shifts.length) {
                tvShifts[i].setText(shifts[i]);
                // A local is needed because the lambda cannot capture the loop variable i.
                CheckBox cb = checkBoxes[i];
                ll.setOnClickListener(v -> cb.setChecked(!cb.isChecked()));
            } else {
                ll.setVisibility(View.GONE);
            }
        }
        tvDate = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_attendance_apply_date);
        etReason = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_apply_reason_detail);
        // Created once and reused for every submission.
        mLoadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        date = getIntent().getStringExtra("selectDate");
        // 没有传入日期时补今天的卡
        if (TextUtils.isEmpty(date)) {
            date = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", null);
        }
        tvDate.setText(date);
        ((TextView) findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_attendance_apply_proposer)).setText(Session.getUserName());
        ImageUtil.Companion.loadHeadImageWithPkUser(findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_approver_photo), Session.getPKUser());
        initPhoto();
    }

    private void initPhoto() {
        RecyclerView mRvPhoto = findViewById(com.dalvedor.soft.android.Presentation.R.id.rv_attendance_apply_photo_container);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvPhoto.setLayoutManager(layoutManager);
        mPhotoAdapter = new CommonRecyclerViewAdapter<String>(this, mImgPathList, com.dalvedor.soft.android.Presentation.R.layout.layout_horizontal_image_item) {
            @Override
            public void convert(RecyclerViewHolder holder, String imgPath, int position) {
                // "add" is the add-photo button and always sits last; it is hidden once 3 photos are chosen.
                if ("add".equals(imgPath)) {
                    holder.setImageResource(R.id.iv_image, R.drawable.icon_add_photo);
                    holder.setVisible(R.id.bt_del, View.GONE);
                    holder.setVisible(R.id.iv_image, mImgPathList.size() >= 4 ? View.GONE : View.VISIBLE);
                    // Asks the picker for at most 3 - (size - 1) more photos, e.g. 3 - (2 - 1) = 2
                    // when one photo is already chosen.
                    holder.getView(R.id.iv_image).setOnClickListener(view ->
                            PictureSelectorHelper.INSTANCE.openGallery(ApplyCardActivity.this, 3 - (mImgPathList.size() - 1), LOCAL_PHOTO));
                } else {
                    holder.setVisible(R.id.bt_del, View.VISIBLE);
                    holder.setImageFromFile(R.id.iv_image, new File(imgPath),
                            DisplayUtil.dip2px(ApplyCardActivity.this, 60),
                            DisplayUtil.dip2px(ApplyCardActivity.this, 60));
                    // Cleared because holders are reused; a holder that showed the add button
                    // would otherwise keep its click handler.
                    holder.getView(R.id.iv_image).setOnClickListener(null);
                }
                // Uses the position captured at bind time; the full notifyDataSetChanged rebinds
                // every row, so the next handlers get current positions.
                holder.getView(R.id.bt_del).setOnClickListener(view -> {
                    mImgPathList.remove(position);
                    mPhotoAdapter.notifyDataSetChanged();
                });
            }
        };
        // The marker is added before the adapter is attached, so the strip first shows only the
        // add button.
        mImgPathList.add("add");
        mRvPhoto.setAdapter(mPhotoAdapter);
    }

    @Override
    protected void initEvent() {
        findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_submit).setOnClickListener(v -> tryAddCardApplication());
    }

    /**
     * 选中的班次，用"、"连接，如"上班、下班"
     */
    public String getAbsenceWord() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < shiftCount; i++) {
            if (checkBoxes[i].isChecked()) {
                // The separator goes only between labels, e.g. rows 1 and 3 of four give
                // "上午上班、下午上班".
                if (builder.length() > 0) builder.append("、");
                builder.append(tvShifts[i].getText());
            }
        }
        return builder.toString();
    }

    private void tryAddCardApplication() {
        // Trimmed, so surrounding spaces do not count toward the 4–200 character limit.
        String reason = etReason.getText().toString().trim();
        // An empty result means no shift is checked.
        if (TextUtils.isEmpty(getAbsenceWord())) {
            ToastUtils.show("请选择补卡班次");
            return;
        }
        // length() counts UTF-16 units, so each Chinese character counts as one.
        if (reason.length() < 4 || reason.length() > 200) {
            ToastUtils.show("补卡理由4-200字");
            return;
        }
        // 图片记录与审批共用这个主键
        PKAbsenceApplication = UUID.randomUUID();
        mLoadingDialog.show();
        // Works on a copy, so removing the marker leaves the strip's list intact.
        ArrayList<String> imgList = new ArrayList<>(mImgPathList);
        imgList.remove("add");
        // Without photos, the image stages are skipped and the approval is sent directly.
        if (imgList.isEmpty()) {
            submitApproval();
            return;
        }
        FileUtil.Companion.uploadImages(this, imgList, new FileUtil.OnUploadCallBackListener() {
            @Override
            public void onUploadCallBack(@NonNull List<FileUtil.ImageData> imageData) {
                // Cleared so that records from an earlier attempt are not sent again.
                list.clear();
                for (FileUtil.ImageData imgData : imageData) {
                    // Each record gets its own id and points at the application through the
                    // "AbsenceApplications" name and PKAbsenceApplication.
                    list.add(new ObjectImageModel(UUID.randomUUID().toString(),
                            "AbsenceApplications", PKAbsenceApplication.toString(), imgData.getPath(), "fastdfs"));
                }
                addImage();
            }

            @Override
            public void onUploadFail() {
                // The dialog is closed here because no later stage runs.
                ToastUtils.show("上传图片失败");
                mLoadingDialog.dismiss();
            }
        });
    }

    private void addImage() {
        // Sends the records as a JSON array of ObjectImageModel.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(list));
        ApiManager.Companion.getInstance().getApprovalService()
                .addObjectImageRecords(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bean -> {
                    // Only a successful record save continues to submitApproval, which then takes
                    // over closing the dialog.
                    if (bean.isOk()) {
                        submitApproval();
                    } else {
                        // On a rejected save the chain stops here, so the dialog is closed;
                        // request errors close it through doOnError.
                        mLoadingDialog.dismiss();
                        StringExtKt.showMsg(bean.getMsg(), bean.getCode());
                    }
                }).doOnError(e -> mLoadingDialog.dismiss())
                .subscribe(RxKtSchedulers.getObservable());
    }

    private void submitApproval() {
        String reason = etReason.getText().toString().trim();
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("AttendanceDate", date);
        // Indices of the checked rows, e.g. [0, 2] for 上午上班 and 下午上班 on a four-punch day.
        ArrayList<Integer> signPositions = new ArrayList<>();
        for (int i = 0; i < shiftCount; i++) {
            if (checkBoxes[i].isChecked()) signPositions.add(i);
        }
        arguments.put("SignPositions", signPositions);
        arguments.put("Reason", reason);

        ApprovalModel approvalModel = new ApprovalModel();
        approvalModel.setPkCompany(Session.getPKCompany());
        approvalModel.setType(13); //审批类型——补卡
        approvalModel.setHouseType(-1); //不与房屋绑定
        // The detail page reads the date and the shifts back from the first two entries.
        approvalModel.setApplyContent("【日期】" + date + "，【班次】" + getAbsenceWord() + "，【补卡理由】" + reason);
        // Links the approval to the image records saved under the same key.
        approvalModel.setPkObject(PKAbsenceApplication.toString());
        approvalModel.setArgumentsJson(new Gson().toJson(arguments));
        approvalModel.setPkUserCreator(Session.getPKUser());
        approvalModel.setCreateTime(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", null));
        approvalModel.setApprovalStatus(0);

        // Unlike addImage, this stage closes the dialog in doOnTerminate, which runs on both
        // completion and error.
        ApiManager.Companion.getInstance().getHouseDetailService()
                .createApproval(approvalModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        // A positive data value is taken as a created approval; only then are
                        // approvers looked up and notified.
                        if (bean.getData() != null && bean.getData() > 0) {
                            SendSystemMessageToUser.getApprovalUsers(13, 1, PKAbsenceApplication.toString(), -1,
                                    new NotifyCardApprovers(this, date, bean));
                        }
                    } else {
                        StringExtKt.showMsg(bean.getMsg(), bean.getCode());
                    }
                }).doOnTerminate(() -> mLoadingDialog.dismiss())
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCAL_PHOTO && data != null) {
            // Each extracted path is added before the marker, e.g. two picks with one photo
            // already chosen give [p1, a, b, "add"].
            for (String image : ImageUtil.Companion.getRealPathFromAlbum(data)) {
                // 添加到"add"按钮之前
                mImgPathList.add(mImgPathList.size() - 1, image);
            }
            // A full refresh, which also re-evaluates whether the add button is hidden.
            mPhotoAdapter.notifyDataSetChanged();
        }
    }
}
