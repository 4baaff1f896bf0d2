/*
 * Collects the details of one house key and submits them to create or update that house's key
 * library entry. The user picks a lock type, status, store, collector, time and count, and can
 * attach captioned photos; three server calls started in initData fill in the existing key, the
 * key-library pk and the smart-lock account. The title-bar menu runs a fixed chain: checkKeyInfo
 * validates, initKeyNumber may generate a number, checkKeyDuplicate asks the server whether it is
 * taken, addKey uploads photos, and checkComplete sends the add request. Photos come from a
 * permission request, then the selector popup, then the remark screen, whose caption returns
 * through onActivityResult. On success the activity returns a result, posts a bus event and
 * finishes.
 */
package com.dalvedor.soft.android.keymanagement.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvedor.module.biz.house.addedit.HouseAddEditPresenter;
import com.dalvedor.module.sdk.domain.entity.ApprovalSettingEntity;
import com.dalvedor.module.sdk.domain.entity.AttachmentsEntity;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.HouseKeysEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.KeyBusEventBean;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.net.SendSystemMessageToUser;
import com.dalvedor.module.sdk.net.apis.key.KeyApi;
import com.dalvedor.module.sdk.net.apis.key.entity.KeyAttachmentEntity;
import com.dalvedor.module.sdk.net.apis.key.req.AddHouseKeyReq;
import com.dalvedor.module.sdk.net.apis.key.res.SmartLockAccountRes;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.router.LauncherNew;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.ManageCompanyPermissionUtil;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity;
import com.dalvedor.module.sdk.ui.chooselist.SourceItem;
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.FileUtil;
import com.dalvedor.module.sdk.utils.KeyBoardUtils;
import com.dalvedor.module.sdk.utils.SoftInputUtil;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.toast.ToastUtils;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataModel.Model.CheckHouseKeyExist;
import com.dalvedor.soft.android.DataModel.Model.KeyDetailsModel;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.keymanagement.adapter.AttachmentPhotosAdapter;
import com.dalvedor.soft.android.keymanagement.common.AttachmentSelector;
import com.dalvedor.soft.android.keymanagement.common.KeyManagementHelper;
import com.dalvedor.soft.android.keymanagement.common.KeyResult;
import com.dalvedor.soft.android.keymanagement.event.AttachmentDeleteEvent;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 单个钥匙库的新增
public class AddKeyActivity extends BaseLazyActivity implements View.OnClickListener {


    /**
     * Intent extra names read in initData; the caller supplies the house pk and a serializable
     * HouseType whose getValue() goes into the add request.
     */
    private static final String PK_HOUSE = "pkHouse";
    private static final String HOUSE_TYPE = "houseType";

    /**
     * These codes route replies in onActivityResult; chooser and smart-lock replies count only
     * with resultCode 1, while the remark screen answers with RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECTED_KEY_STORE = 21;//选择存放门店
    private static final int REQUEST_CODE_SELECTED_COLLECT_KEY_PERSON = 22;//选择收钥匙人
    private static final int REQUEST_CODE_REMARK_KEY = 23;//图片备注

    private static final int REQUEST_CODE_SELECTED_KEY_TYPE = 24;//钥匙类型
    private static final int REQUEST_CODE_SELECTED_KEY_STATUS = 25;//钥匙状态

    private static final int REQUEST_CODE_SELECTED_SMART_LOCK = 32;//智能钥匙

    private TitleBar mTitleBar;
    private TextView mTvKeyStore, mTvCollectKeyPerson, mTvCollectKeyTime;
    private TextView mTvKeyType, mTvKeyStatus;

    private TextView mTvKeyNumberAuto;
    private EditText mEtKeyNumber, mEtKeyCount, mEtKeyNote;

    private AppCompatEditText mEtKeyPassword;

    private TextView tvKeyRecords;
    private LinearLayout llKeyRecords;
    private View view;
    private View view1;
    private ConstraintLayout mClKeyNumber, mClKeyStore, mClKeyPerson, mClKeyTime, mClKeyCount, mClPicture, mClKeyPassword;//显示隐藏的布局
    private DalvedorLoadingDialog mLoadingDialog;
    private TextView mTvNoteStar;//备注星号

    private String pkHouse;
    private String pkCollectUser;//收钥匙人员pk
    private String pkCompanyDepartment;//当前部门的pk
    private HouseType houseType;

    private List<SourceItem> keyStoreList;//存放门店
    private List<SourceItem> collectKeyPersonList;//收钥匙人员

    private ConstraintLayout clSmartLock;
    private TextView tvSmartLock;
    /**
     * Filled asynchronously by getSmartLockAccount; while it is null or its access token is empty,
     * onActivityResult refuses the smart lock type.
     */
    private SmartLockAccountRes smartLockAccountRes;
    /**
     * Taken from the smart-lock picker reply, 0 when the extra is absent, and put into the request
     * only when keyType is 3.
     */
    private int smartKeyId;//智能钥匙串号

    /**
     * 0 when the server reports no key library entry for this house, 2 when one exists;
     * checkComplete lowers 2 to 1 when the existing key has status 400.
     */
    private int keyAddType = 0;//钥匙添加类型
    /**
     * Set by checkPKHouseKeyExist to either a fresh random UUID or a fixed constant, and sent with
     * the key number in the duplicate check.
     */
    private String pkHouseKey;

    private static final int MAX_SELECT_IMAGE_COUNT = 10;
    private static final int REQUEST_CAMERA_PERMISSION = 100;

