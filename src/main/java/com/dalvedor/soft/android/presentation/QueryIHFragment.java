/*
 * Builds the search filter screen for second-hand and rental listings and turns the filled-in
 * controls into a ConditionQueryIH that opens IndividualHouseActivity. newInstance packs the house
 * type and an optional earlier condition into the arguments. onCreate loads the district tree and
 * the saved condition, and onCreateView wires the widgets and restores the earlier condition into
 * them. The choices are held in two places. Visible fields show names, while hidden fields,
 * sRoomCount, districts, blocks, RentType and PriceType hold the values that getQueryConditon
 * reads back. List pickers report through onActivityResult by request code, the region popup
 * reports through its listener, and keyword text can also arrive as an EventBus event.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvedor.android.ui.calendar2.datepicker.date.DatePickerDialog;
import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.biz.find.individual.event.IndividualSearchEvent;
import com.dalvedor.module.biz.house.filter.widget.MultiRegionPopWindow;
import com.dalvedor.module.sdk.app.DataCache;
import com.dalvedor.module.sdk.app.district.DistrictHelper;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.net.apis.house.District;
import com.dalvedor.module.sdk.net.apis.house.FilterRegion;
import com.dalvedor.module.sdk.net.apis.house.Item;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.setting.VipAccountHelper;
import com.dalvedor.module.sdk.statistics.Statistics;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity;
import com.dalvedor.module.sdk.ui.chooselist.SourceItem;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.StringUtils;
import com.dalvedor.module_common.utils.toast.ToastUtils;
import com.dalvedor.base.app.BaseFragment;
import com.dalvedor.soft.android.DataModel.Model.ConditionQueryIH;
import com.dalvedor.soft.android.Utility.SharedPrefManager;
import com.dalvedor.soft.android.Utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二手房/租房 搜索筛选。
 */
public class QueryIHFragment extends BaseFragment {
    private Bundle bundle;
    /**
     * Only -1 and 0 are used: the rent-type button flips between them, and getQueryConditon sets 0
     * for any non-rent search.
     */
    public int RentType = -1;// 0：整租 -1：不限
    /**
     * Flipped by btnPriceType; changePriceType turns it into the unit label and icon, and
     * getQueryConditon copies it into the condition.
     */
    public boolean PriceType = true;// true：总价 false：单价
    private EditText etKeyword;// 小区搜索,关键词搜索
    private TextView etDistrict;// 区县搜索
    private TextView etRoomCount;//户型
    private EditText etDecoration;// 装修情况搜索
    /**
     * Holds the decoration UUID string behind etDecoration's visible name; getQueryConditon
     * converts this text, not the name, into PKDecoration.
     */
    private EditText etHiddenDecoration;
    private EditText etArea1;// 面积1
    private EditText etArea2;// 面积2
    private EditText etFloor1;// 楼层1
    private EditText etFloor2;// 楼层2
    private EditText etPriceMin;// 价格最小值
    private EditText etPriceMax;// 价格最大值
    private ImageButton btnPriceType;
    private TextView lbPriceUnit;// 价格单位
    private EditText etType;// 建筑类型搜索
    /**
     * Holds the building-type UUID string behind etType's visible name; empty means no
     * building-type filter.
     */
    private EditText etHiddenType;// 获取隐藏的建筑类型值
    private Button btnConfirm;// 查询按钮
    private ImageButton ibRentType;//租房类型:整租or其他
    /**
     * Anchor view under which the region popup drops down.
     */
    private View llLine;// popupWindow 的位置定位
    private SwitchOvalButton switchOvalButton;
    private SwitchOvalButton switchHouse;
    private SwitchOvalButton switchNoScanHouse;
    private SwitchOvalButton switchNo400House;
    private SwitchOvalButton switchNoLawHouse;
    private LinearLayout mLyDatePicker;
    private TextView mTvDatePicker;
    private DatePickerDialog mDatePickerDialog;
    private HouseType houseType;
    /**
     * Room-count values such as "1" or "6", joined with commas into RoomCount; empty means no
     * limit. It may hold a fixed-size list from Arrays.asList, so it is always replaced and never
     * added to.
     */
    List<String> sRoomCount = new ArrayList<>();// 户型选项值
    /**
     * The condition passed in through the arguments, used only to prefill the widgets.
     */
    public ConditionQueryIH oldCondition;
    /**
     * Saved conditions per house type; onCreate loads only the one that matches houseType, and
     * startQueryHouse sets both to the same new condition.
     */
    private ConditionQueryIH oldConditionSecond, oldConditionRent;

    /**
     * Comma-joined district ids from the region popup; empty means any district.
     */
    private String districts = "";
    /**
     * Comma-joined block ids from the region popup, kept in step with districts.
     */
    private String blocks = "";

