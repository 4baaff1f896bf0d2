/*
 * Edits an existing house key. It loads the key's details from the sync server, writes them to the
 * local database and fills the form, then lets the user pick a store, a receiving person and a
 * receive time before saving. initData reads the intent extras and company settings, builds the
 * store list, and only then fetches details; the response sets origin and smartKey, which every
 * later step reads. The key number can stay masked until the user reveals it, and revealing it or
 * the password posts a view record. Saving validates the form, asks the server whether the number
 * is already used, sends an update request and, on success, returns a result, posts an event and
 * finishes.
 */
package com.dalvedor.soft.android.keymanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.HouseKeysEntity;
import com.dalvedor.module.sdk.domain.entity.KeyRecordsEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.KeyBusEventBean;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.net.apis.key.KeyApi;
import com.dalvedor.module.sdk.net.apis.key.entity.SmartKeyEntity;
import com.dalvedor.module.sdk.net.apis.key.req.UpdateHouseKeyReq;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CommonSetting;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.ManageCompanyPermissionUtil;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity;
import com.dalvedor.module.sdk.ui.chooselist.SourceItem;
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.DataModel.Model.KeyDetailsModel;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.keymanagement.common.KeyManagementHelper;
import com.dalvedor.soft.android.keymanagement.common.KeyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 修改钥匙页面。
 */
public class ModifyKeyActivity extends BaseLazyActivity implements View.OnClickListener {
    /**
     * Names of the intent extras; PK_HOUSE is also used as the query parameter name when
     * getKeyDetails asks the server for this house's key.
     */
    private static final String PK_HOUSE = "pkHouse";
    private static final String PK_DEPARTMENT = "pkCompanyDepartment";
    private static final String KEY_NUMBER_VIEWED = "keyNumberViewed";
    /**
     * Text shown in place of a hidden key number; getKeyNumberValue makes sure this mask is not
     * what gets submitted while the field is still locked.
     */
    private static final String MASKED_KEY_NUMBER = "******";

    /**
     * View types passed to addViewKeyRecord, telling the server whether the password or the key
     * number was revealed.
     */
    private static final int VIEW_TYPE_PASSWORD = 1;
    private static final int VIEW_TYPE_KEY_NUMBER = 2;
    /**
     * Request codes for the two ChooseListItemActivity pickers; onActivityResult matches on them
     * to know which field the chosen item belongs to.
     */
    private static final int REQUEST_CODE_SELECTED_KEY_STORE = 21;
    private static final int REQUEST_CODE_SELECTED_COLLECT_KEY_PERSON = 22;

    private TextView mTvKeyStore;    //所属门店
    private TextView mTvCollectKeyPerson;  //收钥匙人
    private TextView mTvCollectKeyTime;
    private TextView mTvSeeNumber;  //查看钥匙编号
    private EditText mEtKeyNumber;
    private EditText mEtKeyCount;
    private EditText mEtKeyNote;  //钥匙备注
    private TextView mTvKeyType;  //钥匙类别
    private TextView mTvKeyStatus; //钥匙状态
    private AppCompatEditText mEtPassword; //钥匙密码
    private TextView mTvShowPassword;    //查看密码
    private TextView tvSmartKey;  //智能锁
    /**
     * keyStoreList is built once in setDefaultData, while collectKeyPersonList is created empty
     * there and filled only in getCollectKeyPerson after details arrive, so before that the person
     * picker reports that there are no staff.
     */
    private List<SourceItem> keyStoreList;
    private List<SourceItem> collectKeyPersonList;
    /**
     * pkCollectUser is seeded from the loaded key owner and replaced by the person picker;
     * pkCompanyDepartment starts from the intent extra, is replaced by the store picker and, if
     * still empty when saving, is derived in modifyKey.
     */
    private String pkCollectUser;
    private String pkCompanyDepartment;

