/*
 * Loads one house key's details from the sync server, caches them in the local database, and shows
 * its status, keeper, count, key number, password or smart lock, with rows shown or hidden by key
 * status and type. initData reads the intent extras, uploads any smart-lock record stored in
 * preferences, then calls getKeyDetails. Every later refresh also goes through getKeyDetails,
 * whose result flows into handleKeyDetailsData and then formatUIVisibility. houseKey and
 * keyDetails hold the latest response and are read by the click handlers, so those handlers rely
 * on a completed load. Borrow, return, modify, invalidate, delete and landlord return each call a
 * server API, then either reload the details or close through finish(boolean).
 */
package com.dalvedor.soft.android.keymanagement.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.HouseKeysEntity;
import com.dalvedor.module.sdk.domain.entity.KeyRecordsEntity;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.KeyBusEventBean;
import com.dalvedor.module.sdk.net.apis.house.HouseDetailApi;
import com.dalvedor.module.sdk.net.apis.key.KeyApi;
import com.dalvedor.module.sdk.net.apis.key.entity.SmartKeyEntity;
import com.dalvedor.module.sdk.net.apis.key.req.AddRecordReq;
import com.dalvedor.module.sdk.net.apis.key.req.ReturnKeyReq;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.router.LauncherNew;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CommonSetting;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.activity.visit.ApprovalRefresh;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.DataModel.Entity.ObjectImagesEntity;
import com.dalvedor.soft.android.DataModel.Model.KeyDetailsModel;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiService;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.keymanagement.common.KeyManagementHelper;
import com.dalvedor.soft.android.keymanagement.common.KeyResult;
import com.dalvedor.soft.android.keymanagement.view.KeyOperatePopupWindow;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one house key (status, keeper, count, password or smart lock) and drives borrow, return,
 * modify, invalidate and delete. Child screens report success with KeyResult.RESULT_OK. Every exit
 * goes through finish(boolean) so a KeyBusEventBean is posted.
 */
public class KeyDetailsActivity extends BaseLazyActivity implements View.OnClickListener {

    /**
     * Request codes only need to differ from each other. onActivityResult matches each one
     * together with KeyResult.RESULT_OK, so any other result code from a child screen changes
     * nothing.
     */
    private static final int REQUEST_MODIFY_KEY_CODE = 17;
    private static final int REQUEST_ATTACHMENT_CODE = 18;
    private static final int REQUEST_BORROW_KEY_CODE = 19;
    private static final int REQUEST_CODE_ADD_KEY = 32;
    /**
     * Sent as the third argument to addViewKeyRecord, so the server can tell a password view (1)
     * from a key number view (2).
     */
    private static final int VIEW_TYPE_PASSWORD = 1;
    private static final int VIEW_TYPE_KEY_NUMBER = 2;
    private static final String PK_HOUSE = "pkHouse";
    /**
     * Shown in place of the key number while view logging is enabled, until the user taps the
     * reveal control.
     */
    private static final String MASKED_KEY_NUMBER = "******";

    private TitleBar mTitleBar;
    private ConstraintLayout mClKeyNumber;
    private ConstraintLayout mClKeyStore;
    private ConstraintLayout mClKeyPerson;
    private ConstraintLayout mClKeyTime;
    private ConstraintLayout mClKeyCount;
    private ConstraintLayout mClKeyAttachment;
    private ConstraintLayout mClKeyPassword;
    private EditText mEtKeyPassword;
    private Button mBtKeyCheck;
    private Button mBtKeyAdd;
    private TextView mTvKeyStore;
    private TextView mTvCollectKeyPerson;
    private TextView mTvCollectKeyTime;
    private TextView mTvKeyStatus;
    private TextView mTvKeyNumber;
    private TextView mTvSeeNumber;
    private TextView mTvKeyCount;
    private TextView mTvKeyNote;
    private TextView mTvDetailAttachment;
    private TextView mTvDetailRecord;
    private TextView mTvBorrowKey;
    private TextView mTvKeyType;
    private Button mBtLandlord;
    private Button mBtKeyApproval;
    private ConstraintLayout clSmartLock;
    private TextView tvSmartLock;
    private Button mBtKeyOpen;

    private DalvedorLoadingDialog mLoadingDialog;
    /**
     * True when the loaded key status is 0. It decides whether the borrow/return control opens the
     * borrow form or the return-to-store confirmation.
     */
    private boolean isBorrowKey;