    /**
     * Created lazily on the first district tap and reused after that, so the selection survives
     * between openings.
     */
    private MultiRegionPopWindow regionPopupWindow = null;
    /**
     * District tree with per-district and per-block selection flags; it is shown by the popup,
     * shown as text by setDistrictName and saved again by startQueryHouse.
     */
    FilterRegion filterRegions;
    /***
     * 建筑类型
     */
    private ArrayList<SourceItem> buildingTypeList;

    /**
     * 防止重复点击标识.
     */
    private boolean IsControlTwo = false;

    /**
     * Stores both values under the keys "HouseType" and "QueryCondition", which onCreate and
     * onCreateView read back. The condition may be null, and then nothing is prefilled.
     */
    public static QueryIHFragment newInstance(HouseType houseType, ConditionQueryIH conditionQueryIH) {
        QueryIHFragment fragment = new QueryIHFragment();
        Bundle args = new Bundle();
        args.putSerializable("HouseType", houseType);
        args.putSerializable("QueryCondition", conditionQueryIH);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are always set by newInstance, so the bundle is used without a null check.
        bundle = getArguments();
        houseType = (HouseType) bundle.getSerializable("HouseType");
        filterRegions = new FilterRegion();
        // Prefers the district tree saved by the last search, which keeps its selection flags.
        // When that tree has no districts, it is rebuilt through DistrictHelper.
        filterRegions = SharePrefManager.Companion.getAllDistrictList();
        if (filterRegions.getDistricts().size() == 0) {
            filterRegions = DistrictHelper.Companion.getInstance().getDistrictAndBlocks(true);
        }

        // Only the saved condition for the current type is loaded; the other field stays null
        // until startQueryHouse fills both.
        if (houseType == HouseType.Second) {
            oldConditionSecond = SharedPrefManager.getOldConditionSecond();
        } else {
            oldConditionRent = SharedPrefManager.getOldConditionRent();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.queryih, container, false);

        etDistrict = view.findViewById(R.id.etDistrict);
        etDecoration = view.findViewById(R.id.etDecoration);
        etHiddenDecoration = view.findViewById(R.id.etHiddenDecoration);
        etRoomCount = view.findViewById(com.dalvedor.soft.android.Presentation.R.id.etRoomCount);
        etFloor1 = view.findViewById(R.id.etFloor1);
        etFloor2 = view.findViewById(R.id.etFloor2);
        lbPriceUnit = view.findViewById(R.id.tvPriceUnitLabel);
        etPriceMin = view.findViewById(R.id.etPrice1);
        etPriceMax = view.findViewById(R.id.etPrice2);
        llLine = view.findViewById(R.id.llLine);
        btnPriceType = view.findViewById(R.id.btn_prise_type);
        etArea1 = view.findViewById(R.id.etArea1);
        etArea2 = view.findViewById(R.id.etArea2);
        etKeyword = view.findViewById(R.id.etKeyword);
        btnConfirm = view.findViewById(R.id.btnConfirmCondition);
        etType = view.findViewById(R.id.etType);
        etHiddenType = view.findViewById(R.id.etHiddenType);
        ibRentType = view.findViewById(R.id.ib_rent_type);
        switchOvalButton = view.findViewById(R.id.switchButton);
        switchHouse = view.findViewById(R.id.switchHouse);
        switchNoScanHouse = view.findViewById(R.id.switchNoScanHouse);
        switchNo400House = view.findViewById(R.id.switchNo400House);
        switchNoLawHouse = view.findViewById(R.id.switchNoLawHouse);
        mLyDatePicker = view.findViewById(R.id.mLyDatePicker);
        // The dialog is built by initDatePicker just after this listener is set, and it is rebuilt
        // on each clear; the null check covers taps before it exists.
        mLyDatePicker.setOnClickListener(v -> {
            if (mDatePickerDialog != null) {
                mDatePickerDialog.show(getChildFragmentManager(), "date_picker_dialog");
            }
        });
        mTvDatePicker = view.findViewById(R.id.mTvDatePicker);
        initDatePicker();
        // Hint sizing and the district label run before any restore, so the district text reflects
        // the selection flags in the loaded tree.
        setHintSize();
        setDistrictName();
        // Each numeric and keyword field gets the same fixed hint color.
        etFloor1.setHintTextColor(Color.parseColor("#9B9B9B"));
        etFloor2.setHintTextColor(Color.parseColor("#9B9B9B"));
        etPriceMax.setHintTextColor(Color.parseColor("#9B9B9B"));
        etPriceMin.setHintTextColor(Color.parseColor("#9B9B9B"));
        etArea1.setHintTextColor(Color.parseColor("#9B9B9B"));
        etArea2.setHintTextColor(Color.parseColor("#9B9B9B"));
        etKeyword.setHintTextColor(Color.parseColor("#9B9B9B"));


        // Only the second-hand layout shows this button; the rental layout hides it further down.
        btnPriceType.setOnClickListener(v -> {
            PriceType = !PriceType;
            changePriceType(PriceType);
        });


        btnConfirm.setOnClickListener(v -> {
            // Records a tracking event before the search runs.
            TrackUtil.INSTANCE.add(104, "", null);
            startQueryHouse();

        });
        // 清空按钮
        View btnClear = view.findViewById(R.id.btnClearCondition);
        // Resets every filter to its empty state without leaving the screen: region flags,
        // switches, ranges, room counts, rent type, price type and the stored date.
        btnClear.setOnClickListener(v -> {

            // Clears every district and block flag, then marks the first district selected. This
            // needs at least one district in the tree.
            for (int i = 0; i < filterRegions.getDistricts().size(); i++) {
                filterRegions.getDistricts().get(i).setDistrictSelected(false);
                ArrayList<Item> item = filterRegions.getDistricts().get(i).getBlocks();
                for (int j = 0; j < item.size(); j++) {
                    item.get(j).setSelect(false);
                }
            }
            filterRegions.getDistricts().get(0).setDistrictSelected(true);
            // Passes the reset tree to an existing popup so it matches; a popup created later is
            // built from the reset tree anyway.
            if (regionPopupWindow != null) {
                regionPopupWindow.setFilterRegion(filterRegions);
            }


            switchOvalButton.toOnState(false);
            switchHouse.toOnState(false);
            switchNoScanHouse.toOnState(false);
            switchNo400House.toOnState(false);
            switchNoLawHouse.toOnState(false);

            districts = "";
            blocks = "";

            // A fresh list is needed because the old one may be fixed-size.
            sRoomCount = new ArrayList<>();
            RentType = -1;
            ibRentType.setImageResource(R.drawable.btn_entire_rent_off);

            etDecoration.setText("不限");
            etHiddenDecoration.setText("");
            etType.setText("不限");
            etHiddenType.setText("");
            etRoomCount.setText("不限");
            etFloor1.setText("");
            etFloor2.setText("");
            etArea1.setText("");
            etArea2.setText("");
            etPriceMin.setText("");
            etPriceMax.setText("");
            etDistrict.setText("不限");
            // Restores the unit label and rent-button visibility for the current type, because
            // changePriceType may have changed the label.
            if (houseType.equals(HouseType.Rent)) {
                lbPriceUnit.setText(" 元/月");
                ibRentType.setVisibility(View.VISIBLE);
            } else {
                lbPriceUnit.setText(" 万");
                ibRentType.setVisibility(View.GONE);
            }
            etKeyword.setText("");
            PriceType = true;
            btnPriceType.setImageResource(R.drawable.btn_price);
            // Type value 0 uses the rent date slot and any other value uses the second-hand slot,
            // the same choice made in startQueryHouse and initDatePicker.
            if (houseType.getValue() == 0) {
                Session.RentDatePicker = "";
            } else {
                Session.SecondDatePicker = "";
            }
            // Rebuilds the dialog so both the label and the preselected day go back to today.
            initDatePicker();
        });

        TextView tvPriceLabel = view.findViewById(R.id.tvPriceLabel);
        // Rent searches show a monthly rent label and the whole-rent toggle, and hide the
        // total/unit price button, so PriceType stays true for rent.
        if (houseType.equals(HouseType.Rent)) {
            tvPriceLabel.setText("租    金：");
            lbPriceUnit.setText(" 元/月");
            ibRentType.setVisibility(View.VISIBLE);
            btnPriceType.setVisibility(View.GONE);

        } else {// 默认二手房搜索
            ibRentType.setVisibility(View.GONE);
        }

        etDecoration.setOnClickListener(new OnSelectDecorationClickListener());
        etDistrict.setOnClickListener(new OnSelectDistrictClickListener());
        etType.setOnClickListener(new OnSelectTypeClickListener());
        etKeyword.setOnClickListener(new OnQueryKeywordClickListener());
        ibRentType.setOnClickListener(new OnRentTypeClickListener());
        etRoomCount.setOnClickListener(new OnRoomCountClickListener());
        // Each switch flips its own state on tap, except two that are gated below.
        switchOvalButton.setOnClickListener(view1 -> switchOvalButton.toOnState(!switchOvalButton.isOn()));
        switchHouse.setOnClickListener(view1 -> {
            // The switch changes only for individual VIP accounts; other users get the open-VIP
            // prompt instead and the switch stays off.
            if (VipAccountHelper.getIndividualVipStatus()) {
                switchHouse.toOnState(!switchHouse.isOn());
            } else {
                VipAccountHelper.netWorkOpenVip(mActivity, "该功能属于会员专属功能");
            }
        });
        switchNoScanHouse.setOnClickListener(view1 -> switchNoScanHouse.toOnState(!switchNoScanHouse.isOn()));
        switchNo400House.setOnClickListener(view1 -> switchNo400House.toOnState(!switchNo400House.isOn()));
        switchNoLawHouse.setOnClickListener(view1 -> {
            // For rent searches this switch stays as it is and only a toast is shown; the restore
            // step below also forces it off for type value 0.
            if (houseType.equals(HouseType.Rent)) {
                ToastUtils.show("租房类型下此选项不可用");
            } else {
                switchNoLawHouse.toOnState(!switchNoLawHouse.isOn());
            }
        });

        /***
         * 过滤建筑类型
         */
        buildingTypeList = new ArrayList<>();
        // Copies the cached building types and keeps only four names. "多层住宅" is renamed "住宅" with
        // its value kept. For example, a cache of [多层住宅, 别墅, 商铺] gives [不限, 住宅, 商铺].
        ArrayList<SourceItem> tempData = new ArrayList<>(DataCache.getInstance().getCacheItemBuildingType());
        for (int i = 0; i < tempData.size(); i++) {
            SourceItem item = tempData.get(i);
            if (item.Name.equals("多层住宅") || item.Name.equals("商铺") || item.Name.equals("写字楼") || item.Name.equals("厂房")) {
                if (item.Name.equals("多层住宅")) {
                    buildingTypeList.add(new SourceItem("住宅", item.Value));
                } else {
                    buildingTypeList.add(item);
                }
            }
        }
        // The "不限" entry with an empty value is added only when at least one type was kept and it
        // is not already first. OnSelectTypeClickListener relies on index 0 being that entry.
        if (buildingTypeList.size() > 0 && !buildingTypeList.get(0).Name.equals("不限")) {
            buildingTypeList.add(0, new SourceItem("不限", ""));
        }

        oldCondition = (ConditionQueryIH) bundle.getSerializable("QueryCondition");
        // Prefills every widget from the passed condition; without one, the widgets keep their
        // layout defaults.
        if (oldCondition != null) {
            // 装修情况
            if (!Utility.IsDefaultUUID(oldCondition.PKDecoration)) {
                // The visible name comes from the cached decoration map keyed by UUID. If no name
                // is found, only the hidden UUID is set and the label keeps its default text.
                String strDecoration = DataCache.getInstance().getCacheDecoration().get(oldCondition.PKDecoration);
                if (!TextUtils.isEmpty(strDecoration)) {
                    etDecoration.setText(strDecoration);
                }

                etHiddenDecoration.setText(oldCondition.PKDecoration.toString());
            }

            if (!Utility.IsDefaultUUID(oldCondition.PKBuildingType)) {

                // Linear search over the filtered list. A building type that was filtered out
                // still keeps its UUID in the hidden field, but its name is not shown.
                for (SourceItem item2 : buildingTypeList) {
                    if (item2.Value.equals(oldCondition.PKBuildingType.toString())) {

                        etType.setText(item2.Name);

                    }
                }
                etHiddenType.setText(oldCondition.PKBuildingType.toString());
            }


            // 房间数
            if (oldCondition.RoomCount != null && !oldCondition.RoomCount.equals("")) {
                // Maps each comma-separated value to a label and joins them with "、". For example,
                // "1,3,6" gives "一室、三室、六室以上". Unknown values are skipped, so input with only
                // unknown values leaves an empty label.
                sRoomCount = Arrays.asList(oldCondition.RoomCount.split(","));
                String roomCount = "";
                for (int i = 0; i < sRoomCount.size(); i++) {
                    String item = sRoomCount.get(i);
                    switch (item) {
                        case "1":
                            if (roomCount.equals("")) {
                                roomCount = "一室";
                            } else {
                                roomCount = roomCount + "、一室";
                            }
                            break;
                        case "2":
                            if (roomCount.equals("")) {
                                roomCount = "二室";
                            } else {
                                roomCount = roomCount + "、二室";
                            }
                            break;
                        case "3":
                            if (roomCount.equals("")) {
                                roomCount = "三室";
                            } else {
                                roomCount = roomCount + "、三室";
                            }
                            break;
                        case "4":
                            if (roomCount.equals("")) {
                                roomCount = "四室";
                            } else {
                                roomCount = roomCount + "、四室";
                            }
                            break;
                        case "5":
                            if (roomCount.equals("")) {
                                roomCount = "五室";
                            } else {
                                roomCount = roomCount + "、五室";
                            }
                            break;
                        case "6":
                            if (roomCount.equals("")) {
                                roomCount = "六室以上";
                            } else {
                                roomCount = roomCount + "、六室以上";
                            }
                            break;
                    }
                }
                etRoomCount.setText(roomCount);

            } else {
                etRoomCount.setText("不限");
            }

            // 楼层
            if (oldCondition.FloorMin != 0) {
                etFloor1.setText(String.valueOf(oldCondition.FloorMin));
            }
            // The ids are restored directly, while the visible district text was already set from
            // the tree's flags by setDistrictName.
            districts = oldCondition.PKDistrict;
            blocks = oldCondition.PKBlock;

            if (oldCondition.FloorMax != 0) {
                etFloor2.setText(String.valueOf(oldCondition.FloorMax));
            }
            // 面积
            if (oldCondition.AreaMin > 0) {
                etArea1.setText(String.valueOf(oldCondition.AreaMin));
            }
            if (oldCondition.AreaMax > 0) {
                etArea2.setText(String.valueOf(oldCondition.AreaMax));
            }

            // 价格
            if (oldCondition.PriceMin > 0) {
                etPriceMin.setText(String.valueOf(oldCondition.PriceMin));
            }
            if (oldCondition.PriceMax > 0) {
                etPriceMax.setText(String.valueOf(oldCondition.PriceMax));
            }

            // Price type affects the label only for second-hand searches, matching the rental
            // layout that hides the button.
            if (houseType != HouseType.Rent) {
                changePriceType(oldCondition.PriceType);
            }
            // 关键词
            if (oldCondition.Keyword != null) {
                etKeyword.setText(oldCondition.Keyword);
            }
            switchOvalButton.toOnState(oldCondition.OnlyAgentHouse == 1);
            switchHouse.toOnState(oldCondition.No58House == 1);
            switchNoScanHouse.toOnState(oldCondition.NotQueryQRCode == 1);
            switchNo400House.toOnState(oldCondition.NotQuery400 == 1);
            // Type value 0 always starts with this switch off, whatever the saved condition says.
            if (houseType.getValue() == 0) {
                switchNoLawHouse.toOnState(false);// 默认为false
            } else {
                switchNoLawHouse.toOnState(oldCondition.ForeclosureHouseStatus == 1);
            }
            // Only -1 and 0 change the icon; any other value keeps the layout's icon but is still
            // copied into RentType.
            if (oldCondition.RentType == -1) {
                ibRentType.setImageResource(R.drawable.btn_entire_rent_off);
            } else if (oldCondition.RentType == 0) {
                ibRentType.setImageResource(R.drawable.btn_entire_rent_on);
            }
            RentType = oldCondition.RentType;
            PriceType = oldCondition.PriceType;
        }
        return view;
    }

