/*
 * Collects a building, unit and door number for a house in one community, checks them against that
 * community's and the company's rules, and returns them to the caller through setResult. It also
 * returns floor, layout, area and stair data. onCreate loads the community from local SQLite using
 * the id in the intent, loads its buildings, and matches the building name that was passed in.
 * EnableBuildingNumberLimit and EnableDoorNumberLimit decide whether each field is typed freely or
 * filled from a pick list, which is started with startActivityForResult and read back in
 * onActivityResult. With the door limit on, units and their per-floor door JSON come from a server
 * call and are flattened into chooseDoorNumberItems, which is also published in the static
 * doorNumberJsonList. Saving runs its checks in a fixed order and stops at the first one that
 * fails.
 */
package com.dalvedor.soft.android.housedetail;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dalvedor.module.sdk.db.CursorExtension;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompanyCommunitiesEntity;
import com.dalvedor.module.sdk.domain.entity.CompanyCommunityBuildingsEntity;
import com.dalvedor.module.sdk.domain.model.CompanyCommunityUnitModel;
import com.dalvedor.module.sdk.domain.model.DoorNumberJson;
import com.dalvedor.module.sdk.net.apis.CompanyCommunityBuildingApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.RequiredFields;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity;
import com.dalvedor.module.sdk.ui.chooselist.SourceItem;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.soft.android.Application.AppLike;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DoorNumberDetailActivity extends BaseAppcompatActivity {

    private TitleBar mTitleBar;

    private EditText etUnitNumber, etDoorNumber, etBuildingNumber;
    /**
     * Arrow views that open the building, unit and door pick lists.
     */
    private View ivTowerArrow, ivUnitArrow, ivDoorNumberUnit;
    /**
     * Kept as fields because getUnitsAndCCBuilding and getUnitList attach the same listeners to
     * the unit and door edit texts later.
     */
    private View.OnClickListener mOnSelectUnitListener, mOnSelectDoorNumberListener;

    /**
     * Buildings of the community, read once from the local database and ordered by Name. A
     * position in this list is the Value of the matching chooseBuildingItems entry.
     */
    private ArrayList<CompanyCommunityBuildingsEntity> listCCBuildings = new ArrayList<>();
    /**
     * Each entry's Name is a building name and its Value is that building's index in
     * listCCBuildings, stored as a string. setBuildingName parses the Value back into that index.
     */
    private ArrayList<SourceItem> chooseBuildingItems = new ArrayList<>();
    /**
     * Unit pick list for the current building. It is rebuilt either from the server unit list or
     * from the building's UnitType and Units.
     */
    private ArrayList<SourceItem> chooseUnitItems = new ArrayList<>();
    /**
     * Flat list of the current unit's doors across all floors, each carrying a selection flag. It
     * can be swapped for the same list object that doorNumberJsonList refers to.
     */
    private ArrayList<DoorNumberJson> chooseDoorNumberItems = new ArrayList<>();
    /**
     * Units returned by the server, with their names already rewritten so they compare equal to
     * the unit text shown in the field.
     */
    private ArrayList<CompanyCommunityUnitModel> communityUnitList = new ArrayList<>();
    /**
     * Parsed door JSON, one inner list per floor. The outer index is the offset from minFloors,
     * and getCurrentFloor turns that offset into a floor.
     */
    private ArrayList<ArrayList<DoorNumberJson>> doorList;
    /**
     * Building that matches the current building text, or null when none matches.
     * matchBuildingRule rejects null when the building limit is on.
     */
    private CompanyCommunityBuildingsEntity CCBuilding = null;
    private CompanyCommunitiesEntity CompanyCommunity = null;

    /**
     * Selects which required-field settings apply on save.
     */
    private int houseType;
    /**
     * Door chosen for saving, set by setDoorJson or setDoorName. Its counts and areas are copied
     * into the result.
     */
    private DoorNumberJson doorNumberJson = null;
    /**
     * Sentinel meaning no floor has been worked out yet. When the door rule is on, saving with
     * this value triggers getCurrentFloor.
     */
    public static final int DEFAULT_FLOOR = -100;
    /**
     * Set by getCurrentFloor, by setFloor, or forced to 0 when an exception rule exists.
     */
    private int floor = DEFAULT_FLOOR;
    private int floorTotal = 0;
    /**
     * Lowest floor of the building or unit, used as the base for the per-floor index in doorList.
     */
    private int minFloors = 0;
    /**
     * DoorNumber, UnitNumber and BuildingNumber start from the intent and are updated when a value
     * is picked from a list.
     */
    private String DoorNumber = "";
    private String UnitNumber = "";
    private String BuildingNumber = "";
    /**
     * stairs, stairHouseholds and hasElevator are copied from the picked building or unit and
     * returned unchanged on save.
     */
    private int stairs = 0;
    private int stairHouseholds = 0;
    private int hasElevator = 0;
    /**
     * Regex built from HouseNumberException in onCreate. An empty value means there is no
     * exception rule.
     */
    private String regexRuleException = "";

    /**
     * Request code used for the door picker and handled in onActivityResult.
     */
    public static final int DOOR_NUMBER = 4;
    /**
     * Assigned in getSelectedDoorJson and onSelectDoorNumber, and replaced by an empty list on
     * back. setDoorItems and setDoorList fall back to it when the current door list is empty.
     */
    public static ArrayList<DoorNumberJson> doorNumberJsonList; //静态共享的房号列表

    /**
     * Reads one community by primary key and maps the first row to an entity. Returns null when
     * the id is null, when no row matches, or when the query throws SQLException.
     */
    public static CompanyCommunitiesEntity getCompanyCommunity(UUID id) {
        if (id == null) {
            return null;
        }
        String query = String.format("SELECT * FROM CompanyCommunities WHERE PKCompanyCommunity='%s'", id);
        // Try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = SQLiteManager.rawQuery(query)) {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                return CursorExtension.getEntityWithoutMoveCursor(CompanyCommunitiesEntity.class, cursor);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.door_number_detail);
        mTitleBar = (TitleBar) findViewById(com.dalvedor.optimize.R.id.title_bar);

        etUnitNumber = (EditText) this.findViewById(R.id.et_unit);
        etDoorNumber = (EditText) this.findViewById(R.id.et_doornumber);
        etBuildingNumber = (EditText) this.findViewById(R.id.et_building);

        ivTowerArrow = this.findViewById(R.id.iv_building_arrow);
        ivUnitArrow = this.findViewById(R.id.iv_unit_arrow);
        ivDoorNumberUnit = this.findViewById(R.id.iv_door_number_arrow);

        // These intent extras are the only input. The community id is required, and the door, unit
        // and building texts are used as initial values.
        boolean isNew = this.getIntent().getBooleanExtra("IsNewHouse", false);
        String companyCommunityId = this.getIntent().getStringExtra("PKCompanyCommunity");
        // 转义单引号，避免拼接 SQL 被注入
        String safeCompanyCommunityId = companyCommunityId == null ? null : companyCommunityId.replace("'", "''");

        // Only the first row of the result is used. An empty result ends the activity before any
        // listener is attached.
        List<CompanyCommunitiesEntity> queryRaw = SQLiteManager.queryRaw(CompanyCommunitiesEntity.class, String.format("where PKCompanyCommunity='%s'", safeCompanyCommunityId));

        DoorNumber = getIntent().getStringExtra("DoorNumber");
        UnitNumber = getIntent().getStringExtra("UnitNumber");
        // A unit numbered 0 arrives as "0单元". When getEnabledPriCommunity is on, it is shown as
        // "无单元", the same name getUnitList gives to server unit "0".
        if (UnitNumber.equals("0" + "单元") && Session.getEnabledPriCommunity()) {
            UnitNumber = "无单元";
        }
        BuildingNumber = getIntent().getStringExtra("BuildingNumber");

        if (queryRaw.size() == 0) {
            showErrorToast("小区为空");
            this.finish();
            return;
        }

        CompanyCommunity = queryRaw.get(0);
        // Must run before getUnitsAndCCBuilding, because getListCCBuildings is what sets
        // CCBuilding from the BuildingNumber passed in. If no building name matches, CCBuilding
        // stays null and the next call returns at once.
        getListCCBuildings(CompanyCommunity.PKCompanyCommunity);
        getUnitsAndCCBuilding(CCBuilding); //有传入栋座信息
        if (!TextUtils.isEmpty(CompanyCommunity.HouseNumberException)) {
            // Each 9 becomes one digit class and each A becomes one uppercase-letter class,
            // anchored at both ends. The trailing + follows a {1} quantifier, which in Java regex
            // makes it possessive rather than repeating. For example, "9A" gives
            // ^[0-9]{1}[A-Z]{1}+$, which matches "3B" but not "3BB".
            regexRuleException = "^" + CompanyCommunity.HouseNumberException.replace("9", "[0-9]{1}").replace("A", "[A-Z]{1}") + "+$";
        }

        if (isNew) {
            mTitleBar.setTitleText("添加门牌号");
        } else {
            mTitleBar.setTitleText("修改门牌号");
        }
        // onlyNumber is true only when both limits are off and the company setting is on. In that
        // case all three fields get a numeric keyboard.
        if (onlyNumber()) {
            etBuildingNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            etUnitNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            etDoorNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // These setText calls run before setOnClick attaches the building TextWatcher, so the
        // initial text does not trigger re-matching.
        etBuildingNumber.setText(BuildingNumber);
        etUnitNumber.setText(UnitNumber);
        etDoorNumber.setText(DoorNumber);
        houseType = getIntent().getIntExtra("houseType", 1);//默认类型为1

        setOnClick();
    }

    private void setOnClick() {
        // Clearing focus first lets the focus listeners uppercase and normalise the typed text
        // before it is read. The building is trimmed, while the unit and door have their spaces
        // removed.
        mTitleBar.setOnMenuClickListener(() -> {
                    etBuildingNumber.clearFocus();
                    etUnitNumber.clearFocus();
                    etDoorNumber.clearFocus();
                    String building = etBuildingNumber.getText().toString().trim();
                    String unit = getUnitText();
                    String door = getDoorNumberText();

                    // isNumeric treats empty text as numeric, so blank fields pass here and are
                    // left to the required-field checks below.
                    if (onlyNumber() && (!isNumeric(building) || !isNumeric(unit) || !isNumeric(door))) {  //保存前,不符合弹框
                        ToastUtils.showShortMsg(this, "公司已开启只允许在门牌中输入数字的设置，请输入纯数字");
                        return;
                    }

                    // A value consisting only of "-" is rejected in any of the three fields.
                    if (building.equals("-") || unit.equals("-") || door.equals("-")) {
                        ToastUtils.showShortMsg(this, "不支持输入单个“-”");
                        return;
                    }
                    // Each required-field flag equal to 1 makes that field mandatory for this
                    // houseType.
                    RequiredFields fields = CompanySettings.getInstance().getHouseRequiredFields(houseType);
                    if (fields.getBuildingNumber() == 1 && TextUtils.isEmpty(building)) {
                        ToastUtils.showShortMsg(this, "请填写栋座");
                        return;
                    }
                    if (fields.getUnitNumber() == 1 && TextUtils.isEmpty(unit)) {
                        ToastUtils.showShortMsg(this, "请填写单元");
                        return;
                    }

                    if (fields.getDoorNumber() == 1 && TextUtils.isEmpty(door)) {
                        ToastUtils.showShortMsg(this, "请填写房号");
                        return;
                    }

                    //启用栋座限制时需要强制填写信息
                    if (matchBuildingRule()) {
                        return;
                    }
                    //校验房号规则
                    if (!TextUtils.isEmpty(door)) {
                        boolean b = isDoorNumberValid(door);
                        setDoorNumberValidationResult(b);
                        if (!b) {
                            return;
                        }
                    }

                    Intent intent = new Intent();
                    // With the door rule on, the typed door must exist in the door list. That list
                    // falls back to the static list when it is empty.
                    if (enableDoorRule()) {
                        setDoorItems();
                        if (!setDoorJson()) {
                            etDoorNumber.setBackgroundResource(com.dalvedor.dynamic.R.drawable.ui_et_bg_frame_red);
                            ToastUtils.showShortMsg(this, "请选择房号");
                            return;
                        }
                        intent.putExtra("RoomCount", doorNumberJson.getRoomCount());
                        intent.putExtra("HallCount", doorNumberJson.getHallCount());
                        intent.putExtra("ToiletCount", doorNumberJson.getToiletCount());
                        intent.putExtra("KitchenCount", doorNumberJson.getKitchenCount());
                        intent.putExtra("Area", doorNumberJson.getArea());
                        intent.putExtra("AvailableArea", doorNumberJson.getAvailable());
                        // floorTotal stays 0 unless setBuildingName ran, so the FloorTotal the
                        // caller passed in is reused.
                        if (floorTotal == 0) {//返回总楼层
                            floorTotal = getIntent().getIntExtra("FloorTotal", 0);
                        }
                        // If no door was picked from the list, the floor comes from the door's
                        // position in doorList.
                        if (floor == DEFAULT_FLOOR) {
                            getCurrentFloor();
                        }
                        intent.putExtra("Floor", floor);
                    } else {
                        // Without the door rule, the total comes from the matched building's
                        // MaxFloors, or 0 when none matches. The Floor extra is only added in the
                        // branch above.
                        floorTotal = CCBuilding != null ? CCBuilding.getMaxFloors() : 0;
                    }
                    intent.putExtra("FloorTotal", floorTotal);
                    intent.putExtra("DoorNumber", door);
                    intent.putExtra("UnitNumber", unit);
                    intent.putExtra("BuildingNumber", building);
                    intent.putExtra("Stairs", stairs);
                    intent.putExtra("StairHouseholds", stairHouseholds);
                    intent.putExtra("HasElevator", hasElevator);
                    // Result code 1 signals to the caller that the edited values are in the
                    // intent.
                    setResult(1, intent);
                    this.finish();
                }
        );
        mTitleBar.setOnBackClickListener(() -> {
            // Emptying the static list means a later fallback in setDoorItems or setDoorList finds
            // no doors left over from this screen.
            doorNumberJsonList = new ArrayList<>();
            this.finish();
        });

        View.OnClickListener selectTower = v -> OnSelectTower();
        mOnSelectUnitListener = v -> {
            ivUnitArrow.requestFocus();
            OnSelectUnit();
        };

        mOnSelectDoorNumberListener = v -> {
            ivDoorNumberUnit.requestFocus();
            onSelectDoorNumber();
        };

        ivTowerArrow.setOnClickListener(selectTower);
        ivUnitArrow.setOnClickListener(mOnSelectUnitListener);

        ivDoorNumberUnit.setClickable(false);
        ivDoorNumberUnit.setOnClickListener(mOnSelectDoorNumberListener);

        // With the building limit on, building and unit cannot be typed. Tapping them opens the
        // same pick lists as the arrows.
        if (enableBuildingRule()) {
            etBuildingNumber.setFocusable(false);
            etBuildingNumber.setFocusableInTouchMode(false);
            etUnitNumber.setFocusable(false);
            etUnitNumber.setFocusableInTouchMode(false);

            etBuildingNumber.setLongClickable(false);
            etUnitNumber.setLongClickable(false);

            etBuildingNumber.setOnClickListener(selectTower);
            etUnitNumber.setOnClickListener(mOnSelectUnitListener);
        } else {
            // Re-matches the building on every text change by comparing the trimmed text exactly,
            // case included. Upper-casing is used only for the emptiness test. A match loads that
            // building's units. No match clears CCBuilding and the unit list. Empty text returns
            // without clearing, so the last match is kept.
            etBuildingNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String newBuildingName = etBuildingNumber.getText().toString().trim().toUpperCase();
                    if (TextUtils.isEmpty(newBuildingName)) {
                        return;
                    }
                    for (CompanyCommunityBuildingsEntity tower : listCCBuildings) {
                        if (tower.Name == null)
                            continue;
                        if (tower.Name.equals(etBuildingNumber.getText().toString().trim())) {
                            getUnitsAndCCBuilding(tower);
                            return;
                        }
                    }
                    CCBuilding = null;
                    chooseUnitItems.clear();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            etBuildingNumber.setOnFocusChangeListener(new OnBuildingFocusChangeListener());
            etUnitNumber.setOnFocusChangeListener(new OnUnitFocusChangeListener());
        }


        // With the door rule on, the door can only be chosen from the picker. Otherwise it is
        // typed, and tapping restores focus and long-click.
        if (enableDoorRule()) {
            etDoorNumber.setFocusable(false);
            etDoorNumber.setFocusableInTouchMode(false);
            etDoorNumber.setLongClickable(false);
            etDoorNumber.setOnClickListener(mOnSelectDoorNumberListener);
        } else {
            etDoorNumber.setOnFocusChangeListener(new OnDoorFocusChangeListener());
            etDoorNumber.setOnClickListener(v -> {
                etDoorNumber.setFocusable(true);
                etDoorNumber.setFocusableInTouchMode(true);
                etDoorNumber.setLongClickable(true);
            });
        }
    }

    /**
     * Null or empty text counts as numeric. Otherwise only ASCII digits pass, so "12" returns true
     * and "1A" returns false.
     */
    public boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return str.matches("[0-9]+");
    }

    /**
     * 自动匹配楼层数
     */
    private void getCurrentFloor() {
        // The outer index i is the floor offset, so floor is minFloors + i. When minFloors is
        // negative, floor 0 is skipped. With minFloors -2, i = 0, 1, 2 gives -2, -1, 1. If no door
        // matches, floor is left unchanged.
        for (int i = 0; i < doorList.size(); i++) {
            ArrayList<DoorNumberJson> listFloor = doorList.get(i); // 楼层里面的房号
            for (int j = 0; j < listFloor.size(); j++) {
                DoorNumberJson doorJson = listFloor.get(j);
                if (doorJson.getDoorName().equals(getDoorNumberText())) {
                    floor = minFloors + i;
                    // 最低楼层为负时跳过0层
                    if (minFloors < 0 && floor >= 0) {
                        floor++;
                    }
                    return;
                }
            }
        }
    }

    //是否启用房号限制
    private boolean enableDoorRule() {
        // A boolean, unlike the building limit, which is an int flag.
        return CompanyCommunity.EnableDoorNumberLimit;
    }

    /**
     * 设置房号，填充详细信息,floor层暂不设置
     *
     * @return 是否找到相应房号
     */
    private boolean setDoorJson() {
        // With empty door text, it returns the first item already marked selected. Otherwise it
        // marks every item whose name equals the text and unmarks the rest, and the last match
        // wins. It returns false for a null or empty list, or when nothing matches.
        doorNumberJson = null;
        if (chooseDoorNumberItems == null || chooseDoorNumberItems.size() == 0) {
            return false;
        }

        String doorName = getDoorNumberText();

        if (TextUtils.isEmpty(doorName)) {
            for (int i = 0; i < chooseDoorNumberItems.size(); i++) {
                if (chooseDoorNumberItems.get(i).isSelect()) {
                    this.doorNumberJson = chooseDoorNumberItems.get(i);
                    return true;
                }
            }
        } else {
            for (int i = 0; i < chooseDoorNumberItems.size(); i++) {
                DoorNumberJson door = chooseDoorNumberItems.get(i);
                boolean isSame = TextUtils.equals(door.getDoorName(), doorName);
                door.setSelect(isSame);
                if (isSame) {
                    this.doorNumberJson = door;
                }
            }
        }
        return doorNumberJson != null;
    }

    /**
     * 当前房号列表为空时，使用静态房号列表
     */
    private void setDoorItems() {
        // Swaps in the static list object itself rather than copying its items.
        if (chooseDoorNumberItems.size() == 0) {
            chooseDoorNumberItems = doorNumberJsonList;
        }
    }

    private boolean enableBuildingRule() {
        // Any non-zero value turns the building limit on.
        return CompanyCommunity.EnableBuildingNumberLimit != 0;
    }

    /**
     * 启用栋座限制时，检查栋座和单元是否已选择
     *
     * @return true校验未通过，false校验通过或无需校验
     */
    private boolean matchBuildingRule() {
        //无规则直接返回
        if (CompanyCommunity.EnableBuildingNumberLimit != 0) {
            // A unit is demanded only when the matched building has Units > 0. A building without
            // units passes with an empty unit field.
            if (this.CCBuilding == null) {
                showErrorToast("请选择栋座");
                etBuildingNumber.setBackgroundResource(com.dalvedor.dynamic.R.drawable.ui_et_bg_frame_red);
                return true;
            } else {
                etBuildingNumber.setBackgroundResource(com.dalvedor.dynamic.R.drawable.ui_et_bg_frame_gray);
                //有单元但是没输入单元，需要先录入
                String unitNumber = getUnitText();
                if (CCBuilding.Units > 0 && TextUtils.isEmpty(unitNumber)) {
                    etUnitNumber.setBackgroundResource(com.dalvedor.dynamic.R.drawable.ui_et_bg_frame_red);
                    showErrorToast("请选择单元");
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onlyNumber() {
        // The company setting counts as on only when it equals 1.
        boolean onlyNumber = CompanySettings.getInstance().getCommonSetting().getNoDoorRulesOnlyNumber() == 1;
        return !enableBuildingRule() && !enableDoorRule() && onlyNumber;
    }

    /**
     * 获取单元列表
     *
     * @param CCBuilding CompanyCommunityBuildingsEntity
     */
    private void getUnitList(CompanyCommunityBuildingsEntity CCBuilding) {
        // Changing building empties the door list and makes the door field open the picker. The
        // unit list is then loaded asynchronously, with RxKtSchedulers.transform tied to this
        // activity. On success, unit "0" is renamed "无单元" and any other name gets "单元" appended,
        // so "2" becomes "2单元" and matches the unit field text.
        if (CCBuilding == null) {
            return;
        }
        if (chooseDoorNumberItems != null && chooseDoorNumberItems.size() > 0) {
            chooseDoorNumberItems.clear();
        }
        String companyCommunityBuildingId = CCBuilding.PKCompanyCommunityBuilding;
        etDoorNumber.setClickable(true);
        etDoorNumber.setLongClickable(false);
        etDoorNumber.setOnClickListener(mOnSelectDoorNumberListener);
        ivDoorNumberUnit.setVisibility(View.VISIBLE);

        ApiManager.getInstance().getApiMenu(Session.SyncServer, CompanyCommunityBuildingApi.class).getUnitList(companyCommunityBuildingId)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        if (bean.getData() != null) {
                            communityUnitList = bean.getData();
                            chooseUnitItems.clear();
                            for (int i = 0; i < communityUnitList.size(); i++) {
                                if (communityUnitList.get(i).getUnitName().equals("0")) {
                                    communityUnitList.get(i).setUnitName("无单元");
                                } else {
                                    communityUnitList.get(i).setUnitName(communityUnitList.get(i).getUnitName() + "单元");
                                }
                                chooseUnitItems.add(new SourceItem(communityUnitList.get(i).getUnitName(), communityUnitList.get(i).getUnitName()));
                            }
                            // Runs after the async reply so a unit that was already filled in gets
                            // its door list and selection restored.
                            getSelectedDoorJson();
                        }
                    } else {
                        // A failed reply shows the server message and code, and leaves the
                        // previous unit list in place.
                        StringExtKt.showMsg(bean.getMsg(), bean.getCode());
                    }
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Finds the unit whose name equals the current unit text and returns if none does. It parses
     * that unit's door JSON into per-floor lists and flattens them. The first door matching the
     * door text is marked, and the result is published to the static list. Unlike setUnitName, it
     * leaves minFloors and the stair fields as they are.
     */
    private void getSelectedDoorJson() {
        String UnitNumber = getUnitText();
        if (communityUnitList.size() > 0 && !TextUtils.isEmpty(UnitNumber)) {
            int position = -1;
            for (int i = 0; i < communityUnitList.size(); i++) {
                if (UnitNumber.equals(communityUnitList.get(i).getUnitName())) {
                    position = i;
                    break;
                }
            }
            if (position == -1) {
                return;
            }
            String json = communityUnitList.get(position).getDoorNumberJson();
            doorList = AppLike.Companion.getGson().fromJson(json,
                    new TypeToken<ArrayList<ArrayList<DoorNumberJson>>>() {
                    }.getType());
            chooseDoorNumberItems.clear();
            for (int i = 0, size = doorList == null ? 0 : doorList.size(); i < size; i++) {
                for (int j = 0; j < doorList.get(i).size(); j++) {  //防止存在空房号的房号
                    // Removing an item shifts the next one into index j, so j-- makes the loop
                    // check that position again.
                    if (doorList.get(i).get(j).getDoorName().isEmpty()) {
                        doorList.get(i).remove(j);
                        j--;
                    }
                }
                chooseDoorNumberItems.addAll(doorList.get(i));
            }
            for (int i = 0; i < chooseDoorNumberItems.size(); i++) {
                if (chooseDoorNumberItems.get(i).getDoorName().equals(getDoorNumberText())) {
                    chooseDoorNumberItems.get(i).setSelect(true);
                    break;
                }
            }
            //赋值给静态变量，方便其他页面使用
            doorNumberJsonList = chooseDoorNumberItems;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with code below 1 are ignored. In Android that includes RESULT_CANCELED (0) and
        // RESULT_OK (-1), so only pickers that return a positive code are handled.
        if (resultCode < 1)
            return;
        switch (requestCode) {
            //栋座回调
            case 1:
                // For buildings, Name is the display text and Value is the index string built in
                // getListCCBuildings.
                String position = data.getStringExtra("Name");
                String buildingNumber = data.getStringExtra("Value");
                setBuildingName(position, buildingNumber);
                break;
            //单元回调
            case 2:
                position = data.getStringExtra("Name"); //单元
                setUnitName(position);
                break;
            case DOOR_NUMBER:
                //房号的数据
                int currentPosition = data.getIntExtra("position", 0);
                setDoorName(currentPosition);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Marks the picked door without unmarking others; setDoorJson resets the flags on save. The
     * floor is then worked out from that door's position in doorList.
     */
    private void setDoorName(int position) {
        String doorNum;
        chooseDoorNumberItems.get(position).setSelect(true);
        doorNumberJson = chooseDoorNumberItems.get(position);
        doorNum = doorNumberJson == null ? "" : doorNumberJson.getDoorName();  //setText 处理为空情况
        etDoorNumber.setText(doorNum);
        getCurrentFloor();//匹配楼层数
        DoorNumber = doorNum;
    }

    /**
     * Acts only when the unit changes, and always clears the door. minFloors and the stair data
     * are copied from the server unit with the same name, and its doors are rebuilt. If the unit
     * list is empty, as happens without the door rule, only the texts change.
     */
    private void setUnitName(String unit) {
        if (!getUnitText().equals(unit)) {
            etUnitNumber.setText(unit);
            UnitNumber = unit;
            etDoorNumber.setText("");
            DoorNumber = "";
            if (communityUnitList.size() > 0) {
                for (int i = 0; i < communityUnitList.size(); i++) {
                    if (communityUnitList.get(i).getUnitName().equals(unit)) {
                        CompanyCommunityUnitModel unitModel = communityUnitList.get(i);
                        minFloors = unitModel.getMinFloors();
                        stairs = unitModel.getStairs();
                        stairHouseholds = unitModel.getStairHouseholds();
                        String doorJson = unitModel.getDoorNumberJson();
                        chooseDoorNumberItems.clear();
                        doorList = AppLike.Companion.getGson().fromJson(doorJson, new TypeToken<ArrayList<ArrayList<DoorNumberJson>>>() {
                        }.getType());
                        if (doorList != null) {
                            for (int j = 0, size = doorList.size(); j < size; j++) {
                                for (int k = 0; k < doorList.get(j).size(); k++) {  //防止存在空房号的房号
                                    if (doorList.get(j).get(k).getDoorName().isEmpty()) {
                                        doorList.get(j).remove(k);
                                        k--;
                                    }
                                }
                                chooseDoorNumberItems.addAll(doorList.get(j));
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * position is the picked building's name and buildingNumber is its index string. The
     * comparison with CCBuilding is by reference, which works because both come from
     * listCCBuildings. Unit and door are cleared only for a different building.
     */
    private void setBuildingName(String position, String buildingNumber) {
        BuildingNumber = position;
        CompanyCommunityBuildingsEntity currentBuilding = listCCBuildings.get(Integer.parseInt(buildingNumber));
        floorTotal = currentBuilding.getMaxFloors();
        minFloors = currentBuilding.getMinFloors();
        stairs = currentBuilding.getStairs();
        stairHouseholds = currentBuilding.getStairHouseholds();
        hasElevator = currentBuilding.getHasElevator();

        if (currentBuilding != CCBuilding) {
            //更换栋座需要清空之前的单元和房号
            etUnitNumber.setText("");
            etDoorNumber.setText("");
            UnitNumber = "";
            DoorNumber = "";
        }
        // The building TextWatcher is attached only when the building limit is off, and this path
        // is reached only with it on, so this setText does not trigger re-matching.
        etBuildingNumber.setText(position);
        etDoorNumber.setBackgroundResource(com.dalvedor.dynamic.R.drawable.ui_et_bg_frame_gray);
        getUnitsAndCCBuilding(currentBuilding);
    }

    private void OnSelectTower() {
        // This check comes before the rule check, so the empty-list message can appear even when
        // the building limit is off.
        if (Session.getEnabledPriCommunity() && chooseBuildingItems.size() == 0) {
            showErrorToast("该小区无栋座信息");
            return;
        }
        if (!enableBuildingRule()) {
            return;
        }
        String presetBuilding = "";
        // The preset is the index string of the item whose name equals the current text; the last
        // match wins.
        for (SourceItem sourceItem : chooseBuildingItems) {
            if (sourceItem.Name.equals(etBuildingNumber.getText().toString().trim())) {
                presetBuilding = sourceItem.Value;
            }
        }
        Intent intent = new Intent(DoorNumberDetailActivity.this, ChooseListItemActivity.class);
        intent.putExtra("Select", presetBuilding);
        intent.putExtra("Type", "栋座");
        SourceItem.putIntentExtra(intent, "Source", chooseBuildingItems);
        intent.putExtra("IsSupportSearch", true);
        intent.putExtra("SearchHint", "搜索栋座");
        startActivityForResult(intent, 1);
    }

    private void OnSelectUnit() {
        if (!enableBuildingRule()) {
            return;
        }
        if (this.CCBuilding == null) {
            showErrorToast("请选择栋座");
            return;
        }
        // With the door rule on, units must have arrived from the server. Otherwise the building's
        // own Units count decides.
        if (enableDoorRule()) {//开启规则，检测是否有单元可选
            if (chooseUnitItems.size() == 0) {
                showErrorToast("该栋座暂无单元信息，请联系管理员设置单元");
                return;
            }
        } else {
            if (this.CCBuilding.Units == 0) {
                showErrorToast("所属栋座无单元信息");
                return;
            }
        }
        //之前已经选了单元,下拉列表保持选择的值
        selectUnitList();
    }

    private void selectUnitList() {
        String presetUnit = getUnitText();
        Intent intent = new Intent(DoorNumberDetailActivity.this, ChooseListItemActivity.class);
        if (enableDoorRule()) {
            presetUnit = getUnitText();
        } else {
            // Numeric units show "3单元" but have 0-based Values, so the preset becomes "2". A value
            // of 0 or less is kept as it is.
            if (this.CCBuilding != null
                    && !TextUtils.isEmpty(this.CCBuilding.UnitType)
                    && this.CCBuilding.UnitType.equals("数字")  //数字单元的 value 从0开始
                    && !TextUtils.isEmpty(presetUnit)) {
                if (presetUnit.contains("单元")) {
                    presetUnit = presetUnit.replace("单元", "");
                }
                int selectUnit = Integer.parseInt(presetUnit);
                if (selectUnit > 0) {
                    presetUnit = String.valueOf(selectUnit - 1);  //从0开始,value 特殊处理
                }
            }
        }
        intent.putExtra("Select", presetUnit);
        intent.putExtra("Type", "单元");
        SourceItem.putIntentExtra(intent, "Source", chooseUnitItems);
        intent.putExtra("IsSupportSearch", true);
        intent.putExtra("SearchHint", "搜索单元");
        startActivityForResult(intent, 2);
    }


    /**
     * Appends to listCCBuildings and chooseBuildingItems without clearing them, and is called once
     * from onCreate. When several buildings share the passed name, the last one becomes
     * CCBuilding.
     */
    private void getListCCBuildings(String companyCommunityId) {
        if (companyCommunityId == null) {
            return;
        }
        // 转义单引号，避免拼接 SQL 被注入
        String query = String.format("SELECT * FROM CompanyCommunityBuildings WHERE PKCompanyCommunity='%s' ORDER BY Name", companyCommunityId.replace("'", "''"));
        try (Cursor cursor = SQLiteManager.rawQuery(query)) {
            if (cursor.getCount() > 0) {
                listCCBuildings.addAll(CursorExtension.getEntities(CompanyCommunityBuildingsEntity.class, cursor));
            }
            for (int i = 0; i < listCCBuildings.size(); i++) {
                //匹配传入的栋座名称
                if (!TextUtils.isEmpty(BuildingNumber) && BuildingNumber.equals(listCCBuildings.get(i).Name)) {
                    this.CCBuilding = listCCBuildings.get(i);
                }
                chooseBuildingItems.add(new SourceItem(listCCBuildings.get(i).Name, "" + i));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null leaves the current building and units unchanged. Otherwise it makes the given building
     * current, takes its lowest floor, and rebuilds units. With the door rule on, units are
     * fetched from the server. Otherwise they are generated from UnitType, and an unknown type
     * gives an empty list.
     */
    private void getUnitsAndCCBuilding(CompanyCommunityBuildingsEntity CCBuilding) {
        if (CCBuilding == null)
            return;
        this.CCBuilding = CCBuilding;
        minFloors = this.CCBuilding.getMinFloors();
        //先清空之前的选择项
        chooseUnitItems.clear();
        etUnitNumber.setClickable(true);
        etUnitNumber.setLongClickable(false);
        etUnitNumber.setOnClickListener(mOnSelectUnitListener);
        ivUnitArrow.setVisibility(View.VISIBLE);

        if (enableDoorRule()) {
            getUnitList(this.CCBuilding);
        } else { //按单元类型拼单元
            int Units = CCBuilding.Units;
            String UnitType = CCBuilding.UnitType;
            if ("英文".equals(UnitType)) {
                for (int i = 0; i < Units; i++) {
                    // 65 is the code for 'A', so 3 units give A单元/A, B单元/B and C单元/C.
                    char ci = (char) (65 + i);
                    chooseUnitItems.add(new SourceItem(ci + "单元", String.valueOf(ci)));
                }
            } else if ("数字".equals(UnitType)) {
                // Labels start at 1 and Values at 0: 3 units give 1单元/"0", 2单元/"1" and 3单元/"2".
                // selectUnitList relies on this offset.
                for (int i = 0; i < Units; i++) {
                    chooseUnitItems.add(new SourceItem((i + 1) + "单元", String.valueOf(i)));
                }
            } else if ("甲乙".equals(UnitType)) {
                // There are eight labels here and four for the orientation type below. Units
                // indexes directly into these arrays.
                String[] items = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛"};
                for (int i = 0; i < Units; i++) {
                    String chinese = items[i];
                    chooseUnitItems.add(new SourceItem(chinese + "单元", chinese));
                }
            } else if ("朝向".equals(UnitType)) {
                String[] items = {"东", "南", "西", "北"};
                for (int i = 0; i < Units; i++) {
                    String chinese = items[i];
                    chooseUnitItems.add(new SourceItem(chinese + "单元", chinese));
                }
            }
        }
    }


    private boolean matchedExceptionRule(String doorNumber) {
        if (TextUtils.isEmpty(regexRuleException)) {
            return false;
        }
        // Whenever an exception rule exists, floor is set to 0 before matching, even if the match
        // then fails.
        this.floor = 0; //例外规则不计算楼层
        return doorNumber.matches(regexRuleException);
    }

    // 展示校验结果
    private void setDoorNumberValidationResult(boolean state) {
        // The unit border is reset to grey on every door check.
        etUnitNumber.setBackgroundResource(com.dalvedor.dynamic.R.drawable.ui_et_bg_frame_gray);
        if (state) {
            etDoorNumber.setBackgroundResource(com.dalvedor.dynamic.R.drawable.ui_et_bg_frame_gray);
        } else {
            etDoorNumber.setBackgroundResource(com.dalvedor.dynamic.R.drawable.ui_et_bg_frame_red);
        }
    }

    // 按门牌号规则校验房号
    private boolean isDoorNumberValid(String doorNumber) {
        // With the door rule on, the door is checked later by looking it up in the list rather
        // than by regex.
        if (enableDoorRule()) {
            return true;
        } else if (matchedExceptionRule(doorNumber)) {
            return true;
        } else {
            String regex = "";
            switch (CompanyCommunity.HouseNumberRule) {
                case 1:
                    regex = "^[A-Za-z0-9]+$"; // 字母、数字任意组合
                    break;
                case 2:
                    // Because of the possessive {4}+, this matches exactly four digits, such as
                    // "1203".
                    regex = "^[0-9]{4}+$"; // 楼层(2位)+房间号(2位)
                    break;
                case 3:
                    regex = "^[0-9]{2}[A-Za-z]$";
                    break;
                case 4:
                    // Two digits followed by one letter or two digits, so "12B" and "1203" pass
                    // but "123" fails.
                    regex = "^[0-9]{2}([A-Za-z]|[0-9]{2})$";
                    break;
                default:
                    // Any other rule value, including unset, accepts every door number.
                    return true; // 未设置规则
            }
            if (!doorNumber.matches(regex)) {
                DoorNumberTipFragment fragment = new DoorNumberTipFragment();
                String tip1 = "";
                switch (CompanyCommunity.HouseNumberRule) {
                    case 1:
                        tip1 = "字母、数字任意组合";
                        break;
                    case 2:
                        tip1 = "2+2规则：楼层(2位)+房间号(2位)";
                        break;
                    case 3:
                        tip1 = "2+1规则：楼层(2位)+房间号(字母)";
                        break;
                    case 4:
                        tip1 = "混合规则：楼层(2位)+房间号(字母或数字)";
                        break;
                }
                fragment.setTip1(tip1);
                if (!TextUtils.isEmpty(CompanyCommunity.HouseNumberException)) {
                    String tip2 = "例外规则：" + CompanyCommunity.HouseNumberException + "（9=数字，A=字母）";
                    fragment.setTip2(tip2);
                }
                fragment.show(this.getSupportFragmentManager(), "");
                return false;
            } else {
                if (CompanyCommunity.HouseNumberRule != 1) { // 非任意组合规则时根据门牌号计算楼层
                    // The MaxFloors check applies only when the building has more than one floor.
                    // With "2503" and MaxFloors 18, floor becomes 25 and the door is rejected.
                    setFloor(doorNumber);
                    if (CCBuilding != null) {
                        boolean exceedFloor = (CCBuilding.MaxFloors > 1) && (floor > CCBuilding.MaxFloors);
                        if (exceedFloor) {
                            showErrorToast("不符合门牌号规则(楼层)");
                            return false;
                        }
                    }
                }
                return true;
            }
        }
    }

    private void setFloor(String doorNumber) {
        // 方式一，取前两位作为楼层
        try {
            // "0803" gives 8 and "12A" gives 12. A one-character input such as "5" throws and is
            // parsed whole, giving 5. If both parses fail, floor is left unchanged.
            floor = Integer.parseInt(doorNumber.substring(0, 2));
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            // 方式二，直接转换楼层
            try {
                floor = Integer.parseInt(doorNumber);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showErrorToast(String text) {
        ToastUtils.showWarnMsg(this, text);
    }


    /**
     * Needs building and unit text before opening the picker. The door list is prepared and
     * published to the static list, then the picker is started with request code DOOR_NUMBER.
     */
    private void onSelectDoorNumber() {
        if (!enableDoorRule()) {
            return;
        }
        if (etBuildingNumber.getText().toString().trim().length() == 0) {  //未选择楼座
            showErrorToast("请选择栋座");
            return;
        }
        if (getUnitText().length() == 0) {  //未选择单元
            showErrorToast("请选择单元");
            return;
        }
        etUnitNumber.setBackgroundResource(com.dalvedor.dynamic.R.drawable.ui_et_bg_frame_gray);
        if (chooseDoorNumberItems == null) {
            showErrorToast("该单元暂无房号信息，请联系管理员设置房号");
            return;
        }
        setDoorList();
        doorNumberJsonList = chooseDoorNumberItems;
        ChooseDoorNumberActivity.Companion.enterActivity(this, DOOR_NUMBER);
    }

    /**
     * 设置房号列表
     */
    private void setDoorList() {
        // A non-empty list only gets the typed door marked. An empty list falls back to the static
        // list. If that is also empty, the doors are rebuilt from the server unit whose name
        // equals the unit text. When no unit matches, the JSON string stays empty and nothing is
        // added.
        if (chooseDoorNumberItems.size() > 0) {
            //判断之前是否选择房号
            for (int i = 0; i < chooseDoorNumberItems.size(); i++) {
                if (chooseDoorNumberItems.get(i).getDoorName().equals(getDoorNumberText())) {
                    chooseDoorNumberItems.get(i).setSelect(true);
                    break;
                }
            }
        } else {
            //当前列表为空，取静态房号列表
            chooseDoorNumberItems = doorNumberJsonList;
            if (chooseDoorNumberItems == null || chooseDoorNumberItems.size() == 0) {
                if (communityUnitList.size() > 0) {
                    String json = "";
                    for (int i = 0; i < communityUnitList.size(); i++) {
                        CompanyCommunityUnitModel unitModel = communityUnitList.get(i);
                        if (unitModel.getUnitName().equals(getUnitText())) {
                            json = unitModel.getDoorNumberJson();
                            break;
                        }
                    }
                    doorList = AppLike.Companion.getGson().fromJson(json, new TypeToken<ArrayList<ArrayList<DoorNumberJson>>>() {
                    }.getType());
                    int size = doorList == null ? 0 : doorList.size();
                    chooseDoorNumberItems = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        for (int j = 0; j < doorList.get(i).size(); j++) {  //防止存在空房号的房号
                            if (doorList.get(i).get(j).getDoorName().isEmpty()) {
                                doorList.get(i).remove(j);
                                j--;
                            }
                        }
                        chooseDoorNumberItems.addAll(doorList.get(i));
                    }
                    for (int i = 0; i < chooseDoorNumberItems.size(); i++) {
                        if (chooseDoorNumberItems.get(i).getDoorName().equals(getDoorNumberText())) {
                            chooseDoorNumberItems.get(i).setSelect(true);
                            break;
                        }
                    }
                }
            }
        }
    }

    private String getDoorNumberText() {
        // Only the space character is removed, anywhere in the text. Other whitespace is kept.
        return etDoorNumber.getText().toString().replace(" ", "");
    }

    private String getUnitText() {
        return etUnitNumber.getText().toString().replace(" ", "");
    }

    /**
     * On focus loss the door text is uppercased, which lets lowercase letters match the
     * uppercase-only exception regex.
     */
    class OnDoorFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {//获取焦点时
                etDoorNumber.setLongClickable(true);
            } else {
                etDoorNumber.setLongClickable(true);
                String door = getDoorNumberText().toUpperCase();
                etDoorNumber.setText(door);
            }
        }
    }

    /**
     * 输入框焦点变化-单元
     */
    class OnUnitFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {//失去焦点时
                String unit = getUnitText().toUpperCase();
                if (!TextUtils.isEmpty(unit)) {
                    etUnitNumber.setText(unit);
                    etUnitNumber.setBackgroundResource(com.dalvedor.dynamic.R.drawable.ui_et_bg_frame_gray);
                }
            }
        }
    }

    /**
     * 输入框焦点变化-栋座
     */
    class OnBuildingFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {//失去焦点时
                String building = etBuildingNumber.getText().toString().replace(" ", "").toUpperCase();
                etBuildingNumber.setText(building);
            }
        }
    }
}