    /**
     * Read once in initData. updateKeyNumberDisplay treats null as logging disabled and shows the
     * number in clear.
     */
    private CommonSetting commonSetting;
    /**
     * Set by showKeyNumber and never reset. A reload that masks the number again still passes true
     * to ModifyKeyActivity.
     */
    boolean isKeyNumberViewed;
    /**
     * First entry of the last response's house-key list. It is null until the first load
     * completes, and it keeps the previous key if a later response has an empty list.
     */
    HouseKeysEntity houseKey;

    private KeyDetailsModel keyDetails;
    private String pkHouse;
    /**
     * Passed unchanged to BorrowKeyInfoRegisterActivity.
     */
    private String houseInfo;
    /**
     * Built on the first menu tap and reused, so its modify flag reflects the key as it was at
     * that moment.
     */
    private KeyOperatePopupWindow keyOperatePopupWindow;
    /**
     * Taken from the "type" extra, default 0. A value of 1 sends the pkHouse extra as a house-key
     * id in getKeyDetails and hides the title-bar menu.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_details;
    }

    @Override
    protected void initView() {
        mTvKeyStore = findViewById(R.id.tv_key_store);
        mTvCollectKeyPerson = findViewById(R.id.tv_collect_key_person);
        mTvCollectKeyTime = findViewById(R.id.tv_collect_key_time);
        mTvKeyStatus = findViewById(R.id.tv_key_status);
        mTvKeyNumber = findViewById(R.id.tv_key_number);
        mTvSeeNumber = findViewById(R.id.tvSeeNumber);
        mTvKeyCount = findViewById(R.id.tv_key_count);
        mTvKeyNote = findViewById(R.id.tv_key_note);
        mTvBorrowKey = findViewById(R.id.tv_borrow_key);
        mTvDetailAttachment = findViewById(R.id.tv_detail_attachment);
        mTvDetailRecord = findViewById(R.id.tv_detail_record);
        mTvKeyType = findViewById(R.id.mTvKeyType);
        mBtLandlord = findViewById(R.id.mBtLandlord);
        mBtKeyApproval = findViewById(R.id.mBtKeyApproval);
        mClKeyNumber = findViewById(R.id.mClKeyNumber);
        mClKeyStore = findViewById(R.id.mClKeyStore);
        mClKeyPerson = findViewById(R.id.mClKeyPerson);
        mClKeyTime = findViewById(R.id.mClKeyTime);
        mClKeyCount = findViewById(R.id.mClKeyCount);
        mClKeyAttachment = findViewById(R.id.mClKeyAttachment);
        mBtKeyAdd = findViewById(R.id.mBtKeyAdd);
        mClKeyPassword = findViewById(R.id.mClKeyPassword);
        mEtKeyPassword = findViewById(R.id.mEtKeyPassword);
        mBtKeyCheck = findViewById(R.id.mBtKeyCheck);
        // The title bar id comes from another module's R class, unlike the other views.
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        clSmartLock = findViewById(R.id.clSmartLock);
        tvSmartLock = findViewById(R.id.tvSmartLock);
        mBtKeyOpen = findViewById(R.id.mBtKeyOpen);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_MODIFY_KEY_CODE && resultCode == KeyResult.RESULT_OK) {
            if (data == null) {
                return;
            }

            // A missing keyStatus extra reads as 0 and causes a reload. Only 300 closes the
            // screen, with isChanged false.
            int keyStatus = data.getIntExtra("keyStatus", 0);
            // 更新钥匙状态为无效
            if (keyStatus == 300) {
                finish(false);
            } else {
                getKeyDetails();
            }

        } else if (requestCode == REQUEST_ATTACHMENT_CODE && resultCode == KeyResult.RESULT_OK) {

            if (data == null) {
                return;
            }
            // The child screen returns its own photo count, so only this label is updated and no
            // full reload is done.
            int attachmentCount = data.getIntExtra("attachmentCount", 0);
            mTvDetailAttachment.setText(getFormatText("附件照片", attachmentCount));
        }else if (requestCode==REQUEST_BORROW_KEY_CODE&&resultCode == KeyResult.RESULT_OK){
            // Borrow and add-key results both reload from the server, so status, records and
            // buttons match the new state.
            getKeyDetails();
        }else if (requestCode==REQUEST_CODE_ADD_KEY&&resultCode == KeyResult.RESULT_OK){
            getKeyDetails();
        }
    }

    /**
     * Posts KeyBusEventBean before finishing so subscribers learn whether to refresh. Only the
     * title-bar back button passes true; every other exit in this class passes false.
     */
    private void finish(boolean isChanged) {
        EventBus.getDefault().post(new KeyBusEventBean(isChanged));
        finish();
    }