    /**
     * Joins the titles of selected districts with "、". For example, selected A and C give "A、C".
     * With nothing selected the label becomes empty, not "不限".
     */
    private void setDistrictName() {
        String s = "";
        for (int i = 0; i < filterRegions.getDistricts().size(); i++) {
            District district = filterRegions.getDistricts().get(i);
            if (district.isDistrictSelected()) {
                if (s.equals("")) {
                    s = district.getTitle();
                } else {
                    s = s + "、" + district.getTitle();
                }
            }
        }
        etDistrict.setText(s);
    }

    /**
     * Sets the price unit label and button icon for total price (true) or unit price (false),
     * without touching the field PriceType.
     */
    private void changePriceType(boolean isTotal) {
        if (isTotal) {// 总价
            lbPriceUnit.setText(" 万");
            btnPriceType.setImageResource(R.drawable.btn_price);
        } else {// 单价
            lbPriceUnit.setText(" 元/㎡");
            btnPriceType.setImageResource(R.drawable.btn_unit_price);
        }
    }

    private void showRegionPopupWindow() {
        if (regionPopupWindow == null) {
            // The popup edits this tree, and the listener below takes the updated tree back.
            regionPopupWindow = new MultiRegionPopWindow(mActivity, filterRegions);
            regionPopupWindow.setFromIndividual(false);
            // On each confirm it rebuilds districts and blocks from scratch and adopts the
            // returned tree, so the next clear, search or reopening uses it.
            regionPopupWindow.setOnRegionSelectedListener((districtList, blockList, selectedDistricts, filterRegions) -> {
                final ArrayList<String> filterNames = new ArrayList<>();
                for (int i = 0; i < selectedDistricts.size(); i++) {
                    filterNames.add(selectedDistricts.get(i).getTitle());
                }
                districts = "";
                blocks = "";
                QueryIHFragment.this.filterRegions = filterRegions;
                regionPopupWindow.setFilterRegion(filterRegions);

                // With no district and no block chosen, the label shows "不限" and both id strings
                // stay empty, which means no region filter.
                if (districtList.size() == 0 && blockList.size() == 0) {
                    etDistrict.setText("不限");
                } else {
                    String s = StringUtils.Companion.join(filterNames, "、");
                    etDistrict.setText(s);
                    districts = StringUtils.Companion.join(districts, districtList, ",");
                    blocks = StringUtils.Companion.join(blocks, blockList, ",");
                }

            });
        }
        // Clears the repeat-tap guard set by OnSelectDistrictClickListener, so the next tap can
        // open the popup again.
        IsControlTwo = false;
        regionPopupWindow.showAsDropDown(llLine);
    }

