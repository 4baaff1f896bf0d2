/*
 * Runs the screen where the signed-in user files a leave request: a half-day start and end slot, a
 * leave type, a reason and up to three photos, then submits it as an approval. initView binds
 * views and builds the permission requester, initData applies the company's advance-days rule,
 * fills in default dates and the duration, and creates the photo adapter, and initEvent wires the
 * listeners, relying on that adapter already existing. The dates live only as text in the two date
 * TextViews, such as "yyyy-MM-dd 早上", and the picker presets, the duration and the server times
 * are all parsed back from that text. On submit the reason and duration are validated, any photos
 * are uploaded and recorded against a freshly generated request id, and then the approval is
 * created, approvers may be messaged, and the screen closes. The photo list always ends with an
 * "add" entry that acts as the add button.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.apply.view.fragment;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.dynamic.R;
import com.dalvedor.module.sdk.app.DataCache;
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity;
import com.dalvedor.module.sdk.domain.messages.MsgApproval;
import com.dalvedor.module.sdk.domain.model.ApprovalModel;
import com.dalvedor.module.sdk.domain.model.ApproveLeaveModel;
import com.dalvedor.module.sdk.net.SendSystemMessageToUser;
import com.dalvedor.module.sdk.net.apis.approval.ObjectImageModel;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity;
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager;
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.FileUtil;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.LogUtil;
import com.dalvedor.module.sdk.utils.SoftInputUtil;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.PictureSelectorHelper;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.module_common.utils.toast.ToastUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.viewmodel.PunchViewModel;
import com.dalvedor.soft.android.housedetail.ImageViewerActivity;
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter;
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder;
import com.google.gson.Gson;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description: 请假申请
 */
public class ApplyLeaveActivity extends BaseLazyActivity implements View.OnClickListener {
    private ImageView ivLeft;
    private ImageView ivRight;
    private ImageView ivCalendarShow;

    private TextView title;
    private TextView mTvProposer;
    private Button mBtnSubmit;
    private TextView mTvLeaveDuration;
    private TextView mTvDateStart;
    private TextView mTvDateEnd;
    private EditText mEdtLeaveReason;
    private RecyclerView mRvPhoto;

    private TextView tvLeaveType;  // 假期类型
    /**
     * Stays "1" until the leave-type chooser returns a value. submitApproval parses it with
     * Integer.parseInt, so it must hold an integer string.
     */
    private String leaveType = "1";   // 假期类型值
    /**
     * Besides the notice text, this shifts the default start date and the earliest start day in
     * the picker, through getCalendarByNumber.
     */
    private int limitLeaveBeforeDays = 0;  // 需提前申请请假的天数，来自公司考勤规则


    /**
     * Tags passed to showStartAndEndTime and compareToEndTime that tell which field the picker is
     * editing.
     */
    private final String DIALOG_DATE_START = "DIALOG_DATE_START";
    private final String DIALOG_DATE_END = "DIALOG_DATE_END";
    /**
     * The day of the current start field. It is the lower bound of the end-date picker and is
     * updated only when the start text actually changes.
     */
    private Date mStartDate;

    private ImageView ivHead;

    private DalvedorMaterialDialog mBackDialog;

    /**
     * Real image paths followed by one trailing "add" entry, so three photos give a size of 4.
     * Every insert must go before that last entry.
     */
    private ArrayList<String> mImgPathList = new ArrayList<>();
    private CommonRecyclerViewAdapter<String> mPhotoAdapter;

    private EasyPermission easyPermission;
    /**
     * Image records built after upload and posted in bulk by addImage. It is cleared on each
     * upload callback so a retry does not duplicate entries.
     */
    private ArrayList<ObjectImageModel> list = new ArrayList<>();
    /**
     * Regenerated on each submit attempt. It links the image records and the approval to the same
     * object.
     */
    private UUID PKAbsenceApplication;

    private TextView tvDesc;

    /**
     * Request codes that onActivityResult tells apart, so each must stay distinct from
     * LOCAL_PHOTO, TAKE_PHOTO and IMAGE_VIEWER.
     */
    private final int CHOOSE_LEAVE_TYPE_REQUEST = 100;
    private final int REQUEST_CAMERA_PERMISSION = 101;

    private final int LOCAL_PHOTO = 1;//本地图片
    private final int TAKE_PHOTO = 2;//拍照

    private final int IMAGE_VIEWER = 4;//图片预览

    private Uri mPicUri;//拍照后照片存放的Uri

