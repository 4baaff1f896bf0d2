/*
 * Collects and submits a key-borrow record for one house key. The screen takes the key's
 * identifiers from the launching intent and pre-fills the borrower as the signed-in user when the
 * borrower belongs to this company. It then checks the form, optionally uploads up to two voucher
 * photos, and posts the record as JSON. After a successful post it asks for the approval settings
 * of type 12 and may create an approval and send a system message. Every path that finishes the
 * screen sets KeyResult.RESULT_OK.
 */
package com.dalvedor.soft.android.keymanagement.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.entity.AttachmentsEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.messages.MsgApproval;
import com.dalvedor.module.sdk.domain.model.ApprovalModel;
import com.dalvedor.module.sdk.domain.model.ApproveKeyModel;
import com.dalvedor.module.sdk.domain.model.KeyObjectModel;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.net.SendSystemMessageToUser;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity;
import com.dalvedor.module.sdk.ui.chooselist.SourceItem;
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.FileUtil;
import com.dalvedor.module.sdk.utils.SoftInputUtil;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.module_common.utils.VerifyUtils;
import com.dalvedor.module_common.utils.toast.ToastUtils;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.keymanagement.adapter.AttachmentPhotosAdapter;
import com.dalvedor.soft.android.keymanagement.common.AttachmentSelector;
import com.dalvedor.soft.android.keymanagement.common.KeyManagementHelper;
import com.dalvedor.soft.android.keymanagement.common.KeyResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The title-bar menu triggers submission, and the two picker rows route through onClick. Results
 * from the chooser screens and from the attachment selector all arrive in onActivityResult.
 */
public class BorrowKeyInfoRegisterActivity extends BaseLazyActivity implements View.OnClickListener {

    /**
     * Extra keys shared by createIntent and initData; the house-info, house-type and key-number
     * extras use inline literals and must match in both places.
     */
    private static final String PK_HOUSE_KEY = "pkHouseKey";
    private static final String PK_COMPANY = "pkCompany";

    /**
     * These values are stored in the key-type SourceItems as strings and parsed back in
     * onActivityResult, so they must stay distinct integers.
     */
    private static final int COMPANY_TYPE_THIS = 0;
    private static final int COMPANY_TYPE_OTHER = 1;

    /**
     * Request codes used to tell the two chooser results apart in onActivityResult; they must not
     * clash with the codes AttachmentSelector consumes from the same callback.
     */
    private static final int REQUEST_CODE_SELECTED_KEY_TYPE = 21;
    private static final int REQUEST_CODE_SELECTED_BORROW_KEY_PERSON = 22;

    /**
     * Caps voucher photos both in the adapter's add slot and in how many more the selector may
     * return.
     */
    private static final int MAX_SELECT_IMAGE_COUNT = 2;

    /**
     * Drives both the form layout (setCompanyAffiliationViewType) and which validation branch
     * checkRegisterInfo applies; it is also sent as CompanyType.
     */
    private int companyType;
    private String company;

    private String pkCompany;
    /**
     * User key of the borrower. For this company it is the session user or the chosen colleague;
     * for other companies it is overwritten with a fixed constant string. It is sent as
     * PKUserBorrow.
     */
    private String pkBorrowPerson;
    private String pkHouseKey;
    /**
     * Only updated for this-company borrowers; the submitted name is always read back from the
     * text field instead.
     */
    private String borrowPerson;

    /**
     * Built once in initPermission, which initView calls, so it exists before any add-photo click
     * can use it.
     */
    private EasyPermission easyPermission;

    private static final int REQUEST_CAMERA_PERMISSION = 100;

    private TitleBar mTitleBar;
    private TextView mTvKeyType;
    private EditText mEtCompanyAffiliation;
    private TextView mEtKeyBorrowPerson;
    private EditText mEtKeyBorrowCellphone;
    TextView mTvBorrowKeyTime;
    private EditText mEtKeyNote;
    private DalvedorLoadingDialog mLoadingDialog;
    private AttachmentPhotosAdapter mAdAttachmentPhotos;