    @Statistics(functionId = FunctionId.SEARCH_INDI_HOUSE)
    private void startQueryHouse() {
        // 公共统计指标埋点
        StatisticsHelper.calculate(FunctionId.SEARCH_INDI_HOUSE);
        // Saves the tree with its selection flags so the next onCreate restores the same regions.
        SharePrefManager.Companion.setAllDistrictList(filterRegions);
        ConditionQueryIH oldCondition = getQueryConditon();
        // Read before the new condition is stored, so the comparison below sees the previous
        // district string.
        String sPkDistrict = SharedPrefManager.getPKDistrictQueryIH();
        String datePicker = mTvDatePicker.getText().toString();
        // Keeps the chosen date in the Session slot for this type, where initDatePicker reads it
        // when the screen is built again.
        if (houseType.getValue() == 0) {
            Session.RentDatePicker = datePicker;
        } else {
            Session.SecondDatePicker = datePicker;
        }
        // The same condition object is stored as both the rent and the second-hand condition, in
        // memory and in SharedPrefManager.
        oldConditionRent = oldCondition;
        SharedPrefManager.setOldConditionRent(oldCondition);

        oldConditionSecond = oldCondition;
        SharedPrefManager.setOldConditionSecond(oldCondition);

        // The saved district string is written only when it changed.
        if (!TextUtils.equals(sPkDistrict, oldConditionSecond.PKDistrict)) {
            SharedPrefManager.setPKDistrictQueryIH(oldConditionSecond.PKDistrict);
        }

        Intent in = new Intent(mActivity, IndividualHouseActivity.class);
        // CLEAR_TOP brings an existing IndividualHouseActivity back to the top with these extras,
        // and finishing the host activity below closes this filter screen.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.putExtra("HouseType", houseType);
        in.putExtra("ConditionSecond", oldConditionSecond); // 二手房搜索条件
        in.putExtra("ConditionRent", oldConditionRent);// 租房搜索条件
        in.putExtra("HasHandled", false);
        in.putExtra("IsAgentHouse", switchOvalButton.isOn() ? 1 : 0);


        // Set before launch so the result screen sees this as a filtered search, not a plain one.
        IndividualHouseActivity.isNormalSearch = false;
        startActivity(in);
        mActivity.finish();
    }

