/*
 * Shows staff footprints as markers on a Baidu map, filtered by house type, business type,
 * department and user, and a date range chosen from a drop-down menu. The activity is the view
 * side of a presenter contract: it calls FootprintMapPresenter and receives results through the
 * afterFetch callbacks, which chain from departments to users to a map centre and then to the
 * footprint query. Every filter change, every finished pan or zoom and the sync event lead to
 * refreshMapFootprints, which turns the screen corners into coordinates and queries that area.
 * Tapping a marker gathers nearby footprints into a bottom sheet with community details and visit
 * records. The selection fields are the shared state that the query, the report bundle and the
 * sync event all read or overwrite.
 */
package com.dalvedor.soft.android.footprint.view.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.pickerview.OptionsPickerView;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.baiduMap.LocService;
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener;
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.HouseInfoMonitor;
import com.dalvedor.soft.android.footprint.adapter.CommunityAdapter;
import com.dalvedor.soft.android.footprint.adapter.RecordAdapter;
import com.dalvedor.soft.android.footprint.adapter.SimpleRecyclerAdapter;
import com.dalvedor.soft.android.footprint.contract.IFootprintMapContract;
import com.dalvedor.soft.android.footprint.modal.AreaFootprintsResponse;
import com.dalvedor.soft.android.footprint.modal.FootprintsRecordResponse;
import com.dalvedor.soft.android.footprint.presenter.FootprintMapPresenter;
import com.dalvedor.soft.android.footprint.util.DistanceUtil;
import com.dalvedor.soft.android.footprint.view.statistic.FootprintStatisticActivity;
import com.dalvedor.soft.android.footprint.widget.DropDownMenuRelative;
import com.dalvedor.soft.android.presentation.VirtualPhone.bean.Option;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View so the presenter can push departments, users, the map centre,
 * area footprints and visit records back into this screen.
 */
public class FootprintMapActivity extends RxAppCompatActivity implements IFootprintMapContract.View {

    private BottomSheetLayout bottomSheetLayout;
    private ViewGroup rootGroup;
    private View bottomSheetSeperator1;
    private View bottomSheetSeperator2;
    private View bottomSheetSeperator3;
    private View bottomSheet;
    private ImageView ibLocation;
    DropDownMenuRelative dropDownMenu;
    MapView mapView;
    private BaiduMap mBaiduMap;
    /**
     * Holds the drop-down panels in tab order: house type, business type, department and user
     * lists, and an empty placeholder for the date tab. The order must match mPopTitles, because
     * the date tab's listener is registered at the last index.
     */
    private List<View> mPopViews = new ArrayList<>();
    /**
     * Initial tab captions, one per panel in mPopViews. Index 2 starts empty and is later filled
     * with the selected department or user name.
     */
    private String[] mPopTitles = new String[]{"二手房", "实勘带看", "", "时间"};
    protected boolean useThemeStatusBarColor = false;   //是否使用特殊的标题栏背景颜色，android5.0以上可以设置状态栏背景色，如果不使用则使用透明色值
    protected boolean useStatusBarColor = true;//是否使用状态栏文字和图标为暗色，如果状态栏采用了白色系，则需要使状态栏和图标为暗色，android6.0以上可以设置
    /**
     * House types offered in tab 0. The position of a click in this list picks selectedHouseType.
     */
    private final List<HouseType> houseTypeFilters = Arrays.asList(HouseType.Second, HouseType.Rent, HouseType.New);
    /**
     * Business type captions, filled in initDropDown. The fourth entry exists only when attendance
     * is enabled and permitted, so position 3 is reachable only then.
     */
    private final List<String> businessTypeFilter = new ArrayList<>();
    private List<CompanyDepartmentsEntity> departments = new ArrayList<>();
    private List<UserModelEntity> users = new ArrayList<>();
    /**
     * Areas from the latest footprint query. Marker taps search this list for neighbours, and the
     * community adapter is built on the initial instance.
     */
    private List<AreaFootprintsResponse> selectedAreas = new ArrayList<>();
    private List<FootprintsRecordResponse> selectRecords = new ArrayList<>();

    private SimpleRecyclerAdapter<CompanyDepartmentsEntity> departmentSimpleAdapter;
    private SimpleRecyclerAdapter<UserModelEntity> userAdapter;
    private SimpleRecyclerAdapter<HouseType> houseTypeAdapter;
    private SimpleRecyclerAdapter<String> businessTypeAdapter;
    private CommunityAdapter communityAdapter;
    private RecordAdapter recordAdapter;
    private RecyclerView rvCommunity;
    private TextView tvHouseCommunity;
    private TextView tvHouseInfo;

