/*
 * Shows the detail of one collected rental or second-hand listing and lets the user reveal the
 * owner's phone, call or text the owner, tag the listing and import it as an internal house.
 * onCreate restores the cached IndiHouseEntity and HouseType from SharedPrefManager. initData then
 * shows the cached fields and requests the full detail. On success, initIndiHouseDetail merges the
 * response into the same entity and refreshLayout redraws the screen. setPrivateInfoVisible sets
 * the hasShowPhone flag, and the source page, phone search, tagging and import actions all check
 * that flag first. Import runs requestImportVIPHouse, then importHouseByLocal, then
 * afterGetAddress, which finds the community locally and passes a HouseDetailResponse to the
 * import screen; EventBus events and activity results close this screen with the house id.
 */
package com.dalvedor.soft.android.housedetail;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.biz.house.housedetail.entity.AddHouseCommentEvent;
import com.dalvedor.module.biz.house.housedetail.entity.ReImportHouseEvent;
import com.dalvedor.module.biz.house.list.HouseDetailDataRefreshEvent;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.app.DataCache;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.BuildingTypesEntity;
import com.dalvedor.module.sdk.domain.entity.CompanyCommunitiesEntity;
import com.dalvedor.module.sdk.domain.entity.DecorationsEntity;
import com.dalvedor.module.sdk.domain.model.CommunityModel;
import com.dalvedor.module.sdk.domain.model.CompanyCommunityModel;
import com.dalvedor.module.sdk.domain.model.DistrictModel;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.domain.model.HouseBlockModel;
import com.dalvedor.module.sdk.domain.model.HouseCompanyBlockModel;
import com.dalvedor.module.sdk.domain.model.HouseDealModel;
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse;
import com.dalvedor.module.sdk.domain.model.HouseEntity;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.IndiHouseEntity;
import com.dalvedor.module.sdk.domain.model.PublicAddressModel;
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer;
import com.dalvedor.module.sdk.extensions.StringExtensionsKt;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.router.LauncherNew;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.setting.VipAccountHelper;
import com.dalvedor.module.sdk.statistics.Statistics;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.DalvedorAnimationUtils;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.LogUtil;
import com.dalvedor.module.sdk.utils.PhoneUtil;
import com.dalvedor.module.sdk.utils.PhoneUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.CommonListDialog;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.EncodeUtils;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.DataModel.Model.IndiHouseDetailModel;
import com.dalvedor.soft.android.DataModel.Model.RequestImportModel;
import com.dalvedor.soft.android.DataModel.Model.WubaPhoneUrl;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiServiceKt;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.SharedPrefManager;
import com.dalvedor.soft.android.Utility.Utility;
import com.dalvedor.soft.android.custom.widget.CircleImageView;
import com.dalvedor.soft.android.presentation.IndividualHouseFragment;
import com.dalvedor.soft.android.webview.WebEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人录入的房源详情页：
 */
public class IndiHouseDetailViewActivity extends BaseAppcompatActivity {
    /**
     * The number the call/SMS popup acts on. setFunctionCall sets it to the first comma-separated
     * entry, or to the entry picked in the list dialog.
     */
    protected String SelectedPhone;

    /**
     * Shown in place of the phone for exclusive numbers. callPhone compares the displayed text
     * with this value to decide whether to open exclusive58Dialog instead of dialing.
     */
    private final String DIALOG_TITLE = "专属电话";

    private TitleBar mTitleBar;
    private TextView etCommunity;//楼盘名
    private TextView rentType;//合租、整租
    private TextView payType;//月付、季付、半年付、年付
    private TextView tvBlock;//区域板块
    private TextView etPrice;//售价
    private TextView tvPriceUnit;//单价
    private TextView tvBusinessState;//业务状态
    private TextView etArea;//面积
    private TextView etRoomType;//房间类型
    private TextView etDecoration;//装修情况
    private TextView etCustomerPhone;//客户电话
    private TextView etCustomerName;//客户名字
    private TextView etBuildingType;//建筑类型
    private TextView etDirection;//朝向
    private TextView etFloor;//楼层
    private TextView etBuiltYear;//建造年份
    private TextView etPubDesc;//发布描述
    private TextView etNumber;
    private TextView etPublishTime, etLastRefreshTime;
    private TextView etHouseImages;

    private CircleImageView ibCalculator;

    private CircleImageView ivEditStatus;

    private ImageView ivCallPhone;
    private ImageView ivFromWeb; //来源页面
    private ImageView ivSearchPhone;
    private TextView tvStatus;

    /**
     * Request codes handled in onActivityResult. Only the second has its own branch, which hides
     * the private info again when the result code is 2.
     */
    private final int REQUEST_FOR_HOUSE_IMPORT = 1;
    private final int REQUEST_FOR_HOUSE_DETAIL_VISIBLE = 2;

    /**
     * Set to true whenever refreshLayout runs or a phone reveal succeeds.
     */
    protected boolean updated;//是否刷新过数据

    /**
     * The listing shown and edited here. It is read from SharedPrefManager in onCreate and written
     * back on save, on back, before leaving for the internal detail, and after tagging.
     */
    IndiHouseEntity entity;
    HouseType houseType;
    /**
     * Records that houseType was known in onCreate, so initData ran.
     */
    boolean hasInitData = false;

    /**
     * Community lookup results written by matchSameNameCommunity and read by afterGetAddress to
     * build the import models. They start empty, and the key fields keep the last match between
     * imports.
     */
    private String PKCompanyCommunity = "";
    private String Community = "";
    private String Block = "";
    private String District = "";
    private String PKCommunity = "";
    private String PKDistrict = "";
    private String PKBlock = "";
    /**
     * Contact phone for the quota dialog. It is fetched once through VipAccountHelper and then
     * reused.
     */
    private String mPhone = null;

    /**
     * Filled with the importer's name, the status text and the import time, in that order, for
     * tvBusinessState.
     */
    private String formatImportStatus = "%s %s %s";
    private String houseState = "";//导入房源状态

    /**
     * Intent extra, 0 by default. A value of 1 switches the tag menu to the agent labels, and the
     * value is sent with the detail and tag requests.
     */
    private int isAgentHouse;

    /**
     * Dialog for exclusive numbers. show58Url sets its click listener right before each show.
     */
    private Exclusive58Dialog exclusive58Dialog;

    /**
     * Retrofit interface passed to CommunityFinderActivity's search helpers during import.
     */
    private CommunityFinderActivity.Api api = ApiManager.getInstance().getApiMenu(Session.SyncServer, CommunityFinderActivity.Api.class);

    /**
     * Company community row that matchSameNameCommunity loads when private communities are
     * enabled.
     */
    CompanyCommunitiesEntity CompanyCommunity;

    private PopupWindow popupWindow;
    /**
     * Tag labels in the order that the menu buttons and setHouseTag's index use. initData builds
     * them, and showMenu replaces them for agent houses.
     */
    private String[] items;

    /**
     * True once the private info is revealed. The source, search, tag and import actions refuse to
     * run until then.
     */
    private boolean hasShowPhone = false;

    // 查看相关
    private final int LIMIT_COUNT = DalvedorPermission.getLimitCount(PermissionType.LimitWatchVIPHouseCount);
    /**
     * mCount is the remaining view quota. It starts at the permission limit, is lowered by the
     * count already watched in the detail response, and drops by one per successful reveal.
     * realCount, derived by refreshIHAccount, is what requestViewVIPHousePhone checks.
     */
    private int mCount = LIMIT_COUNT;
    private int realCount = LIMIT_COUNT;