    private void setHintSize() {
        Utility.setHint(etFloor1);
        Utility.setHint(etFloor2);
        Utility.setHint(etArea1);
        Utility.setHint(etArea2);
        Utility.setHint(etPriceMin);
        Utility.setHint(etPriceMax);
        Utility.setHint(etKeyword);

    }

    /**
     * Reads every widget into a new condition. Hidden fields supply the UUIDs, empty numeric
     * fields become 0 and the keyword is trimmed. Reversed ranges are swapped, and the rent type
     * is read from the button icon. It also updates the RentType field as a side effect.
     */
    public ConditionQueryIH getQueryConditon() {
        ConditionQueryIH oldCondition = new ConditionQueryIH();

        String sDecoration = etHiddenDecoration.getText().toString();
        String sType = etHiddenType.getText().toString();
        String sPriceMin = etPriceMin.getText().toString();
        String sPriceMax = etPriceMax.getText().toString();
        String sAreaMin = etArea1.getText().toString();
        String sAreaMax = etArea2.getText().toString();
        String sMinFloor = etFloor1.getText().toString();
        String sMaxFloor = etFloor2.getText().toString();
        String sKeyword = etKeyword.getText().toString().trim();

        oldCondition.OnlyAgentHouse = switchOvalButton.isOn() ? 1 : 0;
        oldCondition.No58House = switchHouse.isOn() ? 1 : 0;
        oldCondition.NotQueryQRCode = switchNoScanHouse.isOn() ? 1 : 0;
        oldCondition.NotQuery400 = switchNo400House.isOn() ? 1 : 0;
        oldCondition.ForeclosureHouseStatus = switchNoLawHouse.isOn() ? 1 : 0;
        // An empty hidden value here means "不限"; the conversion result is what the condition
        // carries as the no-filter UUID.
        oldCondition.PKDecoration = UUIDs.convertStringToUUID(sDecoration);

        oldCondition.PKDistrict = districts;
        oldCondition.PKBlock = blocks;// 保留上一次搜索的商圈

        oldCondition.PKBuildingType = UUIDs.convertStringToUUID(sType);
        oldCondition.Block = ""; // 板块默认为空相当于不限
        oldCondition.Keyword = sKeyword;
        // Integer.valueOf parses the field text, and an empty field becomes 0, meaning no bound.
        oldCondition.AreaMin = sAreaMin.length() == 0 ? 0 : Integer.valueOf(sAreaMin);
        oldCondition.AreaMax = sAreaMax.length() == 0 ? 0 : Integer.valueOf(sAreaMax);
        oldCondition.PriceMin = sPriceMin.length() == 0 ? 0 : Integer.valueOf(sPriceMin);
        oldCondition.PriceMax = sPriceMax.length() == 0 ? 0 : Integer.valueOf(sPriceMax);
        oldCondition.FloorMin = sMinFloor.length() == 0 ? 0 : Integer.valueOf(sMinFloor);
        oldCondition.FloorMax = sMaxFloor.length() == 0 ? 0 : Integer.valueOf(sMaxFloor);
        oldCondition.RoomCount = StringUtils.Companion.join(sRoomCount, ",");
        // Swaps a reversed range only when the upper bound is set. For example, area 120 to 80
        // becomes 80 to 120, but 50 to 0 stays as an open-ended "50 and up".
        if (oldCondition.AreaMax > 0 && (oldCondition.AreaMin > oldCondition.AreaMax)) {
            int temp = oldCondition.AreaMin;
            oldCondition.AreaMin = oldCondition.AreaMax;
            oldCondition.AreaMax = temp;
        }
        if (oldCondition.PriceMax > 0 && (oldCondition.PriceMin > oldCondition.PriceMax)) {
            int temp = oldCondition.PriceMin;
            oldCondition.PriceMin = oldCondition.PriceMax;
            oldCondition.PriceMax = temp;
        }
        if (oldCondition.FloorMax > 0 && (oldCondition.FloorMin > oldCondition.FloorMax)) {
            int temp = oldCondition.FloorMin;
            oldCondition.FloorMin = oldCondition.FloorMax;
            oldCondition.FloorMax = temp;
        }
        // The rent type is read from the button's current icon: the off icon means -1 and any
        // other icon means 0. When the icon has no constant state, the RentType field is used
        // instead.
        if (houseType.equals(HouseType.Rent) && ibRentType.getVisibility() == View.VISIBLE) {
            Drawable.ConstantState currentDrawable = ibRentType.getDrawable().getCurrent().getConstantState();
            Drawable offDrawable = ContextCompat.getDrawable(mActivity, R.drawable.btn_entire_rent_off);
            Objects.requireNonNull(offDrawable);
            Drawable.ConstantState offState = offDrawable.getConstantState();
            if (currentDrawable != null) {
                if (currentDrawable.equals(offState)) {
                    oldCondition.RentType = -1;
                    RentType = -1;
                } else {
                    oldCondition.RentType = 0;
                    RentType = 0;
                }

            } else {
                oldCondition.RentType = RentType;
            }

        } else {

            oldCondition.RentType = 0;
            RentType = 0;
        }
        oldCondition.PriceType = PriceType;
        return oldCondition;
    }