    /**
     * Position recorded by the delete button and by long press.
     */
    private int mCurDeletePos;
    private PopupWindowHelper mPopHelper;
    private DalvedorLoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_leave_apply;
    }


    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLightMode(this, true);
        StatusBarUtil.setStatusBarColor(this, R.color.bg_default);
        mBtnSubmit = findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_submit);
        mTvProposer = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_attendance_apply_proposer);
        mTvDateStart = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_applyleavetime);
        tvLeaveType = findViewById(com.dalvedor.soft.android.Presentation.R.id.tvLeaveType);
        mTvDateEnd = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_applyendtime);
        mTvLeaveDuration = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_applyschetime);
        mEdtLeaveReason = findViewById(com.dalvedor.soft.android.Presentation.R.id.edt_attendance_apply_leave_reason);
        mRvPhoto = findViewById(com.dalvedor.soft.android.Presentation.R.id.rvPhoto);
        ivLeft = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_left);
        ivRight = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_right);
        title = findViewById(androidx.media.R.id.title);
        ivCalendarShow = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_calendar_show);
        ivHead = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_approver_photo);
        tvDesc = findViewById(R.id.tvDesc);
        // One loading dialog is shared by every step of the submit chain, and each failure path
        // must dismiss it.
        mLoadingDialog = DalvedorLoadingDialog.Companion.create(this, "");

        // Only builds the requester here. The actual request runs when the add-photo item is
        // tapped.
        initPermission();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When no rule entity comes back, limitLeaveBeforeDays stays 0 and tvDesc keeps whatever
        // visibility the layout gives it.
        AttendanceRulesEntity entity = AttendanceRulesEntity.getEntityFromSql();
        if (entity != null) {
            if (entity.limitLeaveBeforeDays > 0) {//初始化公司设置
                limitLeaveBeforeDays = entity.limitLeaveBeforeDays;
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        }

        // A caller may preselect the leave day as a "yyyy-MM-dd" string.
        String selectDate = getIntent().getStringExtra("selectDate");

        if (TextUtils.isEmpty(selectDate)) {
            // With no preselected day, getInitDate returns today plus the advance days and also
            // sets mStartDate.
            selectDate = getInitDate();
        } else {
            // mStartDate must match the preselected day, because the end picker uses it as its
            // lower bound.
            mStartDate = DateUtils.Companion.formatTimeToDate("yyyy-MM-dd", selectDate);
        }
        //公司已设置请假需提交+N天申请
        //当前只能请X月X日及之后的假
        String showStr = String.format("公司已设置请假需提交%d天申请\n当前只能请%s及之后的假", limitLeaveBeforeDays, selectDate.substring(5, selectDate.length()));
        // substring(5) drops the "yyyy-" prefix, so "2024-05-13" is shown as "05-13".
        tvDesc.setText(showStr);


        mTvProposer.setText(Session.getUserName());
        // The default is the morning-to-noon slot of one day, so the initial duration is normally
        // "0.5" when that day is counted by calculateLeaveDays.
        mTvDateStart.setText(selectDate + " 早上");
        mTvDateEnd.setText(selectDate + " 中午");

        mTvLeaveDuration.setText(String.format("%s天", calculateLeaveDays()));

        title.setText("请假申请");

        ivRight.setVisibility(View.GONE);
        ivCalendarShow.setVisibility(View.GONE);
        initPhoto();
        setHeadImage();
    }

    private void initPhoto() {
        // A horizontal strip that wraps its content and shows the photo thumbnails plus the add
        // button.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvPhoto.setLayoutManager(layoutManager);
        mPhotoAdapter = new CommonRecyclerViewAdapter<String>(this, mImgPathList, com.dalvedor.soft.android.Presentation.R.layout.layout_horizontal_image_item) {
            @Override
            public void convert(RecyclerViewHolder holder, String imgPath, int position) {
                // The "add" sentinel gets the add icon and no delete button. It is hidden once
                // three real photos occupy the other three slots.
                if ("add".equals(imgPath)) {
                    //路径为添加时，代表是添加图片按钮，无照片,设置图片为添加按钮
                    holder.setImageResource(R.id.iv_image, R.drawable.icon_add_photo);
                    holder.setVisible(R.id.bt_del, View.GONE);
                    if ("add".equals(mImgPathList.get(position))) {
                        //照片最多3张，已有3张照片时不显示添加按钮
                        if (mImgPathList.size() >= 4) {
                            //列表最后一项是添加按钮，也占一个位置，比如选择3张后再加"add"，此时3+1 = 4
                            holder.setVisible(R.id.iv_image, View.GONE);
                        } else {
                            holder.setVisible(R.id.iv_image, View.VISIBLE);
                        }
                    }
                } else {
                    // Real entries are decoded from file at 60dp by 60dp and show their delete
                    // button.
                    if (imgPath != null) {
                        holder.setVisible(R.id.bt_del, View.VISIBLE);
                        holder.setImageFromFile(R.id.iv_image, new File(imgPath),
                                DisplayUtil.dip2px(ApplyLeaveActivity.this, 60),
                                DisplayUtil.dip2px(ApplyLeaveActivity.this, 60));
                    }
                }
                // Removes the tapped entry from the backing list and redraws the strip.
                holder.getView(R.id.bt_del).setOnClickListener(view -> {
                    mCurDeletePos = position;
                    mPhotoAdapter.notifyItemRemoved(mCurDeletePos);
                    mImgPathList.remove(mCurDeletePos);
                    mPhotoAdapter.notifyDataSetChanged();
                });
            }
        };

        // Guarantees the sentinel exists before the adapter first binds. Later code assumes it is
        // always the last item.
        if (mImgPathList.size() == 0) {
            //路径为添加时，代表所选的图片路径为空，无照片,设置图片为添加按钮
            mImgPathList.add("add");
        }

        mRvPhoto.setAdapter(mPhotoAdapter);
    }

    private void setHeadImage() {
        ImageUtil.Companion.loadHeadImageWithPkUser(ivHead, Session.getPKUser());
    }

    @Override
    public void onBackPressed() {
        // The confirm dialog is built once and reused. Because super is never called, the system
        // back action always goes through this dialog, and only its positive button finishes the
        // activity.
        if (mBackDialog == null) {
            mBackDialog = new DalvedorMaterialDialog.Builder(this)
                    .negativeText("取消")
                    .content("是否退出编辑页面（信息不保存）")
                    .onPositive(dialog -> {
                        finish();
                        return null;
                    })
                    .build();
        }
        mBackDialog.show();
    }

    @Override
    protected void initEvent() {
        mBtnSubmit.setOnClickListener(this);
        mTvDateStart.setOnClickListener(this);
        mTvDateEnd.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        // Opens the shared chooser with the cached leave types, preselecting the current value.
        // The result comes back under CHOOSE_LEAVE_TYPE_REQUEST.
        tvLeaveType.setOnClickListener(view -> {
            ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
            builder.setTitle("假期类型");
            builder.setSource(DataCache.getLeaveType());
            builder.setSelectedValue(leaveType);
            ChooseListItemActivity.startToChoose(this, builder, CHOOSE_LEAVE_TYPE_REQUEST);
        });
        // A tap on the sentinel either refuses at four entries or asks for camera and storage
        // permission. The picker popup opens only after permission is granted.
        mPhotoAdapter.setOnItemClickListener((view, position) -> {
            if ("add".equals(mImgPathList.get(position))) {
                //照片最多3张，加上最后的添加按钮共4项
                if (mImgPathList.size() >= 4) {
                    ToastUtils.show("最多上传3张照片");
                } else {
                    //在最后一个图片的显示位置要显示"+" 作为添加照片按钮
                    //请求相机、读写权限
                    SoftInputUtil.hideSoftInput(view);
                    easyPermission.requestPermission();
                }
            } else {
                //点击图片进行预览，
                mImgPathList.remove(mImgPathList.size() - 1);//预览时先删除掉最后一个"+" 按钮，再预览
                // The sentinel has already been removed, so the viewer receives only real paths.
                // onActivityResult must add the sentinel back in every branch.
                Intent toImageViewer = new Intent(ApplyLeaveActivity.this, ImageViewerActivity.class);
                toImageViewer.putExtra("Enter", 9);
                toImageViewer.putExtra("CurrentIndex", position);
                toImageViewer.putExtra("ImagePathList", mImgPathList);
                startActivityForResult(toImageViewer, IMAGE_VIEWER);
            }
        });

        // Long press only records the position of real photos and ignores the add button.
        mPhotoAdapter.setOnItemLongClickListener((view, position) -> {
            if (!"add".equals(mImgPathList.get(position))) {
                //记录长按的图片位置
                mCurDeletePos = position;
            }
        });
    }

    /**
     * 初始化相机、读写权限请求，点击添加图片时才发起请求
     */
    private void initPermission() {
        // The explanation text shown by the permission library before it asks for camera and
        // storage.
        PermissionAlertInfo info = new PermissionAlertInfo(
                "手机示例需要拍照、存储权限",
                "手机示例需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。" +
                        "拒绝或取消授权将影响以上功能，不影响使用其他服务");
        // setAutoOpenAppDetails(true) lets the library send the user to the app settings page when
        // the permissions were denied.
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_CAMERA_PERMISSION).mAlertInfo(info).setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        // Granting all three permissions is the only path to the local-photo and
                        // camera popup.
                        super.onPermissionsAccess(requestCode);
                        //相机 和 读写 权限允许，弹出选择本地图片和拍照的窗口
                        showPopWindow();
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

    @Override
    public void onClick(View v) {
        // Routes the click by view id. The leave-type field and the photo strip have their own
        // listeners set in initEvent.
        switch (v.getId()) {
            case com.dalvedor.soft.android.Presentation.R.id.btn_submit:
                tryAddLeaveApplication();
                break;
            case com.dalvedor.soft.android.Presentation.R.id.iv_left:
                onBackPressed();
                break;
            case com.dalvedor.soft.android.Presentation.R.id.tv_applyleavetime:
                // The soft keyboard is hidden first so it does not cover the picker dialog.
                SoftInputUtil.hideSoftInput(mTvDateStart);
                showStartAndEndTime(DIALOG_DATE_START, mTvDateStart);
                break;
            case com.dalvedor.soft.android.Presentation.R.id.tv_applyendtime:
                SoftInputUtil.hideSoftInput(mTvDateEnd);
                showStartAndEndTime(DIALOG_DATE_END, mTvDateEnd);
                break;
        }
    }

    /**
     * 格式化时间文本为 可传服务器的格式。
     *
     * @param timeText 时间文本 ( "yyyy-MM-dd 早上" )
     *                 早上 ：00:00
     *                 中午 ：12:00
     *                 晚上 ：23:59
     * @return yyyy-MM-dd HH:mm
     */
    private String parseStartAndEndTime(String timeText) {
        // Matching uses the suffix, and replace swaps the marker for a clock time. For example,
        // "2024-05-10 中午" becomes "2024-05-10 12:00".
        if (timeText.endsWith("早上")) {
            return timeText.replace("早上", "00:00");
        } else if (timeText.endsWith("中午")) {
            return timeText.replace("中午", "12:00");
        } else {
            // Any text not ending in 早上 or 中午 falls here. If it contains no 晚上 either, it is
            // returned unchanged.
            return timeText.replace("晚上", "23:59");
        }
    }


    private void showStartAndEndTime(final String dialogType, final TextView textView) {

        List<String> list = new ArrayList<>();
        Calendar startDate = null;
        Calendar endDate = null;
        boolean startSelect;
        // The start picker offers morning or noon, from the earliest allowed day to six months
        // later. When no advance days apply, it also reaches six months back.
        if (dialogType.equals(DIALOG_DATE_START)) {
            startDate = getCalendarByNumber();
            endDate = getCalendarByNumber();

            // With a limit of 0, leave can be filed for past days up to six months back. Otherwise
            // today plus the limit is the earliest day.
            if (limitLeaveBeforeDays < 1) {
                startDate.add(Calendar.MONTH, -6);//向前延续6个月
            }
            endDate.add(Calendar.MONTH, 6); //向后延续6个月

            list.add("早上");
            list.add("中午");
            //开始 ：早上  结束 ：中午
            startSelect = mTvDateStart.getText().toString().endsWith("早上");
        } else {
            // The end picker runs from the chosen start day to one month later and offers noon or
            // evening, so an end can never fall on a day before the start.
            startDate = DateUtils.Companion.getCalendar(mStartDate);
            endDate = DateUtils.Companion.getCalendar(mStartDate);
            endDate.add(Calendar.MONTH, 1); //向后延续1个月

            list.add("中午");
            list.add("晚上");
            startSelect = mTvDateEnd.getText().toString().endsWith("中午");
        }

        // Preselects the slot the field currently shows. Index 0 is the first list entry (早上 or
        // 中午), and index 1 is the second.
        int startSelectedIndex = startSelect ? 0 : 1;

        TimePickerView tdTimePickerView = new TimePickerView.Builder(this)
                .selectListener(new TimePickerView.OnCustomTimeSelect() {
                    @Override
                    public void onTimeSelect(Date date, Object selectedItem, View v) {
                        // The pattern ends in a space, so appending the chosen slot rebuilds the
                        // field text, for example "2024-05-10 " plus "中午".
                        String start = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd ", date);

                        // Runs before the start text changes. If the new start is past the current
                        // end or more than 31 days from it, the end is reset to noon of the new
                        // start day.
                        if (compareToEndTime(dialogType, start + selectedItem)) {
                            mTvDateEnd.setText(String.format("%s中午", start));
                        }

                        // mStartDate changes only for the start picker and only when the text
                        // really changes, so the end picker's lower bound follows the start.
                        if (dialogType.equals(DIALOG_DATE_START)) {
                            if (!mTvDateStart.getText().toString().equals(start + selectedItem)) {
                                mStartDate = date;
                            }
                        }
                        ((TextView) v).setText(String.format("%s%s", start, selectedItem));
                        // The duration is recomputed after the field text is updated, because
                        // calculateLeaveDays reads the TextViews.
                        mTvLeaveDuration.setText(String.format("%s天", calculateLeaveDays()));
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_CUSTOM)
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .customList(list, startSelectedIndex)//自定义选中文本列表
                .setDate(parseStartAndEndCalendar(dialogType))
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .build();
        // The clicked TextView is passed in and comes back as v in onTimeSelect, which writes the
        // selection into it.
        tdTimePickerView.show(textView);
    }

    /**
     * 判断选择的开始时间是否需要重置结束时间
     *
     * @param dialogType 弹窗类型
     * @param text       选择的开始时间文本
     * @return 开始时间晚于结束时间或相隔天数大于31 返回true 否则返回false
     */
    private boolean compareToEndTime(String dialogType, String text) {
        // Only a start selection can invalidate the end. End selections always return false.
        if (dialogType.equals(DIALOG_DATE_START)) {
            Date startDate = DateUtils.Companion.formatTimeToDate("yyyy-MM-dd HH:mm", parseStartAndEndTime(text));
            Date endDate = DateUtils.Companion.formatTimeToDate("yyyy-MM-dd HH:mm", parseStartAndEndTime(mTvDateEnd.getText().toString()));


            LogUtil.e("compareToEndTime days:" + DateUtils.Companion.daysBetweenTwoDates(startDate, endDate, 0));
            LogUtil.e("compareToEndTime after？" + startDate.after(endDate));
            // Compares full timestamps. For example, with an end of "05-10 中午" and a new start of
            // "05-12 早上", 05-12 00:00 is after 05-10 12:00, so the method returns true.
            return startDate.after(endDate) || Math.abs(DateUtils.Companion.daysBetweenTwoDates(startDate, endDate, 0)) > 31;
        }
        return false;
    }

    private Calendar parseStartAndEndCalendar(String dialogType) {
        // Parses only the date part of the field so the picker opens on the day currently shown.
        TextView tv = dialogType.equals(DIALOG_DATE_START) ? mTvDateStart : mTvDateEnd;
        String dateStr = tv.getText().toString();
        Date date = DateUtils.Companion.formatTimeToDate("yyyy-MM-dd", dateStr);
        return DateUtils.Companion.getCalendar(date);
    }

    private void tryAddLeaveApplication() {
        TrackUtil.INSTANCE.add(667, "", null);
        // The reason is trimmed before its length is checked, so padding with spaces cannot meet
        // the 4-character minimum.
        String reason = mEdtLeaveReason.getText().toString().trim();
        String leaveDays = calculateLeaveDays();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show("请输入请假原因");
            return;
        }
        if (reason.length() < 4 || reason.length() > 200) {
            ToastUtils.show("请假理由4-200字");
            return;
        }
        // calculateLeaveDays returns exactly "0" for a zero span, so the comparison is done on the
        // string.
        if (leaveDays.equals("0")) {
            ToastUtils.show("请假天数不能为0");
            return;
        }
        // A new id is made before any upload, so the image records and the approval created later
        // share it.
        PKAbsenceApplication = UUID.randomUUID();

        checkIfNeedSubmitPictures(leaveDays);
    }

    private void checkIfNeedSubmitPictures(String leaveDays) {
        // From here on, every success or failure path must dismiss this dialog.
        mLoadingDialog.show();
        // A size above 1 means at least one real photo besides the sentinel. Otherwise the
        // approval is created directly.
        if (mImgPathList.size() > 1) {
            ArrayList<String> imgList = new ArrayList<>();
            for (int i = 0; i < mImgPathList.size(); i++) {
                String data = mImgPathList.get(i);
                // The sentinel is filtered out so only real file paths are uploaded.
                if (!"add".equals(data)) {
                    imgList.add(data);
                }
            }
            FileUtil.Companion.uploadImages(this, imgList, new FileUtil.OnUploadCallBackListener() {
                @Override
                public void onUploadCallBack(@NonNull List<FileUtil.ImageData> imageData) {
                    // Each uploaded file becomes one record with its own id, tied to the
                    // "AbsenceApplications" table and to PKAbsenceApplication.
                    list.clear();
                    //提交图片
                    for (FileUtil.ImageData imgData : imageData) {
                        ObjectImageModel model = new ObjectImageModel(UUID.randomUUID().toString(),
                                "AbsenceApplications", PKAbsenceApplication.toString(), imgData.getPath(), "fastdfs");
                        list.add(model);
                    }
                    // The approval is created only after the image records are saved, through
                    // addImage.
                    addImage(leaveDays);
                }

                @Override
                public void onUploadFail() {
                    // A failed upload stops the chain, and the user can submit again, which
                    // generates a new id.
                    ToastUtils.show("上传图片失败");
                    mLoadingDialog.dismiss();
                }
            });
        } else {
            submitApproval(leaveDays);
        }
    }

    private void submitApproval(String leaveDays) {
        ApprovalModel approvalModel = new ApprovalModel();

        ApproveLeaveModel leaveModel = new ApproveLeaveModel();
        // The server receives "yyyy-MM-dd HH:mm" values converted from the displayed slots, for
        // example "早上" becomes 00:00.
        leaveModel.setStartTime(parseStartAndEndTime(mTvDateStart.getText().toString()));
        leaveModel.setEndTime(parseStartAndEndTime(mTvDateEnd.getText().toString()));
        // The day count string, such as "2.5" or "3", is sent as a float.
        leaveModel.setLeaveDays(Float.parseFloat(leaveDays));
        leaveModel.setReason(mEdtLeaveReason.getText().toString().trim());
        leaveModel.setLeaveType(Integer.parseInt(leaveType));

        approvalModel.setPkCompany(Session.getPKCompany());
        approvalModel.setType(14); //审批类型——请假
        approvalModel.setHouseType(-1); //不与房屋绑定
        // A human-readable summary built from the displayed texts, separate from the structured
        // JSON in setArgumentsJson.
        approvalModel.setApplyContent("【请假类型】" + tvLeaveType.getText().toString() + "，【请假时长】" + leaveDays + "天，【开始时间】" + mTvDateStart.getText().toString() + "， 【结束时间】" + mTvDateEnd.getText().toString() + "， 【请假理由】" + mEdtLeaveReason.getText().toString().trim());
        // Links the approval to the same id used for the image records.
        approvalModel.setPkObject(PKAbsenceApplication.toString());
        // The leave details travel as a JSON string inside the approval model.
        approvalModel.setArgumentsJson(new Gson().toJson(leaveModel));
        approvalModel.setPkUserCreator(Session.getPKUser());
        approvalModel.setCreateTime(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", null));
        approvalModel.setApprovalStatus(0);

        ApiManager.Companion.getInstance().getHouseDetailService()
                .createApproval(approvalModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bean -> {
                    // A successful response with a positive data value carries the new approval
                    // id, which is later put in the message.
                    if (bean.isOk()) {
                        if (bean.getData() != null && bean.getData() > 0) {
                            //获取审批人，判断是否有审批人需要审批
                            SendSystemMessageToUser.getApprovalUsers(14, 1, PKAbsenceApplication.toString(), -1, (v) -> {
                                // When the second value is 0, a system message listing the
                                // duration is sent to the users in the third value before the
                                // screen closes. Otherwise the screen closes with a simple success
                                // toast.
                                if (v.getSecond() == 0) {
                                    MsgApproval msgApproval = new MsgApproval();
                                    msgApproval.setTitle(Session.getUserName() + "的请假申请");
                                    ArrayList<String> content = new ArrayList<>();
                                    content.add(Session.getUserName() + "发起了请假申请,请尽快处理");
                                    content.add(" 请假时长: " + leaveDays + "天 ");
                                    msgApproval.setContent(content);
                                    msgApproval.setApprovalID(bean.getData());
                                    msgApproval.setApprovalType(14);//审批类型——请假
                                    // finish runs only after the send callback returns, so the
                                    // screen stays open while the message is sent.
                                    SendSystemMessageToUser.sendSystemMessage(110, msgApproval, v.getThird(), () -> {
                                        ToastUtils.show("申请已提交，审批后生效");
                                        finish();
                                        return null;
                                    });
                                } else {
                                    ToastUtils.show("申请提交成功");
                                    finish();
                                }
                                return null;
                            });
                        }
                    } else {
                        // A server-side error shows the returned message and code. The screen
                        // stays open, and the loading dialog is closed by doOnTerminate.
                        StringExtKt.showMsg(bean.getMsg(), bean.getCode());
                    }
                }).doOnTerminate(() -> mLoadingDialog.dismiss())
                .subscribe(RxKtSchedulers.getObservable());
    }


    private void addImage(String leaveDays) {
        // All image records are posted in one JSON array body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(list));

        ApiManager.Companion.getInstance().getApprovalService()
                .addObjectImageRecords(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        // The approval is created only after the image records succeed. Any other
                        // outcome dismisses the loading dialog and stops.
                        submitApproval(leaveDays);
                    } else {
                        StringExtKt.showMsg(bean.getMsg(), bean.getCode());
                        mLoadingDialog.dismiss();
                    }
                }).doOnError(e -> mLoadingDialog.dismiss())
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 计算请假时长,返回 字符串类型的天数，前后有半天可为 0.5
     */
    private String calculateLeaveDays() {
        // Both fields are converted to clock times first so a noon start or end can be detected by
        // the "12:00" suffix.
        String start = parseStartAndEndTime(mTvDateStart.getText().toString());
        String end = parseStartAndEndTime(mTvDateEnd.getText().toString());
        //yyyy-MM-dd
        Date startDate = DateUtils.Companion.formatTimeToDate("yyyy-MM-dd", start);
        // Both ends are parsed with a day-only pattern, so the loop below compares whole days.
        Date endDate = DateUtils.Companion.formatTimeToDate("yyyy-MM-dd", end);
        float daysCount = 0;

        // At most 32 days are walked. If the end lies further away, the loop stops there and
        // counts only those days.
        int maxDayCount = 31;
        int signIn = -1;
        // The walk starts on the start day and moves forward one day at a time.
        Calendar calendar = DateUtils.Companion.getCalendar(startDate);
        for (int i = 0; i < maxDayCount + 1; i++) {
            // Only days accepted by PunchViewModel.checkSign add to the count. Rejected days add
            // nothing.
            if (PunchViewModel.checkSign(signIn, calendar.getTime())) {
                // 从中午开始的第一天只算半天
                if (i == 0 && start.endsWith("12:00")) {
                    daysCount += 0.5;
                } else {
                    daysCount += 1;
                }
            }

            // Until the end day is reached, the calendar advances and the loop continues. The
            // end-day check runs after that day has been counted.
            if (calendar.getTime().compareTo(endDate) != 0) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                continue;
            }
            // 到中午结束的最后一天只算半天
            if (end.endsWith("12:00") && PunchViewModel.checkSign(signIn, calendar.getTime())) {
                // For example, Monday 中午 to Wednesday 中午 with all days counted gives 0.5 + 1 + 1 −
                // 0.5 = 2.
                daysCount -= 0.5;
            }
            break;
        }
        // Identical texts give "0", for example the same noon as start and end. Otherwise a float
        // such as "2.0" loses its ".0", so whole days show as "2".
        return start.equals(end) ? "0" : String.valueOf(daysCount).replace(".0", "");
    }

    /**
     * 获取默认开始时间，提前 limitLeaveBeforeDays 天后
     */
    private String getInitDate() {
        // Also sets mStartDate so the end picker has a lower bound before the user picks anything.
        mStartDate = getCalendarByNumber().getTime();
        return DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", mStartDate);
    }

    /**
     * 提前 limitLeaveBeforeDays天后
     */
    private Calendar getCalendarByNumber() {
        // Takes the current time and moves forward by limitLeaveBeforeDays, then moves back to the
        // start of that day.
        Calendar mCalendar = DateUtils.Companion.getCalendar();
        mCalendar.add(Calendar.DATE, 0);
        // Calendar overflow rolls into the next month. For example, Jan 30 plus 3 gives a
        // day-of-month of 33, which becomes Feb 2.
        mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + limitLeaveBeforeDays);
        // Subtracting the current hour, minute and second moves the time back to 00:00:00. For
        // example, 15:42:10 becomes 00:00:00.
        mCalendar.add(Calendar.HOUR_OF_DAY, -mCalendar.get(Calendar.HOUR_OF_DAY));
        mCalendar.add(Calendar.MINUTE, -mCalendar.get(Calendar.MINUTE));
        mCalendar.add(Calendar.SECOND, -mCalendar.get(Calendar.SECOND));
        return mCalendar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser returns a display name for the field and a value that is sent to the server.
        if (requestCode == CHOOSE_LEAVE_TYPE_REQUEST && data != null) {
            tvLeaveType.setText(data.getStringExtra("Name"));
            leaveType = data.getStringExtra("Value");
        } else if (requestCode == LOCAL_PHOTO && data != null) {
            //本地图片回调
            String[] images = ImageUtil.Companion.getRealPathFromAlbum(data);
            // Each chosen path is inserted just before the sentinel, so the add button stays last.
            for (String image : images) {
                //这里要注意，因为图片这里是以最后一个为"+"按钮的，所以这里添加图片时，
                // 需要添加到 mImgPathList.size()-1 处，否则添加到添加按钮后面了
                mImgPathList.add(mImgPathList.size() - 1, image);
            }
            mPhotoAdapter.notifyDataSetChanged();
        } else if (requestCode == TAKE_PHOTO) {
            //拍照回调获取照片
            if (resultCode == RESULT_OK) {
                // The camera wrote into the row created by openCamera, and its DATA column gives
                // the file path stored in the list.
                if (mPicUri != null) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(mPicUri, filePathColumn, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String imgPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                        // An empty path shows an error and adds nothing. The cursor is closed on
                        // every branch.
                        if (TextUtils.isEmpty(imgPath)) {
                            cursor.close();
                            ToastUtils.show("获取图片失败");
                        } else {
                            //这里要注意，因为图片这里是以最后一个为"+"按钮的，所以这里添加图片时，
                            // 需要添加到 mImgPathList.size()-1 处，否则添加到添加按钮后面了
                            mImgPathList.add(mImgPathList.size() - 1, imgPath);
                            mPhotoAdapter.notifyDataSetChanged();
                            cursor.close();
                        }
                    } else if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (mPicUri != null) {
                // No photo was taken, so the empty row created in openCamera is removed.
                getContentResolver().delete(mPicUri, null, null);
            }
        } else if (requestCode == IMAGE_VIEWER) {//在图片预览返回回调
            // A result code of 1 means the viewer returned its own list, which may be shorter if
            // photos were deleted there. That list replaces the adapter's data.
            if (resultCode == 1) {
                //拿到返回的数据后，重新加上添加按钮并刷新Adapter
                mImgPathList = data.getStringArrayListExtra("ImagePathList");
                mImgPathList.add("add");
                mPhotoAdapter.setData(mImgPathList);
                mPhotoAdapter.notifyDataSetChanged();
            } else {
                // Otherwise the list passed to the viewer is kept, and only the sentinel removed
                // before preview is restored.
                mImgPathList.add("add");
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 弹出选择本地图片和拍照的窗口
     */
    private void showPopWindow() {
        // The popup is built once and reused on later taps.
        if (mPopHelper == null) {
            mPopHelper = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop);
            mPopHelper.removeBottomTitle();
            mPopHelper.setViewContent(R.id.first_item, "本地照片");
            mPopHelper.setViewContent(R.id.last_item, "立即拍照");
            mPopHelper.setOnItemClickListener(itemId -> {
                if (itemId == R.id.first_item) {
                    //打开本地图片
                    openLocalImages();
                } else if (itemId == R.id.last_item) {
                    //打开相机拍照
                    openCamera();
                }
            });
        }
        mPopHelper.showPopupBottom();
    }

    /**
     * 打开本地相册
     */
    private void openLocalImages() {
        // Asks only for the free slots. For example, one photo plus the sentinel gives a size of
        // 2, so 3 − (2 − 1) = 2 more can be chosen.
        int maxSelect = 3;//上限为3张
        PictureSelectorHelper.INSTANCE.openGallery(this, maxSelect - (mImgPathList.size() - 1), LOCAL_PHOTO);
    }

    /**
     * 打开相机拍照
     */
    private void openCamera() {
        // 拍照前先在媒体库中创建一条记录，拍照结果写入该uri，回调时根据此uri获取图片路径
        ContentValues values = new ContentValues();
        // An empty ContentValues still creates a media row, and its content URI is where the
        // camera writes the photo.
        mPicUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定拍照后照片存储的位置
        intent1.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri);
        // The result is handled under TAKE_PHOTO. If it is cancelled, the empty row is deleted
        // there.
        startActivityForResult(intent1, TAKE_PHOTO);
    }
}