    /**
     * Stays null until a details response contains at least one house key; checkKeyInfo, modifyKey
     * and showKeyNumber stop early while it is null.
     */
    private HouseKeysEntity origin;  //钥匙配置
    /**
     * Created once in initView and filled in modifyKey; handleSuccessResult reads the count and
     * number back from it for the result intent.
     */
    private UpdateHouseKeyReq req;
    /**
     * isKeyNumberViewed true means the number is shown unmasked from the start;
     * isKeyNumberUnlocked tells whether the field holds the real number, and starts true so the
     * field text is used if nothing was masked.
     */
    private boolean isKeyNumberViewed;
    private boolean isKeyNumberUnlocked = true;
    /**
     * Copy of the loaded key status; the value 400 makes saving skip the duplicate-number check,
     * and it is returned to the caller on success.
     */
    private int keyStatus;

    private String pkHouse;
    private SmartKeyEntity smartKey;

    private TitleBar mTitlebar;
    private ConstraintLayout mClKeyPassword;
    private ConstraintLayout mClKeyStore;
    private ConstraintLayout mClKeyNumber;
    private ConstraintLayout mClKeyPerson;
    private ConstraintLayout mClKeyTime;
    private ConstraintLayout mClKeyCount;
    private ConstraintLayout clSmartKey;

    /**
     * Read in initData; getViewKeyLogEnabled() equal to 1 is the condition under which the key
     * number is masked.
     */
    private CommonSetting commonSetting;


    /**
     * Passes false for keyNumberViewed, so the number is masked whenever the company setting asks
     * for it.
     */
    public static Intent createIntent(Context pContext, String pkHouse, String pkCompanyDepartment) {
        return createIntent(pContext, pkHouse, pkCompanyDepartment, false);
    }

    /**
     * @param pContext
     * @param pkHouse
     * @param pkCompanyDepartment
     * @param keyNumberViewed 是否已查看过钥匙编号；为 true 时直接显示编号
     */
    public static Intent createIntent(Context pContext, String pkHouse, String pkCompanyDepartment, boolean keyNumberViewed) {
        Intent pI = new Intent(pContext, ModifyKeyActivity.class);
        pI.putExtra(PK_HOUSE, pkHouse);
        pI.putExtra(PK_DEPARTMENT, pkCompanyDepartment);
        pI.putExtra(KEY_NUMBER_VIEWED, keyNumberViewed);
        return pI;
    }

    @Override
    protected int getLayoutId() {
        // The layout and most view ids come from the Presentation R class, while the title bar id
        // comes from the optimize R class.
        return com.dalvedor.soft.android.Presentation.R.layout.activity_modify_key;
    }