    /**
     * Becomes true once the user chooses to renumber from the duplicate dialog in automatic mode,
     * after which initKeyNumber stops generating and the typed number is used.
     */
    private boolean isAutoEdit = false; //编号编辑
    private int keyStatus = 0;//当前钥匙状态：0在库，400第三方
    private int keyType = 1;//当前钥匙类型：1机械锁，2密码锁，3智能锁

    /**
     * Read from the "enterType" extra, -1 when absent; setDefaultData locks the status field only
     * for 1, while changeKeyTypeUI leaves it editable only for -1.
     */
    private int enterType;//进入类型，为1时不允许修改钥匙状态

    // 附件
    private AttachmentSelector attachmentSelector;
    private EasyPermission easyPermission;

    private AttachmentPhotosAdapter mAdAttachmentPhotos;
    /**
     * Tapping the add tile hides the keyboard and asks for camera and storage permissions; the
     * attachment popup opens only from the grant callback set up in initPermission.
     */
    private AttachmentPhotosAdapter.OnAddPicClickListener addPicListener = () -> {
        if (SoftInputUtil.isShowSoftInput(this, mTvKeyStore)) {
            SoftInputUtil.hideSoftInput(this, mTvKeyStore);
        }
        if (easyPermission != null) {
            easyPermission.requestPermission();
        }

    };
    /**
     * First key returned by getKeyDetails, or null if the house has none or the reply has not
     * arrived; used by the records link and the keyAddType rule in checkComplete.
     */
    private HouseKeysEntity houseKey;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_add_key;
    }

    @Override
    protected void initView() {
        setDispatchTouchHideSoftKeyboard(false);
        mTitleBar = findViewById(R.id.title_bar);
        mTvKeyStore = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_key_store);
        mTvCollectKeyPerson = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_collect_key_person);
        mTvCollectKeyTime = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_collect_key_time);
        mEtKeyNumber = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_key_number);
        mEtKeyCount = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_key_count);
        mEtKeyNote = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_key_note);
        tvKeyRecords = findViewById(com.dalvedor.soft.android.Presentation.R.id.tvKeyRecords);
        llKeyRecords = findViewById(com.dalvedor.soft.android.Presentation.R.id.llKeyRecords);
        view = findViewById(com.dalvedor.dynamic.R.id.view);
        view1 = findViewById(com.dalvedor.dynamic.R.id.view1);
        RecyclerView rvAttachmentPhotos = findViewById(com.dalvedor.soft.android.Presentation.R.id.rv_attachment_photos);
        rvAttachmentPhotos.setNestedScrollingEnabled(false);
        // Three columns; the adapter caps the grid at MAX_SELECT_IMAGE_COUNT images, while the
        // selector hands back one attachment per pick.
        rvAttachmentPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        mAdAttachmentPhotos = new AttachmentPhotosAdapter(this, addPicListener);
        mAdAttachmentPhotos.setSelectMax(MAX_SELECT_IMAGE_COUNT);
        rvAttachmentPhotos.setAdapter(mAdAttachmentPhotos);
        attachmentSelector = new AttachmentSelector(this);
        attachmentSelector.setMaxSelectable(1);

        mTvKeyType = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_key_type);
        mTvKeyStatus = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_key_status);
        tvSmartLock = findViewById(com.dalvedor.soft.android.Presentation.R.id.tvSmartLock);
        clSmartLock = findViewById(com.dalvedor.soft.android.Presentation.R.id.clSmartLock);

        mTvKeyNumberAuto = findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvKeyNumberAuto);
        mClKeyNumber = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyNumber);
        mClKeyStore = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyStore);
        mClKeyPerson = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyPerson);
        mClKeyTime = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyTime);
        mClKeyCount = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyCount);
        mTvNoteStar = findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvNoteStar);
        mClPicture = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClPicture);

        mClKeyPassword = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyPassword);
        mEtKeyPassword = findViewById(com.dalvedor.soft.android.Presentation.R.id.mEtKeyPassword);

        // Created once and shared by addKey and checkComplete, which show it during upload and
        // dismiss it on upload failure or when the add request ends.
        mLoadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
        // Runs in initView so easyPermission exists before addPicListener can be triggered.
        initPermission();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pkHouse = getIntent().getStringExtra(PK_HOUSE);
        houseType = (HouseType) getIntent().getSerializableExtra(HOUSE_TYPE);
        enterType = getIntent().getIntExtra("enterType", -1);
        // These calls are asynchronous, so houseKey, keyAddType, pkHouseKey and
        // smartLockAccountRes keep their defaults until each reply arrives.
        getKeyDetails();
        setDefaultData();
        checkPKHouseKeyExist();
        getSmartLockAccount();
        llKeyRecords.setOnClickListener(view -> {
            if (houseKey != null) {
                Launcher.Companion.enterKeyRecordsActivity(this.houseKey.getPKHouseKey());
            }
        });

        // With automatic numbering the editable field is hidden and the auto label shown;
        // initKeyNumber still writes the generated number into the hidden field, which
        // checkKeyDuplicate then reads back.
        if (CompanySettings.getInstance().IsAutoHouseKeyNumber == 1) {
            mEtKeyNumber.setVisibility(View.GONE);
            mTvKeyNumberAuto.setVisibility(View.VISIBLE);
        } else {
            mEtKeyNumber.setVisibility(View.VISIBLE);
            mTvKeyNumberAuto.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        mTvKeyStore.setOnClickListener(this);
        mTvCollectKeyPerson.setOnClickListener(this);
        mTvCollectKeyTime.setOnClickListener(this);

        // A tap opens the preview at that index; a long press removes the image at once, without
        // confirmation.
        mAdAttachmentPhotos.setOnItemClickListener((position, v) ->
                startActivity(AttachmentPreviewActivity.createIntent(AddKeyActivity.this, mAdAttachmentPhotos.getData(), position, true, false, null)));
        mAdAttachmentPhotos.setOnItemLongClickListener((position, v) -> {
            mAdAttachmentPhotos.getData().remove(position);
            mAdAttachmentPhotos.notifyDataSetChanged();
        });
        // Tapping an image caption opens the remark screen with its index and current name; the
        // new caption comes back under REQUEST_CODE_REMARK_KEY.
        mAdAttachmentPhotos.setOnTextItemClickListener(position -> {
            String name = mAdAttachmentPhotos.getData().get(position).FileName;
            RemarkKeyActivity.Companion.entryActivity(AddKeyActivity.this, position, name, REQUEST_CODE_REMARK_KEY);
        });
        // Each picked batch is appended, then the remark screen opens for the last index, so with
        // one item per pick the new image is captioned straight away.
        attachmentSelector.setOnAttachmentSelectListener(attachments -> {
            mAdAttachmentPhotos.addData(attachments);
            mAdAttachmentPhotos.notifyDataSetChanged();
            //为最后一张图片填写备注
            RemarkKeyActivity.Companion.entryActivity(AddKeyActivity.this, mAdAttachmentPhotos.getData().size() - 1, "", REQUEST_CODE_REMARK_KEY);
        });

        // The menu is the only entry to the submit chain; addKey disables it while a submission is
        // in flight.
        mTitleBar.setOnMenuClickListener(this::checkKeyInfo);
        mTvKeyType.setOnClickListener(this);
        mTvKeyStatus.setOnClickListener(this);
        tvSmartLock.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.dalvedor.soft.android.Presentation.R.id.tvSmartLock:
                LauncherNew.INSTANCE.enterSelectSmartLock(this, REQUEST_CODE_SELECTED_SMART_LOCK);
                break;
            case com.dalvedor.soft.android.Presentation.R.id.tv_collect_key_person:
                selectedCollectKeyPerson();
                break;
            case com.dalvedor.soft.android.Presentation.R.id.tv_collect_key_time:
                showCollectKeyTimeSelectedDialog();
                break;
            case com.dalvedor.soft.android.Presentation.R.id.tv_key_status:
                selectedKeyStatus();
                break;
            case com.dalvedor.soft.android.Presentation.R.id.tv_key_store:
                selectedKeyStore();
                break;
            case com.dalvedor.soft.android.Presentation.R.id.tv_key_type:
                selectedKeyType();
                break;
            default:
                break;
        }
    }

    private void initPermission() {
        String permissionExplain = "手机示例需要拍照、存储权限";
        String appDetail = "手机示例需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务";
        PermissionAlertInfo alertInfo = new PermissionAlertInfo(permissionExplain, appDetail);
        // Uses request code 100; only onPermissionsAccess adds behaviour, opening the attachment
        // popup, while the other overrides just defer to the library.
        easyPermission = EasyPermission.build().mRequestCode(REQUEST_CAMERA_PERMISSION).mAlertInfo(alertInfo).setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int code) {
                        super.onPermissionsAccess(code);
                        attachmentSelector.showPopWindow();
                    }

                    @Override
                    public void onPermissionsDismiss(int code, List<String> perms) {
                        super.onPermissionsDismiss(code, perms);
                    }

                    @Override
                    public boolean onDismissAsk(int code, List<String> perms) {
                        return super.onDismissAsk(code, perms);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                });
    }


    /**
     * 钥匙类型 机械锁-密码锁-智能锁
     */
    private void selectedKeyType() {
        // Names and values are identical, so the chooser returns the label text and
        // onActivityResult maps it back: 机械锁 to 1, 密码锁 to 2, anything else to 3.
        ArrayList<SourceItem> keyTypeList = new ArrayList<>();
        keyTypeList.add(new SourceItem("机械锁", "机械锁"));
        keyTypeList.add(new SourceItem("密码锁", "密码锁"));
        keyTypeList.add(new SourceItem("智能锁", "智能锁"));
        ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
        builder.setTitle("钥匙类型");
        builder.setShowSure(false);
        builder.setInitSelect(true);
        builder.setSource(keyTypeList);
        builder.setSelectedValue(mTvKeyType.getText().toString());
        ChooseListItemActivity.startToChoose(this, builder, REQUEST_CODE_SELECTED_KEY_TYPE);
    }

    /**
     * 选择钥匙状态
     */
    private void selectedKeyStatus() {
        // onActivityResult maps the returned value 在库 to status 0 and anything else to 400.
        ArrayList<SourceItem> keyStatusList = new ArrayList<>();
        keyStatusList.add(new SourceItem("在库", "在库"));
        keyStatusList.add(new SourceItem("第三方", "第三方"));
        ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
        builder.setTitle("钥匙状态");
        builder.setShowSure(false);
        builder.setInitSelect(true);
        builder.setSource(keyStatusList);
        builder.setSelectedValue(mTvKeyStatus.getText().toString());
        ChooseListItemActivity.startToChoose(this, builder, REQUEST_CODE_SELECTED_KEY_STATUS);
    }

    /**
     * 设置默认数据
     */
    @SuppressLint("SetTextI18n")
    private void setDefaultData() {
        keyStoreList = new ArrayList<>();
        // Each department from the helper becomes a name and pk pair, so the store chooser returns
        // the department pk as its Value.
        List<CompanyDepartmentsEntity> companyDepartmentsEntities = KeyManagementHelper.getCompanyDepartment(1);
        for (CompanyDepartmentsEntity companyDepartmentsEntity : companyDepartmentsEntities) {
            keyStoreList.add(new SourceItem(companyDepartmentsEntity.departmentName, companyDepartmentsEntity.pkCompanyDepartment));
        }

        //人员默认当前登陆人
        collectKeyPersonList = new ArrayList<>();
        // The store label shows the current user's department and pkCompanyDepartment starts as
        // the session department pk, so an untouched form submits the user's own store.
        pkCompanyDepartment = Session.getPKDepartment();
        // Fills collectKeyPersonList synchronously, before the collector chooser can be opened.
        getCollectKeyPerson(pkCompanyDepartment);
        String departmentName = KeyManagementHelper.getDepartmentNameByPKUser(Session.getPKUser());
        mTvKeyStore.setText(departmentName);//默认为当前部门

        mTvCollectKeyPerson.setText(Session.getUserName());
        pkCollectUser = Session.getPKUser();
        // The default time uses the same short format the picker writes, so checkKeyInfo and
        // checkKeyDuplicate can append ":00" to either.
        mTvCollectKeyTime.setText(DateUtils.Companion.getDateShortPointFormat3().format(DateUtils.Companion.getDate()));
        mEtKeyCount.setText("1");

        //默认钥匙
        mTvKeyType.setText("机械锁");
        mTvKeyStatus.setText("在库");
        //进入类型为1时不允许修改
        mTvKeyStatus.setEnabled(enterType != 1);
    }

    @SuppressLint("SetTextI18n")
    private void getKeyDetails() {
        // A null pkHouse stops only this request; initData still runs the remaining setup and
        // requests.
        if (pkHouse == null) {
            ToastUtils.show("获取钥匙详情失败");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pkHouse", pkHouse);
        RxHttp.getInstance().getSyncServer().getKeyDetails(params).compose(RxKtSchedulers.transform(this))
                .doOnNext(data -> {
                    if (data.isOk()) {
                        KeyDetailsModel model = data.getData();
                        // Only the first key is kept; an empty list leaves houseKey null.
                        if (model.getHouseKeys().size() > 0) {
                            houseKey = model.getHouseKeys().get(0);
                        }
                        tvKeyRecords.setText(getFormatText(model.getRecordsCount()));
                        // With no records the row and its two divider views are hidden; otherwise
                        // the label shows the count, such as "钥匙记录 (3)".
                        if (model.getRecordsCount() == 0) {
                            llKeyRecords.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                        }
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    private SpannableString getFormatText(int recordsCount) {
        int color = ContextCompat.getColor(this, com.dalvedor.module.biz.mine.R.color.color_BBC_gray);
        String keyWord = "钥匙记录";
        String format = String.format(Locale.CHINA, "%1$s (%2$d)", keyWord, recordsCount);
        SpannableString spannableString = new SpannableString(format);
        // keyWord has four characters and a space follows, so index 5 is the opening bracket: for
        // 3 the text "钥匙记录 (3)" has length 8 and the span 5..8 greys "(3)".
        spannableString.setSpan(new ForegroundColorSpan(color), 5, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @SuppressLint("CheckResult")
    private void getCollectKeyPerson(String pkDepartment) {
        // Cleared first so repeated calls do not duplicate entries; each user allowed by the
        // possibly downgraded scope becomes a name and pk pair.
        collectKeyPersonList.clear();
        PermissionScope scope = ManageCompanyPermissionUtil.getManagePermissionScope();
        scope = DalvedorPermission.checkPermissionDowngrade(scope);
        List<UserModelEntity> list = UserModel.queryUserModelByPermissionScope(null, scope);
        for (UserModelEntity userModelEntity : list) {
            collectKeyPersonList.add(new SourceItem(userModelEntity.userName, userModelEntity.pkUser));
        }
    }


    /**
     * 检查该房子在部门钥匙库是否存在
     */
    @SuppressLint("CheckResult")
    private void checkPKHouseKeyExist() {
        RxHttp.getInstance().getSyncServer().getPKHouseKey(pkHouse).compose(RxKtSchedulers.transform(this))
                .doOnNext(data -> {
                    if (data.isOk() && data.getData() != null) {
                        CheckHouseKeyExist out = data.getData();
                        pkHouseKey = out.getPKHouseKey();
                        // An empty pk from the server selects the new-entry case.
                        if (TextUtils.isEmpty(pkHouseKey)) {
//                            该房子在部门钥匙库【不】存在
                            keyAddType = 0;
                            pkHouseKey = UUID.randomUUID().toString();
                        } else {
//                            该房子在部门钥匙库已存在
                            keyAddType = 2;
                            // The existing-entry case replaces the returned pk with this fixed
                            // constant before it reaches the duplicate check.
                            pkHouseKey = "00000000-0000-0000-0000-000000000000";
                        }
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 选择存放门店
     */
    private void selectedKeyStore() {
        // Null only before setDefaultData has run; the chooser gets a copy so it cannot change the
        // list.
        if (keyStoreList == null) {
            return;
        }
        ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
        builder.setTitle("存放门店");
        builder.setShowSure(true);
        builder.setInitSelect(true);
        builder.setSource(new ArrayList<>(keyStoreList));
        // The current department pk is preselected, or nothing when it is null.
        builder.setSelectedValue((pkCompanyDepartment == null ? "" : pkCompanyDepartment));
        ChooseListItemActivity.startToChoose(this, builder, REQUEST_CODE_SELECTED_KEY_STORE);
    }

    /**
     * 选择收钥匙人员
     */
    private void selectedCollectKeyPerson() {
        if (collectKeyPersonList == null) {
            ToastUtils.show("请先选择门店");
            return;
        }
        if (collectKeyPersonList.size() == 0) {
            ToastUtils.show("该门店没有员工");
            return;
        }
        // When the only candidate is the current user, already the default collector, nothing
        // opens and no message is shown.
        if (collectKeyPersonList.size() == 1 && collectKeyPersonList.get(0).Value.equals(Session.getPKUser())) {
            //如果就一个人，并且是当前人
            return;
        }
        ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
        builder.setTitle("收钥匙人");
        builder.setShowSure(true);
        builder.setSupportSearch(true);
        builder.setSearchHint("搜索员工姓名");
        builder.setInitSelect(true);
        builder.setSource(new ArrayList<>(collectKeyPersonList));
        builder.setSelectedValue((pkCollectUser == null ? "" : pkCollectUser));
        ChooseListItemActivity.startToChoose(this, builder, REQUEST_CODE_SELECTED_COLLECT_KEY_PERSON);
    }

    /**
     * 时间选择器
     */
    private void showCollectKeyTimeSelectedDialog() {
        try {
            DateUtils.Companion fmt = DateUtils.Companion;

            // Both the initial selection and the upper bound come from the helper's current time,
            // so a later collect time cannot be picked; any exception here shows a server-time
            // toast and no picker.
            Date timeNow = fmt.formatTimeToDate(fmt.getDateFormat(), fmt.getTimeNow());
            Calendar ca = Calendar.getInstance();
            ca.setTime(timeNow);

            //时间选择器
            Calendar startDate = Calendar.getInstance();
            // Fixed lower bound of the picker range; Calendar months are zero-based, so month 0 is
            // the first month.
            startDate.set(2000, 0, 1);

            Calendar endDate = Calendar.getInstance();
            endDate.setTime(timeNow);


            TimePickerView pvTime = new TimePickerView.Builder(this)
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                    .setLabel("年", "月", "日", "时", "分", "")
                    .setDate(ca)
                    .setRangDate(startDate, endDate)
                    .selectListener((date, v) -> {
                        // Formatted like the default value so later steps treat picked and default
                        // times alike.
                        String timeSelected = fmt.getDateShortPointFormat3().format(date);//选择的时间
                        mTvCollectKeyTime.setText(timeSelected);
                    }).build();

            pvTime.show();
        } catch (Exception e) {
            ToastUtils.show("获取服务器时间出错");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every reply goes to the attachment selector first, so its own camera and gallery codes
        // are handled there before the checks below.
        attachmentSelector.onActivityResult(requestCode, resultCode, data);
        KeyBoardUtils.Companion.hideSoftInput(this, getWindow().getDecorView());
        if (requestCode == REQUEST_CODE_SELECTED_KEY_STORE && resultCode == 1) {
            String departmentName = data.getStringExtra("Name");
            mTvKeyStore.setText(departmentName);
            pkCompanyDepartment = data.getStringExtra("Value");

        } else if (requestCode == REQUEST_CODE_SELECTED_COLLECT_KEY_PERSON && resultCode == 1) {
            String collectKeyPersonName = data.getStringExtra("Name");
            pkCollectUser = data.getStringExtra("Value");
            mTvCollectKeyPerson.setText(collectKeyPersonName);
        } else if (requestCode == REQUEST_CODE_REMARK_KEY && resultCode == RESULT_OK) {
            // A missing position arrives as -1 and the caption is then dropped.
            int positionSelect = data.getIntExtra("positionBack", -1);
            String keyName = data.getStringExtra("remark");
            if (positionSelect != -1) {
                mAdAttachmentPhotos.getData().get(positionSelect).setFileName(keyName);
                mAdAttachmentPhotos.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_KEY_TYPE && resultCode == 1) {
            String keyTypeName = data.getStringExtra("Value");
            int keyTypeSelect = 1;
            if (!keyTypeName.equals("机械锁")) {
                keyTypeSelect = keyTypeName.equals("密码锁") ? 2 : 3;
            }
            // Smart lock without an access token: toast and return before the label changes, so
            // the previous type and layout stay.
            if ((smartLockAccountRes == null || TextUtils.isEmpty(smartLockAccountRes.getAccessToken())) && keyTypeSelect == 3) {
                ToastUtils.show("未配置智能门锁授权信息，请先在 钥匙管理-智能门锁 管理中授权账号信息后再操作。");
                return;
            }
            mTvKeyType.setText(keyTypeName);
            changeKeyTypeUI(keyTypeSelect);
        } else if (requestCode == REQUEST_CODE_SELECTED_KEY_STATUS && resultCode == 1) {
            String keyStatusName = data.getStringExtra("Value");
            mTvKeyStatus.setText(keyStatusName);
            // Only the status layout is redone here; the store and count overrides of
            // changeKeyTypeUI are not reapplied.
            changeKeyStatusUI(keyStatusName.equals("在库") ? 0 : 400);
        } else if (requestCode == REQUEST_CODE_SELECTED_SMART_LOCK && resultCode == 1) {
            String lockName = data.getStringExtra("lockName");
            smartKeyId = data.getIntExtra("smartKeyId", 0);
            tvSmartLock.setText(lockName);
        }
    }


    /**
     * 选择钥匙类型(机械锁-密码锁-智能锁)
     */
    private void changeKeyTypeUI(int keyTypeSelect) {
        keyType = keyTypeSelect;
        String keyStatusActual = mTvKeyStatus.getText().toString();
        // Any non-mechanical type forces the status label to 在库; a mechanical lock keeps whatever
        // label is shown.
        String keyStatusPre = keyTypeSelect != 1 ? "在库" : keyStatusActual;
        mTvKeyStatus.setText(keyStatusPre);
        mTvKeyStatus.setEnabled(keyTypeSelect == 1 && enterType == -1);//-1默认，其他进入类型不允许修改

        // Status is applied first, and the store and count lines below then override its
        // visibility: for a mechanical key at status 400, changeKeyStatusUI hides both rows and
        // these lines show them again because keyType is 1.
        int keyStatusNum = keyTypeSelect == 1 ? keyStatus : 0;
        changeKeyStatusUI(keyStatusNum);

        mClKeyStore.setVisibility(keyTypeSelect == 1 ? View.VISIBLE : View.GONE);//收钥匙门店只有机械锁需要填写

        mClKeyCount.setVisibility(keyTypeSelect == 1 ? View.VISIBLE : View.GONE);//钥匙数量只有机械锁需要填写

        mClKeyPassword.setVisibility(keyTypeSelect == 2 ? View.VISIBLE : View.GONE);//密码锁填写锁密码

        clSmartLock.setVisibility(keyTypeSelect == 3 ? View.VISIBLE : View.GONE);//智能锁需要填写选择智能锁
    }

    /**
     * 选择钥匙状态(在库-第三方)
     */
    private void changeKeyStatusUI(int keyStatusSelect) {
        keyStatus = keyStatusSelect;
        // Status 0 shows the number, store, collector, time, count and picture rows; any other
        // status hides them and shows the note's required star.
        int visible = keyStatusSelect == 0 ? View.VISIBLE : View.GONE;
        mClKeyNumber.setVisibility(visible);
        mClKeyStore.setVisibility(visible);
        mClKeyPerson.setVisibility(visible);
        mClKeyTime.setVisibility(visible);
        mClKeyCount.setVisibility(visible);
        mClPicture.setVisibility(visible);
        mTvNoteStar.setVisibility(keyStatusSelect == 0 ? View.GONE : View.VISIBLE);
        // setMaxEms limits the note field's width in ems, 64 for status 0 and 200 otherwise.
        mEtKeyNote.setMaxEms(keyStatusSelect == 0 ? 64 : 200);
    }


    /**
     * 完成
     */
    private void checkKeyInfo() {
        String keyGotTime = mTvCollectKeyTime.getText().toString();//收钥匙时间
        String keyCount = mEtKeyCount.getText().toString();//钥匙数量
        // The shown time has minute precision, so ":00" adds a seconds field before it is compared
        // with now.
        keyGotTime =  String.format("%s:00", keyGotTime);

        // A mechanical third-party key needs only a note; an in-stock one needs a collect time
        // before now and a count from 1 to 59, so "0" and "60" fail and "59" passes. A password
        // lock needs a trimmed password, and a smart lock needs the lock label, which only the
        // picker reply sets.
        if (keyType == 1) {
            if (keyStatus == 400) {
//                业务情势1状态（在库）与业务情势2中（第三方），字段【备注】的字数限制不同
                if (TextUtils.isEmpty(mEtKeyNote.getText().toString().trim())) {
                    ToastUtils.show("请输入钥匙备注~");
                    return;
                }
            } else {
                if (!KeyManagementHelper.keyTimeCompare(keyGotTime)) {
                    ToastUtils.show("收钥时间须小于当前时间");
                    return;
                }
                if (TextUtils.isEmpty(keyCount) || Integer.valueOf(keyCount) < 1) {
                    ToastUtils.show("请填写钥匙数量");
                    return;
                }
                if (Integer.valueOf(keyCount) >= 60) {
                    ToastUtils.show("钥匙数量需小于60");
                    return;
                }

            }
        } else if (keyType == 2) {
            //密码锁--》必填项
            if (TextUtils.isEmpty(mEtKeyPassword.getText().toString().trim())) {
                ToastUtils.show("请填写钥匙密码~");
                return;
            }
        } else if (keyType == 3) {
            //智能锁--》必填项
            if (TextUtils.isEmpty(tvSmartLock.getText().toString().trim())) {
                ToastUtils.show("请选择智能钥匙");
                return;
            }
        }
        // Reached only when every check for the current type passes.
        initKeyNumber();
    }


    /**
     * 钥匙编号
     */
    private void initKeyNumber() {
        // Generates a number only in automatic mode and before the user has chosen to renumber;
        // otherwise the field's contents go straight to the duplicate check.
        if (CompanySettings.getInstance().IsAutoHouseKeyNumber == 1 && !isAutoEdit && keyStatus != 1) {
            int autoType = CompanySettings.getInstance().HouseKeyNumberAutoType;
            String prefix = CompanySettings.getInstance().HouseKeyNumberPrefix;
            if (autoType == 0) {
                // Formats now with the helper's house-number format, drops its first two
                // characters and prepends the company prefix.
                String timeNow = DateUtils.Companion.getDateHouseNumberFormat().format(DateUtils.Companion.getDate()).substring(2);//截去前两位
                String keyNumber = prefix + timeNow;
                mEtKeyNumber.setText(keyNumber);
                checkKeyDuplicate();
            } else {
                ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseAddEditPresenter.IDApiService.class)
                        .getResourceId(Session.getPKCompany(), "HouseKeys").compose(RxKtSchedulers.transform(this))
                        .doOnNext(data -> {
                            if (data.isOk() && data.getData() != null) {
                                // Pads the server id to five digits: id 42 with prefix "K" gives
                                // "K00042", while 123456 prints in full as "K123456".
                                String keyNumber = String.format(Locale.CHINA, "%05d", data.getData());
                                keyNumber = prefix + keyNumber;
                                mEtKeyNumber.setText(keyNumber);
                                checkKeyDuplicate();
                            }
                        })
                        .doOnError(throwable -> {
                            throwable.printStackTrace();
                            ToastUtils.show("获取自增编号失败");
                        })
                        .subscribe(RxKtSchedulers.getObservable());
            }
        } else {
            checkKeyDuplicate();
        }
    }


    /**
     * 检测钥匙编号是否已使用
     */
    private void checkKeyDuplicate() {
        String keyNumber = mEtKeyNumber.getText().toString();//钥匙编号
        String keyNote = mEtKeyNote.getText().toString();//备注
        String keyCount = mEtKeyCount.getText().toString();//钥匙数量
        String keyGotTime = String.format("%s:00", mTvCollectKeyTime.getText().toString());//收钥匙时间
//        keyStatus--在库（可编号）、第三方（不编号）等）
        if (keyStatus == 0) {
            if (TextUtils.isEmpty(keyNumber)) {
                ToastUtils.show("请填写钥匙编号");
                return;
            }
            // The server reports whether this number is already in use, given the pk chosen in
            // checkPKHouseKeyExist.
            RxHttp.getInstance().getSyncServer().getKeyNumberStatus(keyNumber, pkHouseKey)
                    .compose(RxKtSchedulers.transform(this))
                    .doOnNext(data -> {
                        if (data.isOk()) {
                            boolean repeat = data.getData();
                            if (repeat) {
                                showRepeatDialog(keyGotTime, keyNumber, keyCount, keyNote);
                            } else {
                                addKey(keyGotTime, keyNumber, keyCount, keyNote);
                            }
                        } else {
                            // A not-ok reply shows the server message and the submission stops.
                            ToastUtils.show(data.getMsg());
                        }
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        } else {
            addKey(keyGotTime, keyNumber, keyCount, keyNote);
        }
    }

    private void showRepeatDialog(String keyGotTime, String keyNumber, String keyCount, String keyNote) {
        // Setting 1 allows a duplicate number after confirmation; any other value offers only
        // renumbering.
        if (CompanySettings.getInstance().getCommonSetting().getIsRepeatHouseKeyNumber() == 1) {
//                        设置允许【编号重复】时弹窗
            new DalvedorMaterialDialog.Builder(this).title("提示")
                    .content("当前钥匙编号已被使用，要继续录入吗？")
                    .negativeText("重新编号")
                    .positiveText("继续录入")
                    .onNegative((MaterialDialog dialog) -> {
                        // Puts the cursor at the end and focuses the field; in automatic mode it
                        // also reveals the editor and sets isAutoEdit so the next submit keeps the
                        // typed number.
                        mEtKeyNumber.setSelection(keyNumber.length());
                        mEtKeyNumber.requestFocus();
                        dialog.dismiss();
                        //            只有自增编号情况下
                        if (CompanySettings.getInstance().IsAutoHouseKeyNumber == 1) {
                            mEtKeyNumber.setVisibility(View.VISIBLE);
                            mTvKeyNumberAuto.setVisibility(View.GONE);
                            isAutoEdit = true;
                        }
                        return null;
                    }).onPositive((MaterialDialog dialog) -> {
                dialog.dismiss();
                addKey(keyGotTime, keyNumber, keyCount, keyNote);
                return null;
            }).build().show();
        } else {
            new DalvedorMaterialDialog.Builder(this).title("提示")
                    .content("当前钥匙编号已被使用")
                    .positiveText("重新编号")
                    .onPositive((MaterialDialog dialog) -> {
                        mEtKeyNumber.setSelection(keyNumber.length());
                        mEtKeyNumber.requestFocus();
                        dialog.dismiss();
//            只有自增编号情况下
                        if (CompanySettings.getInstance().IsAutoHouseKeyNumber == 1) {
                            mEtKeyNumber.setVisibility(View.VISIBLE);
                            mTvKeyNumberAuto.setVisibility(View.GONE);
                            isAutoEdit = true;
                        }
                        return null;
                    }).build().show();
        }
    }

    private void addKey(String keyGotTime, String keyNumber, String keyCount, String keyNote) {
        // Blocks a second submit until the upload fails or checkComplete's request terminates,
        // both of which re-enable the menu.
        mTitleBar.setMenuEnabled(false);
        mLoadingDialog.show();
        ArrayList<KeyAttachmentEntity> attachments = new ArrayList<>();
        if (!mAdAttachmentPhotos.getData().isEmpty()) {
            ArrayList<String> imagePaths = new ArrayList<>();
            for (AttachmentsEntity attachmentsEntity : mAdAttachmentPhotos.getData()) {
                imagePaths.add(attachmentsEntity.getFileLocalPath());
            }
            FileUtil.Companion.uploadImages(this, imagePaths, new FileUtil.OnUploadCallBackListener() {
                @Override
                public void onUploadFail() {
                    mLoadingDialog.dismiss();
                    ToastUtils.show("上传图片失败");
                    mTitleBar.setMenuEnabled(true);
                }

                @Override
                public void onUploadCallBack(List<FileUtil.ImageData> uploadedUrls) {
                    // Pairs results with adapter entries by local path, keeping adapter order and
                    // captions; entries with no matching result are left out, and each attachment
                    // is marked ".jpg".
                    for (AttachmentsEntity attachmentsEntity : mAdAttachmentPhotos.getData()) {
                        for (FileUtil.ImageData uploadedUrl : uploadedUrls) {
                            if (uploadedUrl.getLocalPath().equals(attachmentsEntity.getFileLocalPath())) {
                                KeyAttachmentEntity keyAttachmentEntity = new KeyAttachmentEntity(attachmentsEntity.FileName, uploadedUrl.getPath(), uploadedUrl.getSize(), ".jpg");
                                attachments.add(keyAttachmentEntity);
                            }
                        }
                    }
                    //等待图片回调
                    checkComplete(attachments, keyGotTime, keyNumber, keyCount, keyNote);
                }
            });
        } else {
            // With no images the request is sent at once with an empty attachment list.
            checkComplete(attachments, keyGotTime, keyNumber, keyCount, keyNote);
        }
    }

    /**
     * 点击完成，请求添加钥匙接口
     */
    private void checkComplete(ArrayList<KeyAttachmentEntity> attachments, String keyGotTime, String keyNumber, String keyCount, String keyNote) {
        AddHouseKeyReq req = new AddHouseKeyReq();
        String pkCollectUser = this.pkCollectUser;
        int houseType = this.houseType.getValue();
        String pkCompanyDepartment = this.pkCompanyDepartment;

        String pwd = mEtKeyPassword.getText().toString();
        // A blank count is sent as 0, and the password field's text is sent whatever the lock
        // type.
        AddHouseKeyReq.HouseKeyData houseKeyData = new AddHouseKeyReq.HouseKeyData(this.pkHouse, pkCollectUser, houseType,
                keyNumber, TextUtils.isEmpty(keyCount) ? Integer.valueOf(0) : Integer.valueOf(keyCount), keyGotTime, keyNote, pkCompanyDepartment, keyType, keyStatus, pwd);

        req.setHouseKeyData(houseKeyData);
        req.setNewAttachmentsData(attachments);

        //钥匙已存在且当前为第三方状态时，keyAddType 改为1
        if (houseKey != null && keyAddType == 2 && houseKey.KeyStatus == 400) {
            keyAddType = 1;
        }
        req.setKeyAddType(keyAddType);
        if (keyType == 3) {
            //智能锁要上传串号
            req.setSmartKeyId(this.smartKeyId);
        }
        ApiManager.Companion.getInstance().getApiMenu(Session.ClientServer, KeyApi.class)
                .addHouseKey(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> {
                    if (data.isOk()) {
                        handleSuccessResult();
                    } else {
                        ToastUtils.show(data.getMsg());
                    }
                })
                .doOnError(e -> ToastUtils.show("网络异常"))
                .doOnTerminate(() -> {
                    mLoadingDialog.dismiss();
                    mTitleBar.setMenuEnabled(true);
                })
                .subscribe(RxKtSchedulers.getObservable());

    }

    private void getSmartLockAccount() {
        ApiManager.Companion.getInstance().getApiMenu(Session.ClientServer, KeyApi.class).getSmartLockAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> {
                    if (data.isOk()) {
                        // A failed reply keeps the field null, which later blocks choosing the
                        // smart lock type.
                        this.smartLockAccountRes = data.getData();
                    } else {
                        ToastUtils.show(data.getMsg());
                    }
                })
                .doOnError(e -> ToastUtils.show("网络错误"))
                .subscribe(RxKtSchedulers.getObservable());
    }


    private void handleSuccessResult() {
        // The enabled flag of the returned approval setting selects the toast; when the setting is
        // null, no toast, result or event follows and the activity stays open.
        ApprovalSettingEntity systemMessageToUser = SendSystemMessageToUser.queryApproval(21);
        if (systemMessageToUser != null) {
            if (systemMessageToUser.enabled) {
                ToastUtils.show("申请已提交，审批后生效");
            } else {
                ToastUtils.show("添加成功");
            }
            String keyCount = mEtKeyCount.getText().toString();
            String keyDescription = mEtKeyNumber.getText().toString();
            Intent intent = new Intent();
            // The same blank-to-0 rule as the request, so the caller receives the count that was
            // sent.
            intent.putExtra("keyCount", TextUtils.isEmpty(keyCount) ? Integer.valueOf(0) : Integer.valueOf(keyCount));
            intent.putExtra("keyDescription", keyDescription);
            // The key count and key number go back to the caller with KeyResult.RESULT_OK. A bus
            // event is also posted for other listeners.
            setResult(KeyResult.RESULT_OK, intent);
            EventBus.getDefault().post(new KeyBusEventBean(true));
            finish();
        }
    }

    /**
     * 附件删除事件，按位置移除图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentDeleteEvent(AttachmentDeleteEvent event) {
        // Only the upper bound is checked before removing the image at that position.
        if (event.position < mAdAttachmentPhotos.getData().size()) {
            mAdAttachmentPhotos.getData().remove(event.position);
            mAdAttachmentPhotos.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so no later callback reaches the selector through this
        // activity.
        attachmentSelector = null;
        super.onDestroy();
    }

}
