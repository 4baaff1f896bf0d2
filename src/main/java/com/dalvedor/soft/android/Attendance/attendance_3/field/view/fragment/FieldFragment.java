/*
 * Runs an out sign screen: it shows the current position on a gesture-locked map, lets the user
 * pick an out type, attach up to three photos and a remark, and keeps a live clock on the confirm
 * button. Location arrives from an activity-scoped view model and fills lat, lot and address,
 * which the confirm handler requires. Confirm validates the inputs, fetches approval settings into
 * shared fields, then asks the fragment's view model to sign. The sign result, through the punch
 * model list, decides whether to file an approval, record a punch or only show success, and every
 * completed path ends in clearData.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.field.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity;
import com.dalvedor.module.sdk.domain.entity.AttendanceTimesEntity;
import com.dalvedor.module.sdk.net.SendSystemMessageToUser;
import com.dalvedor.module.sdk.net.apis.attendance.res.AddOutSignRecordRes;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.activity.PhotoListAdapter;
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.utils.AttendanceDelegate;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.ui.shapeview.ShapeFrameLayout;
import com.dalvedor.module_common.utils.PictureSelectorHelper;
import com.dalvedor.soft.android.Attendance.attendance_3.field.model.LocationBeanResponse;
import com.dalvedor.soft.android.Attendance.attendance_3.field.viewmodel.FieldSignViewModel;
import com.dalvedor.soft.android.Attendance.attendance_3.main.view.activity.AttendanceMainActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.PunchDelegate;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler;
import com.dalvedor.soft.android.Attendance.attendance_3.utils.SignUtils;
import com.dalvedor.soft.android.Attendance.attendance_3.viewmodel.AttendanceInitViewModel;
import com.dalvedor.soft.android.Attendance.attendance_3.wigdets.PunchDialog;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.housedetail.ImageViewerActivity;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class FieldFragment extends Fragment {

    /**
     * Request codes tell results apart in onActivityResult; REQUEST_CAMERA_PERMISSION is handed to
     * the permission helper instead of that switch.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    private static final int REQUEST_OUT_TYPE = 101;

    private static final int LOCAL_PHOTO = 102;
    private static final int TAKE_PHOTO = 103;

    private static final int IMAGE_VIEWER = 500;

    private Activity mActivity;
    private TextureMapView mapField;

    private TextView tvOutType, tvConfirm, markerLabel;
    private RecyclerView rvPhoto;
    private EditText etMark;
    private ShapeFrameLayout btnFieldBack;

    private PhotoListAdapter photoAdapter;
    private DalvedorLoadingDialog loadingDialog;
    private EasyPermission easyPermission;

    /**
     * Uri of the MediaStore row created in openCamera; the camera writes the photo there, and
     * onActivityResult then reads its file path or deletes the row.
     */
    public Uri mPicUri;

    private Timer timer;
    private Handler handler;

    /**
     * Minus one marks "no fix yet"; locationResult overwrites each one only when the response
     * carries a non-empty value, so a missing coordinate keeps the previous one.
     */
    double lat = -1, lot = -1;
    /**
     * Set only when a location response has a place name; the confirm handler refuses to sign
     * while it is empty.
     */
    String address = "";

    private AttendanceInitViewModel initViewModel;
    private BaiduMap map;
    private View marker;
    FieldSignViewModel signViewModel;

    /**
     * True when the stored rules set staffOutMustTakePhotos to 1; then a permission grant opens
     * the camera directly instead of the chooser, and confirm needs at least one photo.
     */
    private boolean mustCamera = false;

    private PopupWindowHelper mPopHelper;

    //外勤签到参数
    String pkOutSignRecord, outType;
    /**
     * Photo paths with the literal "add" sentinel kept as the last element, so the real photo
     * count is size() minus one; new paths are inserted at size() - 1 to stay in front of it.
     */
    ArrayList<String> mImgPathList;

    private SignUtils signUtils;
    /**
     * Kept from a successful sign response so that later punch and success dialogs can read its
     * score.
     */
    private AddOutSignRecordRes addOutSignRecordRes;

    private PunchDialog punchDialog;
    private PunchDelegate punchDelegate;

    /**
     * 外勤是否当成打卡
     */
    private int outSignAsAttendance = 1;


    /**
     * Filled by the approval-users callback in the confirm handler just before signing;
     * createApproval and the approval-result observer branch on them.
     */
    int approveOpen, approveStatus;
    ArrayList<String> approveUsers;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Captured early because initView, the observers and the listeners cast and use this
        // activity reference.
        mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mActivity == null) {
            mActivity = getActivity();
        }
        if (null != mapField) {
            mapField.onCreate(mActivity, savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_field_attendance, container, false);

        mapField = view.findViewById(R.id.mapView);
        btnFieldBack = view.findViewById(R.id.fabBack);
        tvOutType = view.findViewById(R.id.tvOutType);
        tvConfirm = view.findViewById(com.dalvedor.module.biz.demand.R.id.tvConfirm);
        rvPhoto = view.findViewById(R.id.rvPhoto);
        etMark = view.findViewById(R.id.etMark);

        // mActivity is set in onAttach, which runs before this, so the map normally gets its
        // onCreate here.
        if (mActivity != null)
            mapField.onCreate(mActivity, savedInstanceState);

        // outSignAsAttendance stays at 1 when no rules are stored; at 1 a successful out sign goes
        // on to the punch check dialog, otherwise straight to createApproval(-1, null).
        AttendanceRulesEntity rulesEntity = AttendanceRulesEntity.getEntityFromSql();
        if (rulesEntity != null) {
            outSignAsAttendance = rulesEntity.outSignAsAttendance;
        }

        // Order matters: initView builds photoAdapter and loadingDialog, initPermission builds
        // easyPermission, and initViewModel and initEvent then register observers and listeners
        // that use them.
        initView();
        initPermission();
        initTimer();
        initViewModel();
        initEvent();
        return view;
    }

    /**
     * Casts the host to AttendanceMainActivity to request its permissions, so this fragment must
     * be hosted by that activity.
     */
    private void initView() {
        ((AttendanceMainActivity) mActivity).requestPermission();

        punchDelegate = new PunchDelegate(requireActivity());
        //title 位置调整
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) btnFieldBack.getLayoutParams();
        // Pushes the back button below the status bar, e.g. a 16 px margin with a 24 px status bar
        // becomes 40 px.
        layoutParams.topMargin = layoutParams.topMargin + DisplayUtil.getStatusBarHeight(mActivity);
        btnFieldBack.setLayoutParams(layoutParams);

        //创建加载动画
        loadingDialog = DalvedorLoadingDialog.Companion.create((ComponentActivity) mActivity, "");

        //初始化地图控件
        mapField.setEnabled(false);
        map = mapField.getMap();
        // The map is display-only; its position is set by locationResult, not by the user.
        map.getUiSettings().setAllGesturesEnabled(false);

        // Inflated once and reused; locationResult updates its label and snapshots it into the
        // marker icon each time.
        marker = LayoutInflater.from(mActivity).inflate(R.layout.layout_attendance_map_marker, null);
        markerLabel = marker.findViewById(R.id.tv_place_marker);

        //判断是否强制拍照
        AttendanceRulesEntity rulesEntity = AttendanceRulesEntity.getEntityFromSql();
        if (rulesEntity != null) {
            mustCamera = rulesEntity.staffOutMustTakePhotos == 1;
        }

        //照片列表，末尾为添加按钮
        mImgPathList = new ArrayList<>();
        // Starts with only the add-button sentinel, that is zero photos.
        mImgPathList.add("add");
        photoAdapter = new PhotoListAdapter();
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setNewData(mImgPathList);


    }

    private void initPermission() {
        PermissionAlertInfo alertInfo = new PermissionAlertInfo("示例App需要拍照、存储权限", "示例App需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        // Camera and storage are requested together; on grant, onPermissionsAccess opens the
        // camera or the chooser depending on mustCamera, and the other overrides only call the
        // base class.
        easyPermission = EasyPermission.build().mRequestCode(REQUEST_CAMERA_PERMISSION).mAlertInfo(alertInfo).setAutoOpenAppDetails(true).mPerms(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).mResult(new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                if (mustCamera) {
                    openCamera();
                } else {
                    showPopWindow();
                }
            }

            @Override
            public void onPermissionsDismiss(int requestCode, @NotNull List<String> perms) {
                super.onPermissionsDismiss(requestCode, perms);
            }

            @Override
            public boolean onDismissAsk(int requestCode, @NotNull List<String> perms) {
                return super.onDismissAsk(requestCode, perms);
            }

            @Override
            public void openAppDetails() {
                super.openAppDetails();
            }
        });
    }

    private void showPopWindow() {
        // Built lazily on first use and reused afterwards, so the click listener is registered
        // once.
        if (mPopHelper == null) {
            mPopHelper = new PopupWindowHelper(mActivity, PopupWindowHelper.Attached.BottomPop);
            mPopHelper.removeBottomTitle();
            mPopHelper.setViewContent(com.dalvedor.dynamic.R.id.first_item, "本地照片");
            mPopHelper.setViewContent(com.dalvedor.dynamic.R.id.last_item, "立即拍照");
            mPopHelper.setOnItemClickListener(new PopupWindowHelper.IPopClickListener() {
                @Override
                public void onPopClick(int id) {
                    if (id == com.dalvedor.dynamic.R.id.first_item) {
                        openLocalImages();
                    } else if (id == com.dalvedor.dynamic.R.id.last_item) {
                        openCamera();
                    }
                }
            });
        }
        mPopHelper.showPopupBottom();
    }

    private void initTimer() {
        timer = new Timer();
        // Timer tasks run on a background thread, so each text update is posted to the main
        // looper, where views may be touched.
        handler = new Handler(Looper.getMainLooper());

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The button text becomes the current date and time to the second,
                        // followed by a fixed label.
                        tvConfirm.setText(DateUtils.Companion.getDateSecondFormat().format(new Date()) + " 外勤打卡");
                    }
                });
            }

        };
        // Refreshes the button's clock once per second, starting at once; the timer is cancelled
        // when the view is destroyed.
        timer.schedule(task, 0, 1000);
    }

    private void initViewModel() {
        // Scoped to the activity, so location results produced elsewhere in it reach this
        // fragment; each response goes to locationResult.
        initViewModel = ViewModelProviders.of((FragmentActivity) mActivity).get(AttendanceInitViewModel.class);
        initViewModel.getResponseLiveData().observe(getViewLifecycleOwner(), response -> locationResult(response));

        //打卡工具
        signUtils = new SignUtils((FragmentActivity) mActivity, false, true, punchModels -> clearData());

        //外勤打卡
        signViewModel = ViewModelProviders.of(this).get(FieldSignViewModel.class);
        // The loading shown by the confirm handler is dismissed on any result; a sign result of
        // "1" is success, and anything else shows a retry warning.
        signViewModel.getFieldSignData().observe(getViewLifecycleOwner(), response -> {
            loadingDialog.dismiss();
            if ("1".equals(response.getSignResult())) {
                addOutSignRecordRes = response;
                if (outSignAsAttendance == 1) {
                    // Two callbacks: the first files the out sign alone with status -1, the second
                    // re-fetches punch models for the current address, and their observer then
                    // picks the status.
                    punchDelegate.showOutSignCheck(() -> {
                        createApproval(-1, null);
                        return null;
                    }, () -> {
                        //重新获取考勤数据
                        signViewModel.getPunchModels(Session.getPKUser(), address);
                        return null;
                    });
                } else {
                    createApproval(-1, null);
                }
            } else {
                ToastUtils.showWarnMsg(mActivity, "外勤打卡失败，请重试");
            }
        });
        // Scans in order and stops at the first deciding item. The first type-2 item maps to 6 if
        // late, 7 if early quit, 0 if it can otherwise be signed, and -2 if it cannot. A type-3
        // item decides only when it is the last one, with status 0. If nothing matches, nothing
        // happens.
        signViewModel.getPunchData().observe(getViewLifecycleOwner(), punchModels -> {
            if (punchModels != null) {
                for (IPunchBean bean : punchModels) {
                    if (bean.getItemType() == 2) {
                        if (bean.canSign()) {
                            if (bean.isLate()) {
                                createApproval(6, bean);
                            } else if (bean.isEarlyQuit()) {
                                createApproval(7, bean);
                            } else {
                                createApproval(0, bean);
                            }
                        } else {
                            createApproval(-2, bean);
                        }
                        break;
                    } else if (bean.getItemType() == 3) {
                        if (bean.isLast()) {
                            createApproval(0, bean);
                            break;
                        }
                    }
                }
            }
        });
        // A failed submission gives no feedback here; an approveStatus of 0 shows a pending dialog
        // that clears the form on confirm, and any other value counts as immediate success.
        signViewModel.getCreateApprovalResult().observe(getViewLifecycleOwner(), success -> {
            if (success) {
                if (approveStatus == 0) {
                    new DalvedorMaterialDialog.Builder(mActivity)
                            .content("外勤申请已提交，审批后生效")
                            .positiveText("确定")
                            .onPositive(dialog -> {
                                clearData();
                                return null;
                            })
                            .build().show();
                } else {
                    outSignSuccess();
                }
            }
        });
    }

    /**
     * Statuses are -1 for a plain out sign with no bean, -2 cannot sign, 0 normal, 6 late and 7
     * early quit; every status except -1 comes with a non-null bean from the punch observer, which
     * the non-approval branches dereference.
     */
    final void createApproval(int status, final IPunchBean bean) {
        if (approveOpen == 1) {
            // Negative statuses are all sent as -1, e.g. status -2 gives approveSignStatus -1, and
            // with no bean the sign type is 0.
            int approveSignStatus = status < 0 ? -1 : status;
            int signType = bean == null ? 0 : bean.getSignType();
            // outType must hold numeric text here, since it is parsed with Integer.parseInt.
            signViewModel.submitApproval(pkOutSignRecord,
                    approveSignStatus,
                    signType, Integer.parseInt(outType), address, approveStatus, approveUsers);
        } else {
            // Without approval the status picks the dialog: -2 shows the unsigned dialog then
            // success, 6 and 0 record the punch at once, 7 lets the user choose between success
            // only and recording the punch, and -1 falls through to plain success.
            if (status == -2) {
                punchDelegate.showUnSigned(bean.limitOnTime(), ()-> {
                    outSignSuccess();
                    return null;
                });
            } else if (status == 6 || status == 0) {
                // The record key ties the punch to this out sign and the score comes from the sign
                // response; the SignUtils callback then clears the form.
                signUtils.sign(bean.getSignType(), "", 2, pkOutSignRecord, addOutSignRecordRes.getScore());
            } else if (status == 7) {
                punchDelegate.showEarlyQuit(bean, () -> {
                    outSignSuccess();
                    return null;
                }, () -> {
                    signUtils.sign(bean.getSignType(), "", 2, pkOutSignRecord, addOutSignRecordRes.getScore());
                    return null;
                });
            } else {
                outSignSuccess();
            }
        }
    }

    private void outSignSuccess() {
        // Null only when no sign has succeeded yet; the form is cleared either way.
        if (addOutSignRecordRes != null) {
            // Created once and reused for later signs.
            if (punchDialog == null) {
                punchDialog = new PunchDialog(requireContext(), 2);
            }

            Date date = DateUtils.Companion.getDate();
            long currentSeconds = date.getTime();
            // Formats hours and minutes of the time from DateUtils, e.g. 14:05.
            String punchTime = new SimpleDateFormat("HH:mm").format(new Date(currentSeconds));
            punchDialog.setTime(punchTime).setScore(addOutSignRecordRes.getScore()).show();
        }
        clearData();
    }

    /**
     * Resets the out type, remark and photos to just the sentinel; lat, lot and address are kept
     * so that another sign can follow without a new location.
     */
    private void clearData() {
        tvOutType.setText("");
        outType = "";
        etMark.setText("");

        mImgPathList.clear();
        mImgPathList.add("add");
        photoAdapter.setNewData(mImgPathList);
    }

    private void initEvent() {
        //返回按钮点击事件
        btnFieldBack.setOnClickListener(v -> mActivity.onBackPressed());
        //外出类型点击事件
        tvOutType.setOnClickListener(v -> {
            ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
            builder.setTitle("外出类型");
            builder.setSource(AttendanceDelegate.INSTANCE.getOutType());
            builder.setSelectedValue(outType);
            // The chosen entry comes back in onActivityResult under REQUEST_OUT_TYPE; the current
            // value is passed as the selected one.
            ChooseListItemActivity.startToChoose(mActivity, builder, REQUEST_OUT_TYPE);
        });

        photoAdapter.setOnItemClickListener((adapter, v, pos) -> {

            // The sentinel tile asks for permissions and then opens the camera or the chooser; a
            // real photo opens the viewer.
            if ("add".equals(mImgPathList.get(pos))) {
                // A size of 4 means three photos plus the sentinel, which is the limit.
                if (mImgPathList.size() >= 4) {
                    ToastUtils.showWarnMsg(mActivity, "最多上传3张照片");
                    return;
                }
                easyPermission.requestPermission();
            } else {
                ArrayList<String> imagePathList = new ArrayList<>();
                // Copies every path except the trailing sentinel; since the sentinel is last, pos
                // still indexes the same photo in the copy.
                for (int i = 0; i < mImgPathList.size() - 1; i++) {
                    imagePathList.add(mImgPathList.get(i));
                }
                Intent intent = new Intent(mActivity, ImageViewerActivity.class);
                intent.putExtra("Enter", 9);
                intent.putExtra("CurrentIndex", pos);
                intent.putExtra("ImagePathList", imagePathList);
                startActivityForResult(intent, IMAGE_VIEWER);
            }
        });

        photoAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            if (view.getId() == com.dalvedor.dynamic.R.id.bt_del) {
                // Removes by value, so with duplicate paths the first match goes.
                String item = photoAdapter.getData().get(pos);
                mImgPathList.remove(item);
                photoAdapter.setNewData(mImgPathList);
            }
        });

        //签到触发事件
        tvConfirm.setOnClickListener(v -> {
            // Checks run in order and each stops with a warning: an out type, at least one photo
            // when mustCamera, a remark of at most 50 characters, an address, and a time inside
            // the out window.
            if (TextUtils.isEmpty(outType)) {
                ToastUtils.showWarnMsg(mActivity, "请先选择外出类型");
                return;
            }
            // A size below 2 means only the sentinel, so no photo yet.
            if (mustCamera && mImgPathList.size() < 2) {
                ToastUtils.showWarnMsg(mActivity, "请先拍照");
                return;
            }

            String mark = etMark.getText().toString();
            if (mark.length() > 50) {
                ToastUtils.showWarnMsg(mActivity, "备注不能超过50字");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showWarnMsg(mActivity, "请重新定位");
                return;
            }

            AttendanceTimesEntity timesEntity = PunchHandler.getAttendanceTimesEntity(Session.getPKUser());
            if (timesEntity != null) {
                Date date = DateUtils.Companion.getDate();
                // Minutes since midnight, e.g. 09:30 gives 60 * 9 + 30 = 570, compared with the
                // stored out begin and end times; with no stored times entity this check is
                // skipped.
                int minuteOfDay = 60 * date.getHours() + date.getMinutes();
                boolean inWorkTime = com.dalvedor.module_common.utils.DateUtils.INSTANCE.isInSignTime(minuteOfDay, timesEntity.getStaffOutBeginTime(), timesEntity.getStaffOutEndTime());
                if (!inWorkTime) {
                    ToastUtils.showWarnMsg(mActivity, "当前时间不在允许的打卡时间范围内，无法打卡");
                    return;
                }
            }

            // Dismissed by the fieldSignData observer once the sign returns.
            loadingDialog.show();
            // A fresh key for each attempt; it names the record in the sign call, the approval
            // submission and the punch.
            pkOutSignRecord = UUID.randomUUID().toString();

            //审批参数
            SendSystemMessageToUser.getApprovalUsers(25, 1, pkOutSignRecord, -1, response -> {
                // These fields must be set before signing, since the result path reads them in
                // createApproval and in the approval observer.
                approveOpen = response.getFirst();
                approveStatus = response.getSecond();
                approveUsers = response.getThird();

                // Longitude is passed before latitude.
                signViewModel.sign(requireContext(), mImgPathList, pkOutSignRecord, outType, String.valueOf(lot), String.valueOf(lat), mark, address, "", approveStatus);
                return null;
            });
        });

    }

    private void openCamera() {
        // Inserts an empty image row to get a target Uri for the camera output.
        mPicUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri);
        startActivityForResult(takePictureIntent, TAKE_PHOTO);
    }

    private void openLocalImages() {
        //相册
        int count = 3 - (mImgPathList.size() - 1);
        // Asks for the remaining slots only, e.g. one photo gives size 2, so 3 - (2 - 1) = 2 may
        // be picked.
        PictureSelectorHelper.INSTANCE.openGallery(this, count, LOCAL_PHOTO);
    }

    private void locationResult(LocationBeanResponse response) {
        String strLot = response.getLot();
        String strLat = response.getLat();
        // Closes any loading dialog still open.
        loadingDialog.dismiss();

        if (!TextUtils.isEmpty(strLot)) {
            lot = Double.parseDouble(strLot);
        }
        if (!TextUtils.isEmpty(strLat)) {
            lat = Double.parseDouble(strLat);
        }
        // With no coordinates received yet this is (-1, -1).
        LatLng ll = new LatLng(lat, lot);
        MapStatus ms = new MapStatus.Builder().target(ll).zoom(18).build();
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(ms);
        map.setMapStatus(msu);

        // Removes the previous marker so only the current one remains.
        map.clear();

        String place;
        if (TextUtils.isEmpty(response.getPlace())) {
            place = "定位失败，请重新定位";
        } else {
            place = response.getPlace();
            // address changes only on a real place name, so a failed lookup keeps the last good
            // address.
            address = place;
        }
        markerLabel.setText(place);

        // fromView snapshots the marker view, so its label must be set before this line.
        MarkerOptions options = new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromView(marker));
        map.addOverlay(options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_OUT_TYPE:
                if (data != null) {
                    // "Value" is the code later sent when signing and must be numeric for
                    // createApproval; "Name" is only displayed.
                    outType = data.getStringExtra("Value");
                    String outTypeName = data.getStringExtra("Name");
                    tvOutType.setText(outTypeName);
                    tvOutType.setTextColor(mActivity.getResources().getColor(com.dalvedor.dynamic.R.color.color_282b32));
                }
                break;
            case LOCAL_PHOTO:
                if (data != null) {
                    // Each path is inserted in front of the sentinel, which keeps it last.
                    String[] pathArray = ImageUtil.Companion.getRealPathFromAlbum(data);
                    for (String path : pathArray) {
                        ArrayList<String> mImgPathList = this.mImgPathList;
                        mImgPathList.add(mImgPathList.size() - 1, path);
                    }
                    photoAdapter.setNewData(mImgPathList);
                }
                break;
            case TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK && mPicUri != null) {
                    String[] pojo = {MediaStore.Images.Media.DATA};
                    // Reads the DATA column of the inserted row to turn the content Uri into a
                    // file path.
                    Cursor cursor = mActivity.getContentResolver().query(mPicUri, pojo, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(pojo[0]);
                            String file_path = cursor.getString(columnIndex);
                            // Closes the cursor before the early return.
                            if (TextUtils.isEmpty(file_path)) {
                                cursor.close();
                                ToastUtils.showShortMsg(mActivity, "获取图片失败");
                                return;
                            }
                            ArrayList<String> mImgPathList = this.mImgPathList;
                            mImgPathList.add(mImgPathList.size() - 1, file_path);
                            photoAdapter.setNewData(mImgPathList);
                        }
                        cursor.close();
                    }
                } else if (mPicUri != null) {
                    // No photo was taken, so the empty row created in openCamera is removed.
                    mActivity.getContentResolver().delete(mPicUri, null, null);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the clock so that no task posts to views that are gone; onDestroy cancels again,
        // which Timer allows.
        timer.cancel();
        mapField.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Map view lifecycle calls are forwarded in step with the fragment's own.
        mapField.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapField.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

}