    @Override
    protected boolean useEventBus() {
        // Needed for EventBus to deliver ApprovalRefresh to onApprovalEvent.
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pkHouse = getIntent().getStringExtra(PK_HOUSE);
        type = getIntent().getIntExtra("type",0);
        houseInfo = getIntent().getStringExtra("houseInfo");
        commonSetting = CompanySettings.getInstance().getCommonSetting();
        // A smart-lock record stored in preferences is uploaded before the details load. addRecord
        // clears it only when the server confirms, so a failed upload leaves it in place for the
        // next visit.
        AddRecordReq record = SharePrefManager.Companion.getSmartLockRecord();
        if (record!=null){
            addRecord(record);
        }
        getKeyDetails();
    }

    @Override
    protected void initEvent() {
        // Back is the only exit that reports isChanged true.
        mTitleBar.setOnBackClickListener(() -> finish(true));
        mTitleBar.setOnMenuClickListener(() -> {
            if (keyOperatePopupWindow == null) {
                // isCanModify is computed only when the popup is first created and is false for
                // key type 1 or status -1. Later reloads do not rebuild the popup.
                boolean isCanModify = houseKey.getKeyType() != 1 && houseKey.getKeyStatus() != -1;
                keyOperatePopupWindow = new KeyOperatePopupWindow(this, isCanModify);
            }
            keyOperatePopupWindow.show(mTitleBar.getMenuImageView(), new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer index) {
                    // Index 0 opens ModifyKeyActivity after a ModifyKey check against the key
                    // owner. Index 1 marks the key invalid with no permission check here. Index 2
                    // deletes after a DeleteKey check against the owner. Any other index does
                    // nothing.
                    switch (index) {
                        case 0:
                            TrackUtil.INSTANCE.add(716, "", null);
                            if (isHasModifyKeyPermission()) {
                                startActivityForResult(ModifyKeyActivity.createIntent(KeyDetailsActivity.this, houseKey.getPKHouse(), houseKey.getPKCompanyDepartment(), isKeyNumberViewed), REQUEST_MODIFY_KEY_CODE);
                            } else {
                                showToast("无权限操作");
                            }
                            break;
                        case 1:
                            updateHouseKeyStatus();
                            break;
                        case 2:
                            if (DalvedorPermission.hasPermission(PermissionType.DeleteKey,UUIDs.convertStringToUUID(houseKey.getPKUserOwner()))){
                                deleteHouseKey(houseKey.PKHouseKey);
                            }else {
                                showToast("无权限操作");
                            }
                            break;
                    }
                    return null;
                }
            });

        });
        mTvDetailAttachment.setOnClickListener(this);
        mTvDetailRecord.setOnClickListener(this);
        mTvBorrowKey.setOnClickListener(this);
        mTvSeeNumber.setOnClickListener(this);
        // Asks for confirmation first. Only the positive action calls returnLandlord, which closes
        // the screen on success.
        mBtLandlord.setOnClickListener(v -> {
            new DalvedorMaterialDialog.Builder(KeyDetailsActivity.this)
                    .content("是否已将钥匙归还房东？")
                    .negative("取消", dialog -> {
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    })
                    .onPositive(dialog -> {
                        returnLandlord();
                        return Unit.INSTANCE;
                    })
                    .show();
        });
        // The lend approval id is stored as a string and parsed to int for the approval screen.
        mBtKeyApproval.setOnClickListener(v -> Launcher.Companion.enterApprovalDetail(Integer.parseInt(houseKey.getLendApprovalID()),""));
        mBtKeyAdd.setOnClickListener((v)->{
            // Opens the add-key screen for this house with its house type. The
            // REQUEST_CODE_ADD_KEY result triggers a reload.
            Launcher.Companion.enterAddKeyActivity(this,houseKey.PKHouse, HouseType.valueOf(houseKey.HouseType),REQUEST_CODE_ADD_KEY,1);
        });
        mBtKeyCheck.setOnClickListener((v)->{
            checkPassword();
        });
        mBtKeyOpen.setOnClickListener(v -> {
            // Uses the same gate as borrowing: approveStatus 0 blocks use. When the gate passes
            // but the details carry no smart key, the tap does nothing.
            if (houseKey.getApproveStatus()==0 ){
                showToast("新录钥匙审批未通过,暂时不可使用");
            }else {
                SmartKeyEntity smartKey = keyDetails.getSmartKey();
                if (smartKey != null) {
                    LauncherNew.INSTANCE.enterOpenSmartLock(houseKey.getPKHouseKey(), smartKey.getLockName(), smartKey.getLockData(), smartKey.getLockMac(), smartKey.getPlatform(), smartKey.getLockID(), smartKey.getSmartKeyID());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail_attachment:
                TrackUtil.INSTANCE.add(717, "", null);
                // A RESULT_OK from this screen returns the new photo count, which onActivityResult
                // writes into the attachment label.
                startActivityForResult(CheckAttachmentPhotosActivity.createIntent(this, houseKey.getPKHouseKey(), houseKey.getPKUserOwner()), REQUEST_ATTACHMENT_CODE);
                break;
            case R.id.tv_detail_record:
                TrackUtil.INSTANCE.add(572, "", null);
                Launcher.Companion.enterKeyRecordsActivity(houseKey.getPKHouseKey());
                break;
            // The same control borrows when isBorrowKey is true and returns otherwise. The return
            // branch asks first; the confirm-labelled action is wired as the negative button and
            // runs keyReturnWarehouse, while the other button only dismisses.
            case R.id.tv_borrow_key:
                // 借钥匙
                if (isBorrowKey) {

                    TrackUtil.INSTANCE.add(569, "", null);

                    //新录钥匙未审批通过不可借钥匙
                    if (houseKey.getApproveStatus()==0 ){
                        showToast("新录钥匙审批未通过,不可借钥匙");
                        return;
                    }
                    // Blocks a second request while one is pending, by looking for a record by the
                    // current user with record type 100 and ApproveStatus 0. Example: if one such
                    // record exists, isBorrow becomes true, the loop stops and a toast appears
                    // instead of the borrow form.
                    boolean isBorrow = false;
                    List<KeyRecordsEntity> records = keyDetails.getKeyRecords();
                    for (int i=0;i<records.size();i++){
                        KeyRecordsEntity record  = records.get(i);
                        if (TextUtils.equals(record.getPKUserBorrow(), Session.getPKUser())){
                            if (record.getRecordType() == 100 && record.ApproveStatus == 0){
                                isBorrow = true;
                                break;
                            }
                        }
                    }
                    if (isBorrow){
                        showToast("已申请借钥匙，不可重复申请");
                        return;
                    }
                    // Key id, company, house info, house type and key number go to the borrow
                    // form. Its RESULT_OK reloads the details.
                    startActivityForResult(BorrowKeyInfoRegisterActivity.createIntent(this, houseKey.getPKHouseKey(), houseKey.getPKCompany(),houseInfo,houseKey.HouseType,houseKey.KeyNumber), REQUEST_BORROW_KEY_CODE);
                } else {
                    // 还钥匙
                    new AlertDialog.Builder(this)
                            .setMessage("确认钥匙已经归还入库？")
                            .setPositiveButton("取消", null)
                            .setNegativeButton("确定", (dialog, which) -> keyReturnWarehouse()).show();
                }
                break;
            case R.id.tvSeeNumber:
                // Shows the number in clear and logs the view on the server.
                showKeyNumber();
                break;
        }
    }

    private void returnLandlord() {
        // Sends house id, key id and current user name. On ok the screen closes; otherwise the
        // server message is shown and the screen stays open.
        ApiManager.getInstance().getHouseDetailService().returnLandlord(houseKey.PKHouse, houseKey.PKHouseKey, Session.getUserName())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(bean -> {
                            if (bean.isOk()) {
                                showToast("归还房东成功");
                                finish(false);
                            } else {
                                showToast(bean.getMsg());
                            }
                        }
                )
                .doOnError(e -> {
                    showToast("网络异常");
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     *添加智能锁相关操作记录
     */
    private void addRecord(AddRecordReq record) {
        // The stored record is cleared only when the server data is non-null and true. An ok
        // response with false or null data keeps it for the next attempt.
        ApiManager.getInstance().getApiMenu(Session.ClientServer, KeyApi.class).addRecord(record)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(bean ->{
                    if (bean.isOk() && bean.getData()!=null && bean.getData()){
                        SharePrefManager.Companion.setSmartLockRecord(null);
                    }
                })
                .doOnError(e -> showToast("网络异常"))
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 查看密码时，记录查看密码的操作日志
     */
    private void checkPassword() {
        // 显示密码
        mEtKeyPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        // 记录查看日志
        ApiManager.getInstance().getHouseDetailService().addViewKeyRecord(houseKey.getPKHouseKey(), Session.getUserName(), VIEW_TYPE_PASSWORD)
                .compose(RxKtSchedulers.transform(this))
                .doOnError(Throwable::printStackTrace)
                .subscribe(RxKtSchedulers.getObservable());


    }

    private void getKeyDetails() {
        // With type 1 the same extra value is sent under the name pkHouseKey; otherwise it is sent
        // under pkHouse.
        HashMap<String, String> params = new HashMap<>();
        if (type==1){
            params.put("pkHouseKey",pkHouse);
        }else {
            params.put("pkHouse",pkHouse);
        }

        // saveDataToLocal runs inside map, so the cache is written before the UI callbacks. A
        // non-ok response becomes an error carrying the server message, which is shown before the
        // screen closes.
        RxHttp.getInstance().getSyncServer().getKeyDetails(params)
                .map(bean -> {
                    if (bean.isOk()) {
                        saveDataToLocal(bean.getData());
                        return bean.getData();
                    } else {
                        throw new IllegalStateException(TextUtils.isEmpty(bean.getMsg()) ? "加载数据失败" : bean.getMsg());
                    }
                })
                .compose(RxKtSchedulers.transform(this))
                .doOnSubscribe(disposable -> showLoading())
                .doOnNext(keyDetails -> {
                    dismissLoading();
                    handleKeyDetailsData(keyDetails);
                })
                .doOnError(throwable -> {
                    dismissLoading();
                    handleErrorDataResult(throwable.getMessage());
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 本地保存
     */
    private void saveDataToLocal(KeyDetailsModel data) {
        // Each part of the response is cached only when present and non-empty. An empty list
        // leaves the existing local rows untouched.
        if (data == null) {
            return;
        }
        //房间钥匙数据处理
        if (data.getHouseKeys() != null && data.getHouseKeys().size() > 0) {
            // Only the first house key is stored, matching handleKeyDetailsData, which also reads
            // only index 0.
            SQLiteManager.insertOrReplace( data.getHouseKeys().get(0));
        }
        List<KeyRecordsEntity> keyRecords = data.getKeyRecords();
        // All key records are written in a single insertOrReplaceInTx call.
        if (keyRecords != null && keyRecords.size() > 0) {
            //钥匙记录处理
            SQLiteManager.insertOrReplaceInTx(KeyRecordsEntity.class, keyRecords);
        }

        List<ObjectImagesEntity> objectImages = data.getObjectImages();
        if (objectImages!=null&&objectImages.size() > 0) {
            // For each image, a DELETE by PKObjectImage runs first, with the id rendered by
            // convertUUIDToHexString. The whole list is then inserted or replaced in one
            // transaction through the DAO session.
            DBManager manager = new DBManager();
            //执行删除动作
            for (ObjectImagesEntity current : objectImages) {
                String q = String.format("DELETE FROM ObjectImages WHERE PKObjectImage=%s", UUIDs.convertUUIDToHexString(current.getPKObjectImage()));
                manager.execSQL(q);
            }
            manager.getDaoSession().getObjectImagesEntityDao().insertOrReplaceInTx(objectImages);
        }
    }

    private void handleKeyDetailsData(KeyDetailsModel data) {
        // A null payload takes the error path: a toast, then the screen closes with isChanged
        // false.
        if (data==null){
            handleErrorDataResult("加载数据失败");
            return;
        }
        keyDetails = data;
        List<HouseKeysEntity> houseKeys = data.getHouseKeys();

        if (houseKeys != null && houseKeys.size() > 0) {
            // houseKey and isBorrowKey are set before the labels, so formatUIVisibility and the
            // click handlers see the new key.
            houseKey = houseKeys.get(0);
            //显示钥匙入库相关数据
            isBorrowKey = houseKey.getKeyStatus() == 0;

            // When the key's department id is blank or all-zero, the store label falls back to the
            // owner's department.
            String keyDepartment = "";
            if (!TextUtils.isEmpty(houseKey.getPKCompanyDepartment()) && !houseKey.getPKCompanyDepartment().equals("00000000-0000-0000-0000-000000000000")) {
                keyDepartment = KeyManagementHelper.getDepartmentName(houseKey.getPKCompanyDepartment());
            } else {
                keyDepartment = KeyManagementHelper.getDepartmentNameByPKUser(houseKey.getPKUserOwner());
            }
            mTvKeyStore.setText(keyDepartment);

            String keyUserName = KeyManagementHelper.getUserNameByPKUser(houseKey.getPKUserOwner());
            mTvCollectKeyPerson.setText(keyUserName);

            // If the execution time cannot be parsed, the exception is printed and the time label
            // keeps its previous text.
            try {
                Date parse = DateUtils.Companion.getDateFormat().parse(DateUtils.Companion.formatSpecialToCorrect(houseKey.getExecutionTime()));
                String keyCollectTime = DateUtils.Companion.getDateShortPointFormat3().format(parse);
                mTvCollectKeyTime.setText(keyCollectTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //显示钥匙基本信息
            mTvKeyStatus.setText(KeyManagementHelper.getKeyStatus(houseKey.getKeyStatus(),houseKey.ApproveStatus));
            // Masks the number again on every reload while logging is enabled.
            updateKeyNumberDisplay();
            mTvKeyCount.setText(String.valueOf(houseKey.getKeyCount()));
            mTvKeyNote.setText(houseKey.getDescription());
            //显示钥匙相关记录
            mTvDetailAttachment.setText(getFormatText("附件照片", data.getAttachmentsCount()));
            mTvDetailRecord.setText(getFormatText("钥匙记录", data.getRecordsCount()));
            // Type 1 shows the mechanical-lock label, type 2 the password-lock label, and any
            // other value the smart-lock label.
            String keyType = "智能锁";
            if (houseKey.getKeyType() == 1) {
                keyType = "机械锁";
            } else if (houseKey.getKeyType() == 2) {
                keyType = "密码锁";
            }
            mTvKeyType.setText(keyType);
            // The field is filled on every load. checkPassword reveals it by switching the input
            // type and logs the view.
            mEtKeyPassword.setText(houseKey.getPassword());

            formatUIVisibility();

        } else {
            // An empty house-key list shows a non-cancelable dialog, so its button, which closes
            // the screen with isChanged false, is the only way out.
            new AlertDialog.Builder(this)
                    .setMessage("钥匙已经删除")
                    .setPositiveButton("确定", (dialog, which) -> {
                        finish(false);
                    })
                    .setCancelable(false)
                    .show();
        }

        // Runs even when the house-key list is empty. The label joins lock name and lock id with
        // no separator.
        SmartKeyEntity smartKey = data.getSmartKey();
        if (smartKey!=null){
            tvSmartLock.setText(smartKey.getLockName()+smartKey.getLockID());
        }

    }

    private void updateKeyNumberDisplay() {
        // With no key loaded, the number counts as empty, so it is shown directly and the reveal
        // control is hidden.
        String keyNumber = houseKey == null ? "" : houseKey.getKeyNumber();

        // Masking needs all three conditions: a settings object, viewKeyLogEnabled equal to 1, and
        // a non-empty number. Example: with setting 1 and number "A12", MASKED_KEY_NUMBER is shown
        // with the reveal control; with setting 0, "A12" is shown directly.
        if (commonSetting != null && commonSetting.getViewKeyLogEnabled() == 1 && !TextUtils.isEmpty(keyNumber)) {
            mTvKeyNumber.setText(MASKED_KEY_NUMBER);
            mTvSeeNumber.setVisibility(View.VISIBLE);
        } else {
            mTvKeyNumber.setText(keyNumber);
            mTvSeeNumber.setVisibility(View.GONE);
        }
    }

    private void showKeyNumber() {
        // A tap before the first load does nothing.
        if (houseKey == null) {
            return;
        }
        mTvKeyNumber.setText(houseKey.getKeyNumber());
        mTvSeeNumber.setVisibility(View.GONE);
        // Remembered so ModifyKeyActivity receives it.
        isKeyNumberViewed = true;

        //记录查看钥匙
        ApiManager.getInstance().getHouseDetailService().addViewKeyRecord(houseKey.getPKHouseKey(), Session.getUserName(), VIEW_TYPE_KEY_NUMBER)
                .compose(RxKtSchedulers.transform(this))
                .doOnError(Throwable::printStackTrace)
                .subscribe(RxKtSchedulers.getObservable());

    }

    private void formatUIVisibility() {
        // Worked case: a key with type 1, status 0 and approve status 1 shows the landlord button
        // and the borrow control. Status 100 instead hides the borrow control and shows the
        // approval button.
        int keyStatus = houseKey.KeyStatus;
        int keyType = houseKey.KeyType;
        // Decides whether the pending-approval button is styled as enabled and clickable. Without
        // the permission it stays visible but greyed out and disabled.
        boolean isShowBscApproval = DalvedorPermission.hasPermission(PermissionType.BorrowKeyApproval);
        Drawable unEnableDrawable = ContextCompat.getDrawable(this, com.dalvedor.module.biz.mine.R.drawable.shape_solid_f4f6f8_gray_stroke_bbc_corners_4);
        Drawable enableDrawable = ContextCompat.getDrawable(this, com.dalvedor.module.biz.house.R.drawable.shape_solid_08f_blue_corners_4);
        int changeColor = ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_788_gray);
        int enableColor = ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.white);

        //房东归还
        boolean isBuilding = keyType == 1 && keyStatus == 0 && houseKey.getApproveStatus() == 1;
        // Only a type 1 key with status 0 and ApproveStatus 1 offers the landlord return.
        mBtLandlord.setVisibility(isBuilding ? View.VISIBLE : View.GONE);
        //借钥匙按钮显示控制
        mTvBorrowKey.setText(keyStatus == 0 ? "借钥匙" : "还钥匙");
        // Visible only for type 1 keys outside status 100 and 400. When the screen is opened by
        // key id (type 1), it is also hidden for status 300 or ApproveStatus -1. Example: status
        // 300 opened from a house shows the control as a return, since the status is not 0; opened
        // by key id, it is hidden.
        mTvBorrowKey.setVisibility(keyStatus != 100 && keyStatus != 400 && keyType==1 && (type != 1 || keyStatus != 300 && houseKey.ApproveStatus != -1) ? View.VISIBLE : View.GONE);
        //按钥匙主键进入时隐藏菜单
        mTitleBar.setMenuVisibility(type==1?View.GONE:View.VISIBLE);
        //钥匙审批按钮显示控制
        mBtKeyApproval.setVisibility(keyStatus == 100 && keyType==1 ? View.VISIBLE : View.GONE);
        // Text and style are set for any status 100, but the button is visible only for type 1
        // keys. The label uses the borrower's name.
        if (keyStatus == 100) {
            mBtKeyApproval.setText(houseKey.LendUserName+"借钥匙待审批");

            mBtKeyApproval.setBackground(isShowBscApproval ? enableDrawable : unEnableDrawable);
            mBtKeyApproval.setTextColor(isShowBscApproval ? enableColor : changeColor);
            mBtKeyApproval.setEnabled(isShowBscApproval);
        }
        //新录钥匙显示控制
        mClKeyNumber.setVisibility(keyStatus == 400 ? View.GONE : View.VISIBLE);
        // Status 400 hides the number, person, time, attachment and record rows. The store and
        // count rows also require key type 1. The add button appears only for status 400 with type
        // 1.
        mClKeyStore.setVisibility(keyStatus == 400 || keyType!=1 ? View.GONE : View.VISIBLE);
        mClKeyPerson.setVisibility(keyStatus == 400? View.GONE : View.VISIBLE);
        mClKeyTime.setVisibility(keyStatus == 400? View.GONE : View.VISIBLE);
        mClKeyCount.setVisibility(keyStatus == 400 || keyType!=1? View.GONE : View.VISIBLE);
        mClKeyAttachment.setVisibility(keyStatus == 400? View.GONE : View.VISIBLE);
        mTvDetailRecord.setVisibility(keyStatus == 400? View.GONE : View.VISIBLE);
        mBtKeyAdd.setVisibility(keyStatus == 400&&keyType==1 ? View.VISIBLE : View.GONE);
        // The password row and check button belong to type 2; the open button and lock row belong
        // to type 3.
        mClKeyPassword.setVisibility(keyType==2?View.VISIBLE:View.GONE);
        mBtKeyCheck.setVisibility(keyType==2?View.VISIBLE:View.GONE);
        mBtKeyOpen.setVisibility(keyType==3?View.VISIBLE:View.GONE);
        clSmartLock.setVisibility(keyType==3?View.VISIBLE:View.GONE);
    }

    private void handleErrorDataResult(String throwableMessage) {
        // Used for load failures. The message can be the server text carried by the error raised
        // in getKeyDetails.
        showToast(throwableMessage);
        finish(false);
    }

    /**
     * 钥匙归还入库
     */
    private void keyReturnWarehouse() {
        // The tracking event is recorded even when no key is loaded.
        TrackUtil.INSTANCE.add(570, "", null);

        if (houseKey == null) {
            return;
        }

        // 随机生成请求Id
        String requestId = UUID.randomUUID().toString();
        // A new random request id is made on each call, so a second tap sends a different id.
        ReturnKeyReq reqBean = new ReturnKeyReq(houseKey.getPKHouseKey(), requestId, "00000000-0000-0000-0000-000000000000");
        // Loading is shown on subscribe and dismissed in both the success and error branches.
        ApiManager.getInstance().getApiMenu(Session.ClientServer, ServerApiService.class).returnKey(reqBean)
                .compose(RxKtSchedulers.transform(this))
                .doOnSubscribe(disposable -> showLoading())
                .doOnNext(bean -> {
                    dismissLoading();
                    if (bean.isOk()) {
                        // Success reloads the details instead of closing, so the new status and
                        // buttons come from the server.
                        handleReturnKeySuccessResult();
                    } else {
                        showToast(bean.getMsg());
                    }
                })
                .doOnError(throwable -> {
                    dismissLoading();
                    showToast("网络异常");
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 处理归还结果
     */
    private void handleReturnKeySuccessResult() {
        showToast("钥匙归还成功");
        getKeyDetails();
    }
    /**
     * 更新钥匙状态（无效）
     */
    final void updateHouseKeyStatus() {
        // Sends house id, key id and user name. Success closes the screen with isChanged false;
        // otherwise the server message is shown.
        ApiManager.getInstance().getHouseDetailService().invalidHouseKey(houseKey.PKHouse, houseKey.PKHouseKey, Session.getUserName())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(bean -> {
                    if (bean.getIsok()) {
                        showToast("设为无效成功");
                        finish(false);
                    } else {
                        showToast(bean.getMsg());
                    }
                })
                .doOnError(throwable -> showToast("网络异常"))
                .subscribe(RxKtSchedulers.getObservable());
    }
    /**
     * 删除钥匙
     */
    final void deleteHouseKey(String pkHouseKey) {
        // The body is JSON of the form {"pkHouseKey": "<id>"}, sent as application/json with
        // UTF-8.
        HashMap<String, Object> param = new HashMap<>();
        param.put("pkHouseKey", pkHouseKey);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));

        ApiManager.getInstance().getApiMenu(Session.ClientServer, HouseDetailApi.class).deleteHouseKey(body)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(bean -> {
                    // Success needs isOk and data true. An ok response with false data shows the
                    // failure toast; an ok response with null data shows nothing and keeps the
                    // screen open.
                    if (bean.isOk()) {
                        if (bean.getData() != null) {
                            if (bean.getData()){
                                showToast("删除成功");
                                finish(false);
                            }else {
                                showToast("删除失败");
                            }
                        }
                    } else {
                        showToast(bean.getMsg());
                    }
                }).doOnError(e -> {
                    showToast("网络异常");
                }).subscribe(RxKtSchedulers.getObservable());
    }

    final void showToast(String message) {
        ToastUtils.showShortMsg(this, message);
    }

    public void showLoading() {
        // A single dialog is created on first use and reused for every load.
        if (mLoadingDialog == null) {
            mLoadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
        }
        mLoadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if showLoading never ran.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    private SpannableString getFormatText(String content, int count) {
        // Locale.CHINA fixes how the digits are formatted. The span starts at index 5, which fits
        // a four-character label plus a space. Example: label 附件照片 and count 3 give 附件照片 (3),
        // length 8, and indices 5 to 8 colour "(3)" grey.
        String normalText = String.format(Locale.CHINA, "%1$s (%2$d)", content, count);
        SpannableString spannableString = new SpannableString(normalText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.dalvedor.module.biz.mine.R.color.color_BBC_gray)), 5, normalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 是否有修改钥匙权限
     */
    final boolean isHasModifyKeyPermission() {
        // The permission is checked against the key owner's UUID, parsed from its stored string.
        return DalvedorPermission.hasPermission(PermissionType.ModifyKey,UUIDs.convertStringToUUID(houseKey.getPKUserOwner()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalEvent(ApprovalRefresh event) {
        // Approval ids are compared as strings. Only an event for this key's lend approval
        // triggers a reload.
        String id = String.valueOf(event.getApprovalID());
        if (houseKey != null && id.equals(houseKey.getLendApprovalID())) {
            getKeyDetails();
        }
    }
}