    /**
     * Created in initData and cleared in onDestroy; onActivityResult forwards every result to it
     * before handling its own codes.
     */
    private AttachmentSelector attachmentSelector;

    /**
     * Chooser sources built in setDefaultData; the select methods return early while these are
     * still null.
     */
    private List<SourceItem> keyTypeList;
    private List<SourceItem> collectKeyPersonList;

    /**
     * Kept alongside collectKeyPersonList so a chosen user's key can be mapped back to a phone
     * number in onActivityResult.
     */
    private List<UserModelEntity> userList;

    /**
     * Generated fresh on each submit attempt and used both as the record key and as the owner key
     * of every uploaded image.
     */
    private String pkKeyRecord;


    private TextView mTvCompanyStar;
    private TextView mTvPersonStar;

    private TextView mTvVoucherStar;

    /**
     * Extras passed through only to the approval request and its message text; houseType falls
     * back to 1 when the extra is absent.
     */
    String houseInfo;
    String keyNumber;

    int houseType;


    /**
     * Builds the launch intent; every argument travels as an extra read back in initData.
     */
    public static Intent createIntent(Context context, String mPkHouseKey, String mPkCompany, String mHouseInfo, int mHouseType, String mKeyNumber) {
        Intent intent = new Intent(context, BorrowKeyInfoRegisterActivity.class);
        intent.putExtra(PK_HOUSE_KEY, mPkHouseKey);
        intent.putExtra(PK_COMPANY, mPkCompany);
        intent.putExtra("houseInfo", mHouseInfo);
        intent.putExtra("houseType", mHouseType);
        intent.putExtra("keyNumber", mKeyNumber);
        return intent;
    }