    /**
     * Department and user currently chosen. Either may be null until the presenter callbacks or
     * the sync event set them, so the query code falls back to empty strings.
     */
    private CompanyDepartmentsEntity selectedDepart;
    private UserModelEntity selectedUser;
    private HouseType selectedHouseType = HouseType.Second;
    /**
     * Position in businessTypeFilter, sent to the presenter as the business type. Position 3 is
     * the attendance option and switches the bottom sheet to record-only mode.
     */
    private int selectedBusinessType = 0;
    /**
     * Date range bounds as strings. They are compared by equality with picker option names in
     * yyyy-MM-dd form when the date tab reopens.
     */
    private String minDate;
    private String maxDate;
    /**
     * Created in initDataByPermission, the last step of onCreate. Callbacks that reach
     * refreshMapFootprints depend on it being set.
     */
    private IFootprintMapContract.Presenter presenter;
    /**
     * Screen-space corners of the map, (0,0) and (screen width, screen height). They are converted
     * to coordinates on each query to bound the visible area.
     */
    private Point mPointLeftTop;
    private Point mPointRightDown;
    private LocService locService;
    private LatLng mMyLatLng; //我的当前坐标
    private MarkerOptions myMarkerOptions;
    private Marker mMyMarker; //定位坐标
    private boolean isLocateMyself = false; //是否是查看自己足迹
    private boolean isInitializedCenter = false; //是否初始化当前位置

    private RelativeLayout rlCommunityTitle;
    /**
     * Convenience launcher that starts this activity with an intent carrying no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FootprintMapActivity.class));
    }
    private LocationListener locationListener;
    /**
     * The order matters: initDropDown inflates the map layout and sets mapView, which initMapView
     * then needs. initBottomSheet creates the adapters that the presenter callbacks fill. The
     * presenter is created last, and its first request starts the department, user and centre
     * chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint_map);

        rootGroup = (ViewGroup) getWindow().getDecorView();

        // Registered so getEventBusMessage receives the sync event. It is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        initDropDown();
        setStatusBarFullTransparent();
        dropDownMenu = findViewById(R.id.drop_down_menu);
        initBottomSheet();
        initMapView();
        initDataByPermission();
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void initDataByPermission() {
        presenter = new FootprintMapPresenter(this);
        // Keeps the first eight characters of the device time and appends 01. If the time begins
        // with yyyy-MM-dd, this gives the first day of the current month, while maxDate is the
        // full current time.
        minDate = DateUtils.Companion.getTimeNowByDevice().substring(0, 8).concat("01");
        maxDate = DateUtils.Companion.getTimeNowByDevice();
        int width = DisplayUtil.getScreenWidth(this);
        int height = DisplayUtil.getScreenHeight(this);
        // The two corners span the whole screen. pointToLatLng later maps them to the top-left and
        // bottom-right coordinates of the visible map.
        mPointLeftTop = new Point(0, 0);
        mPointRightDown = new Point(width, height);
        presenter.fetchDepartByBusinessAndPermission(selectedBusinessType);
    }

    //获取部门信息
    @Override
    public void afterFetchDepartByPermission(List<CompanyDepartmentsEntity> departments) {
        // Selects the first department and asks for its users, which continues the chain. An empty
        // or null list stops the chain here, so no centre fetch or footprint query follows.
        if (departments != null && departments.size() > 0) {
            selectedDepart = departments.get(0);
            departmentSimpleAdapter.setSelectedItem(0);
            // Tab index 2 is the department/user tab. The false flag is passed through to the menu
            // widget as given.
            dropDownMenu.setCurrentTabText(selectedDepart.departmentName, 2, false);
            departmentSimpleAdapter.refreshData(departments);
            presenter.fetchUserByPermission(selectedDepart.pkCompanyDepartment, selectedBusinessType);
        }
    }

    //获取用户信息
    @Override
    public void afterFetchUserByPermission(List<UserModelEntity> users) {
        // Replaces the shared users list in place, because the user adapter was built on this same
        // list instance. The first user becomes the selection.
        if (users != null && users.size() > 0) {
            this.users.clear();
            this.users.addAll(users);
            selectedUser = users.get(0);
            userAdapter.setSelectedItem(0);
            userAdapter.refreshData(users);
            // A user whose name equals this label is not shown on the tab, so the department name
            // set earlier stays as the caption.
            if (!"员工不限".equals(selectedUser.getUserName()))
                dropDownMenu.setCurrentTabText(selectedUser.getUserName(), 2, false);
        }
        // Runs even when the user list was empty. The first completion requests a map centre for
        // the date range, and later completions re-query footprints directly.
        if (isInitializedCenter) {//已初始化中心点则直接刷新足迹
            refreshMapFootprints();
        }else{
            presenter.fetchCenter(minDate, maxDate);
            isInitializedCenter = true;
        }
    }

    //获取中心点
    @Override
    public void afterFetchCenter(LatLng center) {
        // With no centre from the server, the device location service is started instead. Its
        // success callback then places the user's own marker and moves the map there.
        if (center == null) {
            if (locService != null)
                locService.start();
            return;
        }
        // Moving the map ends in onMapStatusChangeFinish, which triggers the footprint query for
        // the new view.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(center);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Each result replaces all overlays. The user's own marker is re-added only while
     * isLocateMyself is on, because clear() removed it too.
     */
    @Override
    public void afterFetchMapFootprints(List<AreaFootprintsResponse> areas) {
        mBaiduMap.clear();
        if (isLocateMyself) { //添加个人定位信息
            mBaiduMap.addOverlay(myMarkerOptions);
        }
        // An empty result leaves the map blank but keeps the previous selectedAreas, so that list
        // is replaced only when data arrives.
        if (areas == null || areas.size() <= 0) {
            return;
        }
        this.selectedAreas = areas;
        for (int i = 0; i < areas.size(); i++) {
            AreaFootprintsResponse area = areas.get(i);
            com.baidu.mapapi.model.LatLng latLng1 = new com.baidu.mapapi.model.LatLng(area.latitude, area.longitude);
            // The marker icon is chosen by business type 1, 2 or 3. Areas with any other type are
            // stored but get no marker. Each marker carries its area so a tap can read it back.
            if (area.businessType == 1)
                addLocationMarker(latLng1, R.drawable.ic_footprint_map_survey, area);
            else if (area.businessType == 2)
                addLocationMarker(latLng1, R.drawable.ic_footprint_map_visit, area);
            else if (area.businessType == 3)
                addLocationMarker(latLng1, R.drawable.ic_footprint_map_outsign, area);
            // Stamps the house type that was active for this query on each area.
            area.houseType = selectedHouseType.getValue();
        }
    }