    /**
     * Binds the views, then restores state. It reads the entity saved in SharedPrefManager, and
     * the detail model's entity and houseType replace it when that model exists. A missing entity
     * becomes an empty IndiHouseEntity. initData, and with it the network request, runs only when
     * houseType is known. The listeners are attached either way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indihousedetailview);
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        // The menu starts as the import action. setPrivateInfoVisible relabels it for imported
        // houses.
        mTitleBar.setMenuText("导入");

        etCommunity = findViewById(com.dalvedor.dynamic.R.id.tvCommunity);
        rentType = findViewById(R.id.tv_rent_type);
        payType = findViewById(R.id.tv_pay_type);
        tvBlock = findViewById(com.dalvedor.module.biz.mine.R.id.tvBlock);
        etPrice = findViewById(com.dalvedor.dynamic.R.id.tvPrice);
        tvPriceUnit = findViewById(R.id.tvPriceUnit);
        tvBusinessState = findViewById(R.id.tvBusinessState);
        etArea = findViewById(com.dalvedor.dynamic.R.id.tvArea);
        etRoomType = findViewById(com.dalvedor.dynamic.R.id.tvRoomCount);
        etDecoration = findViewById(com.dalvedor.dynamic.R.id.tvDecoration);
        etCustomerPhone = findViewById(R.id.tvCustomerPhone);
        ivCallPhone = findViewById(R.id.ivCallPhone_text);
        etCustomerName = findViewById(R.id.tvCustomerName);
        etBuildingType = findViewById(com.dalvedor.module.biz.mine.R.id.tvBuildingType);
        etDirection = findViewById(com.dalvedor.dynamic.R.id.tvDirection);
        etFloor = findViewById(R.id.tvFloor);
        etBuiltYear = findViewById(com.dalvedor.dynamic.R.id.tvBuiltYear);
        etPubDesc = findViewById(R.id.tvPubDesc);
        etNumber = findViewById(com.dalvedor.dynamic.R.id.tvHouseNumber);
        etPublishTime = findViewById(R.id.tvPublishTime);
        etLastRefreshTime = findViewById(R.id.tvLastRefreshTime);
        etHouseImages = findViewById(R.id.tvImage);
        //控件
        ibCalculator = findViewById(R.id.ib_mortgage_calculator);
        ibCalculator.drawSelected(R.drawable.icon_calculator_tp);

        ivEditStatus = findViewById(R.id.ivEditStatus);
        ivFromWeb = findViewById(R.id.iv_from_web);
        ivSearchPhone = findViewById(R.id.iv_search_phone);
        tvStatus = findViewById(R.id.tvStatus);

        entity = SharedPrefManager.getIndiHouseEntity();
        IndiHouseDetailModel model = SharedPrefManager.getIndiHouseDetailModel();
        isAgentHouse = getIntent().getIntExtra("isAgentHouse", 0);
        exclusive58Dialog = Exclusive58Dialog.Companion.create(this);
        // When a detail model is stored, it overrides the separately saved entity.
        if (model != null) {
            entity = model.entity;
            houseType = model.houseType;
        }
        if (entity == null)
            entity = new IndiHouseEntity();
        // Without a houseType, initData is skipped, so no detail request is made and no tag labels
        // are built.
        if (houseType != null) {
            hasInitData = true;
            initData();
        }
        initEvent();
    }

    /**
     * Persists the entity through SharedPrefManager rather than the Bundle, and onCreate reads it
     * back from there.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.e("SimpleCache", "save");
        SharedPrefManager.saveIndiHouseEntity(entity);
    }

    /**
     * Shows the fields already in the cached entity, starts the detail request, shows loading
     * placeholders for private fields, and builds the tag menu labels.
     */
    private void initData() {
        // Falls back to Rent, although onCreate only calls this with a non-null houseType.
        if (houseType == null) houseType = HouseType.Rent;
        mTitleBar.setTitleText(houseType.equals(HouseType.Rent) ? "网络租房详情" : "网络二手房详情");
        if (houseType.equals(HouseType.Rent)) {
            tvPriceUnit.setVisibility(View.INVISIBLE);
        } else if (houseType.equals(HouseType.Second)) {
            rentType.setVisibility(View.GONE);
            payType.setVisibility(View.GONE);
        }
        // Timestamps lose their last three characters, so a value ending in "12:30:45" shows as
        // "12:30".
        if (TextUtils.isEmpty(entity.lastRefreshTime))
            etLastRefreshTime.setText("");
        else
            etLastRefreshTime.setText(entity.lastRefreshTime.substring(0, entity.lastRefreshTime.length() - 3));
        if (TextUtils.isEmpty(entity.createTime))
            etPublishTime.setText("");
        else
            etPublishTime.setText(entity.createTime.substring(0, entity.createTime.length() - 3));
        // Zero area shows as unknown. Otherwise 89.0 is formatted as "89.0平米" and then passed
        // through Utility.subZeroAndDot.
        if (entity.areaTotal == 0) {
            etArea.setText("未知");
        } else {
            etArea.setText(Utility.subZeroAndDot(String.format("%.1f平米", entity.areaTotal)));
        }
        // Room text is built only from nonzero parts: 2 rooms, 1 hall and 1 toilet give "2室 1厅
        // 1卫", and 2 rooms with no hall give "2室 1卫".
        if (entity.roomCount + entity.hallCount + entity.toiletCount == 0) {
            etRoomType.setText("未知");
        } else {
            String str = "";
            if (entity.roomCount > 0) str = String.valueOf(entity.roomCount) + "室 ";
            if (entity.hallCount > 0) str += String.valueOf(entity.hallCount) + "厅 ";
            if (entity.toiletCount > 0) str += String.valueOf(entity.toiletCount) + "卫";
            etRoomType.setText(str);
        }
        etDecoration.setText(entity.decoration);
        etDirection.setText(String.valueOf(entity.direction));
        // For rent, the calculator is hidden and rentPrice, a string, is parsed as a float. Values
        // below 10 show the negotiable text. "2500" becomes "2500.0" before Utility.subZeroAndDot,
        // and the unit comes from DataCache.GetRentPriceUnit.
        if (houseType.equals(HouseType.Rent)) {
            ibCalculator.setVisibility(View.INVISIBLE);
            etPrice.setText((Float.valueOf(entity.rentPrice) < 10) ? "面议" : Utility.subZeroAndDot(String.format(Locale.CHINA, "%.1f", Float.valueOf(entity.rentPrice))) + DataCache.GetRentPriceUnit(entity.rentPriceUnit));
        } else {
            ibCalculator.setVisibility(View.VISIBLE);
            // For second-hand houses, priceTotal is divided by 10000: 1250000 becomes "125.0"
            // before Utility.subZeroAndDot, then 万元 is appended. Values below 10 show the
            // negotiable text.
            etPrice.setText((entity.priceTotal < 10) ? "面议" : Utility.subZeroAndDot(String.format(Locale.CHINA, "%.1f", entity.priceTotal / 10000f)) + "万元");
        }

        // Query for getVIPHouseWholeDetail, combining the house key and type with the session's
        // company, department and user.
        Map<String, String> option = new HashMap<>();
        option.put("houseType", String.valueOf(houseType.getValue()));
        option.put("PKHouse", entity.pkHouse);
        option.put("PKCompany", Session.getPKCompany());
        option.put("PKCompanyDepartment", Session.getPKDepartment());
        option.put("PKUser", Session.getPKUser());
        option.put("Version", "7.1.3");
        option.put("IsAgentHouse", String.valueOf(isAgentHouse));
        DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(this, "");
        dialog.show();
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt.class)
                .getVIPHouseWholeDetail(option)
                .compose(RxKtSchedulers.transform("IndiHouseDetailActivity"))
                .doOnNext(response -> {
                    // Only an OK response merges the data and redraws. A non-OK response leaves
                    // the loading placeholders in place.
                    if (response.isOk()) {
                        initIndiHouseDetail(response.getData());
                        refreshIHAccount();
                        refreshLayout();
                    }
                })
                .doOnError(throwable -> new DalvedorMaterialDialog.Builder(this).content("网络故障或者本条房源可能已被删除！").onPositive(positiveDialog -> {
                    // A failed request shows a dialog, and confirming it closes the screen.
                    finish();
                    return null;
                }).build().show())
                .doOnTerminate(dialog::dismiss)
                .subscribe(RxKtSchedulers.getObservable());
        // Runs right after subscribing, so the private fields show placeholders until
        // refreshLayout replaces them.
        setIHDetailInfo(true);
        // Derives realCount from the starting mCount, before the response lowers it.
        refreshIHAccount();
        // The custom-tag label comes from company settings, with 自定义 when unset. It sits at index
        // 4, which is the index setHouseTag gets for that button.
        String vhcc = CompanySettings.getInstance().VHCC == null ? "自定义" : CompanySettings.getInstance().VHCC;
        items = houseType.equals(HouseType.Rent) ? new String[]{"中介冒充", "房源已租", "暂时不租", "无效房源", vhcc, "清除标注", "取消"}
                : new String[]{"中介冒充", "房源已卖", "暂时不卖", "无效房源", vhcc, "清除标注", "取消"};
    }

    /**
     * Copies the fetched detail into the existing entity rather than replacing it. Fields not
     * copied here, such as pkHouse and hasIndexImage, keep their cached values. It also builds the
     * import status text, the prefixed deal id and the owner name and phone, and lowers mCount by
     * the views already used.
     */
    private void initIndiHouseDetail(IndiHouseEntity ihentity) {
        entity.community = ihentity.community;
        entity.direction = ihentity.direction;
        entity.createTime = ihentity.createTime;
        entity.lastRefreshTime = ihentity.lastRefreshTime;
        entity.rentPrice = ihentity.rentPrice;
        entity.priceTotal = ihentity.priceTotal;
        entity.areaTotal = ihentity.areaTotal;
        entity.rentPriceUnit = ihentity.rentPriceUnit;
        entity.roomCount = ihentity.roomCount;
        entity.hallCount = ihentity.hallCount;
        entity.toiletCount = ihentity.toiletCount;
        entity.status = ihentity.status;
        entity.description = ihentity.description;
        entity.district = ihentity.district;
        entity.buildingType = ihentity.buildingType;
        entity.builtYear = ihentity.builtYear;
        entity.floor = ihentity.floor;
        entity.floorTotal = ihentity.floorTotal;
        entity.decoration = ihentity.decoration;
        entity.importStatus = ihentity.importStatus;
        entity.importPKUser = ihentity.importPKUser;
        entity.importTime = ihentity.importTime;
        // Image paths are deduplicated by dealMapScript.
        entity.houseImgs = dealMapScript(ihentity.houseImgs);
        entity.block = ihentity.block;
        entity.pkDistrict = ihentity.pkDistrict;
        entity.pkBlock = ihentity.pkBlock;
        entity.pkHouseImport = ihentity.pkHouseImport;
        entity.pkCommunity = ihentity.pkCommunity;

        // Codes 0 and 10 read as not imported. Any other code parses importPKUser as a UUID to
        // look up the importer's name, and the name, status text and import time are joined by
        // spaces.
        if (entity.importStatus == 0 || entity.importStatus == 10) {
            houseState = "未导入";
        } else {
            String user = Utility.getCompanyUserName(this, UUID.fromString(entity.importPKUser));
            houseState = String.format(formatImportStatus, user, getStatusString(entity.importStatus), ihentity.importTime);
        }

        if (houseType.equals(HouseType.Second)) {
            entity.pricePerSquareMeter = ihentity.pricePerSquareMeter;
        }
        entity.houseUrl = ihentity.houseUrl;
        // The deal id is prefixed with R for rent or S for second-hand, so "123" becomes "R123".
        // Only rent copies the pay and rent types.
        String number = ihentity.houseDealID;
        if (houseType.equals(HouseType.Rent)) {
            entity.houseDealID = "R" + number;
            entity.payType = ihentity.payType;
            entity.rentType = ihentity.rentType;
        } else {
            entity.houseDealID = "S" + number;
        }

        // The owner field may hold a name and a phone separated by the first space: "abc 123"
        // gives the name "abc" and the phone "123". With no space, or a leading space, the whole
        // string becomes the phone and ownerName keeps its cached value.
        String owner = ihentity.ownerName;
        int index = owner.indexOf(' ');
        if (index > 0) {
            entity.ownerName = owner.substring(0, index);
            entity.ownerPhone = owner.substring(index + 1);
        } else {
            entity.ownerPhone = owner;
        }

        // Any nonzero viewStatus is stored as 1, which refreshLayout treats as already revealed.
        if (ihentity.viewStatus == 0) {
            entity.viewStatus = 0;
        } else {
            entity.viewStatus = 1;
        }

        // Quota example: with a limit of 5 and 3 already watched, mCount becomes 2.
        mCount -= ihentity.watchedVIPHousePhoneCount;
    }

    /**
     * Applies the merged entity. It decides whether the private info is visible, fills the detail
     * labels and adjusts the tag controls.
     */
    private void refreshLayout() {
        updated = true;

        // For imported houses, the ViewVIPHouseVarInternalHouses setting hides the private info
        // here, and phone clicks then open the internal house. setPrivateInfoVisible still reveals
        // the info for system admins. Other houses show it only when viewStatus is 1.
        if (entity.importStatus == 1) {
            if (CompanySettings.getInstance().ViewVIPHouseVarInternalHouses) {
                setPrivateInfoVisible(false);
            } else {
                setPrivateInfoVisible(true);
            }
        } else {
            setPrivateInfoVisible(entity.viewStatus == 1);
        }
        setIHDetailInfo(false);

        // The tag icon and status label are hidden for imported houses and shown for all others.
        if (entity.importStatus == 1) {
            ivEditStatus.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        } else
            ivEditStatus.drawSelected(R.drawable.individual_remark_tp);
    }

    /**
     * Attaches all click handlers. Most of them check hasShowPhone first, so they depend on
     * setPrivateInfoVisible having run.
     */
    private void initEvent() {

        //标题栏
        mTitleBar.setOnBackClickListener(this::onBackPressed);
        //计算器
        ibCalculator.setOnClickListener(new View.OnClickListener() {
            @Statistics(functionId = FunctionId.CALCULATOR)
            @Override
            public void onClick(View v) {
                StatisticsHelper.calculate(FunctionId.CALCULATOR);
                // The calculator page receives priceTotal divided by 10000, plus the city code and
                // user from Session, and opens with its menu hidden.
                String url = Constants.TOOLS_SERVER + "calculator2" + "/mobile/#/index?price="
                        + entity.priceTotal / 10000 + "&domain="
                        + Session.getCityCode() + "&pkUser=" + Session.getPKUser();

                Bundle bundle = new Bundle();
                bundle.putString("msg", url);
                bundle.putBoolean("isHideMenu", true);
                Launcher.Companion.enterX5WebActivityWithBundle(bundle);
            }
        });

        // Opens the full remark text on a separate page.
        etPubDesc.setOnClickListener(v -> LauncherNew.INSTANCE.enterCommentDetail("房源备注", etPubDesc.getText().toString(), ""));

        //电话
        ivCallPhone.setOnClickListener(view -> {
            // Before the reveal, a click either opens the internal house, when the house is
            // imported and the internal-view setting is on, or tries to reveal. Exclusive numbers
            // reveal without a request, and the rest go through the quota check. The button stays
            // disabled until the reveal path enables it again.
            TrackUtil.INSTANCE.add(80, "", null);
            if (!hasShowPhone) {
                if (entity.importStatus == 1 && CompanySettings.getInstance().ViewVIPHouseVarInternalHouses) {
                    String inHouseID = "";
                    // An imported house without pkHouseImport is opened with an empty id.
                    if (entity.pkHouseImport != null) inHouseID = entity.pkHouseImport;
                    Launcher.Companion.enterHouseDetail(houseType, inHouseID, null, 5, false);
                } else {
                    ivCallPhone.setEnabled(false);
                    if (isExclusiveNumber()) {
                        ivCallPhone.setEnabled(true);
                        setPrivateInfoVisible(true);
                    } else {
                        requestViewVIPHousePhone();
                    }
                }
                return;
            }

            // After the reveal, exclusive numbers skip normal dialing. Second-hand ones open the
            // reminder page, and rent ones open the privacy-call page when
            // Session.getWubaRentPrivacyPhone() returns 2. Everything else goes to callPhone.
            boolean openWubaSecondInnerJump = houseType == HouseType.Second && isExclusiveNumber();
            boolean openWubaRentInnerJump = houseType == HouseType.Rent && isExclusiveNumber() && isOpenWubaRent();

            if (openWubaSecondInnerJump) {
                middleWebPage();
            } else if (openWubaRentInnerJump) {
                dalvedorPage();
            } else {
                callPhone();
            }
        });

        etHouseImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing without an index image, and shows the collecting warning while
                // houseImgs is still null.
                if (!entity.hasIndexImage) return;
                if (entity.houseImgs == null) {
                    ToastUtils.showWarnMsg("正在采集中，请稍后再试!");
                    return;
                }
                Intent intent = new Intent(IndiHouseDetailViewActivity.this, IndiHouseImagesActivity.class);
                intent.putExtra("HouseImagePaths", entity.houseImgs);
                intent.putExtra("PKHouse", entity.pkHouse);
                startActivity(intent);
            }
        });


        ivFromWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtil.INSTANCE.add(82, "", null);
                // Opens the original listing URL with ACTION_VIEW, but only after the phone is
                // revealed.
                if (entity == null) return;
                if (!hasShowPhone) {
                    ToastUtils.showWarnMsg(IndiHouseDetailViewActivity.this, "请先查看电话！");
                    return;
                }
                if (TextUtils.isEmpty(entity.houseUrl)) {
                    ToastUtils.showWarnMsg(IndiHouseDetailViewActivity.this, "来源网站不明！");
                } else {
                    intentToShowActivity(entity.houseUrl);
                }
            }
        });
        ivSearchPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtil.INSTANCE.add(81, "", null);
                if (entity == null) return;
                if (!hasShowPhone) {
                    ToastUtils.showWarnMsg(IndiHouseDetailViewActivity.this, "请先查看电话！");

                    return;
                }
                // Exclusive numbers are never searched. Other phones open a mobile web search
                // page.
                if (getResources().getString(R.string.KEYWORD_58).equals(entity.ownerPhone))
                    return;
                String url = String.format("https://m.baidu.com/s?word=%s", entity.ownerPhone);
                intentToShowActivity(url);
            }
        });

        ivEditStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtil.INSTANCE.add(591, "", null);
                if (!hasShowPhone) {
                    ToastUtils.showWarnMsg(IndiHouseDetailViewActivity.this, "请先查看电话！");
                    return;
                }
                // The current status text is passed so showMenu can mark the matching item in red.
                showMenu(tvStatus.getText().toString());
            }
        });


        mTitleBar.setOnMenuClickListener(() -> {
            TrackUtil.INSTANCE.add(83, "", null);
            // Imported houses just open their internal detail. Otherwise, import needs a revealed
            // phone, the AddHouseDeal permission for this house type and collected images. A
            // nonzero importStatus, such as a tag, asks for confirmation first.
            if (entity.importStatus == 1) {
                enterHouseDetail();
                return;
            }
            if (!hasShowPhone) {
                ToastUtils.showWarnMsg(IndiHouseDetailViewActivity.this, "请先查看电话！");
                return;
            }
            if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDeal, houseType)) {
                if (houseType == HouseType.Rent) {
                    ToastUtils.showWarnMsg(IndiHouseDetailViewActivity.this,
                            "您没有权限录入租房，请联系管理员！");
                } else {
                    ToastUtils.showWarnMsg(IndiHouseDetailViewActivity.this,
                            "您没有权限录入二手房，请联系管理员！");
                }
                return;
            }

            if (entity.houseImgs == null) {
                ToastUtils.showWarnMsg("正在采集中，请稍后再试!");
                return;
            }

            if (entity.importStatus != 0) {
                String prompt = String.format("此房源的状态为<%s>, 是否要继续导入？",
                        IndividualHouseFragment.getStatus(entity, houseType));
                new DalvedorMaterialDialog.Builder(IndiHouseDetailViewActivity.this).
                        content(prompt)
                        .negativeText(com.dalvedor.dynamic.R.string.cancel)
                        .positiveText("继续")
                        .onPositive(dialog -> {
                            importNoExistHouse();
                            return null;
                        }).build().show();
            } else {
                importNoExistHouse();
            }
        });
    }


    /**
     * This is used only when the session flag is on, the building type contains "住宅", and the
     * source URL is on 58.com. The listing ID is taken as the first run of ten or more digits in
     * the URL. It returns true only when the deep link actually started, so the caller can fall
     * back to dalvedorPage.
     */
    private boolean callSecondUrl() {
        if (Session.getWubaSecondInnerJump() && entity.buildingType.contains("住宅")) {//58二手房
            String url = entity.houseUrl;
            if (TextUtils.isEmpty(url)) return false;
            if (url.contains("58.com")) {
                Pattern patternHouse = Pattern.compile("\\d{10,}");
                Matcher m = patternHouse.matcher(url);
                if (m.find()) {
                    String str = m.group();//必有结果
                    String link = "wbmain://jump/secondhouse/second_detail_v2?params=" +
                            "{\"property_id\":\"" + str + "\",\"city_id\":\"000\",\"source_type\":\"18\",\"refer\":\"0\",\"opt_type\":\"0\",\"is_standard_house\":\"0\",\"charge_url\":null,\"commondata\":" +
                            "{\"is_auction\":\"\"},\"meta_url\":null,\"title\":\"\"}" +
                            "&isSlideinBottom=false&isNoAnimated=false&needLogin=false&isBackToMain=false&isFinish=false&pid=785&wlmode=sc&wltype=bro";

                    Intent intent = new Intent();
                    intent.setData(Uri.parse(link));
                    // FLAG_ACTIVITY_NEW_TASK lets the link start its target outside this
                    // activity's task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    ToastUtils.showShortMsg(this, "未找到Id\n" + url);
                }
            }
        }
        return false;
    }

    /**
     * Exclusive numbers are recognised by the owner phone equalling the KEYWORD_58 string
     * resource, not by a number format.
     */
    private boolean isExclusiveNumber() {
        return getResources().getString(R.string.KEYWORD_58)
                .equals(entity.ownerPhone);
    }

    /**
     * Only the value 2 enables the rent privacy-call route.
     */
    private boolean isOpenWubaRent() {
        return Session.getWubaRentPrivacyPhone() == 2;
    }

    /**
     * Does nothing on devices without telephony. The displayed phone text, not entity.ownerPhone,
     * picks the path. DIALOG_TITLE opens the exclusive dialog after show58Url sets its listener;
     * anything else goes to setFunctionCall.
     */
    private void callPhone() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            return;
        }

        String code = etCustomerPhone.getText().toString().trim();
        if (DIALOG_TITLE.equals(code)) {
            show58Url();
            exclusive58Dialog.show();
        } else {
            setFunctionCall(code);
        }
    }

    /**
     * Opens the reminder page on the sync server in the in-app web view. Any launch exception
     * becomes a warning toast.
     */
    private void middleWebPage() {
        try {
            String url = Session.SyncServer + "/mobileweb/#/reminder/Warm58Reminder";
            Bundle bundle = new Bundle();
            bundle.putString("msg", url);
            bundle.putBoolean("isHideMenu", true);
            Launcher.Companion.enterX5WebActivityWithBundle(bundle);
        } catch (Exception e) {
            ToastUtils.showWarnMsg(this, "网络房源拨打异常" + e.getMessage());
        }
    }

    /**
     * Builds the privacy-call URL from the city, user, house key and type value, then hands it to
     * whatever handles ACTION_VIEW. A failure to launch becomes a warning toast.
     */
    private void dalvedorPage() {
        try {
            String url = Constants.STA_API + "viphouse/callprivacyphone?citycode=" + Session.getCityCode()+ "&pkuser="+Session.getPKUser() +
                            "&pkhouse="+entity.pkHouse + "&housetype="+houseType.getValue();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showWarnMsg(this, "网络房源拨打异常" + e.getMessage());
        }
    }

    /**
     * Used by the title-bar import path, both directly and after the confirmation dialog.
     */
    private void importNoExistHouse() {
        requestImportVIPHouse();
    }

    /**
     * Replaces the dialog's click listener. Each click first fetches the help info, and only an OK
     * response acts on it. The cannot-call item opens the help URL in the web view and the login
     * item opens the login URL in a browser. The real-call item builds a privacy-call URL from the
     * first run of ten or more digits in houseUrl.
     */
    private void show58Url() {
        exclusive58Dialog.setPositiveClickListener((id) -> {
            RxHttp.getInstance().getSyncServer().getWubaPhoneHelpInfo()
                    .compose(RxKtSchedulers.transform(this))
                    .doOnNext(response -> {
                        WubaPhoneUrl model = response.getData();
                        if (response.isOk()) {
                            if (id == R.id.tvCannotCall) {
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", model.getWubaHelpUrl());
                                bundle.putBoolean("isHideMenu", true);
                                Launcher.Companion.enterX5WebActivityWithBundle(bundle);
                            } else if (id == R.id.tvLogin) {
                                PhoneUtils.Companion.callBrowser(this, model.getWubaLoginUrl());
                            } else if (id == R.id.tvRealCall) {
                                String url = entity.houseUrl;
                                Pattern patternHouse = Pattern.compile("\\d{10,}");
                                Matcher m = patternHouse.matcher(url);
                                if (m.find()) {
                                    String str = m.group();//必有结果

                                    String link = String.format("https://houserent.m.58.com/telsecret/index?cateId=8&platform=m&infoId=%s",
                                            str);
                                    PhoneUtils.Companion.callBrowser(this, link);
                                } else {
                                    ToastUtils.showShortMsg(this, "未找到Id\n" + url);
                                }
                            }
                        }
                    })
                    .subscribe(RxKtSchedulers.getObservable());
            return null;
        });
    }

    /**
     * Saves the entity before leaving, then opens the internal house with pkHouseImport for both
     * id arguments. Without a houseType it only shows a toast.
     */
    private void enterHouseDetail() {
        SharedPrefManager.saveIndiHouseEntity(entity);
        if (houseType == null) {
            ToastUtils.showShortMsg(this, "房源类型没有获取到，请退出重试!");
            return;
        }
        Launcher.Companion.enterHouseDetail(houseType, entity.pkHouseImport, entity.pkHouseImport, 5, false);
    }

    /**
     * 当系统资源不足时，将重建该活动
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onCreate never leaves entity null, so this reload only happens if the entity was set to
        // null later.
        if (entity == null) {
            entity = SharedPrefManager.getIndiHouseEntity();
            LogUtil.e("SimpleCache", entity == null ? "null" : "!null");
            LogUtil.e("SimpleCache", "remove");
        }
    }

    /**
     * Closes the screen when no entity is available.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (entity == null) {
            finish();
        }
    }

    /**
     * Asks the server whether the house can be imported. Status 0 only warns, naming the importer.
     * Status 1 continues to importHouseByLocal only when the importing user is the session user,
     * and warns otherwise. Other values do nothing, and a non-OK or empty response shows the
     * failure toast.
     */
    private void requestImportVIPHouse() {
        // Without a house type, no request is sent and no loading dialog opens.
        if (houseType == null) return;

        DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(this, "导入中...");
        dialog.show();

        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt.class)
                .requestImportVIPHouse(String.valueOf(houseType.getValue()), entity.pkHouse, Session.getPKDepartment(),
                        Session.getPKCompany(), Session.getPKUser())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(response -> {
                    if (response.isOk()) {
                        if (response.getData() == null) {
                            ToastUtils.showShortMsg(this, "请求导入失败");
                            return;
                        }
                        RequestImportModel importModel = response.getData();
                        int status = importModel.getImportingStatus();//0已导入，1导入中
                        UUID pkUserImport = UUIDs.convertStringToUUID(importModel.getPKUserImport());

                        if (status == 0) {
                            ToastUtils.showWarnMsg(this, String.format("该房源已被%s导入了！",
                                    Utility.getCompanyUserName(this, pkUserImport)));
                            //被其他人导入过
                        } else if (status == 1) {
                            if (pkUserImport.equals(UUID.fromString(Session.getPKUser()))) {
                                importHouseByLocal();
                            } else {
                                ToastUtils.showWarnMsg(this, String.format("%s正在导入该房源，请稍后再试！",
                                        Utility.getCompanyUserName(this, pkUserImport)));
                            }
                        }
                    } else {
                        ToastUtils.showShortMsg(this, "请求导入失败");
                    }
                })
                .doOnTerminate(dialog::dismiss)
                .subscribe(RxKtSchedulers.getObservable());

    }

    /**
     * Builds a new full-screen popup on each call. Agent houses (isAgentHouse 1) get the agent
     * labels and button group, and other houses get the normal group. The item equal to preString
     * turns red only when its index falls within the four or five tag buttons, so the clear item
     * is never highlighted.
     */
    private void showMenu(final String preString) {
        View popupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popupwindow_tag, null);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        DalvedorAnimationUtils.setPopupAnimation(this, popupWindow);

        LinearLayout normal = popupView.findViewById(R.id.llNormal);
        Button midButton = popupView.findViewById(R.id.btnMid);
        Button hasRentButton = popupView.findViewById(R.id.btnHasRent);
        Button noRent = popupView.findViewById(R.id.btnNoRent);
        Button noFunction = popupView.findViewById(R.id.btnNoFunction);
        Button noRegular = popupView.findViewById(R.id.btnCustom);
        Button cleanButton = popupView.findViewById(R.id.btnClear);
        Button cancelButton = popupView.findViewById(com.dalvedor.dynamic.R.id.btnCancel);

        LinearLayout agent = popupView.findViewById(R.id.llAgent);
        Button cooperate = popupView.findViewById(R.id.btnCooperate);
        Button invalidate = popupView.findViewById(R.id.btnInvalidate);
        Button noCall = popupView.findViewById(R.id.btnNoCall);
        Button noSale = popupView.findViewById(R.id.btnNoSale);
        Button clearComment = popupView.findViewById(R.id.btnClearComment);
        Button cancels = popupView.findViewById(R.id.btnCancels);

        List<Button> buttonList = new ArrayList<>();


        // The items field itself is replaced, so setHouseTag and later menus see the agent labels.
        if (isAgentHouse == 1) {
            items = new String[]{"合作房源", "无效房源", "电话不通",
                    houseType.equals(HouseType.Rent) ? "暂时不租" : "暂时不卖", "清除标注", "取消"};
            agent.setVisibility(View.VISIBLE);
            normal.setVisibility(View.GONE);
            buttonList.add(cooperate);
            buttonList.add(invalidate);
            buttonList.add(noCall);
            buttonList.add(noSale);
        } else {
            agent.setVisibility(View.GONE);
            normal.setVisibility(View.VISIBLE);
            buttonList.add(midButton);
            buttonList.add(hasRentButton);
            buttonList.add(noRent);
            buttonList.add(noFunction);
            buttonList.add(noRegular);
        }
        int checkPosition = -1;
        //设置房源状态颜色
        for (int i = 0; i < items.length; i++) {
            String itemName = items[i];
            // An empty preString never matches, so no item is highlighted.
            if (!"".equals(preString) && itemName.equals(preString)) {
                checkPosition = i;
            }
        }

        if (checkPosition != -1 && checkPosition < buttonList.size())
            buttonList.get(checkPosition).setTextColor(Color.RED);


        // Both groups get labels, but only the visible group is shown. Normal buttons read indexes
        // 0 to 5 and agent buttons read indexes 0 to 4.
        midButton.setText(items[0]);
        hasRentButton.setText(items[1]);
        noRent.setText(items[2]);
        noFunction.setText(items[3]);
        noRegular.setText(items[4]);
        cleanButton.setText(items[5]);

        cooperate.setText(items[0]);
        invalidate.setText(items[1]);
        noCall.setText(items[2]);
        noSale.setText(items[3]);
        clearComment.setText(items[4]);


        midButton.setOnClickListener(v -> {
            TrackUtil.INSTANCE.add(594, "", null);
            // The first normal tag (status 2) sends the displayed phone and a description built
            // from the displayed name. The other tags send neither.
            String phone = etCustomerPhone.getText().toString();
            String desc = String.format("%s,来自网络房源（手机标注中介冒充）", etCustomerName.getText().toString());
            setHouseTag(items,2, 0, phone, desc);
        });
        // Each listener passes the status code sent to the server and the index of its label in
        // items.
        cooperate.setOnClickListener(v -> setHouseTag(items,7, 0,  "", ""));
        invalidate.setOnClickListener(v -> setHouseTag(items,5, 1, "", ""));
        noCall.setOnClickListener(v -> setHouseTag(items,6, 2, "", ""));
        noSale.setOnClickListener(v -> setHouseTag(items,4, 3, "", ""));
        clearComment.setOnClickListener(v -> setHouseTag(items,0, 4, "", ""));
        cancels.setOnClickListener(v -> popupWindow.dismiss());



        hasRentButton.setOnClickListener(v -> setHouseTag(items,3, 1, "", ""));
        noRent.setOnClickListener(v -> setHouseTag(items,4, 2, "", ""));
        noFunction.setOnClickListener(v -> setHouseTag(items,5, 3, "", ""));
        noRegular.setOnClickListener(v -> setHouseTag(items,10, 4, "", ""));
        cleanButton.setOnClickListener(v -> {
            TrackUtil.INSTANCE.add(592, "", null);
            setHouseTag(items,0, 5, "", "");
        });
        cancelButton.setOnClickListener(v -> popupWindow.dismiss());

        // Anchored at the bottom of the window's decor view.
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Applies a tag locally at once, then posts it. entity.status takes the label and importStatus
     * takes the code before the request is sent. The second-to-last label, which is the clear item
     * in both sets, blanks tvStatus instead of showing its text. On any response the entity is
     * saved and AddHouseCommentEvent is posted; errors only show a toast. The popup closes without
     * waiting for the request.
     */
    @Statistics(functionId = FunctionId.HOUSE_TAG)
    private void setHouseTag(String[] items, int importStatus, int index, String phone, String des) {
        //7 合作房源 2 中介冒充 3 房源已租 5 无效房源 6 电话不通 4 暂时不租 10 自定义 0 清除标注
        StatisticsHelper.calculate(FunctionId.HOUSE_TAG);
        entity.status = items[index];
        entity.importStatus = importStatus;
        if (index == items.length - 2) tvStatus.setText("");
        else tvStatus.setText(items[index]);
        Map<String, Object> postParameters = new HashMap<>();
        postParameters.put("HouseType", houseType.getValue());
        postParameters.put("Status", importStatus);
        postParameters.put("PKHouse", entity.pkHouse);
        postParameters.put("PKCompany", Session.getPKCompany());
        postParameters.put("PKUser", Session.getPKUser());
        postParameters.put("IsAgentHouse", isAgentHouse);

        // The phone and description are sent only when they are non-empty.
        if (!TextUtils.isEmpty(phone)) postParameters.put("Cellphone", phone);
        if (!TextUtils.isEmpty(des)) postParameters.put("Description", des);

        RxHttp.getInstance().getSyncServer().addVipHouseComment(postParameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    SharedPrefManager.saveIndiHouseEntity(entity);
                    EventBus.getDefault().post(new AddHouseCommentEvent(entity.status));
                })
                .doOnError(throwable -> ToastUtils.showShortMsg(this, throwable.getMessage()))
                .subscribe(RxKtSchedulers.getObservable());

        popupWindow.dismiss();
    }


    /**
     * Saves the entity, then searches communities by name through the company API or the public
     * API, depending on Session.getEnabledPriCommunity(). afterGetAddress continues with the
     * results.
     */
    private void importHouseByLocal() {
        SharedPrefManager.saveIndiHouseEntity(entity);
        String communityName = entity.community;
        if (Session.getEnabledPriCommunity()) {
            communityName = entity.community;
            CommunityFinderActivity.searchCompanyCommunityApi(this, api, communityName, this::afterGetAddress);
        } else {
            CommunityFinderActivity.searchCommunityApi(this, api, communityName, this::afterGetAddress);
        }
    }

    /**
     * Builds the HouseDetailResponse that the import screen starts from. Community, block and
     * district come from the local lookup in matchSameNameCommunity, and the search results are
     * used only to read the door-number limit. The house, the customer and the company block each
     * get a new random UUID.
     */
    private void afterGetAddress(List<PublicAddressModel> listBeans) {
        matchSameNameCommunity(this.entity.community);
        // Without a matched community name, PKCommunity is cleared so a key from an earlier match
        // is not carried over. The block and district keys are kept.
        if (TextUtils.isEmpty(Community)) {
            PKCommunity = "";
        }
        HouseBlockModel houseBlockModel = new HouseBlockModel(Block, PKBlock, PKDistrict);
        CommunityModel communityModel = new CommunityModel(Community, PKBlock, PKCommunity);
        HouseCompanyBlockModel houseCompanyBlockModel = new HouseCompanyBlockModel(Block, UUID
                .randomUUID().toString(), PKDistrict, Session.getPKCompany());
        CompanyCommunityModel companyCommunityModel
                = new CompanyCommunityModel(0, "", 0, Community, PKCommunity, PKBlock, PKCompanyCommunity, false, false);
        String pkHouse = UUID.randomUUID().toString();
        String pkCustomer = UUID.randomUUID().toString();
        // The owner phone goes through normalizePhone and then EncodeUtils.encodeString before it
        // is stored on the customer.
        String customerPhone = EncodeUtils.INSTANCE.encodeString(normalizePhone(entity.ownerPhone));
        ArrayList<HouseCustomer> listHouseCustomer = new ArrayList<>();
        listHouseCustomer.add(new HouseCustomer(pkCustomer,
                pkHouse,
                houseType.getValue(),
                entity.ownerName,
                customerPhone,
                "", 1, "",
                Session.getPKUser(), "",
                Session.getPKUser(),
                 "", "", false));

        DistrictModel district = new DistrictModel(District, PKDistrict, Session.getPKCity());
        HouseDealModel houseDealModel = HouseDealModel.createFromIndiHouse(pkHouse, entity);

        // The decoration name is simplified by Utility.simplifyName and matched against the local
        // decorations table. No match leaves an empty key.
        List<DecorationsEntity> decorationsEntityList = SQLiteManager.daoSession.getDecorationsEntityDao().queryBuilder().list();
        String decoration = Utility.simplifyName(entity.decoration);
        String strDecoration = "";
        for (int index = 0; index < decorationsEntityList.size(); index++) {
            if (decorationsEntityList.get(index).getDecoration().equals(decoration)) {
                strDecoration = decorationsEntityList.get(index).PKDecoration;
                break;
            }
        }

        String pkBuildingType = "";
        // The building type must equal a table description exactly. With no match, the fixed UUID
        // below is used.
        List<BuildingTypesEntity> buildingTypesEntityList = SQLiteManager.daoSession.getBuildingTypesEntityDao().queryBuilder().list();
        for (int index = 0; index < buildingTypesEntityList.size(); index++) {
            if (buildingTypesEntityList.get(index).Description.equals(entity.buildingType)) {
                pkBuildingType = buildingTypesEntityList.get(index).PKBuildingType;
                break;
            }
        }
        if (pkBuildingType.isEmpty()) pkBuildingType = "00000000-0000-0000-0000-000000000000";

        // Negative floors, such as the -300, -200 and -100 codes that formatFloor names, become 0,
        // and so does the floor total.
        int _floor = entity.floor > 0 ? entity.floor : 0;
        int _floorTotal = (entity.floorTotal > 0) ? entity.floorTotal : 0;

        // A built year of exactly 1980 is passed as 0. entity.hasIndexImage fills two flags, and
        // houseImgs carries the deduplicated paths.
        HouseEntity houseEntity = new HouseEntity(0.0,
                entity.areaTotal,
                "",
                entity.builtYear == 1980 ? 0 : entity.builtYear,
                "",
                entity.direction,
                entity.doorNumber,
                _floor,
                _floorTotal,
                "",
                entity.hallCount,
                false,
                entity.hasIndexImage,
                entity.hasIndexImage,
                false,
                0,
                0,
                0,
                "",
                false,
                "",
                0,
                1,
                PKBlock,
                pkBuildingType,
                PKCommunity,
                strDecoration,
                PKDistrict,
                pkHouse,
                entity.roomCount,
                -1,
                entity.toiletCount,
                "",
                "",
                -1,
                0,
                entity.houseImgs,
                -1,
                -1,
                0);
        HouseDetailResponse model = new HouseDetailResponse(houseBlockModel,
                communityModel,
                houseCompanyBlockModel,
                companyCommunityModel,
                listHouseCustomer,
                district,
                houseEntity,
                null,
                houseDealModel,
                new ArrayList<>(),
                null, null, null);

        // 按同名公司楼盘的门牌号限制设置进入导入页
        boolean isShoushi = false;
        // With private communities and a matched name, the first search result whose company
        // community name equals entity.community supplies the door-number limit. Otherwise the
        // import screen opens with the limit off.
        if (!TextUtils.isEmpty(Community) && Session.getEnabledPriCommunity()) {
            for (int i = 0; i < listBeans.size(); i++) {
                PublicAddressModel publicAddressModel = listBeans.get(i);
                if (publicAddressModel.CompanyCommunityName.equals(entity.community)) {
                    isShoushi = publicAddressModel.enableDoorNumberLimit;
                    Launcher.Companion.enterImportHouse(houseType.getValue(), entity.pkHouse, model, isShoushi);
                    return;
                }
            }
        }
        Launcher.Companion.enterImportHouse(houseType.getValue(), entity.pkHouse, model, isShoushi);
    }

    /**
     * A null phone, or text containing 点击, becomes empty. Any other value is returned unchanged.
     */
    private String normalizePhone(String ownerPhone) {
        if (ownerPhone == null || ownerPhone.contains("点击")) return "";
        return ownerPhone;
    }

    /**
     * Only the first row of the result is used. With no rows, the name fields are cleared but the
     * PK fields keep their previous values. The district name comes from the cache using the
     * queried PKDistrict column.
     */
    private void matchSameNameCommunity(String communityName) {
        if (TextUtils.isEmpty(communityName)) return;
        // 转义单引号，避免拼接 SQL 出错
        String safeName = communityName.replace("'", "''");
        String strSQL;
        // Private mode queries the company tables, filtered by the session company. Otherwise the
        // public tables are queried by name only.
        if (Session.getEnabledPriCommunity()) {
            strSQL = String.format(
                    "SELECT cc.Name AS CommunityName, cc.PKCompanyCommunity,cc.PKCommunity, cb.Name AS BlockName, cb.PKCompanyBlock, cb.PKDistrict FROM CompanyCommunities cc " +
                            " LEFT JOIN CompanyBlocks cb ON cc.PKCompanyBlock=cb.PKCompanyBlock " +
                            " WHERE cc.Name='%s' AND cc.PKCompany='%s'", safeName, Session.getPKCompany());
        } else {
            strSQL = String.format(
                    "SELECT c.Community AS CommunityName,c.PKCommunity, b.Block AS BlockName, b.PKBlock, b.PKDistrict FROM Communities c " +
                            " LEFT JOIN Blocks b ON c.PKBlock=b.PKBlock WHERE c.Community='%s'", safeName);
        }
        // The cursor is closed by try-with-resources, and any exception is only printed.
        try (Cursor cursor = SQLiteManager.rawQuery(strSQL)) {
            if (cursor.getCount() > 0) {
                cursor.moveToNext();

                // In private mode, PKBlock takes the company block key and CompanyCommunity is
                // reloaded by PKCompanyCommunity. The public query has no company columns.
                if (Session.getEnabledPriCommunity()) {
                    PKCompanyCommunity = cursor.getString(cursor.getColumnIndex("PKCompanyCommunity"));
                    PKBlock = cursor.getString(cursor.getColumnIndex("PKCompanyBlock"));
                    CompanyCommunity = DoorNumberDetailActivity.getCompanyCommunity(UUID.fromString(PKCompanyCommunity));
                } else {
                    PKBlock = cursor.getString(cursor.getColumnIndex("PKBlock"));
                }
                PKCommunity = cursor.getString(cursor.getColumnIndex("PKCommunity"));
                Community = cursor.getString(cursor.getColumnIndex("CommunityName"));
                Block = cursor.getString(cursor.getColumnIndex("BlockName"));
                PKDistrict = cursor.getString(cursor.getColumnIndex("PKDistrict"));
                // PKDistrict must be a parsable UUID. Otherwise the exception is caught below and
                // the remaining fields keep their earlier values.
                District = DataCache.getInstance().getCacheDistrict().get(UUID.fromString(PKDistrict));
                if (District == null) District = "";

            } else {
                Community = "";
                Block = "";
                District = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A limit of 0 pins realCount at 1, so requestViewVIPHousePhone never stops before sending its
     * request. Otherwise realCount is mCount clamped at zero, so -2 becomes 0.
     */
    protected void refreshIHAccount() {
        if (LIMIT_COUNT == 0) {
            realCount = 1;
        } else {
            realCount = Math.max(mCount, 0);
        }
    }

    /**
     * Shows a bottom popup that acts on SelectedPhone: dial, a plain SMS, or an SMS with a house
     * summary. Tapping the background closes it.
     */
    protected void ShowPopupCallphone() {
        //加载布局文件然后要显示的位置
        View view = LayoutInflater.from(this)
                .inflate(R.layout.callphoneorsms, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setOutsideTouchable(true);
        DalvedorAnimationUtils.setPopupAnimation(this, window);
        //PopupWindow页面显示位置
        window.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //点击空白处消失
        view.setOnClickListener((v) -> {
            if (window != null && window.isShowing()) {
                window.dismiss();
            }
        });
        //对话框的 取消
        view.findViewById(com.dalvedor.dynamic.R.id.btnCancel).setOnClickListener((v) -> {
            window.dismiss();
        });
        //对话框的 拨打电话
        view.findViewById(R.id.btnCallPhone).setOnClickListener((v) -> {
            try {
                String number = SelectedPhone;
                // For numbers starting with 400 and longer than 12 characters, the last '-'
                // becomes a ',' so the part after it is dialed after a pause: "4001234567-89"
                // becomes "4001234567,89".
                if (SelectedPhone.startsWith("400") && SelectedPhone.length() > 12) {
                    int index = SelectedPhone.lastIndexOf('-');
                    if (index > 0)
                        number = SelectedPhone.substring(0, index) + ","
                                + SelectedPhone.substring(index + 1, SelectedPhone.length());
                }
                PhoneUtil.callPhone(this, number);
            } catch (SecurityException e) {
                ToastUtils.showWarnMsg(this, getResources().getString(R.string.callPhonePermission));
            }
            window.dismiss();
        });
        //对话框的 发短信
        view.findViewById(R.id.btnSendSms).setOnClickListener((v) -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + SelectedPhone));
            intent.putExtra("sms_body", "您好!");
            startActivity(intent);
            window.dismiss();
        });

        //对话框的 发送房源信息
        view.findViewById(R.id.btnSmsHouseInfo).setOnClickListener((v) -> {
            // The house-summary SMS opens with no recipient set.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));

            StringBuilder builder = new StringBuilder();
            builder.append(entity.community);
            // The room part appears only for 1 to 9 rooms, and halls and toilets are added only
            // inside it.
            if (entity.roomCount > 0 && entity.roomCount < 10) {
                builder.append(',').append(entity.roomCount).append("室");
                if (entity.hallCount > 0) builder.append(entity.hallCount).append("厅");
                if (entity.toiletCount > 0) builder.append(entity.toiletCount).append("卫");
            }

            if (houseType.equals(HouseType.Rent)) {
                // rentPrice is parsed again, and only values above 10 append the price with its
                // unit.
                if (Float.valueOf(entity.rentPrice) > 10) {
                    builder.append(String.format(Locale.CHINA, ",%1$s%2$s", entity.rentPrice,
                            DataCache.GetRentPriceUnit(entity.rentPriceUnit)));
                }
            } else {
                // The cast applies to priceTotal before the division, so 1250000 gives ",总价125万"
                // through integer division.
                if (entity.priceTotal > 10) {
                    builder.append(String.format(Locale.CHINA, ",总价%d万", (int) entity.priceTotal / 10000));
                }
            }

            // Areas above 5 keep one decimal with ".0" removed: 89.0 gives ",89㎡" and 89.5 stays
            // ",89.5㎡".
            if (entity.areaTotal > 5) builder.append(String.format(Locale.CHINA, ",%.1f㎡", entity.areaTotal).replace(".0", ""));

            if (entity.floor > 0) builder.append(String.format(Locale.CHINA, ",%d层", entity.floor));
            if (entity.floorTotal > 0) builder.append(String.format(Locale.CHINA, ",共%d层", entity.floorTotal));

            builder.append(",").append(entity.decoration).append("。");

            intent.putExtra("sms_body", builder.toString());

            startActivity(intent);
            window.dismiss();
        });
    }

    private void startWebActivity(String url) {
        Launcher.Companion.enterX5WebActivity(url);
    }

    /**
     * Splits the displayed phone on commas. A single number opens the call popup directly. Several
     * numbers open a list dialog first, and the chosen entry replaces SelectedPhone before the
     * popup opens.
     */
    private void setFunctionCall(String code) {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(code.split(",")));
        SelectedPhone = list.get(0);
        if (list.size() > 1) {
            final CommonListDialog dialog = CommonListDialog.Companion.create(this, list);
            dialog.setOnSureClick((string) -> {
                SelectedPhone = string;
                ShowPopupCallphone();
                return null;
            });
            dialog.show();
        } else {
            ShowPopupCallphone();
        }
    }

    /**
     * With running set to true, fills the private and collected fields with placeholders. With
     * false, writes the merged entity into them.
     */
    private void setIHDetailInfo(boolean running) {
        if (running) {
            etCustomerName.setText("采集中...");
            etCustomerPhone.setText("采集中...");
            etBuildingType.setText("采集中...");
            etFloor.setText("采集中...");
            etBuiltYear.setText("采集中...");
            etPubDesc.setText("采集中...");
            etNumber.setText("采集中...");
            tvStatus.setText("采集中...");
            etCommunity.setText(entity.community);
            etHouseImages.setText("采集中...");
        } else {
            etBuildingType.setText(entity.buildingType);
            // Floor 5 of 18 gives "5 层/共 18 层", and floor -200 gives "中层/共 18 层".
            etFloor.setText(String.format(Locale.CHINA, "%s/共 %d 层", formatFloor(entity.floor), entity.floorTotal));
            etBuiltYear.setText(entity.builtYear == 0 ? "未知" : String.valueOf(entity.builtYear));
            etPubDesc.setText(entity.description);
            etNumber.setText(entity.houseDealID);
            etCommunity.setText(entity.community);
            tvBlock.setText(String.format("(%s / %s)", entity.district, entity.block));
            tvBusinessState.setText(houseState);
            // A blacklisted status shows as empty.
            String status = IndividualHouseFragment.getStatus(entity, houseType);
            if ("在黑名单".equals(status)) tvStatus.setText("");
            else tvStatus.setText(status);

            if (houseType.equals(HouseType.Rent)) {
                payType.setText(DataCache.getPayType(entity.payType));
                // rentType 0 shows whole rent, and any other value shows shared.
                if (entity.rentType == 0) {
                    rentType.setText("整租");
                } else {
                    rentType.setText("合租");
                }
            }
            // For second-hand houses with a unit price above 10, the price is rewritten with 万
            // alone.
            if (houseType.equals(HouseType.Second) && entity.pricePerSquareMeter > 10) {
                etPrice.setText(String.format("%s万", Utility.subZeroAndDot(String.format(Locale.CHINA, "%.1f", entity.priceTotal / 10000f))));
            }

            // 35000.0 gives "(35000.0 ", which goes through Utility.subZeroAndDot before "元/㎡)" is
            // appended. initData keeps this label invisible for rent.
            tvPriceUnit.setText(String.format("%s元/㎡)", Utility.subZeroAndDot(String.format(Locale.CHINA, "(%.1f ", entity.pricePerSquareMeter))));
            // No index image, or null or empty paths, show the no-image text without an icon.
            // Otherwise the count is the number of ';'-separated parts, so "a;b;c" gives 共3张.
            if (!entity.hasIndexImage || entity.houseImgs == null || entity.houseImgs.length() <= 0) {
                etHouseImages.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                etHouseImages.setText("没有图片");
            } else {
                String[] images = entity.houseImgs.split(";");
                etHouseImages.setText(String.format("共%d张", images.length));
            }
        }
    }

    /**
     * Maps importStatus to the text used in houseState. Codes 3 and 4 pick 租 or 卖 by house type,
     * and any unlisted code, such as 5, 6 or 7, falls back to the invalid text.
     */
    private String getStatusString(int status) {
        switch (status) {
            case 0:
            case 10:
                return "未导入";
            case 1:
                return "已导入房源 ";
            case 2:
                return "中介冒充";
            case 3:
                return "房源已 " + (houseType.equals(HouseType.Rent) ? "租" : "卖");
            case 4:
                return "暂时不" + (houseType.equals(HouseType.Rent) ? "租" : "卖");
            default:
                break;
        }
        return "无效房源";
    }


    /**
     * The single switch for showing the owner's name and phone. It also sets hasShowPhone, which
     * the other actions check. For imported houses it relabels the menu, and system admins see the
     * info whatever the argument when ViewVIPHouseVarInternalHouses is on. Exclusive numbers show
     * DIALOG_TITLE in red and disable the phone search.
     */
    private void setPrivateInfoVisible(boolean visible) {
        if (entity.importStatus == 1) {
            mTitleBar.setMenuText("已导入房源");
            if (CompanySettings.getInstance().ViewVIPHouseVarInternalHouses && Session.getIsLoggedAsSysAdmin()) {
                visible = true;
            }
        }
        if (visible) {
            hasShowPhone = true;
            if (getResources().getString(R.string.KEYWORD_58)
                    .equals(entity.ownerPhone)) {
                etCustomerPhone.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.red));
                etCustomerName.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.red));
                etCustomerPhone.setText(DIALOG_TITLE);
                ivSearchPhone.setEnabled(false);
            } else {
                etCustomerPhone.setText(entity.ownerPhone);
            }
            ivCallPhone.setImageResource(R.drawable.ic_call);
            etCustomerName.setText(entity.ownerName);
        } else {
            // Hiding masks both values and shows the disabled call icon.
            hasShowPhone = false;
            ivCallPhone.setImageResource(R.drawable.ic_call_disable);
            etCustomerPhone.setText("******");
            etCustomerName.setText("******");
        }
    }

    /**
     * Saves the entity and returns result 1 with an empty intent.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        SharedPrefManager.saveIndiHouseEntity(entity);
        this.setResult(1, intent);
        finish();
    }

    /**
     * Negative result codes return at once. The two known request codes then check the Saved extra
     * and finish through importSuccess when it is true. Unknown codes go straight to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode < 0)
            return;

        switch (requestCode) {
            case REQUEST_FOR_HOUSE_IMPORT:
                break;
            case REQUEST_FOR_HOUSE_DETAIL_VISIBLE:
                // Result 2 hides the private info again.
                if (resultCode == 2) setPrivateInfoVisible(false);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }

        if (data == null)
            return;
        boolean isSaved = data.getBooleanExtra("Saved", false);
        if (isSaved) {
            importSuccess(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds the house id to the returned data, sets result 1 and finishes without a transition
     * animation.
     */
    private void importSuccess(Intent data) {
        data.putExtra("houseId", entity.pkHouse);
        IndiHouseDetailViewActivity.this.setResult(1, data);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Restarts the local import path, which skips the server check in requestImportVIPHouse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reImport(ReImportHouseEvent event) {
        importHouseByLocal();
    }

    /**
     * Finishes the same way as importSuccess(Intent), but with a new intent that holds only the
     * house id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void importSuccess(HouseDetailDataRefreshEvent event) {
        Intent data = new Intent();
        data.putExtra("houseId", entity.pkHouse);
        IndiHouseDetailViewActivity.this.setResult(1, data);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Tries the second-hand deep link first and falls back to the privacy-call page when the link
     * did not start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toDalvedorPage(WebEvent event) {
        if (!callSecondUrl())
            dalvedorPage();
    }

    /**
     * Records the source statistic, then opens the URL with ACTION_VIEW. It serves both the
     * listing source and the phone search.
     */
    @Statistics(functionId = FunctionId.INDI_SOURCE)
    private void intentToShowActivity(String url) {
        StatisticsHelper.calculate(FunctionId.INDI_SOURCE);
        Uri uri = Uri.parse(url);
        startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    /**
     * Only records the look-number statistic after a successful reveal.
     */
    @Statistics(functionId = FunctionId.LOOK_NUMBER)
    private void showNumber() {
        StatisticsHelper.calculate(FunctionId.LOOK_NUMBER);
    }


    /**
     * Reveals the phone through the server, guarded by the local quota in realCount. Every OK
     * response uses one view from mCount. A result of -2 shows the quota dialog with the contact
     * phone, and any other result sets viewStatus to 1 and reveals the info. Failures show a
     * toast, and the call button is enabled again in every case.
     */
    private void requestViewVIPHousePhone() {
        // With no views left, no request is sent, and the button that the click handler disabled
        // is enabled again here.
        if (realCount <= 0) {
            ivCallPhone.setEnabled(true);
            ToastUtils.showWarnMsg(IndiHouseDetailViewActivity.this, getResources().getString(R.string.hintCannotViewPhone));
            return;
        }
        DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(this, "获取电话中...");
        dialog.show();

        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt.class)
                .requestViewVIPHousePhone(entity.pkHouse, Session.getPKDepartment(),
                        Session.getPKCompany(), Session.getPKUser(), VipAccountHelper.getHouseVipStatus())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(response -> {
                    if (response.isOk()) {
                        showNumber();
                        ivCallPhone.setEnabled(true);
                        mCount--;
                        refreshIHAccount();
                        int reResult = response.getData();
                        if (reResult == -2) {
                            StringBuilder builder = new StringBuilder();
                            builder.append("如需要继续使用，请联系专属顾问！\n");
                            builder.append("联系电话：");
                            // The contact phone is fetched on first need and cached in mPhone.
                            if (mPhone == null) {
                                VipAccountHelper.getContactPhone((phone) -> {
                                    mPhone = phone;
                                    showDialog(builder.append(mPhone).toString());
                                    return Unit.INSTANCE;
                                });
                            } else {
                                showDialog(builder.append(mPhone).toString());
                            }
                        } else {
                            entity.viewStatus = 1;
                            updated = true;
                            setPrivateInfoVisible(true);
                        }
                    } else {
                        ToastUtils.showWarnMsg(IndiHouseDetailViewActivity.this, "申请查看失败");
                    }
                })
                .doOnError(throwable -> ToastUtils.showWarnMsg(IndiHouseDetailViewActivity.this, "申请查看失败"))
                .doOnTerminate(() -> {
                    dialog.dismiss();
                    ivCallPhone.setEnabled(true);
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Quota-exhausted dialog with the given prompt and a single button that dismisses it.
     */
    private void showDialog(String prompt) {
        new DalvedorMaterialDialog.Builder(this)
                .title("查看量不足").content(prompt).positive("知道了", (dialog) -> {
            dialog.dismiss();
            return Unit.INSTANCE;
        }).build().show();
    }

    /**
     * The codes -300, -200 and -100 print as low, middle and high floor. Other values print as "N
     * 层", so 5 gives "5 层".
     */
    private String formatFloor(int floor) {
        switch (floor) {
            case -300:
                return "低层";
            case -200:
                return "中层";
            case -100:
                return "高层";
            default:
                return String.format(Locale.CHINA, "%d 层", floor);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Removes duplicate ';'-separated paths, then joins the rest with StringExtensionsKt.join in
     * HashSet order, which is not the original order.
     */
    private String dealMapScript(String houseImgs) {
        return StringExtensionsKt.join(";", new HashSet<>(Arrays.asList(houseImgs.split(";"))));
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

}