    private class OnSelectDecorationClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clones the cached list so adding the "不限" entry does not change the cache. The
            // current hidden UUID preselects an entry, and the result returns with request code 1.
            @SuppressWarnings("unchecked")
            ArrayList<SourceItem> data = (ArrayList<SourceItem>) DataCache.getInstance().getCacheItemDecoration().clone();
            data.add(0, new SourceItem("不限", ""));
            ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
            builder.setTitle("装修情况");
            builder.setSource(data);
            builder.setSelectedValue(etHiddenDecoration.getText().toString());
            ChooseListItemActivity.startToChoose(QueryIHFragment.this, builder, 1);
        }
    }

    private class OnSelectDistrictClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // 防止重复点击事件
            if (IsControlTwo == true) {
                return;
            }
            IsControlTwo = true;
            showRegionPopupWindow();
        }
    }

    private class OnSelectTypeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Reuses buildingTypeList, so IsChecked flags set here stay on its items between
            // openings. The result comes back with request code 4.
            ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
            builder.setTitle("建筑类型");
            String hiddenValue = etHiddenType.getText().toString();
            // With no type chosen yet, the first entry ("不限") is marked checked, whether the
            // hidden value is empty or equals the fixed UUID string compared here.
            if (hiddenValue.equals("00000000-0000-0000-0000-000000000000") || hiddenValue.equals("")) {
                buildingTypeList.get(0).IsChecked = true;
            }
            builder.setSource(buildingTypeList);
            builder.setSelectedValue(hiddenValue);
            ChooseListItemActivity.startToChoose(QueryIHFragment.this, builder, 4);
        }
    }

    private class OnQueryKeywordClickListener implements View.OnClickListener {

        /**
         * Opens the keyword history screen with the current text and the house type value plus
         * one. The chosen keyword can come back through onActivityResult code 5 or through
         * onIndividualSearchEvent.
         */
        @Override
        public void onClick(View v) {
            // 跳转到关键词搜索历史页面
            Launcher.Companion.enterIndividualHistoryActivity(etKeyword.getText().toString(), houseType.getValue() + 1);
        }
    }

    private class OnRentTypeClickListener implements View.OnClickListener {

        /**
         * Toggles between -1 and 0 and swaps the icon to match. getQueryConditon later reads the
         * icon, so the two must stay in step.
         */
        @Override
        public void onClick(View v) {
            if (RentType == -1) {
                RentType = 0;
                ibRentType.setImageResource(R.drawable.btn_entire_rent_on);
            } else {
                RentType = -1;
                ibRentType.setImageResource(R.drawable.btn_entire_rent_off);
            }
        }
    }

    private class OnRoomCountClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Builds a fresh list on each tap with a multi-select picker. Entries whose values
            // appear in sRoomCount are checked, and "不限" is checked when nothing is chosen. The
            // result returns with request code 2.
            ArrayList<SourceItem> data = new ArrayList<>();
            data.add(new SourceItem("不限", ""));
            data.add(new SourceItem("一室", "1"));
            data.add(new SourceItem("二室", "2"));
            data.add(new SourceItem("三室", "3"));
            data.add(new SourceItem("四室", "4"));
            data.add(new SourceItem("五室", "5"));
            data.add(new SourceItem("六室以上", "6"));
            ChooseListItemActivity.Builder builder = new ChooseListItemActivity.Builder();
            builder.setTitle("户型");
            builder.setSource(data);
            builder.setMultiCheck(true);
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < sRoomCount.size(); j++) {
                    if (data.get(i).Value.equals(sRoomCount.get(j))) {
                        data.get(i).IsChecked = true;
                    }
                }
            }
            if (sRoomCount.size() == 0) {
                data.get(0).IsChecked = true;
            }
            ChooseListItemActivity.startToChoose(QueryIHFragment.this, builder, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IsControlTwo = false;
        if (resultCode <= 0) return;
        String name = data.getStringExtra("Name");
        String value = data.getStringExtra("Value");
        switch (requestCode) {
            case 1: // 装修情况
                etDecoration.setText(name);
                etHiddenDecoration.setText(value);
                break;
            case 2:
                // Multi-select results come as parallel name and value lists. The names become the
                // label and the values replace sRoomCount.
                ArrayList<String> listRoomValue = data.getStringArrayListExtra("SelectedValues");
                ArrayList<String> listRoomName = data.getStringArrayListExtra("SelectedNames");
                String joinName = StringUtils.Companion.join(listRoomName, "、");
                etRoomCount.setText(joinName);
                sRoomCount = listRoomValue;
                break;
            case 4:
                etType.setText(name);
                etHiddenType.setText(value);
                break;
            case 5:
                String Keyword = data.getStringExtra("Keyword");
                etKeyword.setText(Keyword);
                break;
        }
    }


    /**
     * Keyword text sent over EventBus is delivered on the main thread, so it can be written to the
     * view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndividualSearchEvent(IndividualSearchEvent event) {
        etKeyword.setText(event.getContent());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Shows the stored date for this type, or today when none is stored, in the short point
     * format. It also builds a new dialog preset to that day that writes the picked day back in
     * the same format. startQueryHouse later reads the label text back into Session.
     */
    private void initDatePicker() {
        //初始化一系列值
        String pointFormat = DateUtils.Companion.getDateShortPointFormat().toPattern();
        final String defaultTime = DateUtils.Companion.getTimeByFormat(pointFormat);
        String datePicker;
        if (houseType.getValue() == 0) {
            datePicker = Session.RentDatePicker;
        } else {
            datePicker = Session.SecondDatePicker;
        }
        String time;
        if (TextUtils.isEmpty(datePicker)) {
            time = defaultTime;
        } else {
            time = datePicker;
        }
        mTvDatePicker.setText(time);
        // The label text is parsed back into a Date to preselect the calendar, so the stored
        // string must be in the short point format.
        Date date = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateShortPointFormat(), time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        mDatePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // Calendar months count from zero, so one is added. For example, monthOfYear 0 with
            // day 5 gives year-1-5, which is then reformatted into the point format.
            String time_ = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            Date date_ = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateShortFormat(), time_);
            String timeTemp = DateUtils.Companion.getDateShortPointFormat().format(date_);
            mTvDatePicker.setText(timeTemp);
        }, calendar);
        mDatePickerDialog.setCancelText("取消");
        mDatePickerDialog.setCancelColor(ContextCompat.getColor(requireActivity(), R.color.common_font_tint_gray));
        mDatePickerDialog.setAccentColor(ContextCompat.getColor(requireActivity(), R.color.theme_color));
        // The latest selectable day is today, taken when the dialog is built.
        mDatePickerDialog.setMaxDate(Calendar.getInstance());
        mDatePickerDialog.setOkColor(ContextCompat.getColor(requireActivity(), R.color.theme_color));
        mDatePickerDialog.setOkText("确定");
        mDatePickerDialog.setThemeDark(false);
        mDatePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        mDatePickerDialog.setCancelable(true);
    }
}