    /**
     * Visit records for the item shown in the bottom sheet header. They are fetched from
     * drawBottomSheetList or from a community item click.
     */
    @Override
    public void afterFetchFootprintRecord(List<FootprintsRecordResponse> records) {
        recordAdapter.refreshData(records);
    }

    /**
     * 选择该地理位置以后选中周边距离不超过5的坐标点
     */
    private List<AreaFootprintsResponse> calculateArea(AreaFootprintsResponse area, List<AreaFootprintsResponse> areaFootprintsResponses) {
        //记录选中的坐标点，
        List<AreaFootprintsResponse> list = new ArrayList<>();
        // Every area, including the tapped one itself at distance zero, is kept when DistanceUtil
        // reports a distance of 5 or less. The result is therefore never empty when the tapped
        // area is in the list.
        for (AreaFootprintsResponse areaFootprintsResponse : areaFootprintsResponses) {
            double distance = DistanceUtil.getDistance(area.longitude, area.latitude, areaFootprintsResponse
                    .longitude, areaFootprintsResponse.latitude);
            if (distance <= 5) {
                list.add(areaFootprintsResponse);
            }
        }
        return list;
    }

    /**
     * Chooses the sheet layout from the tapped marker's business type. Type 3 hides all community
     * parts and shows the areas themselves as records. Other types show a header for the first
     * area and, with two or more areas, a community list.
     */
    private void drawBottomSheetList(List<AreaFootprintsResponse> list, int businessTpye) {
        View vTitle = bottomSheet.findViewById(R.id.community_title_container);
        // In this branch the sheet is shown even for an empty list, while other types return early
        // without showing it.
        if (businessTpye == 3) { // 外出考勤
            bottomSheetSeperator1.setVisibility(View.GONE);
            bottomSheetSeperator2.setVisibility(View.GONE);
            bottomSheetSeperator3.setVisibility(View.GONE);
            rlCommunityTitle.setVisibility(View.GONE);
            rvCommunity.setVisibility(View.GONE);
            vTitle.setVisibility(View.GONE);
            recordAdapter.refreshData(transform(list));
        } else {
            if (list == null || list.size() == 0)
                return;
            rlCommunityTitle.setVisibility(View.VISIBLE);
            // With exactly one area only the header and one separator remain. With several, the
            // community list lets the user switch the header to another area.
            if (list.size() == 1) {
                bottomSheetSeperator1.setVisibility(View.GONE);
                bottomSheetSeperator2.setVisibility(View.GONE);
                bottomSheetSeperator3.setVisibility(View.VISIBLE);
                vTitle.setVisibility(View.GONE);
                rvCommunity.setVisibility(View.GONE);
            } else {
                bottomSheetSeperator1.setVisibility(View.VISIBLE);
                bottomSheetSeperator2.setVisibility(View.VISIBLE);
                bottomSheetSeperator3.setVisibility(View.GONE);
                vTitle.setVisibility(View.VISIBLE);
                rvCommunity.setVisibility(View.VISIBLE);
                communityAdapter.setDataSet(list);
            }
            // The header always starts on the first nearby area, and its records are requested
            // now. The click on the header opens that area's house detail with the current house
            // type.
            AreaFootprintsResponse responseModel = list.get(0);
            tvHouseCommunity.setText(responseModel.community);
            tvHouseInfo.setText(makeHouseInfo(responseModel));
            rlCommunityTitle.setOnClickListener(v -> startShareHouseDetailActivity(selectedHouseType,
                    responseModel));
            presenter.fetchFootprintRecord(responseModel.pkObject, responseModel.businessType,
                    selectedHouseType.getValue());
        }
        bottomSheetLayout.showWithSheetView(bottomSheet);
    }

    /**
     * Builds a type-3 record from each attendance area by copying address, description and time,
     * and looking the user up locally by pkUser. A user not found locally leaves userModelEntity
     * unset.
     */
    private List<FootprintsRecordResponse> transform(List<AreaFootprintsResponse> records) {
        List<FootprintsRecordResponse> list = new ArrayList<>();
        for (AreaFootprintsResponse r : records) {
            FootprintsRecordResponse r1 = new FootprintsRecordResponse();
            r1.businessType = 3;
            UserModelEntity user = UserModel.queryUserModelByPkUser(r.pkUser);
            if (user != null)
                r1.userModelEntity = user;
            r1.address = r.address;
            r1.description = r.description;
            r1.createTime = r.createTime;
            list.add(r1);
        }
        return list;
    }