    @Override
    protected void initView() {
        mTitlebar = findViewById(R.id.title_bar);
        mTvKeyStore = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_key_store);
        mTvCollectKeyPerson = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_collect_key_person);
        mTvCollectKeyTime = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_collect_key_time);
        mTvKeyStatus = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_key_status);
        mTvSeeNumber = findViewById(com.dalvedor.soft.android.Presentation.R.id.tvSeeNumber);
        mEtKeyNumber = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_key_number);
        mEtKeyCount = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_key_count);
        mEtKeyNote = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_key_note);
        mTvKeyType = findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvKeyType);
        tvSmartKey = findViewById(com.dalvedor.soft.android.Presentation.R.id.tvSmartLock);

        mClKeyPassword = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyPassword);
        mClKeyStore = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyStore);
        mClKeyNumber = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyNumber);
        mClKeyPerson = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyPerson);
        mClKeyTime = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyTime);
        mClKeyCount = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClKeyCount);
        clSmartKey = findViewById(com.dalvedor.soft.android.Presentation.R.id.clSmartLock);

        mEtPassword = findViewById(com.dalvedor.soft.android.Presentation.R.id.mEtPassword);
        // The password field starts disabled and is enabled only by checkPassword.
        mEtPassword.setEnabled(false);
        mTvShowPassword = findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvShowPassword);
        req = new UpdateHouseKeyReq();
    }

    @Override
    protected void initData(Bundle pSavedInstanceState) {
        // Extras and settings are read before getKeyDetails, because handleDetailsData relies on
        // commonSetting and isKeyNumberViewed when deciding whether to mask the number.
        pkHouse = getIntent().getStringExtra(PK_HOUSE);
        pkCompanyDepartment = getIntent().getStringExtra(PK_DEPARTMENT);
        isKeyNumberViewed = getIntent().getBooleanExtra(KEY_NUMBER_VIEWED, false);
        commonSetting = CompanySettings.getInstance().getCommonSetting();
        setDefaultData();
        getKeyDetails();
    }

    @Override
    protected void initEvent() {
        // The title bar menu is the save action; modifyKey disables it while the update request is
        // in flight.
        mTitlebar.setOnMenuClickListener(this::checkKeyInfo);
        mTvKeyStore.setOnClickListener(this);
        mTvCollectKeyPerson.setOnClickListener(this);
        mTvCollectKeyTime.setOnClickListener(this);
        mTvSeeNumber.setOnClickListener(this);
        mTvShowPassword.setOnClickListener(v -> checkPassword());
    }

    @Override
    public void onClick(View v) {
        // Only the store, person, time and reveal-number views route here; the show-password link
        // uses its own lambda.
        switch (v.getId()) {
            case com.dalvedor.soft.android.Presentation.R.id.tv_key_store:
                selectedKeyStore();
                break;

            case com.dalvedor.soft.android.Presentation.R.id.tv_collect_key_person:
                selectedCollectKeyPerson();
                break;

            case com.dalvedor.soft.android.Presentation.R.id.tv_collect_key_time:
                showCollectKeyTimeSelectedDialog();
                break;

            case com.dalvedor.soft.android.Presentation.R.id.tvSeeNumber:
                showKeyNumber();
                break;

            default:
                break;
        }
    }

    /**
     * 设置钥匙存放门店列表
     */
    private void setDefaultData() {
        keyStoreList = new ArrayList<>();
        collectKeyPersonList = new ArrayList<>();

        // Each department becomes a SourceItem with its name as label and its key as value, which
        // the picker later returns as the "Name" and "Value" extras.
        List<CompanyDepartmentsEntity> companyDepartment = KeyManagementHelper.getCompanyDepartment(2);
        for (CompanyDepartmentsEntity tempDepartment : companyDepartment) {
            keyStoreList.add(new SourceItem(tempDepartment.departmentName, tempDepartment.pkCompanyDepartment));
        }
    }

    /**
     * 获取权限范围内可选的收钥匙人
     */
    private void getCollectKeyPerson() {
        // Cleared first so that a second details load does not add the same users twice.
        collectKeyPersonList.clear();
        // The managing permission scope is passed through checkPermissionDowngrade, and every user
        // returned for that scope becomes a choice.
        PermissionScope strings = DalvedorPermission.checkPermissionDowngrade(ManageCompanyPermissionUtil.getManagePermissionScope());

        List<UserModelEntity> pUserModelEntities = UserModel.queryUserModelByPermissionScope(null, strings);
        for (UserModelEntity tempUser : pUserModelEntities) {
            collectKeyPersonList.add(new SourceItem(tempUser.userName, tempUser.pkUser));
        }
    }

    /**
     * 拉取钥匙详情
     */
    private void getKeyDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put(PK_HOUSE, pkHouse);
        // The map step runs before the scheduler transform and writes an OK response to the local
        // database; doOnNext then fills the form and any error is shown as a toast with its
        // message.
        RxHttp.getInstance().getSyncServer().getKeyDetails(map)
                .map(bean -> {
                    if (bean.isOk()) {
                        saveDataToLocal(bean.getData());
                        return  bean.getData();
                    }
                    return null;
                })
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(keyDetailsModel -> {
                    // Only the first house key is used; a missing or empty list leaves origin null
                    // and the form unfilled.
                    if (keyDetailsModel != null && keyDetailsModel.getHouseKeys() != null && keyDetailsModel.getHouseKeys().size() > 0) {
                        origin = keyDetailsModel.getHouseKeys().get(0);
                        smartKey = keyDetailsModel.getSmartKey();
                        handleDetailsData(origin);
                    }
                })
                .doOnError(e -> showToast(e.getMessage()))
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Each of the three parts is written only when present and non-empty; key records and images
     * are each stored in one transaction.
     */
    private void saveDataToLocal(KeyDetailsModel keyDetailsModel) {
        if (keyDetailsModel == null) {
            return;
        }
        //保存钥匙到本地数据库
        if (keyDetailsModel.getHouseKeys() != null && keyDetailsModel.getHouseKeys().size() > 0) {
            SQLiteManager.insertOrReplace(keyDetailsModel.getHouseKeys().get(0));
        }
        //保存钥匙日志到本地数据库
        if (keyDetailsModel.getKeyRecords() != null && keyDetailsModel.getKeyRecords().size() > 0) {
            SQLiteManager.insertOrReplaceInTx(KeyRecordsEntity.class, keyDetailsModel.getKeyRecords());
        }
        //保存图片信息到本地
        if (keyDetailsModel.getObjectImages() != null && keyDetailsModel.getObjectImages().size() > 0) {
            new DBManager().getDaoSession().getObjectImagesEntityDao().insertOrReplaceInTx(keyDetailsModel.getObjectImages());
        }
    }

    private void handleDetailsData(HouseKeysEntity data) {
        SQLiteManager.insertOrReplace(data);
        // The person list is built here, after the response, so the person picker only has entries
        // once details have arrived.
        getCollectKeyPerson();
        String departmentName;
        // When the key's department key is empty or equals this constant, the store name comes
        // from the owner's department; otherwise it comes from the key's own department.
        if (TextUtils.isEmpty(data.getPKCompanyDepartment()) || data.getPKCompanyDepartment().equals("00000000-0000-0000-0000-000000000000")) {
            departmentName = KeyManagementHelper.getDepartmentNameByPKUser(data.getPKUserOwner());
        } else {
            departmentName = KeyManagementHelper.getDepartmentName(data.getPKCompanyDepartment());
        }
        mTvKeyStore.setText(departmentName);

        String userName = KeyManagementHelper.getUserNameByPKUser(data.getPKUserOwner());
        mTvCollectKeyPerson.setText(userName);
        // Seeding with the owner means saving without using the picker keeps the current owner.
        pkCollectUser = data.getPKUserOwner();

        // The status text depends on both the key status and the approval status.
        String keyStatus1 = KeyManagementHelper.getKeyStatus(data.getKeyStatus(), data.ApproveStatus);
        mTvKeyStatus.setText(keyStatus1);
        keyStatus = data.getKeyStatus();

        try {
            // The execution time is normalised by formatSpecialToCorrect, parsed with the standard
            // date format and shown in the short format; a parse failure leaves the time text as
            // it was, and saving then formats whatever text is there.
            Date date = DateUtils.Companion.getDateFormat().parse(DateUtils.Companion.formatSpecialToCorrect(data.getExecutionTime()));
            mTvCollectKeyTime.setText(DateUtils.Companion.getDateShortPointFormat3().format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Decides masking from commonSetting and isKeyNumberViewed, both set in initData before
        // this runs.
        updateKeyNumberDisplay(data);

        mEtKeyCount.setText(String.valueOf(data.getKeyCount()));

        mEtKeyNote.setText(data.getDescription());
        // Types 1 and 2 get their own labels; any other value is shown as a smart lock.
        String type = (data.getKeyType() == 1) ? "机械锁" : (data.getKeyType() == 2) ? "密码锁" : "智能锁";
        mTvKeyType.setText(type);

        //钥匙状态为400时隐藏编号、收钥匙人和收钥时间
        mClKeyNumber.setVisibility(data.KeyStatus == 400 ? View.GONE : View.VISIBLE);
        //如果是机械锁才显示存放门店
        mClKeyStore.setVisibility(keyStatus != 400 && data.KeyType == 1 ? View.VISIBLE : View.GONE);
        mClKeyPerson.setVisibility(data.KeyStatus == 400 ? View.GONE : View.VISIBLE);
        mClKeyTime.setVisibility(data.KeyStatus == 400 ? View.GONE : View.VISIBLE);
        //如果是机械锁才显示数量
        mClKeyCount.setVisibility((data.KeyType == 1) && (data.KeyStatus != 400) ? View.VISIBLE : View.GONE);
        //如果是密码锁，则显示密码
        mClKeyPassword.setVisibility(data.KeyType == 2 ? View.VISIBLE : View.GONE);
        // 智能锁
        clSmartKey.setVisibility(data.KeyType == 3 ? View.VISIBLE : View.GONE);

        //设置密码
        mEtPassword.setText(data.getPassword());

        // smartKey may be null, in which case the smart lock text is left as laid out.
        if (smartKey != null) {
            tvSmartKey.setText(smartKey.getLockName());
        }
        // 监测权限
        if (!DalvedorPermission.hasPermission(PermissionType.ModifyKey, UUIDs.convertStringToUUID(data.getPKUserOwner()))) {
            new AlertDialog.Builder(this)
                    .setMessage("无权限进行操作")
                    .setPositiveButton("确定", (dialog, which) -> {
                      finish();
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * 选钥匙存放门店
     */
    private void selectedKeyStore() {
        // keyStoreList is null only before initData has run.
        if (keyStoreList == null) {
            return;
        }
        ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
        builder.setTitle("存放门店");
        builder.setShowSure(true);
        builder.setInitSelect(true);
        // The picker receives a copy of the list, with the current department preselected or an
        // empty string when none is known.
        builder.setSource(new ArrayList<>(keyStoreList));
        builder.setSelectedValue(pkCompanyDepartment == null ? "" : pkCompanyDepartment);
        ChooseListItemActivity.startToChoose(this, builder, REQUEST_CODE_SELECTED_KEY_STORE);
    }

    /**
     * 选收钥匙人
     */
    private void selectedCollectKeyPerson() {
        // The list is created in setDefaultData; an empty list means no user fell in the
        // permission scope or details have not loaded yet.
        if (collectKeyPersonList == null) {
            showToast("请先选择门店");
            return;
        }
        if (collectKeyPersonList.size() == 0) {
            showToast("该门店没有员工");
            return;
        }
        ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
        builder.setTitle("收钥匙人");
        builder.setShowSure(true);
        builder.setInitSelect(true);
        builder.setSource(new ArrayList<>(collectKeyPersonList));
        builder.setSelectedValue(pkCollectUser == null ? "" : pkCollectUser);
        ChooseListItemActivity.startToChoose(this, builder, REQUEST_CODE_SELECTED_COLLECT_KEY_PERSON);
    }

    /**
     * 选收钥匙时间
     */
    private void showCollectKeyTimeSelectedDialog() {
        try {
            // The picker opens at the current time, which is also its upper bound, with a lower
            // bound of the start of 2000; any exception here ends in a toast and no picker.
            String nowTime = DateUtils.Companion.getTimeNow();
            Date nowDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), nowTime);
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(nowDate);
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so 0 is January.
            startDate.set(2000, 0, 1);
            //结束时间
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(nowDate);
            new TimePickerView.Builder(this)
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                    .setLabel("年", "月", "日", "时", "分", "")
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .selectListener((date, v) -> {//选中事件回调
                        // The chosen time uses the same short format as the loaded time, so
                        // checkKeyInfo can append seconds to it in the same way.
                        String time = DateUtils.Companion.getDateShortPointFormat3().format(date);
                        mTvCollectKeyTime.setText(time);
                    })
                    .build()
                    .show();
        } catch (Exception e) {
            showToast("获取服务器时间出错");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is accepted; any other code leaves the previous choice. "Name"
        // carries the label and "Value" the key of the chosen SourceItem.
        if (requestCode == REQUEST_CODE_SELECTED_KEY_STORE && resultCode == 1) {
            String pKeyStoreName = data.getStringExtra("Name");
            mTvKeyStore.setText(pKeyStoreName);
            pkCompanyDepartment = data.getStringExtra("Value");
        } else if (requestCode == REQUEST_CODE_SELECTED_COLLECT_KEY_PERSON && resultCode == 1) {
            String pKeyStoreName = data.getStringExtra("Name");
            pkCollectUser = data.getStringExtra("Value");
            mTvCollectKeyPerson.setText(pKeyStoreName);
        }
    }


    private void showToast(String pMsg) {
        ToastUtils.showShortMsg(this, pMsg);
    }

    /**
     * 更新钥匙编号显示
     */
    private void updateKeyNumberDisplay(HouseKeysEntity data) {
        // Example: setting equal to 1, not yet viewed and number "A12" gives a masked, disabled
        // field with the reveal link shown and isKeyNumberUnlocked false; an empty number is never
        // masked.
        String keyNumber = (data == null) ? "" : data.getKeyNumber();
        boolean shouldHide = (commonSetting != null && commonSetting.getViewKeyLogEnabled() == 1)
                && !isKeyNumberViewed
                && !TextUtils.isEmpty(keyNumber);

        if (shouldHide) {
            mEtKeyNumber.setText(MASKED_KEY_NUMBER);
            mTvSeeNumber.setVisibility(View.VISIBLE);
            mEtKeyNumber.setEnabled(false);
            isKeyNumberUnlocked = false;
        } else {
            mEtKeyNumber.setText(keyNumber);
            mTvSeeNumber.setVisibility(View.GONE);
            mEtKeyNumber.setEnabled(true);
            isKeyNumberUnlocked = true;
        }
    }

    /**
     * 显示钥匙编号并记录查看
     */
    private void showKeyNumber() {
        // Before details load there is no number to reveal.
        if (origin == null) {
            return;
        }

        String keyNumber = origin.getKeyNumber();

        mEtKeyNumber.setText(keyNumber);
        if (!TextUtils.isEmpty(keyNumber)) {
            // Places the cursor at the end of the revealed number.
            mEtKeyNumber.setSelection(keyNumber.length());
        }

        mTvSeeNumber.setVisibility(View.GONE);
        mEtKeyNumber.setEnabled(true);
        isKeyNumberUnlocked = true;
        // With isKeyNumberViewed set, a later call to updateKeyNumberDisplay no longer masks the
        // number.
        isKeyNumberViewed = true;

        // Records the reveal with VIEW_TYPE_KEY_NUMBER; errors are only printed, so the number
        // stays visible even if recording fails.
        ApiManager.getInstance()
                .getHouseDetailService()
                .addViewKeyRecord(origin.getPKHouseKey(), Session.getUserName(), VIEW_TYPE_KEY_NUMBER)
                .compose(RxKtSchedulers.transform(this))
                .doOnError(Throwable::printStackTrace)
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 收集真实的钥匙编号，用于提交保存。
     */
    private String getKeyNumberValue() {
        // While locked the field holds the mask, so the loaded number is returned instead; for
        // example a locked "A12" submits "A12", not the mask. Once unlocked, the user's trimmed
        // text is used.
        boolean shouldUseHiddenValue = !isKeyNumberUnlocked
                && origin != null
                && commonSetting != null
                && commonSetting.getViewKeyLogEnabled() == 1
                && !TextUtils.isEmpty(origin.getKeyNumber());

        if (shouldUseHiddenValue) {
            return origin.getKeyNumber();
        }
        return mEtKeyNumber.getText().toString().trim();
    }

    /**
     * 提交修改钥匙信息
     */
    private void checkKeyInfo () {
        // Nothing can be saved before the details have loaded.
        if (origin == null) {
            showToast("保存失败");
            return;
        }
        String collectKeyTime = mTvCollectKeyTime.getText().toString();
        String keyNumber = getKeyNumberValue();
        String keyCount = mEtKeyCount.getText().toString();
        String keyNote = mEtKeyNote.getText().toString();
        String password = mEtPassword.getText().toString().trim();

        // The time text has minutes but no seconds, so zero seconds are appended to form the
        // execution time used in the comparison and in the request.
        String executionTime = String.format("%s:00", collectKeyTime);

        // Checks run in order and the first failure shows a toast and stops; status 400 skips the
        // person and number checks but requires a note.
        if (pkCollectUser == null && origin.KeyStatus != 400) {
            showToast("请选择收钥匙人");
            return;
        }

        if (!KeyManagementHelper.keyTimeCompare(executionTime)) {
            showToast("收钥时间须小于当前时间");
            return;
        }

        if (TextUtils.isEmpty(keyNumber) && origin.KeyStatus != 400) {
            showToast("请填写钥匙编号");
            return;
        }

        // An empty count or a count below 1 is rejected only for mechanical keys whose status is
        // not 400.
        if (TextUtils.isEmpty(keyCount) || Integer.valueOf(keyCount) < 1) {
            if (origin.KeyType == 1 && origin.KeyStatus != 400) {
                showToast("请填写钥匙数量");
                return;
            }
        }

        // Counts of 60 or more are rejected for the same keys.
        if (Integer.valueOf(keyCount) >= 60) {
            if (origin.KeyType == 1 && origin.KeyStatus != 400) {
                showToast("钥匙数量需小于60");
                return;
            }
        }

        if (TextUtils.isEmpty(keyNote) && origin.KeyStatus == 400) {
            ToastUtils.showShortMsg(this, "请输入钥匙备注");
            return;
        }

        // A password is required only for password locks (type 2).
        if (TextUtils.isEmpty(password) && origin.KeyType == 2) {
            ToastUtils.showShortMsg(this, "请输入钥匙密码");
            return;
        }

        // Status 400 saves directly; otherwise the server is asked, with the number and this key's
        // id, whether the number is already used, and a true answer opens showRepeatDialog.
        if (keyStatus == 400) {
            modifyKey(executionTime, keyNumber, keyCount, keyNote);
        }else {
            RxHttp.getInstance().getSyncServer().getKeyNumberStatus(keyNumber, origin.PKHouseKey)
                    .compose(RxKtSchedulers.transform(this))
                    .doOnNext(bean -> {
                        if (bean.isOk()) {
                            if(bean.getData()){
                                showRepeatDialog(executionTime, keyNumber, keyCount, keyNote);
                            } else {
                                modifyKey(executionTime, keyNumber, keyCount, keyNote);
                            }
                        } else {
                            // A response that is not OK shows its message and nothing is saved.
                            ToastUtils.showShortMsg(this, bean.getMsg());
                        }
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        }
    }

    private void showRepeatDialog(String collectKeyTime, String keyNumber, String keyCount, String keyNote) {
        // Settings are read again here; getIsRepeatHouseKeyNumber() equal to 1 lets the user
        // continue with a used number, otherwise the dialog only sends them back to the number
        // field.
        CommonSetting commonSetting = CompanySettings.getInstance().getCommonSetting();
        if (commonSetting.getIsRepeatHouseKeyNumber() == 1) {
            new DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content("当前钥匙编号已被使用，要继续录入吗？")
                    .negativeText("重新编号")
                    .positiveText("继续录入")
                    .onNegative(dialog1 -> {
                        // Focuses the number field with the cursor at the end so the user can
                        // renumber.
                        mEtKeyNumber.setSelection(mEtKeyNumber.getText().length());
                        mEtKeyNumber.requestFocus();
                        dialog1.dismiss();
                        return null;
                    })
                    .onPositive(dialog12 -> {
                        dialog12.dismiss();
                        // collectKeyTime here already holds the execution time with seconds
                        // appended.
                        modifyKey(collectKeyTime, keyNumber, keyCount, keyNote);
                        return null;
                    })
                    .build()
                    .show();
        }else{
            new DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content("当前钥匙编号已被使用")
                    .positiveText("重新编号")
                    .onPositive(dialog12 -> {
                        mEtKeyNumber.setSelection(mEtKeyNumber.getText().length());
                        mEtKeyNumber.requestFocus();
                        dialog12.dismiss();
                        return null;
                    })
                    .build()
                    .show();
        }
    }

    /**
     * 修改钥匙
     * @param collectKeyTime
     * @param keyNumber
     * @param keyCount
     * @param keyNote
     */
    private void modifyKey(String collectKeyTime, String keyNumber, String keyCount, String keyNote) {
        if (origin == null) {
            ToastUtils.showShortMsg(this, "保存失败");
            return;
        }
        // Disabling the menu stops a second submit; each failure path below enables it again,
        // while success finishes the activity.
        mTitlebar.setMenuEnabled(false);

        req.setPkHouseKey(origin.PKHouseKey);
        req.setKeyNumber(keyNumber);

        // 未选择门店时，取收钥匙人的所属门店
        if (!TextUtils.isEmpty(pkCompanyDepartment)) {
            req.setPkCompanyDepartment(pkCompanyDepartment);
        } else {
            // With no store chosen, the department of the receiving person is used, or this
            // constant when none is found; the result is kept in the field, so a later save reuses
            // it.
            CompanyDepartmentsEntity departmentsEntity = KeyManagementHelper.getDepartmentByPKUser(pkCollectUser);
            if (departmentsEntity != null) {
                pkCompanyDepartment = departmentsEntity.pkCompanyDepartment;
            } else {
                pkCompanyDepartment = "00000000-0000-0000-0000-000000000000";
            }
            req.setPkCompanyDepartment(pkCompanyDepartment);
        }

        req.setPkUserOwner(pkCollectUser);
        req.setExecutionTime(collectKeyTime);
        req.setKeyCount(Integer.parseInt(keyCount));
        req.setDescription(keyNote);
        // The password is sent as typed, whereas the check in checkKeyInfo uses the trimmed text.
        String password = mEtPassword.getText().toString();
        req.setPassword(password);
        if (smartKey != null) {
            req.setSmartKeyId(smartKey.getSmartKeyID());
        }

        // The update goes to KeyApi on the client server, runs on the IO thread and delivers its
        // result on the main thread.
        ApiManager.getInstance().getApiMenu(Session.ClientServer, KeyApi.class)
                .updateHouseKey(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        // An OK response with true data counts as success; false data shows a
                        // failure toast and enables the menu again.
                        if (bean.getData() != null) {
                            if (bean.getData()) {
                                handleSuccessResult();
                            } else {
                                showToast("修改钥匙失败");
                                mTitlebar.setMenuEnabled(true);
                            }
                        }
                    } else {
                        showToast(bean.getMsg());
                        mTitlebar.setMenuEnabled(true);
                    }
                })
                .doOnError(e -> {
                    // Any stream error shows a network error toast and enables the menu again so
                    // the user can retry.
                    showToast("网络错误");
                    mTitlebar.setMenuEnabled(true);
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    private void handleSuccessResult() {
        showToast("保存成功");
        Intent intent = new Intent();
        // The caller receives KeyResult.RESULT_OK with these extras. The event is posted before
        // finish.
        intent.putExtra("keyCount", req.getKeyCount());
        intent.putExtra("keyDescription", req.getKeyNumber());
        intent.putExtra("keyStatus", keyStatus);
        setResult(KeyResult.RESULT_OK, intent);
        EventBus.getDefault().post(new KeyBusEventBean(true));
        finish();
    }

    /**
     * 查看密码
     */
    private void checkPassword() {
        // The visible-password input type and enabling the field make the password readable and
        // editable; the link is hidden and nothing here shows it again, so the record below is
        // posted at most once per screen.
        mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        mEtPassword.setEnabled(true);
        mTvShowPassword.setVisibility(View.GONE);

        // Records the reveal with VIEW_TYPE_PASSWORD; errors are only printed and the password
        // stays visible.
        ApiManager.getInstance()
                .getHouseDetailService()
                .addViewKeyRecord(origin.getPKHouseKey(), Session.getUserName(), VIEW_TYPE_PASSWORD)
                .compose(RxKtSchedulers.transform(this))
                .doOnError(Throwable::printStackTrace)
                .subscribe(RxKtSchedulers.getObservable());
    }

}