    @Override
    protected void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTvKeyType = (TextView) findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_key_type);
        mEtCompanyAffiliation = (EditText) findViewById(com.dalvedor.soft.android.Presentation.R.id.et_company_affiliation);
        mEtKeyBorrowPerson = (TextView) findViewById(com.dalvedor.soft.android.Presentation.R.id.et_key_borrow_person);
        mEtKeyBorrowCellphone = (EditText) findViewById(com.dalvedor.soft.android.Presentation.R.id.et_key_borrow_cellphone);
        mTvBorrowKeyTime = (TextView) findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_borrow_key_time);
        mEtKeyNote = (EditText) findViewById(com.dalvedor.soft.android.Presentation.R.id.et_key_note);
        RecyclerView mRvAttachmentPhotos = (RecyclerView) findViewById(com.dalvedor.soft.android.Presentation.R.id.rv_attachment_photos);
        // Nested scrolling is turned off so the grid scrolls with its parent, and the 3-column
        // layout means two photos plus an add slot fit on one row.
        mRvAttachmentPhotos.setNestedScrollingEnabled(false);
        mRvAttachmentPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        mAdAttachmentPhotos = new AttachmentPhotosAdapter(this, addPicListener);
        mAdAttachmentPhotos.setSelectMax(MAX_SELECT_IMAGE_COUNT);
        mAdAttachmentPhotos.setShowNote(false);
        mRvAttachmentPhotos.setAdapter(mAdAttachmentPhotos);
        // Created here with empty text and shown or dismissed around each submission.
        mLoadingDialog = DalvedorLoadingDialog.Companion.create(this, "");


        mTvCompanyStar = (TextView) findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvCompanyStar);
        mTvPersonStar = (TextView) findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvPersonStar);
        mTvVoucherStar = (TextView) findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvVoucherStar);
        // The voucher asterisk is only ever shown here; checkRegisterInfo reads the same setting
        // to require at least one photo.
        if (CompanySettings.getInstance().getCommonSetting().getKeyVoucherRequired() == 1) {
            mTvVoucherStar.setVisibility(View.VISIBLE);
        }
        initPermission();
    }

    @Override
    protected void initData(Bundle bundle) {
        // initData runs after initView, so the views exist when setDefaultData writes defaults
        // into them.
        Intent intent = getIntent();
        pkHouseKey = intent.getStringExtra(PK_HOUSE_KEY);
        pkCompany = intent.getStringExtra(PK_COMPANY);
        //房源信息
        houseInfo = intent.getStringExtra("houseInfo");
        houseType = intent.getIntExtra("houseType", 1);
        keyNumber = intent.getStringExtra("keyNumber");

        attachmentSelector = new AttachmentSelector(this);
        // Must follow the field reads above, since the company name lookup depends on pkCompany.
        setDefaultData();
    }

    @Override
    protected void initEvent() {
        mTvKeyType.setOnClickListener(this);
        mTvBorrowKeyTime.setOnClickListener(this);
        // Selected attachments are appended to the adapter; the adapter's own data list is later
        // the source for both validation and upload.
        attachmentSelector.setOnAttachmentSelectListener(attachmentsEntities -> {
            mAdAttachmentPhotos.addData(attachmentsEntities);
            mAdAttachmentPhotos.notifyDataSetChanged();
        });
        mTitleBar.setOnMenuClickListener(this::checkRegisterInfo);
        // Long-pressing a photo removes it by adapter position, which also frees a slot for the
        // next add-photo click.
        mAdAttachmentPhotos.setOnItemLongClickListener((position, view) -> {
            mAdAttachmentPhotos.getData().remove(position);
            mAdAttachmentPhotos.notifyDataSetChanged();
        });
    }

    private AttachmentPhotosAdapter.OnAddPicClickListener addPicListener = new AttachmentPhotosAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Hides the keyboard first so it does not cover the attachment picker.
            if (SoftInputUtil.isShowSoftInput(BorrowKeyInfoRegisterActivity.this, mTvKeyType)) {
                SoftInputUtil.hideSoftInput(BorrowKeyInfoRegisterActivity.this, mTvKeyType);
            }
            // Limits the selector to the free slots; for example with one photo already attached
            // it may return only 2 - 1 = 1 more.
            attachmentSelector.setMaxSelectable(MAX_SELECT_IMAGE_COUNT - mAdAttachmentPhotos.getData().size());
            // The picker popup is only opened from the permission-granted callback, so a click
            // without permission does nothing further here.
            if (easyPermission != null)
                easyPermission.requestPermission();
        }
    };

    @Override
    public void onClick(View v) {
        // Only the key-type and borrow-time rows are registered with this listener; the borrower
        // row gets its own lambda in setCompanyAffiliationViewType.
        int id = v.getId();
        if (id == com.dalvedor.soft.android.Presentation.R.id.tv_key_type) {
            selectedKeyType();
        } else if (id == com.dalvedor.soft.android.Presentation.R.id.tv_borrow_key_time) {
            showBorrowKeyTimeSelectedDialog();
        }
    }

    /**
     * Requests camera and storage permissions together under one request code, with an explanation
     * dialog and automatic redirect to app settings after refusal.
     */
    private void initPermission() {
        //初始化请求动态权限
        PermissionAlertInfo info = new PermissionAlertInfo("示例应用需要拍照、存储权限",
                "示例应用需要拍照权限，以便您能够正常拍照；" +
                        "通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_CAMERA_PERMISSION)
                .mAlertInfo(info)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // The attachment popup opens only once all requested permissions are
                        // granted.
                        attachmentSelector.showPopWindow();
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

    /**
     * Builds the two chooser sources, starts the form in this-company mode and pre-fills the
     * borrow time with the current time.
     */
    private void setDefaultData() {
        keyTypeList = new ArrayList<>();
        keyTypeList.add(new SourceItem("本公司", String.valueOf(COMPANY_TYPE_THIS)));
        keyTypeList.add(new SourceItem("其他公司", String.valueOf(COMPANY_TYPE_OTHER)));

        // The company name is resolved once from pkCompany and reused whenever this-company mode
        // is re-entered.
        company = KeyManagementHelper.getCompanyByPKCompany(pkCompany);


        collectKeyPersonList = new ArrayList<>();
        // Lists users within company permission scope; each becomes a chooser item whose value is
        // the user key, which onActivityResult matches back against this list.
        userList = UserModel.queryUserModelByPermissionScope(null, PermissionScope.Company);
        for (UserModelEntity userModelEntity : userList) {
            collectKeyPersonList.add(new SourceItem(userModelEntity.userName, userModelEntity.pkUser));
        }


        companyType = COMPANY_TYPE_THIS;
        mTvKeyType.setText("本公司");
        setCompanyAffiliationViewType();

        Date nowDate = null;
        try {
            // The current time string is parsed with one format and re-shown in the short display
            // format; on a parse failure the time label keeps its layout text.
            nowDate = DateUtils.Companion.getDateFormat().parse(DateUtils.Companion.getTimeNow());
            mTvBorrowKeyTime.setText(DateUtils.Companion.getDateShortPointFormat3().format(nowDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Switches the form between two modes. For this company the company field is read-only and the
     * borrower is a picker preset to the session user. For other companies all fields become free
     * text and are cleared. Called at startup and after every key-type choice, so switching back
     * to this company always resets borrower and phone to the session user.
     */
    private void setCompanyAffiliationViewType() {
        if (companyType == COMPANY_TYPE_THIS) {
            // Removing the background and padding makes the disabled field read as plain text.
            mEtCompanyAffiliation.setBackground(null);
            mEtCompanyAffiliation.setEnabled(false);
            mEtCompanyAffiliation.setPadding(0, 0, 0, 0);
            mEtCompanyAffiliation.setText(company);

            mEtKeyBorrowPerson.setBackground(null);
            Drawable drawable = getResources().getDrawable(com.dalvedor.dynamic.R.drawable.module_sdk_icon_arrow_right);
            //校正drawable
            mEtKeyBorrowPerson.setPadding(0, 0, 0, 0);
            // Compound drawables set with setCompoundDrawables are invisible without bounds, so
            // the intrinsic size is applied first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //一定要设置，不设置不显示图片！
            mEtKeyBorrowPerson.setCompoundDrawables(null, null, drawable, null);

            borrowPerson = Session.getUserName();
            pkBorrowPerson = Session.getPKUser();
            mEtKeyBorrowPerson.setText(borrowPerson);
            // The borrower field is made non-focusable so a tap opens the chooser instead of the
            // keyboard.
            mEtKeyBorrowPerson.setCursorVisible(false);
            mEtKeyBorrowPerson.setFocusable(false);
            mEtKeyBorrowPerson.setFocusableInTouchMode(false);
            mEtKeyBorrowPerson.setOnClickListener(v -> selectedBorrowKeyPerson());

            mEtKeyBorrowCellphone.setText(Session.getCellphone());
        } else {
            mEtCompanyAffiliation.setEnabled(true);
            mEtCompanyAffiliation.setText("");
            mEtKeyBorrowPerson.setCompoundDrawables(null, null, null, null);
            mEtKeyBorrowPerson.setText("");
            // Replacing the key here ensures a colleague picked earlier is not submitted for an
            // outside borrower.
            pkBorrowPerson = "00000000-0000-0000-0000-000000000000";
            mEtKeyBorrowPerson.setCursorVisible(true);
            mEtKeyBorrowPerson.setFocusable(true);
            mEtKeyBorrowPerson.setFocusableInTouchMode(true);
            // Removing the click listener stops the colleague chooser from opening in
            // outside-company mode.
            mEtKeyBorrowPerson.setOnClickListener(null);
            mEtKeyBorrowCellphone.setText("");
        }
        // Required-field asterisks for company and borrower show only for outside companies,
        // matching the fields checkRegisterInfo requires in that mode.
        mTvCompanyStar.setVisibility(companyType == COMPANY_TYPE_THIS ? View.GONE : View.VISIBLE);
        mTvPersonStar.setVisibility(companyType == COMPANY_TYPE_THIS ? View.GONE : View.VISIBLE);
    }

    private void selectedKeyType() {
        if (keyTypeList == null) return;
        ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
        builder.setTitle("选择公司类型");
        builder.setSource(new ArrayList<>(keyTypeList));
        // Preselects the current mode, using the same string form stored as each item's value.
        builder.setSelectedValue(String.valueOf(companyType));
        ChooseListItemActivity.startToChoose(this, builder, REQUEST_CODE_SELECTED_KEY_TYPE);
    }

    private void selectedBorrowKeyPerson() {
        if (collectKeyPersonList == null) return;

        // With the session user as the only candidate there is nothing to choose, so no chooser
        // opens.
        if (collectKeyPersonList.size() == 1 && collectKeyPersonList.get(0).Value.equals(Session.getPKUser())) {
            // 如果人员只有自己,则不需要弹出选择框
            return;
        }

        ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
        builder.setTitle("选择借钥匙人");
        builder.setSupportSearch(true);
        builder.setSource(new ArrayList<>(collectKeyPersonList));
        // The chooser receives an empty string rather than null when no borrower key is set yet.
        builder.setSelectedValue(pkBorrowPerson == null ? "" : pkBorrowPerson);
        ChooseListItemActivity.startToChoose(this, builder, REQUEST_CODE_SELECTED_BORROW_KEY_PERSON);
    }

    /**
     * Opens a minute-precision picker starting at the current time. The range runs from a fixed
     * early date to five years ahead, and any failure building it is reported as a time error.
     */
    private void showBorrowKeyTimeSelectedDialog() {
        try {
            Date nowdate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), DateUtils.Companion.getTimeNow());
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(nowdate);
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so month 0 here is January.
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(nowdate);

            endDate.add(Calendar.YEAR, 5);
            TimePickerView pvTime = new TimePickerView.Builder(this)
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                    .setLabel("年", "月", "日", "时", "分", "")
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .selectListener((date, v) -> {
                        // Uses the same display format as setDefaultData, so checkRegisterInfo can
                        // append seconds uniformly.
                        String time = DateUtils.Companion.getDateShortPointFormat3().format(date);
                        mTvBorrowKeyTime.setText(time);
                    })
                    .build();

            pvTime.show();
        } catch (Exception e) {
            ToastUtils.show("获取服务器时间出错");
        }

    }

    /**
     * The attachment selector sees every result first. Chooser results count only when resultCode
     * is 1; other codes, including cancel, leave the form unchanged and keep data from being read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        attachmentSelector.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECTED_KEY_TYPE:
                if (resultCode == 1) {
                    String Name = data.getStringExtra("Name");
                    // Parses back the string value stored in keyTypeList, so it only accepts the
                    // two constants; the view mode is then rebuilt for it.
                    companyType = Integer.valueOf(data.getStringExtra("Value"));
                    mTvKeyType.setText(Name);
                    setCompanyAffiliationViewType();
                }
                break;
            case REQUEST_CODE_SELECTED_BORROW_KEY_PERSON:
                if (resultCode == 1) {
                    borrowPerson = data.getStringExtra("Name");
                    pkBorrowPerson = data.getStringExtra("Value");
                    mEtKeyBorrowPerson.setText(borrowPerson);

                    // Fills the phone from the chosen user's record, preferring cellphone and
                    // falling back to the contact cellphone when it is empty; the loop stops at
                    // the first matching key.
                    if (userList != null) {
                        for (UserModelEntity userModelEntity : userList) {
                            if (TextUtils.equals(pkBorrowPerson, userModelEntity.pkUser)) {
                                if (!TextUtils.isEmpty(userModelEntity.cellphone)) {
                                    mEtKeyBorrowCellphone.setText(userModelEntity.cellphone);
                                } else {
                                    mEtKeyBorrowCellphone.setText(userModelEntity.contactCellphone);
                                }
                                break;
                            }
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast. It checks
     * mode-specific required fields first, then that the borrow time is earlier than now, the
     * phone (present and valid) and the voucher rule. On success it calls borrowKey; a blank note
     * is replaced by the borrower name followed by a fixed borrow phrase.
     */
    private void checkRegisterInfo() {
        String mCompanyAffiliation = mEtCompanyAffiliation.getText().toString().trim();
        String mKeyBorrowPerson = mEtKeyBorrowPerson.getText().toString().trim();
        String mKeyBorrowCellphone = mEtKeyBorrowCellphone.getText().toString().trim();
        String mBorrowKeyTime = mTvBorrowKeyTime.getText().toString().trim();
        String mKeyNote = mEtKeyNote.getText().toString().trim();
        // The picker shows minutes only, so ':00' seconds are appended before the time is compared
        // and sent.
        mBorrowKeyTime = String.format("%s:00", mBorrowKeyTime);
        // In this-company mode only the borrower key is checked, since the name field is filled by
        // the chooser or the session.
        if (companyType == COMPANY_TYPE_THIS) {
            if (pkBorrowPerson == null || TextUtils.isEmpty(pkBorrowPerson)) {
                ToastUtils.show("请选择借钥匙人");
                return;
            }
        } else {
            if (TextUtils.isEmpty(mCompanyAffiliation)) {
                ToastUtils.show("请填写公司名称");
                return;
            }
            if (TextUtils.isEmpty(mKeyBorrowPerson)) {
                ToastUtils.show("请填写借钥匙人");
                return;
            }
        }

        // 借钥匙时间须小于当前时间
        if (!KeyManagementHelper.keyTimeCompare(mBorrowKeyTime)) {
            ToastUtils.show("借钥时间须小于当前时间");
            return;
        }

        if (TextUtils.isEmpty(mKeyBorrowCellphone)) {
            ToastUtils.show("请填写联系电话");
            return;
        }
        // Runs after the empty check, so an empty phone gets the more specific message.
        if (!VerifyUtils.INSTANCE.isValidPhone(mKeyBorrowCellphone)) {
            ToastUtils.show("号码无效");
            return;
        }
        if (TextUtils.isEmpty(mBorrowKeyTime)) {
            ToastUtils.show("请选择借钥时间");
            return;
        }
        // Reads the same company setting as initView, so the asterisk and this check stay in step.
        if (CompanySettings.getInstance().getCommonSetting().getKeyVoucherRequired() == 1 && mAdAttachmentPhotos.getData().isEmpty()) {
            ToastUtils.show("请上传借钥凭证");
            return;
        }
        borrowKey(mCompanyAffiliation, mKeyBorrowPerson, mKeyBorrowCellphone,
                mBorrowKeyTime, TextUtils.isEmpty(mKeyNote) ? String.format("%s借钥匙", mKeyBorrowPerson) : mKeyNote);
    }

    /**
     * Disables the menu and shows the loading dialog, then builds the borrow JSON. With photos it
     * uploads them and sends only after the upload succeeds; without photos it sends at once. The
     * menu is re-enabled on upload failure or when the request terminates.
     */
    private void borrowKey(String companyAffiliation, String keyBorrowPerson,
                           String keyBorrowCellphone, String borrowKeyTime, String keyNote) {
        // A new key per attempt; it is captured by the upload callback and passed on to
        // checkComplete and the approval arguments.
        pkKeyRecord = UUID.randomUUID().toString();
        // Disabling the menu first blocks a second tap from starting a parallel submission.
        mTitleBar.setMenuEnabled(false);
        mLoadingDialog.show();


        JsonObject borrowInfo = new JsonObject();
        borrowInfo.addProperty("PKKeyRecord", pkKeyRecord);
        borrowInfo.addProperty("PKHouseKey", pkHouseKey);
        borrowInfo.addProperty("PKUserBorrow", pkBorrowPerson);
        borrowInfo.addProperty("PKUserExecutant", Session.getPKUser());
        borrowInfo.addProperty("CompanyName", companyAffiliation);
        borrowInfo.addProperty("UserName", keyBorrowPerson);
        borrowInfo.addProperty("Cellphone", keyBorrowCellphone);
        borrowInfo.addProperty("Description", keyNote);
        borrowInfo.addProperty("CreateTime", borrowKeyTime);
        borrowInfo.addProperty("CompanyType", companyType);
        // Records whether approval of type 12 is enabled at send time.
        borrowInfo.addProperty("IsOpenApproval", SendSystemMessageToUser.Companion.queryApproval(12).enabled);

        final ArrayList<KeyObjectModel> objectImages = new ArrayList<>();
        if (!mAdAttachmentPhotos.getData().isEmpty()) {
            ArrayList<String> mPhotoList = new ArrayList<>();
            for (AttachmentsEntity mAttachmentPhotos : mAdAttachmentPhotos.getData()) {
                mPhotoList.add(mAttachmentPhotos.getFileLocalPath());
            }
            // Only local file paths are uploaded; adapter entries are not changed.
            FileUtil.Companion.uploadImages(this, mPhotoList, new FileUtil.OnUploadCallBackListener() {
                @Override
                public void onUploadFail() {
                    // On upload failure nothing is posted, and the user can retry with a new
                    // record key.
                    mLoadingDialog.dismiss();
                    ToastUtils.show("上传图片失败");
                    mTitleBar.setMenuEnabled(true);
                }

                @Override
                public void onUploadCallBack(List<FileUtil.ImageData> imageDataList) {
                    // Each uploaded path becomes an image model tied to the record through
                    // pkKeyRecord; the UUID parse and re-format keeps the string form of that key.
                    for (FileUtil.ImageData imageData : imageDataList) {
                        KeyObjectModel mKeyObjectModel = new KeyObjectModel(
                                UUID.randomUUID().toString(),
                                "KeyRecords",
                                UUID.fromString(pkKeyRecord).toString(),
                                imageData.getPath(),
                                "fastdfs");
                        objectImages.add(mKeyObjectModel);
                    }
                    checkComplete(borrowInfo, objectImages, pkKeyRecord, keyNote, keyBorrowPerson, pkHouseKey);
                }
            });
        } else {
            checkComplete(borrowInfo, objectImages, pkKeyRecord, keyNote, keyBorrowPerson, pkHouseKey);
        }
    }

    /**
     * Posts the borrow info and image list as one JSON body on the io scheduler and handles the
     * reply on the main thread. On success it queries approval users for type 12; depending on the
     * first value of the result it either finishes or creates an approval first. The loading
     * dialog closes and the menu re-enables when the outer request ends, whether it succeeds or
     * fails.
     */
    private void checkComplete(JsonObject borrowInfo, final ArrayList<KeyObjectModel> objectImages,
                               String pkKeyRecord, String keyNote, String keyBorrowPerson, String pkHouseKey) {

        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("BorrowInfo", borrowInfo);
        bodyMap.put("ObjectImages", objectImages);
        // Gson serialises the map, so the JsonObject and the model list are nested as JSON values
        // under their keys.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bodyMap));


        ApiManager.Companion.getInstance().getHouseDetailService().borrowKey(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    // A server-side rejection shows the server message and keeps the form open for
                    // correction.
                    if (response.getIsok()) {
                        SendSystemMessageToUser.getApprovalUsers(12, 1, pkHouseKey, houseType
                                , triple -> {
                                    // A first value of 1 leads to creating an approval record; any
                                    // other value finishes the screen straight away.
                                    if (triple.getFirst() == 1) {
                                        ApprovalModel model = new ApprovalModel();
                                        ApproveKeyModel arguments = new ApproveKeyModel();
                                        arguments.setHouseInfo(houseInfo);
                                        arguments.setPKKeyRecord(pkKeyRecord);
                                        model.setPkCompany(Session.getPKCompany());
                                        model.setType(12);
                                        model.setHouseType(houseType);
                                        // Uses the displayed time without the appended seconds in
                                        // the approval text.
                                        String time = mTvBorrowKeyTime.getText().toString();
                                        model.setApplyContent("【钥匙编号】" + keyNumber + ",【借钥匙人】" + keyBorrowPerson + ",【房源】" +
                                                houseInfo + ",【借钥备注】" + keyNote + ",【借钥时间】" + time);
                                        model.setPkObject(pkHouseKey);
                                        model.setArgumentsJson(new Gson().toJson(arguments));
                                        model.setPkUserCreator(Session.getPKUser());
                                        model.setCreateTime(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", null));
                                        // The second value of the triple becomes the approval
                                        // status and later decides whether a message is sent.
                                        model.setApprovalStatus(triple.getSecond());
                                        ApiManager.Companion.getInstance().getHouseDetailService().createApproval(model)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .doOnNext(mBodyBeanResponse -> {
                                                    if (mBodyBeanResponse.isOk()) {
                                                        // A missing or non-positive approval id stops here
                                                        // without a toast, and the screen stays open.
                                                        if (mBodyBeanResponse.getData() == null || mBodyBeanResponse.getData() <= 0) {
                                                            return;
                                                        }
                                                        // Status 0 sends a system message of kind 110 to the
                                                        // recipients in the triple's third value; the screen
                                                        // finishes only in that message's callback.
                                                        if (triple.getSecond() == 0) {
                                                            //审核中发信息
                                                            MsgApproval msgApproval = new MsgApproval();
                                                            msgApproval.setTitle(Session.getUserName() + "的借钥匙申请");
                                                            ArrayList<String> contents = new ArrayList<>();
                                                            contents.add(Session.getUserName() + "发起了借钥匙申请,请尽快处理");
                                                            contents.add(" 房源: " + houseInfo);
                                                            msgApproval.setContent(contents);
                                                            msgApproval.setApprovalID(mBodyBeanResponse.getData());
                                                            msgApproval.setApprovalType(12);
                                                            SendSystemMessageToUser.sendSystemMessage(110,
                                                                    msgApproval, triple.getThird(), () -> {
                                                                        ToastUtils.show("申请已提交，审批后生效");
                                                                        // Every successful path ends with KeyResult.RESULT_OK,
                                                                        // which the caller can check.
                                                                        setResult(KeyResult.RESULT_OK);
                                                                        finish();
                                                                        return Unit.INSTANCE;
                                                                    });
                                                        } else {
                                                            ToastUtils.show("申请提交成功");
                                                            setResult(KeyResult.RESULT_OK);
                                                            finish();
                                                        }
                                                    } else {
                                                        // Failure of the approval request shows the server's
                                                        // message and code, and the screen stays open.
                                                        StringExtKt.showMsg(mBodyBeanResponse.getMsg(), mBodyBeanResponse.getCode());
                                                    }

                                                })
                                                .subscribe(RxKtSchedulers.getObservable());

                                    } else {
                                        ToastUtils.show("提交成功");
                                        setResult(KeyResult.RESULT_OK);
                                        finish();
                                    }
                                    return Unit.INSTANCE;

                                });
                    } else {
                        // Shows the server's message, while doOnTerminate below still restores the
                        // menu and dialog.
                        ToastUtils.show(response.getMsg());
                    }
                })
                .doOnError(throwable ->
                        ToastUtils.show("网络异常"))
                .doOnTerminate(() -> {
                    // Runs on both completion and error of the borrow request, so the form can be
                    // used again after a failure.
                    mLoadingDialog.dismiss();
                    mTitleBar.setMenuEnabled(true);
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    protected void onDestroy() {
        // Dropping the selector reference before the base teardown lets it go with the activity.
        attachmentSelector = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that initView's findViewById calls expect.
        return com.dalvedor.soft.android.Presentation.R.layout.activity_borrow_key_info_register;
    }
}