    /**
     * Joins rooms, halls, area and price with " | ". Halls appear only when rooms are above zero.
     * Example: rooms 3, halls 2, an area and no price give 3室2厅 | <area>㎡ | 面议. A null data gives
     * an empty string.
     */
    private String makeHouseInfo(AreaFootprintsResponse data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            if (data.roomCount > 0) {
                sb.append(data.roomCount);
                sb.append("室");
                if (data.hallCount > 0) {
                    sb.append(data.hallCount);
                    sb.append("厅");
                }
            }
            if (data.areaTotal > 0) {
                if (data.roomCount > 0)
                    sb.append(" | ");
                sb.append(data.areaTotal);
                sb.append("㎡");
                sb.append(" | ");
            }
            // When rooms are set but both area and price are zero, the separator before 面议 comes
            // from this step instead of the area block. Example: rooms 2, halls 1 give 2室1厅 | 面议.
            if (data.roomCount > 0 && data.areaTotal == 0f && data.priceTotal == 0f) {
                sb.append(" | ");
            }
            if (data.priceTotal != 0) {
                sb.append(HouseInfoMonitor.getPriceTotal(data.priceTotal));
                sb.append("万");
            } else
                sb.append("面议");
        }
        return sb.toString();
    }

    //初始化下拉筛选菜单
    private void initDropDown() {
        // Builds the four panels in the order of mPopTitles and hands them to the menu together
        // with the map layout from createMapView. The map view therefore exists only after this
        // method has run.
        dropDownMenu = findViewById(R.id.drop_down_menu);
        RecyclerView houseTypeRecyclerView = createSimpleRecyclerView();
        houseTypeRecyclerView.setAdapter(houseTypeAdapter = new SimpleRecyclerAdapter<>(houseTypeFilters,
                HouseType::getTypeName, (v, itemView, position, id) -> {
            // A house type change updates tab 0 and re-queries at once. Department and user are
            // kept.
            selectedHouseType = houseTypeFilters.get(position);
            houseTypeAdapter.setSelectedItem(position);
            dropDownMenu.setCurrentTabText(selectedHouseType.getTypeName());
            dropDownMenu.closeMenu();
            refreshMapFootprints();
        }));
        mPopViews.add(houseTypeRecyclerView);

        businessTypeFilter.add("实勘带看");
        businessTypeFilter.add("实勘");
        businessTypeFilter.add("带看");
        // The attendance option is added only if the company setting is on, the session user holds
        // the attendance permission, and the login is not marked alone.
        if (CompanySettings.getInstance().UseAttendance &&
                DalvedorPermission.hasPermission(PermissionType.ViewAttendanceRecord, Session.getPKUser())) {//开启了考勤权限
            //员工单独显示直接不显示这个选项
            if (!SharePrefManager.Companion.getLoginSp().isAlone())
                businessTypeFilter.add("外出考勤");
        }
        RecyclerView businessTypeRecyclerView = createSimpleRecyclerView();
        businessTypeRecyclerView.setAdapter(businessTypeAdapter = new SimpleRecyclerAdapter<>(businessTypeFilter,
                n -> n, (v, itemView, position, id) -> {
            // 切入或切出外出考勤时需要重新获取部门
            boolean totalPosition = selectedBusinessType == 3 && position != 3
                    || selectedBusinessType != 3 && position == 3;
            // Picking the already selected type only closes the menu and triggers no query.
            if (selectedBusinessType != position) {
                selectedBusinessType = position;
                businessTypeAdapter.setSelectedItem(position);
                dropDownMenu.setCurrentTabText(businessTypeFilter.get(position));
                if (totalPosition)
                    presenter.fetchDepartByBusinessAndPermission(selectedBusinessType);
                refreshMapFootprints();
            }
            dropDownMenu.closeMenu();
        }));
        mPopViews.add(businessTypeRecyclerView);

        View multiListView = LayoutInflater.from(this).inflate(R.layout.layout_footprint_map_multi_list, rootGroup,
                false);
        RecyclerView rvDepartment = multiListView.findViewById(R.id.rv_department);
        rvDepartment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDepartment.setAdapter(departmentSimpleAdapter = new SimpleRecyclerAdapter<>(departments,
                CompanyDepartmentsEntity::getDepartmentName, (v, itemView, position, id) -> {
            // Choosing a department keeps the menu open and loads that department's users. The
            // footprint query then runs from afterFetchUserByPermission once the users arrive.
            selectedDepart = departments.get(position);
            departmentSimpleAdapter.setSelectedItem(position);
            dropDownMenu.setCurrentTabText(selectedDepart.getDepartmentName());
            presenter.fetchUserByPermission(selectedDepart.pkCompanyDepartment, selectedBusinessType);
        }));
        //初始化用户列表
        RecyclerView rvUsers = multiListView.findViewById(R.id.rv_user);
        rvUsers.setAdapter(userAdapter = new SimpleRecyclerAdapter<>(users, UserModelEntity::getUserName, (v,
                                                                                                           itemView, position, id) -> {
            selectedUser = users.get(position);
            userAdapter.setSelectedItem(position);
            // For the placeholder user the tab shows the department name, otherwise the user name.
            if (TextUtils.equals(selectedUser.getUserName(), "员工不限"))
                dropDownMenu.setCurrentTabText(selectedDepart.departmentName, 2, true);
            else
                dropDownMenu.setCurrentTabText(selectedUser.getUserName(), 2, true);
            dropDownMenu.closeMenu();
            refreshMapFootprints();
        }));
        rvUsers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPopViews.add(multiListView);


        //占位pop
        mPopViews.add(new View(this));

        // Tab 0 returns false with a toast while attendance is selected, and true otherwise. The
        // boolean is passed back to the menu widget.
        dropDownMenu.setItemOnClickListener(0, (v, position) -> {
            if (selectedBusinessType == 3) {
                ToastUtils.showShortMsg(this, "外出考勤无需选择房源类型");
                return false;
            }
            return true;
        });

        // The date tab is the last panel. When the picker and options exist, it preselects the
        // options matching the current minDate and maxDate, falling back to the last option when
        // no match is found, and shows the picker dialog. Otherwise it calls initPickView.
        dropDownMenu.setItemOnClickListener(mPopViews.size() - 1, (v, position) -> {
            if (optionsPickerView != null && maxDates != null && maxDates.size() != 0) {
                int leftPosition = minDates.size() - 1;
                int rightPosition = maxDates.size() - 1;
                for (int j = 0; j < minDates.size(); j++) {
                    if (minDates.get(j).getName().equals(minDate)) {
                        leftPosition = j;
                        break;
                    }
                }
                for (int j = 0; j < maxDates.size(); j++) {
                    if (maxDates.get(j).getName().equals(maxDate)) {
                        rightPosition = j;
                        break;
                    }
                }
                optionsPickerView.setSelectOptions(leftPosition, rightPosition);
                optionsPickerView.show();
                return false;
            } else {
                initPickView();
            }
            return false;
        });

        // Cancelling the menu while tab 2 is open re-queries. This applies a department chosen
        // without a user, since a department click does not close the menu itself.
        dropDownMenu.setCancelListener((View v) -> {
            if (dropDownMenu.getCurrentTabPosition() == 2) {
                refreshMapFootprints();
            }
        });

        // The map layout inflated by createMapView becomes the menu's content area below the tabs.
        dropDownMenu.setDropDownMenu(Arrays.asList(mPopTitles), mPopViews, createMapView());
        // Prepares the date picker at startup, so the first tap on the date tab usually finds it
        // ready.
        initPickView();
    }

    private RecyclerView createSimpleRecyclerView() {
        // Each simple filter panel is inflated fresh from the same layout and given a vertical
        // layout manager.
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.layout_footprint_map_simple_list, rootGroup, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        return recyclerView;
    }

    /**
     * Inflates the map content, stores mapView, and wires the zoom, quit, locate and report
     * buttons. The listeners read mBaiduMap and the filters when clicked, not when wired.
     */
    private View createMapView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_footprint_map, rootGroup, false);
        mapView = contentView.findViewById(R.id.map_view);

        ImageButton enlargeMapButton = contentView.findViewById(R.id.bt_enlarge_map);
        ImageButton shrinkMapButton = contentView.findViewById(R.id.bt_shrink_map);
        ImageButton quitButton = contentView.findViewById(R.id.bt_quit);
        enlargeMapButton.setOnClickListener(v -> {
            MapStatus mapStatus = mBaiduMap.getMapStatus();
            // Zoom steps by exactly one level from the current zoom, and shrink does the reverse.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mapStatus.zoom + 1));
        });
        shrinkMapButton.setOnClickListener(v -> {
            MapStatus mapStatus = mBaiduMap.getMapStatus();
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mapStatus.zoom - 1));
        });
        quitButton.setOnClickListener(v -> finish());

        //标识自己当前位置
        ibLocation = contentView.findViewById(R.id.ib_location);
        // The first tap switches to self-locate mode, which changes the icon and makes later
        // footprint refreshes redraw the user's marker. Every tap restarts location to move the
        // map to the user.
        ibLocation.setOnClickListener((View v) -> {
            if (!isLocateMyself) {
                ibLocation.setImageResource(R.drawable.ic_footprint_map_current_location);
                isLocateMyself = true;
            }
            if(locService != null)
                locService.start();
        });
        ImageView ibReport = contentView.findViewById(R.id.ib_report);
        // Passes the current filters and the visible bounds to the statistics screen. The bounds
        // are computed the same way as in refreshMapFootprints. These bundle keys are the ones
        // getEventBusMessage reads back.
        ibReport.setOnClickListener(v -> {
            LatLng pointLeftTop = pointToLatLng(mPointLeftTop);
            LatLng pointRightDown = pointToLatLng(mPointRightDown);
            Bundle bundle = new Bundle();
            bundle.putInt("HouseType", selectedHouseType.getValue());
            bundle.putInt("businessType", selectedBusinessType);
            bundle.putString("MinDate", minDate);
            bundle.putString("MaxDate", maxDate);
            bundle.putString("PointLatMin", String.valueOf(pointRightDown.latitude));
            bundle.putString("PointLatMax", String.valueOf(pointLeftTop.latitude));
            bundle.putString("PointLonMin", String.valueOf(pointLeftTop.longitude));
            bundle.putString("PointLonMax", String.valueOf(pointRightDown.longitude));
            bundle.putSerializable("SelectedDepartment", selectedDepart);
            bundle.putSerializable("SelectedUser", selectedUser);
            bundle.putSerializable("Departments", (Serializable) departments);
            bundle.putSerializable("users", (Serializable) users);
            FootprintStatisticActivity.startActivity(this, bundle);
        });
        return contentView;
    }

    private void initMapView() {
        // Starts at zoom 17. The location service comes from a shared manager on the application
        // context, so onDestroy removes this screen's listener from it.
        mBaiduMap = mapView.getMap();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(17);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        locService = LocationManager.getInstance(getApplicationContext()).getLocService();
        locationListener = new LocationListener() {
            @Override
            public void onSuccessCallback(BDLocation bdLocation) {
                // Each fix stops the service, so locating is one-shot per start() call. The marker
                // uses the Session coordinates, not the BDLocation passed in.
                locService.stop();
                addMyLocationMarker();
            }
            @Override
            public void onFailureCallback(int codeRes, String message) {
                locService.stop();
                ToastUtils.showWarnMsg("定位失败, 检查定位权限是否开启, 并重新进入该界面");
            }
        };
        locService.registerListener(locationListener);
        //地图缩放按钮
        mapView.showZoomControls(false);
        // 隐藏地图自带的图片控件
        for (int i = 0; i < mapView.getChildCount(); i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ImageView) {
                child.setVisibility(View.INVISIBLE);
            }
        }

        //点击标记显示气泡
        mBaiduMap.setOnMarkerClickListener(marker -> {
            // Only markers carrying extra info react, which are the footprint markers. The user's
            // own marker has none. The handler returns true for every marker.
            if (marker != null && marker.getExtraInfo() != null) {
                //隐藏之前的气泡
                mBaiduMap.hideInfoWindow();
                //根据经纬度坐标转换屏幕坐标
                ImageView pointView = new ImageView(this);
                pointView.setImageDrawable(getResources().getDrawable(R.drawable.icon_footprint_map_marker_location));
                com.baidu.mapapi.model.LatLng ll = marker.getPosition();
                // Converts the marker position to screen space and back, then shows the pin image
                // as a bubble at that point, 30 pixels up from the anchor.
                Point p = mBaiduMap.getProjection().toScreenLocation(ll);
                ll = mBaiduMap.getProjection().fromScreenLocation(p);
                InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(pointView), ll, -30,
                        null);
                mBaiduMap.showInfoWindow(mInfoWindow);
                AreaFootprintsResponse area = (AreaFootprintsResponse) marker.getExtraInfo().get("info");
                if (area != null) {
                    // Opens the sheet with all loaded areas near the tapped one, laid out by the
                    // tapped marker's business type.
                    drawBottomSheetList(calculateArea(area, selectedAreas), area.businessType);
                }
            }
            return true;
        });

        //地图状态改变监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Any finished pan, zoom or programmatic move re-queries footprints for the new
                // visible bounds.
                refreshMapFootprints();
            }
        });
        //地图加载完成
        mBaiduMap.setOnMapLoadedCallback(() -> {
            //刷新点位
            new Thread(() -> {
                try {
                    Thread.sleep(1000);
                    refreshMapFootprints();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        });
    }

    /**
     * The coordinates are taken from Session only once and reused afterwards. The previous marker
     * is removed first so that only one self marker exists.
     */
    private void addMyLocationMarker() {
        if (mMyLatLng == null)
            mMyLatLng = new LatLng(Session.MineLatitude, Session.MineLongitude);
        if (mMyMarker != null)
            mMyMarker.remove();
        myMarkerOptions = new MarkerOptions()
                .position(mMyLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_my_location))
                .zIndex(5).draggable(false);

        if (mBaiduMap != null) {
            // Also moves the map to the user, which in turn triggers a footprint refresh through
            // the status-change listener.
            mMyMarker = (Marker) (mBaiduMap.addOverlay(myMarkerOptions));
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(mMyLatLng);
            mBaiduMap.setMapStatus(mapStatusUpdate); // 地图移动到自己的位置
        }
    }

    /**
     * Sets up the sheet that peeks at 230dp, does not dim the map, and holds a community list and
     * a record list. The two adapters are built on the initial selectedAreas and selectRecords
     * instances.
     */
    private void initBottomSheet() {
        bottomSheetLayout = findViewById(R.id.bottom_sheet_container);
        bottomSheetLayout.setPeekOnDismiss(true);
        bottomSheetLayout.setShouldDimContentView(false);
        bottomSheetLayout.setPeekSheetTranslation(DisplayUtil.dip2px(this, 230));
        bottomSheet = getLayoutInflater().inflate(R.layout.bottom_sheet_footprint, rootGroup, false);
        rlCommunityTitle = bottomSheet.findViewById(R.id.rl_community_container);
        rvCommunity = bottomSheet.findViewById(R.id.rv_house);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCommunity.setLayoutManager(linearLayoutManager);
        communityAdapter = new CommunityAdapter(selectedAreas);
        // Tapping a community switches the header, its house detail link and the record list to
        // that area, keeping the current house type.
        communityAdapter.setItemClickListener((AreaFootprintsResponse data) -> {
            tvHouseCommunity.setText(data.community);
            tvHouseInfo.setText(makeHouseInfo(data));
            presenter.fetchFootprintRecord(data.pkObject, data.businessType, selectedHouseType.getValue());
            rlCommunityTitle.setOnClickListener(v -> startShareHouseDetailActivity(selectedHouseType, data));
        });
        rvCommunity.setAdapter(communityAdapter);

        RecyclerView rvRecord = bottomSheet.findViewById(R.id.rv_record);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rvRecord.setLayoutManager(linearLayoutManager1);
        recordAdapter = new RecordAdapter(selectRecords);
        rvRecord.setAdapter(recordAdapter);

        tvHouseCommunity = bottomSheet.findViewById(com.dalvedor.module.biz.mine.R.id.tv_house_community);
        tvHouseInfo = bottomSheet.findViewById(com.dalvedor.module.biz.mine.R.id.tv_house_info);

        // Content touch interception is turned off only in the peeked state and on in every other
        // state.
        bottomSheetLayout.addOnSheetStateChangeListener(state -> {
            if (state.equals(BottomSheetLayout.State.PEEKED)) {
                bottomSheetLayout.setInterceptContentTouch(false);
            } else {
                bottomSheetLayout.setInterceptContentTouch(true);
            }
        });
        bottomSheetSeperator1 = bottomSheet.findViewById(R.id.seperator_1);
        bottomSheetSeperator2 = bottomSheet.findViewById(R.id.seperator_2);
        bottomSheetSeperator3 = bottomSheet.findViewById(R.id.seperator_3);
    }

    /**
     * Opens the house detail for the area's pkObject, using the house type passed in.
     */
    private void startShareHouseDetailActivity(HouseType houseType, AreaFootprintsResponse area) {
        Launcher.Companion.enterHouseDetail(houseType, area.pkObject, "", 1, false);
    }

    /**
     * 添加地理坐标点
     */
    protected void addLocationMarker(LatLng latLng, int drawableId, Serializable info) {
        // Marker at z-index 5, not draggable. The info is stored under the key "info", which the
        // marker click listener reads back. Nothing is added when the map is already released.
        MarkerOptions ooA = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(drawableId))
                .zIndex(5).draggable(false);
        if (mBaiduMap != null) {
            Marker marker = (Marker) (mBaiduMap.addOverlay(ooA));
            if (info != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", info);
                marker.setExtraInfo(bundle);
            }
        }
    }

    /**
     * Closes an open sheet first, because its content belongs to the old result. When the map
     * projection is not available yet the query is skipped.
     */
    private void refreshMapFootprints() {
        if (bottomSheet.isShown()) {
            bottomSheetLayout.dismissSheet();
        }

        LatLng pointLeftTop = pointToLatLng(mPointLeftTop);
        LatLng pointRightDown = pointToLatLng(mPointRightDown);
        if (pointLeftTop == null || pointRightDown == null)
            return;
        // Missing department or user is sent as an empty string. The arguments give minimum
        // latitude from the bottom-right corner, maximum latitude and minimum longitude from the
        // top-left, and maximum longitude from the bottom-right, which fits an unrotated north-up
        // map.
        String pkDept = selectedDepart != null && selectedDepart.pkCompanyDepartment != null ? selectedDepart.pkCompanyDepartment : "";
        presenter.fetchAreaMapFootprints(selectedBusinessType, selectedHouseType.getValue(),
                String.valueOf(pointRightDown.latitude),
                String.valueOf(pointLeftTop.latitude),
                String.valueOf(pointLeftTop.longitude),
                String.valueOf(pointRightDown.longitude),
                pkDept, selectedUser != null ? selectedUser.pkUser : "",
                minDate, maxDate);
    }

    /**
     * Android 屏幕 Point 坐标转换为经纬度 LatLng
     */
    private LatLng pointToLatLng(Point point) {
        // Returns null when the map is released or has no projection yet. Callers treat null as a
        // reason to skip the query.
        if (mBaiduMap == null) return null;
        //获取地图地理状态
        Projection projection = mBaiduMap.getProjection();
        if (projection != null)
            //通过屏幕坐标直接转换位百度地图经纬度
            return projection.fromScreenLocation(point);
        return null;
    }

    /**
     * Start and end date options for the picker. Both lists hold the same entries, oldest first
     * and ending with today.
     */
    private ArrayList<Option> minDates;
    private ArrayList<Option> maxDates;
    private OptionsPickerView<Option> optionsPickerView;

    /**
     * 初始化起始年月日在前 结束在后
     */
    private void initPickView() {
        // Fills the option lists only when they are empty. dayLength is the whole days from one
        // year ago to today, 365 or 366, so there are dayLength + 1 options and the last one is
        // today.
        optionsPickerView = new OptionsPickerView<>(this, "");

        if (minDates == null || maxDates.size() == 0) {
            minDates = new ArrayList<>();
            maxDates = new ArrayList<>();

            final Calendar currentCalendar = Calendar.getInstance();
            Date date = DateUtils.Companion.getDate();
            currentCalendar.setTime(date);
            int currentYear = currentCalendar.get(Calendar.YEAR);
            currentCalendar.set(Calendar.YEAR, currentYear - 1); //setup to last year
            Date lastYearDate = currentCalendar.getTime();
            int dayLength = (int) ((date.getTime() - lastYearDate.getTime()) / (1000 * 3600 * 24));
            for (int i = dayLength; i >= 0; i--) {
                currentCalendar.setTime(date);

                // Subtracting i days through the DATE field lets Calendar roll back across month
                // and year boundaries. Example: i = dayLength gives the date one year back and i =
                // 0 gives today.
                currentCalendar.set(Calendar.DATE, currentCalendar.get(Calendar.DATE) - i);
                minDates.add(new Option(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd",
                        currentCalendar.getTime()), DateUtils.Companion.getTimeByFormat("yyyy-MM-dd",
                        currentCalendar.getTime()), false));
            }
            maxDates.addAll(minDates);

            //开始日期与结束日期两列联动
            optionsPickerView.setPicker(minDates, maxDates, "至");
            //不循环滚动
            optionsPickerView.setCyclic(false);

            //默认选中今天
            optionsPickerView.setSelectOptions(minDates.size() - 1, maxDates.size() - 1);

            //点击外部是否可以取消
            optionsPickerView.setDialogOutSideCancelable(true);

            //监听确定选择按钮
            optionsPickerView.setOnOptionsSelectListener((options1, options2, options3) -> {
                Date date1 = DateUtils.Companion.formatTimeToDate("yyyy-MM-dd",
                        minDates.get(options1).getName());
                Date date2 = DateUtils.Companion.formatTimeToDate("yyyy-MM-dd",
                        maxDates.get(options2).getName());

                // A start after the end shows a warning and keeps the previous range. Equal dates
                // are accepted.
                if (date1.getTime() > date2.getTime()) {
                    ToastUtils.showWarnMsg(this, "结束日期须大于等于开始日期！");
                    return;
                }

                // The stored bounds take the plain yyyy-MM-dd option names. These match the
                // options again when the date tab reopens.
                minDate = minDates.get(options1).getName();
                maxDate = maxDates.get(options2).getName();
                refreshMapFootprints();
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView is driven by the activity lifecycle, so resume and pause are forwarded
        // to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Releases the map and clears mapView and mBaiduMap, so later callbacks that check mBaiduMap
     * for null skip their work. It also detaches this screen's listener from the shared location
     * service and stops it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
        mapView = null;
        mBaiduMap = null;
        if (locService != null) {
            locService.unregisterListener(locationListener);
            locService.stop();
        }
    }

    /**
     * On Lollipop and later, lays content under a status bar that is transparent or uses the theme
     * colour. On KitKat it sets the translucent status flag instead.
     */
    protected void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (useThemeStatusBarColor) {//如果不是使用的透明色值
                getWindow().setStatusBarColor(getResources().getColor(com.dalvedor.optimize.R.color.theme_color));//设置状态栏的颜色，和你的app主题的颜色相同
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);//设置透明
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0以后可以对状态栏文字颜色和图标进行修改
            if (useStatusBarColor) {
                // This call replaces the visibility flags set above with full-screen layout plus a
                // light status bar, giving dark status bar icons on Marshmallow and later.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Applies filters sent back under the message syncFootprintData, using the same bundle keys
     * the report button writes. It replaces the selections and the department and user lists,
     * restores the tab captions and list highlights, and re-queries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMessage(EventModel<Bundle> model) {
        if ("syncFootprintData".equals(model.getMessage())) {
            Bundle bundle = model.getData();
            selectedHouseType = HouseType.Companion.valueOf(bundle.getInt("HouseType"));
            minDate = bundle.getString("MinDate", minDate);
            maxDate = bundle.getString("MaxDate", maxDate);
            selectedDepart = (CompanyDepartmentsEntity) bundle.getSerializable("SelectedDepartment");
            selectedUser = (UserModelEntity) bundle.getSerializable("SelectedUser");
            departments = (List<CompanyDepartmentsEntity>) bundle.getSerializable("Departments");
            users = (List<UserModelEntity>) bundle.getSerializable("users");

            dropDownMenu.setCurrentTabText(selectedHouseType.getTypeName(), 0, true);
            // No department is sent back when none was loaded, and tab 2 keeps its text.
            if (selectedDepart != null)
                dropDownMenu.setCurrentTabText(selectedDepart.departmentName, 2, true);

            // Finds the received department by its key to highlight it in the department list.
            // Entries with null keys are skipped.
            for (int i = 0; i < departments.size(); i++) {
                CompanyDepartmentsEntity department = departments.get(i);
                if (department != null && department.pkCompanyDepartment != null &&
                        selectedDepart.pkCompanyDepartment != null &&
                        department.pkCompanyDepartment.equals(selectedDepart.pkCompanyDepartment)) {
                    departmentSimpleAdapter.setSelectedItem(i);
                }
            }

            // A user whose key matches the received user replaces the tab 2 caption with the user
            // name and gets highlighted in the user list.
            for (int i = 0; i < users.size(); i++) {
                UserModelEntity user = users.get(i);
                if (user.pkUser != null && selectedUser.pkUser != null &&
                        user.pkUser.equals(selectedUser.pkUser)) {
                    dropDownMenu.setCurrentTabText(user.userName, 2, true);
                    userAdapter.setSelectedItem(i);
                }
            }

            refreshMapFootprints();
        }
    }
}
