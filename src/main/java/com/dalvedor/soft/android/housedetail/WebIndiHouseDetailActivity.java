/*
 * Shows a house listing collected from the web, lets the user tag it, open its source page or
 * owner contact, and import it into the company's own house records. onCreate loads the cached
 * entity and house type from SharedPrefManager; initData shows what the cache holds and fetches
 * the full detail, and on success initIndiHouseDetail merges it into the same entity before
 * refreshLayout redraws it through setIHDetailInfo. Import runs title menu → requestImportVIPHouse
 * (server reservation) → importHouseByLocal (community search) → afterGetAddress, which builds a
 * HouseDetailResponse and opens the import screen. The single entity object is the state every
 * handler shares, and it is written back to preferences before leaving, before importing and after
 * tagging. EventBus events re-enter these paths: WebEvent opens the source, ReImportHouseEvent
 * repeats the local import, and HouseDetailDataRefreshEvent closes the screen.
 */
package com.dalvedor.soft.android.housedetail;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.EncodeUtils;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.DataModel.Model.IndiHouseDetailModel;
import com.dalvedor.soft.android.DataModel.Model.RequestImportModel;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebIndiHouseDetailActivity extends BaseAppcompatActivity
{

    /**
     * Set to true by refreshLayout once a successful detail response has been merged.
     */
    protected boolean updated;
    private PopupWindow popupWindow;
    /**
     * Tag menu labels, built in initData by house type and replaced in showMenu for agent houses;
     * setHouseTag's status argument is an index into this array.
     */
    private String[] items;
    private TextView etCommunity;
    private TextView payType;
    private TextView rentType;
    private TextView tvBlock;
    private TextView tvBusinessState;
    private TextView tvPriceUnit;
    private TextView etPrice;
    private TextView etLastRefreshTime;
    private TextView etPublishTime;
    private TextView etArea;
    private TextView etRoomType;
    private TextView etDecoration;
    private TextView etDirection;
    private TextView etBuiltYear;
    private TextView etFloor;
    private TextView etBuildingType;
    private TextView etPubDesc;
    private TextView tvStatus;
    private CircleImageView ibCalculator;
    private CircleImageView ivEditStatus;
    private ImageView ivFromWeb;

    private TextView etNumber;
    private TextView etHouseImages;
    private ImageView ivCallPhone;
    /**
     * Request codes compared against requestCode in onActivityResult.
     */
    private final int REQUEST_FOR_HOUSE_IMPORT = 1;
    private final int REQUEST_FOR_HOUSE_DETAIL_VISIBLE = 2;
    /**
     * The house shown. It comes from preferences in onCreate, and later detail responses overwrite
     * its fields in place rather than replacing the object.
     */
    IndiHouseEntity entity;
    private TitleBar mTitleBar;
    HouseType houseType;
    /**
     * Read from the intent extra "isAgentHouse" with a default of 0. A value of 1 switches the tag
     * menu to the agent set, and the value is sent with the detail and tag requests.
     */
    private int isAgentHouse;
    /**
     * True once onCreate has run initData, which needs a non-null houseType.
     */
    boolean hasInitData = false;

    /**
     * These community fields are filled by matchSameNameCommunity and read by afterGetAddress.
     * They stay "" when no local community matches.
     */
    private String PKCompanyCommunity = "";
    private String Community = "";
    private String Block = "";
    private String District = "";
    private String PKCommunity = "";
    private String PKDistrict = "";
    private String PKBlock = "";
    CompanyCommunitiesEntity CompanyCommunity;
    /**
     * Filled with the importing user's name, the status text and the import time to make
     * houseState.
     */
    private String formatImportStatus = "%s %s %s";
    /**
     * Shown in tvBusinessState by setIHDetailInfo. initIndiHouseDetail sets it to the not-imported
     * text or to the formatted import status.
     */
    private String houseState = "";
    /**
     * Community search API that importHouseByLocal hands to CommunityFinderActivity.
     */
    private CommunityFinderActivity.Api api = ApiManager.getInstance().getApiMenu(Session.SyncServer, CommunityFinderActivity.Api.class);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_indihousedetailview);

        //初始化布局
        mTitleBar = findViewById(R.id.title_bar);
        // The menu starts with the import label. setPrivateInfoVisible replaces it when the house
        // is already imported.
        mTitleBar.setMenuText("导入");

        etCommunity = findViewById(R.id.tvCommunity);
        rentType =  findViewById(R.id.tv_rent_type);
        payType =  findViewById(R.id.tv_pay_type);
        tvBlock =  findViewById(R.id.tvBlock);
        etPrice =  findViewById(R.id.tvPrice);
        tvPriceUnit =  findViewById(R.id.tvPriceUnit);
        tvBusinessState =  findViewById(R.id.tvBusinessState);
        etArea =  findViewById(R.id.tvArea);
        etRoomType =  findViewById(R.id.tvRoomCount);
        etDecoration =  findViewById(R.id.tvDecoration);
        etBuildingType =  findViewById(R.id.tvBuildingType);
        etDirection =  findViewById(R.id.tvDirection);
        etFloor =  findViewById(R.id.tvFloor);
        etBuiltYear =  findViewById(R.id.tvBuiltYear);
        etPubDesc =  findViewById(R.id.tvPubDesc);
        etNumber =  findViewById(R.id.tvHouseNumber);
        etPublishTime =  findViewById(R.id.tvPublishTime);
        etLastRefreshTime =  findViewById(R.id.tvLastRefreshTime);
        etHouseImages =  findViewById(R.id.tvImage);
        ibCalculator =  findViewById(R.id.ib_mortgage_calculator);
        ibCalculator.drawSelected(R.drawable.icon_calculator_tp);

        ivEditStatus =  findViewById(R.id.ivEditStatus);
        ivFromWeb = findViewById(R.id.iv_from_web);

        tvStatus =  findViewById(R.id.tvStatus);
        ivCallPhone = findViewById(R.id.ivCallPhone_text);
        // The standalone cached entity is only a fallback. A cached detail model, when present,
        // replaces it and also supplies the house type.
        entity = SharedPrefManager.getIndiHouseEntity();
        IndiHouseDetailModel model = SharedPrefManager.getIndiHouseDetailModel();
		isAgentHouse = getIntent().getIntExtra("isAgentHouse",0);
        if (model != null) {
            entity = model.entity;
            houseType = model.houseType;
        }
        if (entity == null)
        {
            // An empty entity keeps the field reads in the handlers from hitting a null reference
            // when neither cache had data.
            entity = new IndiHouseEntity();
        }

        // initData runs only when the saved model supplied a house type. Otherwise the title,
        // prices and placeholders are not set, items stays null, and showMenu does nothing.
        if (entity != null && houseType != null)
        {
            hasInitData = true;
            initData();
        }

        // Listeners are attached whether or not initData ran, so each handler checks its own
        // preconditions.
        initEvent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.e("SimpleCache", "save");
        // Persists the entity so onRestoreInstanceState can reload it from preferences if the
        // field is null.
        SharedPrefManager.saveIndiHouseEntity(entity);

    }

    @Override
    protected boolean useEventBus() {
        // Opts this activity into the base class's EventBus handling, which the @Subscribe methods
        // below rely on.
        return true;
    }

    private void initData()
    {

        // onCreate only calls this with a house type already set, so this Rent default guards
        // direct calls.
        if (houseType == null)
        {
            houseType = HouseType.Rent;
        }
        mTitleBar.setTitleText(houseType.equals(HouseType.Rent) ? "网络租房详情" : "网络二手房详情");
        if (houseType.equals(HouseType.Rent))
        {
            // Rent listings hide the per-square-metre unit, and second-hand listings hide the rent
            // and payment type rows.
            tvPriceUnit.setVisibility(View.INVISIBLE);
        }
        else if (houseType.equals(HouseType.Second))
        {
            rentType.setVisibility(View.GONE);
            payType.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(entity.lastRefreshTime))
        {
            etLastRefreshTime.setText("");
        }else{
            // Drops the last three characters, so a time ending in "hh:mm:ss" is shown as "hh:mm".
            etLastRefreshTime.setText(entity.lastRefreshTime.substring(0,entity.lastRefreshTime.length()-3));
        }

        if (TextUtils.isEmpty(entity.createTime)) {
            etPublishTime.setText("");
        }else{
            etPublishTime.setText(entity.createTime.substring(0,entity.createTime.length()-3));
        }



        // A zero area reads as unknown. Otherwise one decimal is kept, e.g. 85.25 formats as
        // "85.3平米" before Utility.subZeroAndDot.
        if (entity.areaTotal == 0) {
            etArea.setText("未知");
        } else {
            etArea.setText(Utility.subZeroAndDot(String.format("%.1f平米", entity.areaTotal)));
        }

        // Only positive counts are shown. For example, rooms 2, halls 1 and toilets 0 gives "2室 1厅
        // ", and all three zero gives the unknown text.
        if ((entity.roomCount + entity.hallCount + entity.toiletCount) == 0) {
            etRoomType.setText("未知");
        } else {
            String house_type_des = "";
            if (entity.roomCount > 0) {
                house_type_des += String.valueOf(entity.roomCount) + "室 ";
            }
            if (entity.hallCount > 0) {
                house_type_des += String.valueOf(entity.hallCount) + "厅 ";
            }
            if (entity.toiletCount > 0) {
                house_type_des += String.valueOf(entity.toiletCount) + "卫";
            }
            etRoomType.setText(house_type_des);
        }

        etDecoration.setText(entity.decoration);
        etDirection.setText(String.valueOf(entity.direction));

        if (houseType.equals(HouseType.Rent))
        {

            ibCalculator.setVisibility(View.INVISIBLE);

            // A rent below 10 shows as negotiable. Otherwise, e.g., 3500 formats as "3500.0",
            // passes through subZeroAndDot, and gets the unit text that DataCache resolves from
            // rentPriceUnit.
            etPrice.setText(Float.valueOf(entity.rentPrice) < 10 ? "面议" :
	                Utility.subZeroAndDot(String.format(Locale.CHINA, "%.1f", Float.valueOf(entity.rentPrice)))
                    + DataCache.GetRentPriceUnit(entity.rentPriceUnit));
        }
        else
        {

            ibCalculator.setVisibility(View.VISIBLE);
            // The total price is divided by 10000 to show it in ten-thousands. For example,
            // 2350000 becomes "235.0" before subZeroAndDot and the "万元" suffix, while totals below
            // 10 show as negotiable.
            etPrice.setText(entity.priceTotal < 10 ? "面议" :
                    Utility.subZeroAndDot(String.format(Locale.CHINA, "%.1f", (entity.priceTotal / 10000))) + "万元");
        }

        // Detail request parameters: house type code as a string, the house key, the session's
        // company, department and user, and the agent flag.
        Map<String, String> map = new HashMap<>();
        map.put("houseType", String.valueOf(houseType.getValue()));
        map.put("PKHouse", entity.pkHouse);
        map.put("PKCompany", Session.getPKCompany());
        map.put("PKCompanyDepartment", Session.getPKDepartment());
        map.put("PKUser", Session.getPKUser());
        map.put("Version", "7.1.3");
		map.put("IsAgentHouse",String.valueOf(isAgentHouse));

        // The dialog is dismissed in doOnTerminate, so it closes on success and on error alike.
        DalvedorLoadingDialog dalvedorLoadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
        dalvedorLoadingDialog.show();
        // An ok response merges the data and redraws. A non-ok response leaves the loading
        // placeholders. An error opens a dialog whose positive button closes the screen.
        ApiManager.getInstance().getApiMenu(Session.SyncServer,ServerApiServiceKt.class)
				.getVIPHouseWholeDetail(map)
				.compose(RxKtSchedulers.transform("IndiHouseDetailActivity"))
				.doOnNext(indiOtherHouseEntityNetBean -> {
			if(indiOtherHouseEntityNetBean.isOk()){
				initIndiHouseDetail(indiOtherHouseEntityNetBean.getData());
				refreshLayout();
			}
		}).doOnError(throwable -> new DalvedorMaterialDialog.Builder(WebIndiHouseDetailActivity.this)
				.content("网络故障或者本条房源可能已被删除！")
				.onPositive(dialog -> {
					finish();
					return null;
				}).build().show())
		.doOnTerminate(dalvedorLoadingDialog::dismiss).subscribe(RxKtSchedulers.getObservable());

        // Runs right after subscribing, so the loading placeholders show until refreshLayout
        // replaces them with the merged data.
        setIHDetailInfo(true);
        // The fifth tag label comes from company settings, or the custom-tag text when the setting
        // is null.
        String vhcc = CompanySettings.getInstance().VHCC == null ? "自定义" : CompanySettings.getInstance().VHCC;

        // The order matters: showMenu sets button text by index, and setHouseTag reads
        // tags[status] with the index each button passes.
        items = houseType.equals(HouseType.Rent) ? new String[]{"中介冒充", "房源已租", "暂时不租", "无效房源", vhcc, "清除标注", "取消"} :
                new String[]{"中介冒充", "房源已卖", "暂时不卖", "无效房源", vhcc, "清除标注", "取消"};


    }

    /**
     * Opens a reminder page from the sync server in the in-app web view with its menu hidden. Any
     * exception becomes a warning toast with its message.
     */
    private void middleWebPage()
    {
        try
        {
            String url = Session.SyncServer + "/mobileweb/#/reminder/Warm58Reminder";
            Bundle bundle = new Bundle();
            bundle.putString("msg", url);
            bundle.putBoolean("isHideMenu", true);
            Launcher.Companion.enterX5WebActivityWithBundle(bundle);
        }
        catch (Exception e)
        {
            ToastUtils.showWarnMsg(this, "网络房源拨打异常" + e.getMessage());
        }
    }
    /**
     * Tries the in-app deep link first and falls back to opening houseUrl in a viewer when
     * callSecondUrl returns false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toDalvedorPage(WebEvent msg)
    {
        if (!callSecondUrl())
        {
            intentToShowActivity(entity.houseUrl);
        }
    }
    /**
     * Copies the listed fields one by one onto the existing entity. Fields not assigned here, such
     * as pkHouse and hasIndexImage, keep their cached values.
     */
    private void initIndiHouseDetail(IndiHouseEntity entity) {

            this.entity.community = entity.community;
            this.entity.direction = entity.direction;
            this.entity.createTime = entity.createTime;
            this.entity.lastRefreshTime = entity.lastRefreshTime;
            this.entity.rentPrice = entity.rentPrice;
            this.entity.priceTotal = entity.priceTotal;

            this.entity.areaTotal = entity.areaTotal;
            this.entity.rentPriceUnit = entity.rentPriceUnit;

            this.entity.roomCount = entity.roomCount;
            this.entity.hallCount = entity.hallCount;
            this.entity.toiletCount = entity.toiletCount;

            this.entity.status = entity.status;


            this.entity.description = entity.description;


            this.entity.district = entity.district;

            this.entity.buildingType = entity.buildingType;
            this.entity.builtYear = entity.builtYear;
            this.entity.floor = entity.floor;
            this.entity.floorTotal = entity.floorTotal;
            this.entity.decoration = entity.decoration;

            this.entity.importStatus = entity.importStatus;
            this.entity.importPKUser = entity.importPKUser;
            this.entity.importTime = entity.importTime;

            // Image paths are deduplicated before storing; the order can change (see
            // dealMapScript).
            this.entity.houseImgs = dealMapScript(entity.houseImgs);


            this.entity.block = entity.block;
            this.entity.pkDistrict = entity.pkDistrict;
            this.entity.pkBlock = entity.pkBlock;
            this.entity.pkHouseImport = entity.pkHouseImport;
            this.entity.pkCommunity = entity.pkCommunity;
            // Codes 0 and 10 both count as not imported, the same as in getStatusString.
            if (this.entity.importStatus == 0 || this.entity.importStatus == 10)
            {
                this.houseState = "未导入";
            }
            else
            {
                // If importPKUser is not a UUID string, UUID.fromString throws inside doOnNext,
                // and the error reaches initData's doOnError dialog.
                houseState = String.format(formatImportStatus,
                        Utility.getCompanyUserName(this, UUID.fromString(this.entity.importPKUser)),
                        getStatusString(this.entity.importStatus), entity.importTime);
            }

            // The price per square metre is only copied for second-hand houses. Rent listings keep
            // whatever the cache held.
            if (houseType.equals(HouseType.Second))
            {
                this.entity.pricePerSquareMeter = entity.pricePerSquareMeter;
            }

            this.entity.houseUrl = entity.houseUrl;

            String houseID = entity.houseDealID;

            // The deal ID gets a type prefix, e.g. "10023" becomes "R10023" for rent or "S10023"
            // for second-hand.
            if (houseType.equals(HouseType.Rent))
            {
                this.entity.houseDealID = "R" + houseID;
                this.entity.payType = entity.payType;
                this.entity.rentType = entity.rentType;
            }
            else
            {
                this.entity.houseDealID = "S" + houseID;
            }

            // The owner field holds name and phone separated by the first space, e.g. "Owner 555"
            // gives name "Owner" and phone "555". With no space, or a space at position 0, the
            // whole text becomes the phone and the cached name stays.
            String name = entity.ownerName;
            int split = name.indexOf(' ');
            if (split > 0)
            {
                this.entity.ownerName = name.substring(0, split);
                this.entity.ownerPhone = name.substring(split + 1);
            }
            else
            {
                this.entity.ownerPhone = name;
            }

            // Any non-zero view status is stored as 1, so later code only has to test 0 against 1.
            if (entity.viewStatus == 0)
            {
                this.entity.viewStatus = 0;
            }
            else
            {
                this.entity.viewStatus = 1;
            }
    }

    private void refreshLayout()
    {

        updated = true;

        // Both branches reach setPrivateInfoVisible, which acts only when importStatus is 1.
        if (entity.importStatus == 1)
        {
            if (CompanySettings.getInstance().ViewVIPHouseVarInternalHouses)
            {
                setPrivateInfoVisible(false);
            }
            else
            {
                setPrivateInfoVisible(true);
            }
        }
        else
        {
            setPrivateInfoVisible(entity.viewStatus == 1);
        }


        setIHDetailInfo(false);

        // An imported house hides the tag icon and status text. Every other house gets the remark
        // icon that opens showMenu.
        if (entity.importStatus == 1)
        {
            ivEditStatus.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        }
        else
        {
            ivEditStatus.drawSelected(R.drawable.individual_remark_tp);
        }
    }


    private void initEvent()
    {

        // The phone icon needs a source URL. It first fires requestImportHouse in the background
        // without waiting, then shows the reminder page for a second-hand house whose phone
        // matches KEYWORD_58, or otherwise opens the source URL.
        ivCallPhone.setOnClickListener(v -> {
            if (entity == null)
            {
                return;
            }

            if (TextUtils.isEmpty(entity.houseUrl)) {
                ToastUtils.showWarnMsg(this,"来源网站不明！");
                return;
            }

            requestImportHouse();


            if (houseType == HouseType.Second && isExclusiveNumber())
            {
                //打开中间页面，提示用户
                middleWebPage();
            }
            else
            {
                intentToShowActivity(entity.houseUrl);
            }

        });

        mTitleBar.setOnBackClickListener(this::onBackPressed);
        ibCalculator.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Statistics(functionId = FunctionId.CALCULATOR)
            public void onClick(View v)
            {
                StatisticsHelper.calculate(FunctionId.CALCULATOR);
                // The price is passed in ten-thousands, together with the session city code and
                // user key, as query parameters of the calculator page.
                String url = Constants.TOOLS_SERVER + "calculator2/mobile/#/index?price=" + entity.priceTotal / 10000 + "&domain=" + Session.getCityCode() + "&pkUser=" + Session.getPKUser();
                Bundle bundle = new Bundle();
                bundle.putString("msg", url);
                bundle.putBoolean("isHideMenu", true);
                Launcher.Companion.enterX5WebActivityWithBundle(bundle);
            }
        });

        // Opens the comment detail screen with whatever text the description view currently holds.
        etPubDesc.setOnClickListener(v ->
                LauncherNew.INSTANCE.enterCommentDetail("房源备注", etPubDesc.getText().toString(), ""));

        // With no index image the tap is ignored. A null image list is treated as still being
        // collected and shows a retry warning.
        etHouseImages.setOnClickListener(v -> {
            if (!entity.hasIndexImage)
                return;
            if (entity.houseImgs == null)
            {
                ToastUtils.showWarnMsg("正在采集中，请稍后再试!");
                return;
            }
            Intent intent = new Intent(this, IndiHouseImagesActivity.class);
            intent.putExtra("HouseImagePaths", entity.houseImgs);
            intent.putExtra("PKHouse", entity.pkHouse);
            startActivity(intent);
        });
        //网络房源 小眼睛拨打
        ivFromWeb.setOnClickListener(v ->
        {
            TrackUtil.INSTANCE.add(82,"",null);
            if (entity == null) {
                return;
            }
            if (TextUtils.isEmpty(entity.houseUrl)) {
                ToastUtils.showWarnMsg(this,"来源网站不明！");
                return;
            }
            requestImportHouse();
            intentToShowActivity(entity.houseUrl);
        });

        // The current status text is passed so showMenu can mark the matching entry in red.
        ivEditStatus.setOnClickListener(v -> {
            String currentMenu = tvStatus.getText().toString();
            showMenu(currentMenu);
        });//给菜单按钮监听事件

        // An already imported house opens its internal detail. Any other house goes through the
        // contact rule, the permission check, the image check and, for a non-zero status, a
        // confirmation before importing.
        mTitleBar.setOnMenuClickListener(() ->
        {
            TrackUtil.INSTANCE.add(83,"",null);
            if (entity.importStatus == 1)
            {

                enterHouseDetail();
            }
            else
            {
				//是否使用网络制定规则
				if (SharePrefManager.Companion.getLoginSp().getNetWorkHouse()){
					// When the network-house rule is on, the owner contact is cleared on the
					// shared entity before the permission check. afterGetAddress then builds the
					// customer with an empty name and phone.
					entity.ownerPhone="";
					entity.ownerName="";
				}

                if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDeal, houseType))
                {
                    if (houseType == HouseType.Rent)
                    {
                        ToastUtils.showWarnMsg(this, "您没有权限录入租房，请联系管理员！");
                    }
                    else
                    {
                        ToastUtils.showWarnMsg(this, "您没有权限录入二手房，请联系管理员！");
                    }
                    return;
                }

                // A null image list means the detail is not collected yet, and import is refused
                // until it is.
                if (entity.houseImgs == null)
                {
                    ToastUtils.showWarnMsg("正在采集中，请稍后再试!");
                    return;
                }

                //房源状态不是未导入，先弹出警告框，确认导入
                if (entity.importStatus != 0)
                {
                    String message = String.format("此房源的状态为<%s>, 是否要继续导入？", IndividualHouseFragment.getStatus(entity, houseType));
                    new DalvedorMaterialDialog.Builder(this)
                            .content(message)
                            .negativeText(R.string.cancel)
                            .positiveText("继续")
                            .onPositive(dialog -> {
                                importNoExistHouse();
                                return null;
                            })
                            .build().show();
                }
                else
                {
                    importNoExistHouse();
                }

            }

        });
    }

    /**
     * Asks the server to unlock the owner's phone only while viewStatus is 0. An ok reply sets it
     * to 1, so later taps skip the request.
     */
    private void requestImportHouse() {

        if(entity.viewStatus == 0) {
            ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt.class).
                    requestViewVIPHousePhone(
                            entity.pkHouse,
                            Session.getPKDepartment(),
                            Session.getPKCompany(),
                            Session.getPKUser(),
                            VipAccountHelper.getHouseVipStatus()
                    )
                    .compose(RxKtSchedulers.transform(this))
                    .doOnNext(effectiveBean -> {
                        if (effectiveBean.isOk())
                        {
                            entity.viewStatus = 1;
                        }
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        }
    }

    /**
     * Returns true only when the session flag is on, the building type contains "住宅", a run of ten
     * or more digits is found in houseUrl, and starting the deep link succeeds. Every other case
     * returns false so the caller opens houseUrl instead.
     */
    private boolean callSecondUrl() {
        if (!Session.getWubaSecondInnerJump()) {
            return false;
        }

        if (entity.buildingType.contains("住宅")) {

            String url = entity.houseUrl;
            // The first run of at least ten digits is taken, e.g. ".../12345678901x.shtml" gives
            // "12345678901" as property_id.
            Pattern pattern = Pattern.compile("\\d{10,}");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String group = matcher.group();
                String str = "wbmain://jump/secondhouse/second_detail_v2?" +
                        "params={\"property_id\":\"" + group + "\",\"city_id\":\"000\"," +
                        "\"source_type\":\"18\",\"refer\":\"0\",\"opt_type\":\"0\"," +
                        "\"is_standard_house\":\"0\",\"charge_url\":null," +
                        "\"commondata\":{\"is_auction\":\"\"},\"meta_url\":null,\"title\":\"\"}" +
                        "&isSlideinBottom=false&isNoAnimated=false&needLogin=false&isBackToMain=false" +
                        "&isFinish=false&pid=785&wlmode=sc&wltype=bro";

                Intent innerIntent = new Intent();

                innerIntent.setData(Uri.parse(str));

                // NEW_TASK lets the external app open in its own task.
                innerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    startActivity(innerIntent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            else
            {
                // When the URL has no such ID, the URL is shown in a toast, and the method still
                // returns false, so the caller opens the URL.
                ToastUtils.showShortMsg(this,"未找到Id\n" + url );
            }

        }
        return false;

    }

    /**
     * Compares the parsed owner phone with the KEYWORD_58 string resource. A null phone gives
     * false.
     */
    private boolean isExclusiveNumber() {
		return getResources().getString(R.string.KEYWORD_58).equals(entity.ownerPhone);
    }


    private void importNoExistHouse()
    {
        requestImportVIPHouse();
    }

    /**
     * The entity is saved before the type check, so it is persisted even when navigation is
     * refused. pkHouseImport is passed for both ID arguments.
     */
    private void enterHouseDetail() {
        SharedPrefManager.saveIndiHouseEntity(entity);
        if (houseType == null)
        {
            ToastUtils.showShortMsg(this, "房源类型没有获取到，请退出重试!");
            return;
        }

        Launcher.Companion.enterHouseDetail(houseType, entity.pkHouseImport, entity.pkHouseImport, 5, false);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Reloads the entity from preferences only when the field is null. The log lines record
        // whether the cache held one.
        if (entity==null) {
            entity = SharedPrefManager.getIndiHouseEntity();
            String flag = entity == null ? "null" : "!null";
            LogUtil.e("SimpleCache", flag);
            LogUtil.e("SimpleCache", "remove");
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Closes the screen if there is still no entity when it comes to the foreground.
        if (entity==null) {
            finish();
            return;
        }
    }

    /**
     * Asks the server to reserve this house for import. The reply's remaining daily import count
     * is stored, and the import only continues locally when the server says the current user holds
     * the import.
     */
    private void requestImportVIPHouse()
    {

        if (houseType == null)
        {
            return;
        }
        DalvedorLoadingDialog dalvedorLoadingDialog = DalvedorLoadingDialog.Companion.create(this, "导入中...");
        dalvedorLoadingDialog.show();
        //请求导入房源接口
        ApiManager.getInstance().getApiMenu(Session.SyncServer,ServerApiServiceKt.class)
				.requestImportVIPHouse(String.valueOf(houseType.getValue()),
						entity.pkHouse,
						Session.getPKDepartment(),
						Session.getPKCompany(),
						Session.getPKUser())
				.compose(RxKtSchedulers.transform(this))
				.doOnNext(effectiveBean -> {
			if(effectiveBean.isOk()){
				if (effectiveBean.getData()==null) {
					ToastUtils.showShortMsg(this,"请求导入失败");
					return;
				}
				RequestImportModel data = effectiveBean.getData();
				SharePrefManager.Companion.setIHImportCount(data.getTodayRemainImportCount());
				//导入状态 0：房源已被导入；1：导入中。PKUserImport 表示导入人
				int importingStatus = data.getImportingStatus();
				UUID pkUser = UUIDs.convertStringToUUID(data.getPKUserImport());
				// Status 0 means someone already imported the house. Status 1 means an import is
				// in progress. Any other value does nothing.
				if (importingStatus == 0) {
					ToastUtils.showWarnMsg(this, String.format("该房源已被%s导入了！", Utility.getCompanyUserName(this, pkUser)));
				} else if (importingStatus == 1) {
					// Comparing UUID objects rather than strings means hex case differences in the
					// two keys don't matter.
					if (pkUser.equals(UUID.fromString(Session.getPKUser())))
					{
						importHouseByLocal();
					}
					else
					{
						ToastUtils.showWarnMsg(this, String.format("%s正在导入该房源，请稍后再试！", Utility.getCompanyUserName(this, pkUser)));
					}
				}
			}else{
				ToastUtils.showShortMsg(this,"请求导入失败");
			}
		}).doOnTerminate(dalvedorLoadingDialog::dismiss).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Builds a new full-screen popup on each call with two button groups: the normal set and the
     * agent set, of which only one is visible.
     */
    private void showMenu(String tag)
    {
        if (houseType == null)
        {
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        View popupWindowView = layoutInflater.inflate(R.layout.popupwindow_tag, null);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        DalvedorAnimationUtils.setPopupAnimation(this, popupWindow);

        //选择器
        LinearLayout lyOldHouSeStatus = popupWindowView.findViewById(R.id.llNormal);

        Button btnMid = popupWindowView.findViewById(R.id.btnMid);
        Button btnHasRent = popupWindowView.findViewById(R.id.btnHasRent);
        Button btnNoRent = popupWindowView.findViewById(R.id.btnNoRent);
        Button btnNoFunction = popupWindowView.findViewById(R.id.btnNoFunction);
        Button btnCustom = popupWindowView.findViewById(R.id.btnCustom);
        Button btnClear = popupWindowView.findViewById(R.id.btnClear);
        Button btnCancel = popupWindowView.findViewById(R.id.btnCancel);


        LinearLayout lyYevanHouseState = popupWindowView.findViewById(R.id.llAgent);
        Button btnCooperate = popupWindowView.findViewById(R.id.btnCooperate);
        Button btnInvalidate = popupWindowView.findViewById(R.id.btnInvalidate);
        Button btnNoCall = popupWindowView.findViewById(R.id.btnNoCall);
        Button btnNoSale = popupWindowView.findViewById(R.id.btnNoSale);
        Button btnClearComment = popupWindowView.findViewById(R.id.btnClearComment);
        Button btnCancels = popupWindowView.findViewById(R.id.btnCancels);



        List<Button> buttonList = new ArrayList<>();
        // For agent houses items is replaced by a six-entry array, and the replacement stays in
        // the field after the popup closes.
        if (isAgentHouse == 1) {
            items = new String[]{"合作房源","无效房源","电话不通",
                    houseType.equals(HouseType.Rent) ? "暂时不租" : "暂时不卖","清除标注","取消"};
            lyYevanHouseState.setVisibility(View.VISIBLE);
            lyOldHouSeStatus.setVisibility(View.GONE);
            buttonList.add(btnCooperate);
            buttonList.add(btnInvalidate);
            buttonList.add(btnNoCall);
            buttonList.add(btnNoSale);
        }else
        {
            lyYevanHouseState.setVisibility(View.GONE);
            lyOldHouSeStatus.setVisibility(View.VISIBLE);
            buttonList.add(btnMid);
            buttonList.add(btnHasRent);
            buttonList.add(btnNoRent);
            buttonList.add(btnNoFunction);
            buttonList.add(btnCustom);
        }


        int index = -1;
        // Finds the position of the current tag in items. An empty tag leaves index at -1, and
        // with duplicate labels the last match wins.
        for (int i = 0; i < items.length; i++)
        {
            String item = items[i];
            if (!"".equals(tag))
            {
                if (item.equals(tag))
                {
                    index = i;
                }
            }
        }
        // Only entries within buttonList are highlighted. The clear entry (index 5 of 5 normal
        // buttons, or index 4 of 4 agent buttons) is never shown in red.
        if (index != -1 && index < buttonList.size())
        {
            buttonList.get(index).setTextColor(Color.RED);
        }

        // Both groups are labelled from the same items array, including the hidden group.
        btnMid.setText(items[0]);
        btnHasRent.setText(items[1]);
        btnNoRent.setText(items[2]);
        btnNoFunction.setText(items[3]);
        btnCustom.setText(items[4]);
        btnClear.setText(items[5]);


        btnCooperate.setText(items[0]);
        btnInvalidate.setText(items[1]);
        btnNoCall.setText(items[2]);
        btnNoSale.setText(items[3]);
        btnClearComment.setText(items[4]);

        // Each button passes the server status code to store and the index of its label in items.
        // For example, the normal first button sends code 2 with label 0, and the agent first
        // button sends code 7 with label 0.
        btnMid.setOnClickListener(view -> {
            setHouseTag(items, 2, 0);
        });
        btnCooperate.setOnClickListener(view -> {
            setHouseTag(items, 7, 0);
        });
        btnInvalidate.setOnClickListener(view -> {
            setHouseTag(items, 5, 1);
        });
        btnNoCall.setOnClickListener(view -> {
            setHouseTag(items, 6, 2);
        });
        btnNoSale.setOnClickListener(view -> {
            setHouseTag(items, 4, 3);
        });

        btnClearComment.setOnClickListener(view -> {
            setHouseTag(items, 0, 4);
        });

        btnCancels.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        btnHasRent.setOnClickListener(v -> setHouseTag(items, 3, 1));
        btnNoRent.setOnClickListener(v -> setHouseTag(items, 4, 2));
        btnNoFunction.setOnClickListener(v -> setHouseTag(items, 5, 3));
        // The custom entry sends code 10, which getStatusString and initIndiHouseDetail treat like
        // not imported.
        btnCustom.setOnClickListener(v -> setHouseTag(items, 10, 4));
        btnClear.setOnClickListener(v -> setHouseTag(items, 0, 5));
        btnCancel.setOnClickListener(v -> popupWindow.dismiss());


        // 显示PopupWindow
        View rootView = getWindow().getDecorView();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Applies a tag locally first: the label goes into entity.status, the code into importStatus,
     * and the status view is updated. The tag is then posted to the server, and the popup closes
     * without waiting for the reply.
     */
    @Statistics(functionId = FunctionId.HOUSE_TAG)
    private void setHouseTag(String[] tags, int flag, int status)
    {
        // Both values stay "", so the Cellphone and Description parameters below are never added.
        String contacts = "";
        String phone = "";
        StatisticsHelper.calculate(FunctionId.HOUSE_TAG);
        entity.status = tags[status];
        entity.importStatus = flag;
        // The status text is blanked for the clear entry (flag 0). Any other entry shows the tag's own text.
        if (flag == 0)
        {
            tvStatus.setText("");
        }
        else
        {
            tvStatus.setText(tags[status]);
        }
        Map<String, Object> map = new HashMap<>();
        // The map is created as a HashMap, so the cast in the request call holds. HouseType and
        // Status are sent as ints.
        map.put("HouseType", houseType.getValue());
        map.put("Status", flag);
        map.put("PKHouse", entity.pkHouse);
        map.put("PKCompany", Session.getPKCompany());
        map.put("PKUser", Session.getPKUser());
		map.put("IsAgentHouse", isAgentHouse);

        if (!TextUtils.isEmpty(contacts))
        {
            map.put("Cellphone", contacts);
        }
        if (!TextUtils.isEmpty(phone))
        {
            map.put("Description", phone);
        }

        RxHttp.getInstance().getSyncServer()
                .addVipHouseComment((HashMap<String, Object>) map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(effectiveBean -> {
                    // Only a reply saves the entity and posts AddHouseCommentEvent with the new
                    // label. An error only shows a toast.
                    SharedPrefManager.saveIndiHouseEntity(entity);
                    EventBus.getDefault().post(new AddHouseCommentEvent(entity.status));
                    ToastUtils.showShortMsg(this, "房源标注成功");
                })
                .doOnError(throwable -> {
                    ToastUtils.showShortMsg(this, "房源标注成功");
                }).subscribe(RxKtSchedulers.getObservable());
        popupWindow.dismiss();
    }

    /**
     * Saves the entity, then searches communities by the house's community name. The search uses
     * the company or the public API, depending on the session setting, and calls afterGetAddress
     * with the results. ReImportHouseEvent also lands here.
     */
    private void importHouseByLocal()
    {

        SharedPrefManager.saveIndiHouseEntity(entity);

        String houseCommunity = entity.community;
        if (Session.getEnabledPriCommunity())
        {
                CommunityFinderActivity.searchCompanyCommunityApi(this,api,houseCommunity, this::afterGetAddress);
        }
        else
        {
                CommunityFinderActivity.searchCommunityApi(this,api,houseCommunity, this::afterGetAddress);
        }

    }

    /**
     * Matches the community in the local database first, then assembles every model the import
     * screen needs. New random keys are created for the company block, the deal customer and the
     * customer.
     */
    private void afterGetAddress(List<PublicAddressModel> companyCommunities) {
        matchSameNameCommunity(entity.community);

        // Without a matched name the community key is cleared, so a key from an earlier match is
        // not paired with an empty name.
        if (TextUtils.isEmpty(Community)) {
            PKCommunity = "";
        }


        // These locals share names with fields. The this. prefix reads the matched field values,
        // while unprefixed names below refer to the new models.
        HouseBlockModel Block = new HouseBlockModel(this.Block, PKBlock, PKDistrict);
        CommunityModel Community = new CommunityModel(this.Community, PKBlock, PKCommunity);
        HouseCompanyBlockModel CompanyBlock = new HouseCompanyBlockModel(this.Block, UUID.randomUUID().toString(), PKDistrict, Session.getPKCompany());
        CompanyCommunityModel CompanyCommunity = new CompanyCommunityModel(0, "", 0, this.Community, PKCommunity, PKBlock, PKCompanyCommunity, false, false);
        String PKHouseDealCustomer = UUID.randomUUID().toString();
        String PKCustomer = UUID.randomUUID().toString();
        // The phone is normalised first (null or click-prompt text becomes ""), then encoded
        // before it is stored on the customer.
        String phone = EncodeUtils.INSTANCE.encodeString(normalizePhone(entity.ownerPhone));
        ArrayList<HouseCustomer> HouseDealCustomers = new ArrayList<>();
        HouseDealCustomers.add(new HouseCustomer(PKCustomer, PKHouseDealCustomer, houseType.getValue(), entity.ownerName, phone, "", 1, "", Session.getPKUser(), "", Session.getPKUser(), "", "", false));
        DistrictModel District = new DistrictModel(this.District, PKDistrict, Session.getPKCity());

        HouseDealModel HouseDeal = HouseDealModel.createFromIndiHouse(PKHouseDealCustomer, entity);
        String decorationPk = "";
        // Loads every cached decoration and takes the first whose name equals the simplified
        // decoration text. The key stays "" when none match.
        List<DecorationsEntity> cacheDecorations = SQLiteManager.daoSession.getDecorationsEntityDao().queryBuilder().list();
        String simplifyDec = Utility.simplifyName(entity.decoration);
        for (int i = 0; i < cacheDecorations.size(); i++)
        {
            if (cacheDecorations.get(i).getDecoration().equals(simplifyDec))
            {
                decorationPk = cacheDecorations.get(i).PKDecoration;
                break;
            }
        }
        String buildingTypePk = "";
        // Building types must match the description exactly, and the first match wins.
        List<BuildingTypesEntity> cacheBuildingTypes = SQLiteManager.daoSession.getBuildingTypesEntityDao().queryBuilder().list();
        for (int i = 0; i < cacheBuildingTypes.size(); i++)
        {
            if (cacheBuildingTypes.get(i).Description.equals(entity.buildingType))
            {
                buildingTypePk = cacheBuildingTypes.get(i).PKBuildingType;
                break;
            }
        }
        // When no cached building type matched, the constant UUID on the right is used.
        String PKBuildingType = buildingTypePk.isEmpty() ? "00000000-0000-0000-0000-000000000000" : buildingTypePk;


        // Negative floor codes, such as the -100/-200/-300 bands that formatFloor labels, are sent
        // as 0.
        int floor = entity.floor > 0 ? entity.floor : 0;
        int floorTotal = entity.floorTotal > 0 ? entity.floorTotal : 0;
        // A built year of exactly 1980 is sent as 0, the value this screen shows as unknown.
        HouseEntity houseEntity = new HouseEntity(0, entity.areaTotal, "", entity.builtYear == 1980 ? 0 : entity.builtYear,
                "", entity.direction, entity.doorNumber, floor, floorTotal,
                "", entity.hallCount, false, entity.hasIndexImage, entity.hasIndexImage,
                false, 0, 0, 0, "", false, "",
                0, 1, PKBlock, PKBuildingType, PKCommunity, decorationPk, PKDistrict, PKHouseDealCustomer, entity.roomCount,
                -1, entity.toiletCount, "", "", -1, 0,
                entity.houseImgs, -1, -1, 0);

        // The door-number limit is only looked up in private-community mode with a matched
        // community. It comes from the first search result whose name equals the house's
        // community.
        boolean enableDoorNumberLimit = false;
        if (!TextUtils.isEmpty(this.Community)) {
            if (Session.getEnabledPriCommunity()) {
                for (int i = 0; i < companyCommunities.size(); i++) {
                    if (companyCommunities.get(i).CompanyCommunityName.equals(entity.community)) {
                        enableDoorNumberLimit = companyCommunities.get(i).enableDoorNumberLimit;
                        break;
                    }
                }
            }
        }

        // The assembled response goes to the import screen together with the house type code and
        // pkHouse.
        HouseDetailResponse response = new HouseDetailResponse(Block, Community, CompanyBlock, CompanyCommunity, HouseDealCustomers, District, houseEntity, null, HouseDeal, new ArrayList<>(), null,null,null);
        Launcher.Companion.enterImportHouse(houseType.getValue(), entity.pkHouse, response, enableDoorNumberLimit);

    }

    /**
     * Returns "" for null or for text containing "点击" (a prompt rather than a number), and the
     * phone unchanged otherwise.
     */
    private String normalizePhone(String phone)
    {
        return phone == null || phone.contains("点击") ? "" : phone;
    }

    /**
     * Looks up a community with exactly this name in the local database, and fills the community,
     * block and district fields from the first row.
     */
    private void matchSameNameCommunity(String community)
    {
        if (TextUtils.isEmpty(community))
        {
            return;
        }

        // 单引号转义，避免名称中的引号破坏 SQL
        String escapedCommunity = community.replace("'", "''");
        String sql = "";
        if (Session.getEnabledPriCommunity())
        {
            // In private-community mode, company communities are joined to company blocks and
            // limited to the session company. Otherwise public communities are joined to blocks.
            sql = String.format(
						"SELECT cc.Name AS CommunityName, cc.PKCompanyCommunity,cc.PKCommunity, cb.Name AS BlockName, cb.PKCompanyBlock, cb.PKDistrict FROM CompanyCommunities cc " +
								" LEFT JOIN CompanyBlocks cb ON cc.PKCompanyBlock=cb.PKCompanyBlock " +
								" WHERE cc.Name='%s' AND cc.PKCompany='%s'",
                    escapedCommunity,
                    Session.getPKCompany());
        }
        else
        {
            sql = String.format("SELECT c.Community AS CommunityName,c.PKCommunity, b.Block AS BlockName, b.PKBlock, b.PKDistrict FROM Communities c " +
                            " LEFT JOIN Blocks b ON c.PKBlock=b.PKBlock WHERE c.Community='%s'",
                    escapedCommunity);
        }

        // The cursor is closed by try-with-resources even when reading a column throws.
        try (Cursor cursor = SQLiteManager.rawQuery(sql))
        {
            if (cursor.getCount() > 0)
            {
                cursor.moveToNext();

                if (Session.getEnabledPriCommunity())
                {

                    PKCompanyCommunity = cursor.getString(cursor.getColumnIndex("PKCompanyCommunity"));
                    // In private-community mode, PKBlock holds the company block key, and the
                    // matched company community is loaded by its key.
                    PKBlock = cursor.getString(cursor.getColumnIndex("PKCompanyBlock"));
                    CompanyCommunity = DoorNumberDetailActivity.getCompanyCommunity(UUID.fromString(PKCompanyCommunity));
                }
                else
                {
                    PKBlock = cursor.getString(cursor.getColumnIndex("PKBlock"));
                }

                PKCommunity = cursor.getString(cursor.getColumnIndex("PKCommunity"));

                Community = cursor.getString(cursor.getColumnIndex("CommunityName"));
                Block = cursor.getString(cursor.getColumnIndex("BlockName"));
                PKDistrict = cursor.getString(cursor.getColumnIndex("PKDistrict"));
                // The district name comes from the row's PKDistrict.
                // A null or malformed value throws and is caught below.
                District = DataCache.getInstance().getCacheDistrict().get(UUID.fromString(PKDistrict));
            }
            else
            {
                // No row clears the names only. The key fields keep earlier values, and
                // afterGetAddress clears PKCommunity.
                Community = "";
                Block = "";
                District = "";
            }
        }
        catch (Exception e)
        {
            // A failure part-way leaves the fields already assigned in this call and keeps earlier
            // values for the rest.
            e.printStackTrace();
        }
    }

    /**
     * With true, the fields that depend on the server show the collecting placeholder. With false,
     * they are filled from the merged entity.
     */
    private void setIHDetailInfo(boolean isInfoLoading)
    {
        if (isInfoLoading)
        {
            etBuildingType.setText("采集中...");
            etFloor.setText("采集中...");
            etBuiltYear.setText("采集中...");
            etPubDesc.setText("采集中...");
            etNumber.setText("采集中...");
            tvStatus.setText("采集中...");
            etCommunity.setText(entity.community);
            etHouseImages.setText("采集中...");
        }
        else
        {
            etBuildingType.setText(entity.buildingType);
            // For example, floor 5 of 18 shows as "5 层/共 18 层", and the -200 band of 18 as "中层/共
            // 18 层".
            etFloor.setText(String.format(Locale.CHINA, "%s/共 %d 层", formatFloor(entity.floor), entity.floorTotal));
            etBuiltYear.setText(entity.builtYear == 0 ? "未知" : String.valueOf(entity.builtYear));
            etPubDesc.setText(entity.description);
            etNumber.setText(entity.houseDealID);

            etCommunity.setText(entity.community);
            tvBlock.setText(String.format("(%s / %s)", entity.district, entity.block));

            tvBusinessState.setText(houseState);
            String status = IndividualHouseFragment.getStatus(entity, houseType);

            // The blacklist status text is blanked rather than shown.
            if ("在黑名单".equals(status))
            {
                tvStatus.setText("");
            }
            else
            {
                tvStatus.setText(status);
            }

            if (houseType.equals(HouseType.Rent))
            {
                payType.setText(DataCache.getPayType(entity.payType));
                if (entity.rentType == 0)
                {
                    rentType.setText("整租");
                }
                else
                {
                    rentType.setText("合租");
                }
            }

            // For second-hand houses with a unit price above 10, the price is rewritten in
            // ten-thousands with the shorter "万" suffix.
            if (houseType.equals(HouseType.Second) && entity.pricePerSquareMeter > 10)
            {
                etPrice.setText(String.format("%s万",
                        Utility.subZeroAndDot(String.format(Locale.CHINA, "%.1f", entity.priceTotal / 10000)))
                );
            }
            // The unit price is formatted with one decimal inside an opening parenthesis, and the
            // unit text adds the closing one.
            tvPriceUnit.setText(String.format("%s元/㎡)",
                    Utility.subZeroAndDot(String.format(Locale.CHINA, "(%.1f ", entity.pricePerSquareMeter))));

            // The image count is the number of ";"-separated paths, e.g. "a.jpg;b.jpg" gives 共2张.
            // Otherwise the view's drawable is removed and the no-image text is shown.
            if (entity.hasIndexImage && entity.houseImgs != null && entity.houseImgs.length() > 0)
            {
                String[] str = entity.houseImgs.split(";");
                etHouseImages.setText(String.format("共%d张", str.length));
            }
            else
            {
                etHouseImages.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                etHouseImages.setText("没有图片");
            }
        }
    }


    /**
     * Maps an import status code to display text. Codes 0 and 10 mean not imported, 1, 2, 3 and 4
     * have their own text, and every other code, such as 5, 6 or 7, falls to the invalid text.
     */
    private String getStatusString(int status)
    {

        switch (status)
        {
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
                return "无效房源";
        }
    }

    /**
     * Only an imported house (importStatus 1) changes anything here: the title menu switches to
     * the imported label.
     */
    private void setPrivateInfoVisible(boolean isShow)
    {
        if (entity.importStatus == 1)
        {
            mTitleBar.setMenuText("已导入房源");
            return;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Going back saves the entity and returns result code 1 with an empty intent.
        Intent intent = new Intent();
        SharedPrefManager.saveIndiHouseEntity(entity);
        setResult(1, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, so OK results return here before the
        // switch and only cancelled or custom codes are handled.
        if (resultCode < 0)
        {

            return;
        }
        switch (requestCode)
        {
            // Result code 2 updates the menu label, and this case then falls through into the
            // import handling.
            case REQUEST_FOR_HOUSE_DETAIL_VISIBLE:
                if (resultCode == 2)
                {
                    setPrivateInfoVisible(false);
                }
                // 继续按导入结果处理
            case REQUEST_FOR_HOUSE_IMPORT:
                // A null intent returns before super.onActivityResult is reached.
                if (data == null)
                {
                    return;
                }
                // Only a true Saved extra finishes the screen. super is still called afterwards.
                if (data.getBooleanExtra("Saved", false))
                {
                    importSuccess(data);
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }

    /**
     * Adds the house key to the returned intent, sets result 1, turns off the exit animation and
     * closes.
     */
    private void importSuccess(Intent data)
    {
        data.putExtra("houseId", entity.pkHouse);
        setResult(1, data);
        overridePendingTransition(0, 0);
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reImport(ReImportHouseEvent event)
    {
        importHouseByLocal();
    }

    /**
     * Closes the same way as the intent-based importSuccess, but with a new intent holding only
     * the house key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void importSuccess(HouseDetailDataRefreshEvent event)
    {
        Intent intent = new Intent();
        intent.putExtra("houseId", entity.pkHouse);
        setResult(1, intent);
        overridePendingTransition(0, 0);
        finish();
    }


    /**
     * Opens the URL with ACTION_VIEW. With no app to handle it, startActivity throws, and nothing
     * here catches it.
     */
    @Statistics(functionId = FunctionId.INDI_SOURCE)
    private void intentToShowActivity(String url)
    {
        StatisticsHelper.calculate(FunctionId.INDI_SOURCE);
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Only records the look-number statistic.
     */
    @Statistics(functionId = FunctionId.LOOK_NUMBER)
    private void showNumber() {
        StatisticsHelper.calculate(FunctionId.LOOK_NUMBER);
    }

    /**
     * -100, -200 and -300 are the high, middle and low floor bands. Any other value is printed as
     * a number, e.g. 7 gives "7 层".
     */
    private String formatFloor(int floor)
    {
        switch (floor)
        {
            case -100:
                return "高层";
            case -200:
                return "中层";
            case -300:
                return "低层";
            default:
                return String.format(Locale.CHINA, "%d 层", floor);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Deduplicates ";"-separated paths through a HashSet and joins them again, so "a;b;a" gives
     * "a" and "b" once each in either order.
     */
    private String dealMapScript(String s){
        String[] arr = s.split(";");
        String join = StringExtensionsKt.join(";", new HashSet<>(Arrays.asList(arr)));
        return join;
    }
}
